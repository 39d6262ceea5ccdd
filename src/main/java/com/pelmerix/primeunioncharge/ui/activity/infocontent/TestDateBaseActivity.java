/*
 * SQLiteOpenHelper for test.db at version 1. onCreate makes one table with an autoincrement _id
 * and five text columns, insert adds a row, and getAll queries all six columns. onUpgrade does
 * nothing, so raising the version keeps the old table as it is.
 */
package com.pelmerix.primeunioncharge.ui.activity.infocontent;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 测试数据库：一张表，五个文本列，TestDateBaseListActivity 用它存取
 */
public class TestDateBaseActivity extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "test.db";
    private static final String TABLE = "test";

    public TestDateBaseActivity(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, address TEXT,"
                + " age TEXT, remark TEXT, phone TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insert(String name, String address, String age, String remark, String phone) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("address", address);
        values.put("age", age);
        values.put("remark", remark);
        values.put("phone", phone);
        // The nullColumnHack "name" lets SQLite insert a row even from empty values; here all five
        // keys are put on every call, null values included.
        getWritableDatabase().insert(TABLE, "name", values);
    }

    public Cursor getAll(String where, String orderBy) {
        // where is raw SQL with no bound arguments. A null where returns all rows, and a null
        // orderBy leaves the order unspecified. The caller receives the cursor and must close it.
        return getReadableDatabase().query(TABLE, new String[]{"_id", "name", "address", "age", "remark", "phone"},
                where, null, null, null, orderBy);
    }
}
