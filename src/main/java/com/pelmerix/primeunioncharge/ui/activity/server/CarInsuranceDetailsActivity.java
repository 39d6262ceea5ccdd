/*
 * Car insurance detail page with three tabs: details, buy and server. Each tab appears twice: once
 * in the scrolling content and once in a floating copy made of the *_top views. A click on either
 * copy calls the same swith* method, which recolours both bars, moves the underline in both and
 * shows that tab's image, so the two bars never disagree. onWindowFocusChanged measures the inline
 * tab bar, and onScroll compares the scroll position with it to show or hide the floating copy.
 * btn_intent opens CarInsuranceCommitActivity.
 */
package com.pelmerix.primeunioncharge.ui.activity.server;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmerix.primeunioncharge.R;
import com.pelmerix.primeunioncharge.base.BaseActivity;
import com.pelmerix.primeunioncharge.utils.MyTopScrollView;

public class CarInsuranceDetailsActivity extends BaseActivity implements View.OnClickListener, MyTopScrollView.OnScrollListener {
    private Button btn_intent;
    private TextView tv_details, tv_buy, tv_server;
    private TextView tv_details_line, tv_buy_line, tv_server_line;
    private TextView tv_details_line_top, tv_buy_line_top, tv_server_line_top;
    private TextView tv_details_top, tv_buy_top, tv_server_top;
    private ImageView iv_server, iv_buy, iv_details;
    private MyTopScrollView myTopScrollView;
    private LinearLayout ll_inv_top;
    private LinearLayout ll_inv;
    private LinearLayout ll_line_top;
    private int screenWidth; // 屏幕宽度
    private int myScrollViewTop;
    /**
     * The height and top of the inline tab bar ll_inv. They are 0 until the window first gains
     * focus, so an earlier scroll of 0 or more shows the floating bar.
     */
    private int buyLayoutHeight;
    private int buyLayoutTop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_car_baoxian_sro);
        btn_intent = (Button) findViewById(R.id.btn_intent);
        // initUI looks up the same view again but does not replace this listener.
        btn_intent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CarInsuranceDetailsActivity.this,
                        CarInsuranceCommitActivity.class);
                startActivity(intent);
            }
        });
        initUI();
    }

    private void initUI() {
        tv_title.setText("汽车保险");
        btn_intent = (Button) findViewById(R.id.btn_intent);
        tv_details = (TextView) findViewById(R.id.tv_details);
        tv_buy = (TextView) findViewById(R.id.tv_buy);
        tv_server = (TextView) findViewById(R.id.tv_server);
        tv_details_line = (TextView) findViewById(R.id.tv_details_line);
        tv_buy_line = (TextView) findViewById(R.id.tv_buy_line);
        tv_server_line = (TextView) findViewById(R.id.tv_server_line);
        tv_details_line_top = (TextView) findViewById(R.id.tv_details_line_top);
        tv_buy_line_top = (TextView) findViewById(R.id.tv_buy_line_top);
        tv_server_line_top = (TextView) findViewById(R.id.tv_server_line_top);
        tv_details_top = (TextView) findViewById(R.id.tv_details_top);
        tv_buy_top = (TextView) findViewById(R.id.tv_buy_top);
        tv_server_top = (TextView) findViewById(R.id.tv_server_top);

        iv_server = (ImageView) findViewById(R.id.iv_server);
        iv_buy = (ImageView) findViewById(R.id.iv_buy);
        iv_details = (ImageView) findViewById(R.id.iv_details);

        ll_inv_top = (LinearLayout) findViewById(R.id.ll_inv_top);
        ll_line_top = (LinearLayout) findViewById(R.id.ll_line_top);
        ll_inv = (LinearLayout) findViewById(R.id.ll_inv);

        myTopScrollView = (MyTopScrollView) findViewById(R.id.myscro);
        // Scroll callbacks from MyTopScrollView arrive in onScroll below.
        myTopScrollView.setOnScrollListener(this);

        // Both the inline tabs and the floating tabs use this activity's onClick.
        tv_details.setOnClickListener(this);
        tv_buy.setOnClickListener(this);
        tv_server.setOnClickListener(this);
        tv_details_top.setOnClickListener(this);
        tv_buy_top.setOnClickListener(this);
        tv_server_top.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each inline tab and its floating twin call the same switch method, so both bars stay in
        // sync.
        switch (v.getId()) {
            case R.id.tv_details:
                swithDetails();
                break;
            case R.id.tv_buy:
                swithBuy();
                break;
            case R.id.tv_server:
                swithServer();
                break;
            case R.id.tv_details_top:
                swithDetails();
                break;
            case R.id.tv_buy_top:
                swithBuy();
                break;
            case R.id.tv_server_top:
                swithServer();
                break;
        }
    }

    /**
     * Selected tab turns blue and the others take the tips colour. Underlines use INVISIBLE, which
     * keeps their space, so the tab row does not shift. Images use GONE, which removes them from
     * layout, so only the chosen image takes up room.
     */
    public void swithDetails() {
        tv_details.setTextColor(getResources().getColor(R.color.blue_color));
        tv_buy.setTextColor(getResources().getColor(R.color.text_tips_color));
        tv_server.setTextColor(getResources().getColor(R.color.text_tips_color));

        tv_details_top.setTextColor(getResources().getColor(R.color.blue_color));
        tv_buy_top.setTextColor(getResources().getColor(R.color.text_tips_color));
        tv_server_top.setTextColor(getResources().getColor(R.color.text_tips_color));

        tv_details_line.setVisibility(View.VISIBLE);
        tv_buy_line.setVisibility(View.INVISIBLE);
        tv_server_line.setVisibility(View.INVISIBLE);
        tv_details_line_top.setVisibility(View.VISIBLE);
        tv_buy_line_top.setVisibility(View.INVISIBLE);
        tv_server_line_top.setVisibility(View.INVISIBLE);

        iv_details.setVisibility(View.VISIBLE);
        iv_server.setVisibility(View.GONE);
        iv_buy.setVisibility(View.GONE);
    }

    /**
     * Same pattern as swithDetails, with buy as the selected tab.
     */
    public void swithBuy() {
        tv_buy.setTextColor(getResources().getColor(R.color.blue_color));
        tv_details.setTextColor(getResources().getColor(R.color.text_tips_color));
        tv_server.setTextColor(getResources().getColor(R.color.text_tips_color));

        tv_buy_top.setTextColor(getResources().getColor(R.color.blue_color));
        tv_details_top.setTextColor(getResources().getColor(R.color.text_tips_color));
        tv_server_top.setTextColor(getResources().getColor(R.color.text_tips_color));

        tv_buy_line.setVisibility(View.VISIBLE);
        tv_details_line.setVisibility(View.INVISIBLE);
        tv_server_line.setVisibility(View.INVISIBLE);
        tv_buy_line_top.setVisibility(View.VISIBLE);
        tv_details_line_top.setVisibility(View.INVISIBLE);
        tv_server_line_top.setVisibility(View.INVISIBLE);

        iv_buy.setVisibility(View.VISIBLE);
        iv_details.setVisibility(View.GONE);
        iv_server.setVisibility(View.GONE);
    }

    /**
     * Same pattern as swithDetails, with server as the selected tab.
     */
    public void swithServer() {
        tv_server.setTextColor(getResources().getColor(R.color.blue_color));
        tv_buy.setTextColor(getResources().getColor(R.color.text_tips_color));
        tv_details.setTextColor(getResources().getColor(R.color.text_tips_color));

        tv_server_top.setTextColor(getResources().getColor(R.color.blue_color));
        tv_buy_top.setTextColor(getResources().getColor(R.color.text_tips_color));
        tv_details_top.setTextColor(getResources().getColor(R.color.text_tips_color));

        tv_server_line.setVisibility(View.VISIBLE);
        tv_details_line.setVisibility(View.INVISIBLE);
        tv_buy_line.setVisibility(View.INVISIBLE);
        tv_server_line_top.setVisibility(View.VISIBLE);
        tv_details_line_top.setVisibility(View.INVISIBLE);
        tv_buy_line_top.setVisibility(View.INVISIBLE);
        iv_server.setVisibility(View.VISIBLE);
        iv_details.setVisibility(View.GONE);
        iv_buy.setVisibility(View.GONE);
    }

    //复写onWindowFocusChanged获取ll_inv的高度和top,在onCreate()中还获取不到
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every gain of focus, for example on returning from CarInsuranceCommitActivity,
        // so the measurements are read again after the layout changes. getTop is relative to the
        // view's parent.
        if (hasFocus) {
            buyLayoutHeight = ll_inv.getHeight();
            buyLayoutTop = ll_inv.getTop();

            myScrollViewTop = myTopScrollView.getTop();
        }
    }

    @Override
    public void onScroll(int scrollY) {

        /**
         * 悬浮标签栏:
         * 1. 滑动高度达到ll_inv顶部时显示;
         * 2. 否则移除.
         */
        if (scrollY >= buyLayoutTop) {
            // Example with buyLayoutTop 600 and buyLayoutHeight 120: scrollY 650 shows the
            // floating bar. scrollY 550 fails the first test and passes the second (550 <= 720),
            // so the bar is hidden.
            showSuspend();
        } else if (scrollY <= buyLayoutTop + buyLayoutHeight) {
            // Any scrollY below buyLayoutTop lands here, and it is within buyLayoutTop +
            // buyLayoutHeight whenever the height is not negative. So above the inline tabs the
            // floating bar is hidden.
            removeSuspend();
        }
    }

    private static View suspendView;
    private static WindowManager.LayoutParams suspendLayoutParams;

    /**
     * 显示悬浮的标签栏
     */
    private void showSuspend() {
        // Called on every scroll event past the threshold. Setting the same visibility again
        // changes nothing, so repeated calls do no harm.
        ll_inv_top.setVisibility(View.VISIBLE);
        ll_line_top.setVisibility(View.VISIBLE);
    }

    /**
     * 移除悬浮的标签栏
     */
    private void removeSuspend() {
        ll_inv_top.setVisibility(View.GONE);
        ll_line_top.setVisibility(View.GONE);
    }
}
