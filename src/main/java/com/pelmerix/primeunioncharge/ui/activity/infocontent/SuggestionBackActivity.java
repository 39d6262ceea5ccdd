/*
 * Shows one feedback reply passed in by SuggestionBackListActivity: a creation time from a long
 * extra, formatted through TimeUtil, and the reply text from a string extra.
 */
package com.pelmerix.primeunioncharge.ui.activity.infocontent;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.pelmerix.primeunioncharge.R;
import com.pelmerix.primeunioncharge.base.BaseActivity;
import com.pelmerix.primeunioncharge.utils.TimeUtil;

/**
 * 意见反馈回复
 */

public class SuggestionBackActivity extends BaseActivity {

    private long time;
    private String backText;
    private TextView tv_get_time;
    private TextView tv_content;
    Handler handler = new Handler();

    String html;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_back);
        // When the extra is missing, 123 is used and formatted like any other time.
        time = getIntent().getLongExtra("getSuggestionBackTime", 123);
        backText = getIntent().getStringExtra("getSuggestionBackText");

        initUI();
    }

    private void initUI() {
        tv_get_time = (TextView)findViewById(R.id.tv_get_time);
        tv_content = (TextView)findViewById(R.id.tv_content);

        tv_get_time.setText(""+ TimeUtil.friendlyTimeFormat2(TimeUtil.longDate2String(time)));
        // Concatenating with "" turns a null reply into the text "null" instead of passing null to
        // setText.
        tv_content.setText(""+backText);


        setTitle("意见反馈回复");
    }
}
