/*
 * Holds one OrderMsgBeanDao bound to its own copy of the DAO config. It registers that DAO so the
 * session's generic entity calls on OrderMsgBean reach it. Sessions come from
 * DaoMaster.newSession, which passes in the registered configs.
 */
package com.zl.newenergy.bean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * A greenDAO session on the order-message database.
 */
public class DaoSession extends AbstractDaoSession {
    private final DaoConfig orderMsgBeanDaoConfig;
    private final OrderMsgBeanDao orderMsgBeanDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // Cloned so each session gets its own identity scope; sharing the master's config would
        // share one entity cache across all sessions.
        orderMsgBeanDaoConfig = daoConfigMap.get(OrderMsgBeanDao.class).clone();
        orderMsgBeanDaoConfig.initIdentityScope(type);
        orderMsgBeanDao = new OrderMsgBeanDao(orderMsgBeanDaoConfig, this);
        registerDao(OrderMsgBean.class, orderMsgBeanDao);
    }

    /** Forgets the cached entities. */
    public void clear() {
        // Call this after rows change outside this DAO, or loads keep returning the stale cached
        // objects.
        orderMsgBeanDaoConfig.clearIdentityScope();
    }

    public OrderMsgBeanDao getOrderMsgBeanDao() {
        return orderMsgBeanDao;
    }
}
