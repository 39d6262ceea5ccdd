/*
 * Abstract activity that inflates the subclass layout, places it 48dp down inside
 * android.R.id.content, and overlays a toolbar with a divider below it. onCreate runs the
 * BaseActivity setup, sets the content, binds ButterKnife, builds the toolbar and finally calls
 * initViews. By the time initViews runs, subclasses can use the bound views and call setTitles.
 */
package com.zl.newenergy.base;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelmerix.primeunioncharge.R;
import com.sollevia.fastlib.utils.DensityUtils;

/*
 * Describe:  toolbar的管理，方便不用配置 toolbar
 */

public abstract class ToolbarActivity extends BaseActivity {
    private TextView titleView;
    private Toolbar toolbar;
    private TextView subTitleView;

    /**
     * 左侧按钮监听
     */
    public void leftOnClickListener(View v) {
        // Default back action; subclasses can override it.
        onBackPressed();
    }

    public TextView getSubTitleView(){
        return subTitleView;
    }
    /**
     * 添加RightAction
     */
    public void rightOnClickListener(View view) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ViewGroup contentRootView = (ViewGroup) LayoutInflater.from(this).inflate(getLayoutId(), null);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

        // Leaves room for the toolbar, whose height comes from R.dimen.tool_bar, so the two sizes
        // have to match; at density 3 this margin is 144px.
        params.topMargin = (int) DensityUtils.dp2px(this, 48);

        // Calls the superclass version with explicit params; the toolbar is added to the same
        // container afterwards, so it is drawn over the content.
        super.setContentView(contentRootView, params);

        ButterKnife.bind(this);

        initToolbar();

        initViews(savedInstanceState);
    }

    /**
     * 设置左右标题
     */
    public void setTitles(String... strings) {

        // Needs at least one string and works only after initToolbar has found titleView;
        // setTitles("Orders", "Edit") sets both the title and the right-hand text.
        titleView.setText(strings[0]);
        if (strings.length >= 2) {
            subTitleView.setText(strings[1]);
        }
        initToolbarListeners(true);
    }

    private void initToolbarListeners(boolean b) {
        if (b) {
            toolbar.setNavigationIcon(R.drawable.ic_back);
            toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
        }
        // The subtitle doubles as the right-side action, handled by RightClickListener.
        subTitleView.setOnClickListener(new RightClickListener(this));
    }

    public abstract int getLayoutId();

    protected abstract void initViews(Bundle savedInstance);

    /**
     * 初始化标题栏
     */
    private void initToolbar() {
        ViewGroup contentRootView = (ViewGroup) findViewById(android.R.id.content);


        toolbar = (Toolbar) LayoutInflater.from(this).inflate(R.layout.layout_toolbar, null);
        if (toolbar == null) return;
        toolbar.setTitle("");
        titleView = toolbar.findViewById(R.id.titleTextView);
        subTitleView = toolbar.findViewById(R.id.subTitleTextView);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelOffset(R.dimen.tool_bar));
        contentRootView.addView(toolbar, lp);

        View divier_view = new View(this);
        divier_view.setBackgroundResource(R.color.line);

        // The divider is 1 pixel high, not 1dp, and sits at the toolbar height below the top.
        int height = 1;
        FrameLayout.LayoutParams lps = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height);
        lps.topMargin = getResources().getDimensionPixelOffset(R.dimen.tool_bar);
        divier_view.setLayoutParams(lps);
        contentRootView.addView(divier_view);


        setSupportActionBar(toolbar);


    }


}
