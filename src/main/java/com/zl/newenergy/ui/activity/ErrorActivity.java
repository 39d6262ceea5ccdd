/*
 * Shows a fallback screen that hosts a web page in an AgentWeb view and offers a way to restart
 * the app. initViews builds the AgentWeb inside the bound container. The pause, resume, destroy
 * and key handlers all forward to it, so they rely on initViews having run. Both the restart label
 * and the toolbar's left action go through restartApp, which relaunches the app and then ends the
 * process.
 */
package com.zl.newenergy.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.R;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.zl.newenergy.base.ToolbarActivity;

public class ErrorActivity extends ToolbarActivity
{
    @BindView(R.id.container) LinearLayout mContainer;

    private AgentWeb agentWeb;

    @OnClick(com.pelmerix.primeunioncharge.R.id.tv_restart) public void onViewClicked()
    {
        restartApp();
    }

    private void restartApp()
    {
        try
        {
            // Asks the package manager for this package's launch activity. If none is found,
            // nothing is started, but the process is still killed below.
            Intent intent =
                getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
            if (null != intent)
            {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }
        catch (Exception ignore)
        {
            ignore.printStackTrace();
        }

        // 杀死该类的进程
        android.os.Process.killProcess(android.os.Process.myPid());
        // This is reached even if the launch intent was null or starting it threw, so the current
        // process always ends here.
        System.exit(0);
    }

    @Override protected void initViews(Bundle savedInstanceState)
    {
        setTitles("休闲时刻");
        // The page address comes from the system property zl.game.url, with a fixed address used
        // when that property is unset. Main-frame load errors show the agentweb_error_page layout.
        agentWeb = AgentWeb.with(this).setAgentWebParent(mContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
            .useDefaultIndicator()
            .setMainFrameErrorView(com.pelmerix.primeunioncharge.R.layout.agentweb_error_page, -1)
            .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
            .interceptUnkownUrl()
            .createAgentWeb()
            .ready()
            .go(System.getProperty("zl.game.url", "http://wanyiba.com/game/snake/"));
    }

    @Override public int getLayoutId()
    {
        return com.pelmerix.primeunioncharge.R.layout.activity_error;
    }

    @Override public void leftOnClickListener(View v)
    {
        restartApp();
    }

    @Override protected void onDestroy()
    {
        super.onDestroy();
        agentWeb.destroy();
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // AgentWeb sees the key first, for example to go back in its history. Only keys it does
        // not handle reach the activity.
        if (agentWeb.handleKeyEvent(keyCode, event)) return true;

        return super.onKeyDown(keyCode, event);
    }

    @Override protected void onPause()
    {
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override protected void onResume()
    {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }
}
