package com.zl.newenergy.ui.activity;

import android.content.Intent;
import android.view.View;

import com.zl.newenergy.utils.LoginUtils;
import com.zl.newenergy.widget.DragTouchView;

/**
 * CommunityActivity's floating add button: a logged-in member opens the post screen (request
 * 9001, whose success reloads the square); anyone else goes to login.
 */
class CommunityAddListener implements DragTouchView.OnClickListener {
    private final CommunityActivity host;

    CommunityAddListener(CommunityActivity host) {
        this.host = host;
    }

    @Override
    public void onclick(View view) {
        if (LoginUtils.isLogin()) {
            host.startActivityForResult(new Intent(host, ReleaseDynamicActivity.class), 9001);
        } else {
            host.startActivity(new Intent(host, LoginActivity.class));
        }
    }
}
