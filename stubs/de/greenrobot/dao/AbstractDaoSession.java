// Stand-in for greenDAO's AbstractDaoSession: the DAOs of one session, by entity class.
package de.greenrobot.dao;

import de.greenrobot.dao.database.Database;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractDaoSession {

    protected final Database db;
    private final Map<Class<?>, AbstractDao<?, ?>> entityToDao = new HashMap<>();

    public AbstractDaoSession(Database db) {
        this.db = db;
    }

    protected <T> void registerDao(Class<T> entityClass, AbstractDao<T, ?> dao) {
        entityToDao.put(entityClass, dao);
    }
}
