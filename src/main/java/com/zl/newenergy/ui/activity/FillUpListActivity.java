/*
 * Shows a plain list built from a JSON array passed in as the "json" extra. start puts the raw
 * string into the intent. initViews then parses each element's name and state into one row of an
 * ArrayAdapter.
 */
package com.zl.newenergy.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.base.ToolbarActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * What scanQrCode answers for a scanned code: the ports of the charging pile behind it, one row
 * each with its name and state.
 */
public class FillUpListActivity extends ToolbarActivity {
    /**
     * Callers hand over the JSON text unparsed. All parsing happens in the new screen.
     */
    public static void start(Activity activity, String json) {
        Intent intent = new Intent(activity, FillUpListActivity.class);
        intent.putExtra("json", json);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fill_up_list;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitles("充电桩");
        List<String> rows = new ArrayList<>();
        try {
            // Text that is not a JSON array throws JSONException here, so the loop never runs and
            // the list is empty.
            JSONArray ports = new JSONArray(getIntent().getStringExtra("json"));
            for (int i = 0; i < ports.length(); i++) {
                // An element that is not an object throws at this point. Rows added before it
                // stay, and the adapter is still set.
                JSONObject port = ports.getJSONObject(i);
                // optString returns "" for a missing key, so a port without a state still shows
                // its name. Name and state are separated by four spaces.
                rows.add(String.format("%s    %s", port.optString("name"), port.optString("state")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((ListView) findViewById(R.id.lv)).setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }
}
