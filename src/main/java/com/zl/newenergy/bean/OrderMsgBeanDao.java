/*
 * Maps OrderMsgBean objects to rows of the SQLite table ORDER_MSG_BEAN through greenDAO's
 * AbstractDao. The Properties ordinals, the CREATE TABLE text, the bind indices and the cursor
 * offsets all follow one column order, from pushTime to chargeStatusTitle. Adding or moving a
 * field therefore means updating all four together. Writing binds entity getters into a prepared
 * statement, reading builds or fills an entity from a cursor row, and pushTime doubles as the
 * primary key _id.
 */
package com.zl.newenergy.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "ORDER_MSG_BEAN".
 */
public class OrderMsgBeanDao extends AbstractDao<OrderMsgBean, Long> {

    public static final String TABLENAME = "ORDER_MSG_BEAN";

    /**
     * Properties of entity OrderMsgBean.
     */
    public static class Properties {
        /**
         * The true flag marks pushTime as the primary key, stored in column _id. The first
         * argument is the column ordinal, which matches the cursor offset used when reading.
         */
        public final static Property PushTime = new Property(0, long.class, "pushTime", true, "_id");
        public final static Property ChargeRecordId = new Property(1, String.class, "chargeRecordId", false, "CHARGE_RECORD_ID");
        public final static Property ChargeStatus = new Property(2, String.class, "chargeStatus", false, "CHARGE_STATUS");
        public final static Property FeeDelay = new Property(3, String.class, "feeDelay", false, "FEE_DELAY");
        public final static Property FeeTotal = new Property(4, String.class, "feeTotal", false, "FEE_TOTAL");
        public final static Property PowerCharged = new Property(5, String.class, "powerCharged", false, "POWER_CHARGED");
        /**
         * Primitive int fields such as pushType and isReaded get NOT NULL columns and are always
         * bound, while String fields map to nullable TEXT.
         */
        public final static Property PushType = new Property(6, int.class, "pushType", false, "PUSH_TYPE");
        public final static Property Type = new Property(7, String.class, "type", false, "TYPE");
        public final static Property IsReaded = new Property(8, int.class, "isReaded", false, "IS_READED");
        public final static Property ChargeStatusTitle = new Property(9, String.class, "chargeStatusTitle", false, "CHARGE_STATUS_TITLE");
    }


    public OrderMsgBeanDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public OrderMsgBeanDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true, the call can run on every start without failing when the table
        // already exists. With false, a second call makes SQLite raise an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because _id is declared INTEGER PRIMARY KEY, SQLite uses it as the rowid, so a second
        // row with the same pushTime violates the key.
        db.execSQL("CREATE TABLE " + constraint + "\"ORDER_MSG_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: pushTime
                "\"CHARGE_RECORD_ID\" TEXT," + // 1: chargeRecordId
                "\"CHARGE_STATUS\" TEXT," + // 2: chargeStatus
                "\"FEE_DELAY\" TEXT," + // 3: feeDelay
                "\"FEE_TOTAL\" TEXT," + // 4: feeTotal
                "\"POWER_CHARGED\" TEXT," + // 5: powerCharged
                "\"PUSH_TYPE\" INTEGER NOT NULL ," + // 6: pushType
                "\"TYPE\" TEXT," + // 7: type
                "\"IS_READED\" INTEGER NOT NULL ," + // 8: isReaded
                "\"CHARGE_STATUS_TITLE\" TEXT);"); // 9: chargeStatusTitle
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORDER_MSG_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OrderMsgBean entity) {
        // Clearing first matters because a null String field is simply not bound. Without this
        // reset it would keep a value bound earlier on the same statement instead of becoming
        // NULL.
        stmt.clearBindings();
        // Bind indices are 1-based, so column ordinal n binds at n + 1. For example,
        // chargeStatusTitle has ordinal 9 and binds at 10.
        stmt.bindLong(1, entity.getPushTime());
 
        String chargeRecordId = entity.getChargeRecordId();
        if (chargeRecordId != null) {
            stmt.bindString(2, chargeRecordId);
        }
 
        String chargeStatus = entity.getChargeStatus();
        if (chargeStatus != null) {
            stmt.bindString(3, chargeStatus);
        }
 
        String feeDelay = entity.getFeeDelay();
        if (feeDelay != null) {
            stmt.bindString(4, feeDelay);
        }
 
        String feeTotal = entity.getFeeTotal();
        if (feeTotal != null) {
            stmt.bindString(5, feeTotal);
        }
 
        String powerCharged = entity.getPowerCharged();
        if (powerCharged != null) {
            stmt.bindString(6, powerCharged);
        }
        stmt.bindLong(7, entity.getPushType());
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(8, type);
        }
        stmt.bindLong(9, entity.getIsReaded());
 
        String chargeStatusTitle = entity.getChargeStatusTitle();
        if (chargeStatusTitle != null) {
            stmt.bindString(10, chargeStatusTitle);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload above, but for Android's SQLiteStatement. The
     * two must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, OrderMsgBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getPushTime());
 
        String chargeRecordId = entity.getChargeRecordId();
        if (chargeRecordId != null) {
            stmt.bindString(2, chargeRecordId);
        }
 
        String chargeStatus = entity.getChargeStatus();
        if (chargeStatus != null) {
            stmt.bindString(3, chargeStatus);
        }
 
        String feeDelay = entity.getFeeDelay();
        if (feeDelay != null) {
            stmt.bindString(4, feeDelay);
        }
 
        String feeTotal = entity.getFeeTotal();
        if (feeTotal != null) {
            stmt.bindString(5, feeTotal);
        }
 
        String powerCharged = entity.getPowerCharged();
        if (powerCharged != null) {
            stmt.bindString(6, powerCharged);
        }
        stmt.bindLong(7, entity.getPushType());
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(8, type);
        }
        stmt.bindLong(9, entity.getIsReaded());
 
        String chargeStatusTitle = entity.getChargeStatusTitle();
        if (chargeStatusTitle != null) {
            stmt.bindString(10, chargeStatusTitle);
        }
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * The key is in the entity's first column, and offset lets this entity's columns start partway
     * into a wider cursor row.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }    

    /**
     * Each nullable TEXT column is checked with isNull so SQL NULL comes back as Java null. The
     * integer columns are read directly, since the schema declares them NOT NULL.
     */
    @Override
    public OrderMsgBean readEntity(Cursor cursor, int offset) {
        OrderMsgBean entity = new OrderMsgBean( //
            cursor.getLong(offset + 0), // pushTime
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // chargeRecordId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // chargeStatus
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // feeDelay
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // feeTotal
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // powerCharged
            cursor.getInt(offset + 6), // pushType
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // type
            cursor.getInt(offset + 8), // isReaded
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // chargeStatusTitle
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity in place, with the same offsets and null
     * handling as the constructor path.
     */
    @Override
    public void readEntity(Cursor cursor, OrderMsgBean entity, int offset) {
        entity.setPushTime(cursor.getLong(offset + 0));
        entity.setChargeRecordId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setChargeStatus(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFeeDelay(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFeeTotal(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPowerCharged(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPushType(cursor.getInt(offset + 6));
        entity.setType(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIsReaded(cursor.getInt(offset + 8));
        entity.setChargeStatusTitle(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    /**
     * Because _id is the rowid and pushTime is always bound, the returned row id equals the bound
     * pushTime, so this assignment keeps that value.
     */
    @Override
    protected final Long updateKeyAfterInsert(OrderMsgBean entity, long rowId) {
        entity.setPushTime(rowId);
        return rowId;
    }
    
    /**
     * A null entity yields a null key instead of throwing. Otherwise the primitive pushTime is
     * boxed, so a non-null entity never has a null key.
     */
    @Override
    public Long getKey(OrderMsgBean entity) {
        if(entity != null) {
            return entity.getPushTime();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(OrderMsgBean entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }
    
}
