/*
 * Opens a greenDAO session that owns one CalendarPOJODao. It gives that DAO its own copy of the
 * shared config with an identity scope of the requested type, then registers the DAO for
 * CalendarPOJO. clear() empties that scope's entity cache.
 */
package com.sydara.greendao.db;

import com.p_v.flexiblecalendar.CalendarPOJO;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.database.Database;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig calendarPOJODaoConfig;

    private final CalendarPOJODao calendarPOJODao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The config is cloned so that this session's identity scope is not shared with others
        // built from the same map. The map must have an entry for CalendarPOJODao, or this line
        // throws.
        calendarPOJODaoConfig = daoConfigMap.get(CalendarPOJODao.class).clone();
        calendarPOJODaoConfig.initIdentityScope(type);

        calendarPOJODao = new CalendarPOJODao(calendarPOJODaoConfig, this);

        registerDao(CalendarPOJO.class, calendarPOJODao);
    }

    public void clear() {
        // Drops cached entities, so later loads read fresh rows from the database.
        calendarPOJODaoConfig.getIdentityScope().clear();
    }

    public CalendarPOJODao getCalendarPOJODao() {
        return calendarPOJODao;
    }

}
