/*
 * Inserts six sample rows through a database helper on every create, then reads rows back into
 * beans and lists them with TestDateBaseAdapter. A search intent narrows the query with a LIKE
 * filter on the name column. The cursor is kept in model and closed both before a new query in
 * initList and in onDestroy.
 */
package com.pelmerix.primeunioncharge.ui.activity.infocontent;

import android.app.SearchManager;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;

import com.pelmerix.primeunioncharge.R;
import com.pelmerix.primeunioncharge.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class TestDateBaseListActivity extends BaseActivity {

    private ListView lv_test;
    /**
     * The cursor from the last query; this activity closes it itself.
     */
    Cursor model = null;

    TestDateBaseActivity helper = null;
    TestDateBaseAdapter  adapter = null;
    List<TestBaseBean> listdate = new ArrayList<TestBaseBean>();
    List<String> listdat2 = new ArrayList<String>();
    TestBaseBean bean = new TestBaseBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aa_test);

        lv_test = (ListView)findViewById(R.id.lv_test);
        helper = new TestDateBaseActivity(this);
        // addDate runs before initList so that the inserted rows are present when the query runs.
        addDate();
        initList();
    }

    @Override
    protected void onDestroy() {
        if (model != null) {
            model.close();
            model = null;
        }
        super.onDestroy();
    }

    private void addDate() {
        // Six rows are added on every create, so rows pile up across launches. For i = 2, the
        // third value is "12" and the last is "1234562".
        for (int i = 0; i < 6; i++) {
            helper.insert("zhangsan" + i, //要存储的第一个数据
                    "zhongguo" + i, //要存储的第二个数据
                    "1" + i,
                    "cc" + i,
                    "123456"+ i);

        }
    }

    private void initList() {
        if (model != null) {
            stopManagingCursor(model);
            model.close();
        }
        String where = null;
        // With a search intent, a query ab"c becomes name LIKE "%ab""c%". String.valueOf turns a
        // missing query into "null", and without a search intent where stays null.
        if (Intent.ACTION_SEARCH.equals(getIntent().getAction())) {
            // double quotes inside the search text are escaped for the SQL string literal
            where = "name LIKE \"%"
                    + String.valueOf(getIntent().getStringExtra(SearchManager.QUERY)).replace("\"", "\"\"") + "%\"";
        }

        model = helper.getAll(where, null);
        int i = 0;
        String name = null,phoneNumber = null;
        // On an empty cursor, isAfterLast is already true after moveToFirst, so the loop body
        // never runs.
        model.moveToFirst();
        while (!model.isAfterLast()) {
            // A new bean for each row keeps the list entries from sharing one object.
            bean = new TestBaseBean();
            int nameContent = model.getColumnIndex("name");
            // The value of the address column goes into the local phoneNumber and is then stored
            // with setAddress.
            int phoneContent = model.getColumnIndex("address");
            Log.e("TestDateBaseAdapter1","phoneColumn:"+phoneContent);
             name = model.getString(nameContent);
             phoneNumber = model.getString(phoneContent);
            bean.setName(name);
            bean.setAddress(phoneNumber);
            Log.e("TestDateBaseAdapter1", "name:" + name + "___phoneNumber:" + phoneNumber+ "------i:" + i);
            // Because i always equals the current size, add(i, ...) appends rows in cursor order.
            listdate.add(i,bean);
            listdat2.add(i,("sdasd"+i));
            i++;
            model.moveToNext();

        }
        Log.e("TestDateBaseAdapter1-", "name:" + name + "___phoneNumber:" + phoneNumber+ "------i:" + i);
        Log.e("TestDateBaseAdapter1-", "name:" + name + "___phoneNumber:" + phoneNumber+ "------i:" + i);
        Log.e("TestDateBaseAdapter2", "listdate:" + listdate.toString() + ":" + listdate.size());
        Log.e("TestDateBaseAdapter1", "getName:" + listdate.get(3).getName() + ":" + listdate.size());
        Log.e("TestDateBaseAdapter1", "getName:" + listdat2.get(3) + ":" + listdate.size());
        Log.e("TestDateBaseAdapter3", model.toString()+":"+model.getColumnCount()+":"+model.getColumnName(1)+":"+model.getColumnNames().toString());
        // The adapter is given the list as filled by the loop above.
        adapter = new TestDateBaseAdapter(this, listdate);
        lv_test.setAdapter(adapter);
    }
}
