/*
 * Opens and manages the local greenDAO database that stores order messages. The constructor
 * registers the single OrderMsgBeanDao, whose config each session later copies. The static helpers
 * create or drop that DAO's table. DevOpenHelper runs them when the file is first created or when
 * its stored version is older than SCHEMA_VERSION.
 */
package com.zl.newenergy.bean;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * greenDAO master of the order-message database ("order-db", schema version 1): the
 * ORDER_MSG_BEAN table of OrderMsgBeanDao.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Raising this value makes DevOpenHelper drop and rebuild ORDER_MSG_BEAN on existing installs,
     * so every saved message is lost.
     */
    public static final int SCHEMA_VERSION = 1;

    public static void createAllTables(Database db, boolean ifNotExists) {
        OrderMsgBeanDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        OrderMsgBeanDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Must stay in the constructor: DaoSession reads this DAO's config from daoConfigMap and
        // would get null without it.
        registerDaoClass(OrderMsgBeanDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Session scope caches loaded entities, so two loads of the same key within one session
        // return the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /** Creates the tables on first open; a newer schema drops and recreates them. */
    public static class DevOpenHelper extends DatabaseOpenHelper {

        public DevOpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Passing false is fine here because onCreate runs only on an empty database.
            createAllTables(db, false);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // ifExists is true so that a missing table does not stop the rebuild.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
