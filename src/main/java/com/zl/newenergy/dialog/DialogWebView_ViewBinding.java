/*
 * Wires DialogWebView's views after ButterKnife.bind: it looks up the WebView and the close image,
 * and gives the image a click listener. unbind clears those references and the listener.
 */
package com.zl.newenergy.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmerix.primeunioncharge.R;

public class DialogWebView_ViewBinding implements Unbinder {
  private DialogWebView target;

  private View ivPicView;

  @UiThread
  public DialogWebView_ViewBinding(DialogWebView target, View source) {
    this.target = target;

    View view;
    target.mWb = Utils.findRequiredViewAsType(source, R.id.wb, "field 'mWb'", WebView.class);
    // Required lookup, so a layout missing iv_pic fails here at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.iv_pic, "field 'mIvPic' and method 'onViewClicked'");
    target.mIvPic = Utils.castView(view, R.id.iv_pic, "field 'mIvPic'", AppCompatImageView.class);
    ivPicView = view;
    view.setOnClickListener(new IvPicClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogWebView target = this.target;
    // A second unbind is treated as a programming error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWb = null;
    target.mIvPic = null;

    ivPicView.setOnClickListener(null);
    ivPicView = null;
  }
}
