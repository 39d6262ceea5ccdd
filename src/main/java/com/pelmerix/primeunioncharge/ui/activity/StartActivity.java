/*
 * Launch screen that shows the start layout, waits 1.5 seconds, then routes by two stored flags.
 * On first start it goes to the guide; otherwise it goes to phone/WeChat login when not logged in,
 * or to the home screen when logged in, and each branch finishes this screen. A second instance
 * that is not the task root closes at once, and onDestroy drops the pending jump.
 */
package com.pelmerix.primeunioncharge.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;

import com.pelmerix.primeunioncharge.R;
import com.pelmerix.primeunioncharge.base.store.TheSharePrefencesManager;

public class StartActivity extends Activity {
	private final Handler mHandler = new Handler();
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before content is set, so this call precedes
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		if (!isTaskRoot()) {
			finish();
		} else {
			//判断是否为第一次启动（结合引导页）
			final View view=View.inflate(this,R.layout.start,null);//启动页界面与activity布局不同
			setContentView(view);
				mHandler.postDelayed(new Runnable() {//设置一个时间
					@Override
					public void run() {
						Boolean isFirstStart= TheSharePrefencesManager.get("is_first",true);
						if(isFirstStart){//判断是否为第一次登录，跳转到引导页
							Intent intent=new Intent(StartActivity.this,WelcomeActivity.class);
							startActivity(intent);
							finish();
						}else {//若不是第一次引用则页面跳转，如果未登录则到登录页面否则到首页fragment_home
							boolean islogin= TheSharePrefencesManager.get("is_login",false);
							if (!islogin){
								Intent intent=new Intent(StartActivity.this,PhoneLoginAndWxLoginActivity.class);
								startActivity(intent);
								finish();
							}else{
								Intent intent=new Intent(StartActivity.this,HomeActivity.class);
								startActivity(intent);
								finish();
							}
						}
					}
				}, 1500);
		}
	}
	@Override
	protected void onDestroy() {
		mHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
	/**
	 * 未登录时跳转到登录页面
	 * @return 是否已登录
	 */
	public boolean verifyLogin() {
		// 判断是否已登录
		boolean islogin = TheSharePrefencesManager.get("is_login",false);
		// When not logged in it starts the login screen and returns false, and this activity stays
		// open.
		if (!islogin) {
			Intent intent = new Intent(this, LoginActivity.class);
			startActivity(intent);
		} else {
			return true;
		}
		return false;
	}
}
