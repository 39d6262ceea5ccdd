package com.zl.newenergy.mvp.view;

/**
 * The login screens (SMS login and WeChat bind) as LoginPresenter drives them.
 */
public interface LoginView {
    void showLoading();

    void hideLoading();

    /** A request failed for want of network: the screen checks whether it may go online. */
    void verifyNetwork();

    /** The session is stored; the screen moves on to the home screen. */
    void onLoginSuccess();
}
