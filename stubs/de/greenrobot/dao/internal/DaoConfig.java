// Stand-in for greenDAO's DaoConfig: what one DAO works on, and its session's identity scope (the
// entities already loaded, by key).
package de.greenrobot.dao.internal;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.database.Database;
import de.greenrobot.dao.identityscope.IdentityScopeType;

import java.util.HashMap;
import java.util.Map;

public final class DaoConfig {

    public final Database db;
    public final Class<? extends AbstractDao<?, ?>> daoClass;
    private Map<Object, Object> identityScope;

    public DaoConfig(Database db, Class<? extends AbstractDao<?, ?>> daoClass) {
        this.db = db;
        this.daoClass = daoClass;
    }

    /** A copy without an identity scope, so that each session gets its own. */
    @Override
    public DaoConfig clone() {
        return new DaoConfig(db, daoClass);
    }

    public void initIdentityScope(IdentityScopeType type) {
        identityScope = type == IdentityScopeType.Session ? new HashMap<>() : null;
    }

    public Map<Object, Object> getIdentityScope() {
        return identityScope;
    }
}
