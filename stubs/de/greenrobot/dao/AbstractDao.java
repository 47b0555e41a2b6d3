// Stand-in for greenDAO's AbstractDao (no served greenDAO has the API this app was generated
// for): the constructors and the mapping methods a generated DAO implements.
package de.greenrobot.dao;

import android.database.Cursor;

import de.greenrobot.dao.database.DatabaseStatement;
import de.greenrobot.dao.internal.DaoConfig;

public abstract class AbstractDao<T, K> {

    protected final DaoConfig config;
    protected final AbstractDaoSession session;

    public AbstractDao(DaoConfig config) {
        this(config, null);
    }

    public AbstractDao(DaoConfig config, AbstractDaoSession daoSession) {
        this.config = config;
        this.session = daoSession;
    }

    protected abstract void bindValues(DatabaseStatement stmt, T entity);

    public abstract K getKey(T entity);

    public abstract K readKey(Cursor cursor, int offset);

    protected abstract K updateKeyAfterInsert(T entity, long rowId);

    protected abstract boolean isEntityUpdateable();

    public abstract T readEntity(Cursor cursor, int offset);

    public abstract void readEntity(Cursor cursor, T entity, int offset);
}
