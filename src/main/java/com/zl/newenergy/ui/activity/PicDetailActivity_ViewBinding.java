/*
 * Connects PicDetailActivity's fields and its two click targets to an inflated view tree, and
 * clears them again. iv_close is both a field and a click target, so it is looked up once with
 * findRequiredView and then cast with castView. tv_save is only a click target, so it is kept just
 * in saveView for unbind. unbind sets the fields to null, removes both listeners and throws if it
 * is called again.
 */
package com.zl.newenergy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmerix.primeunioncharge.R;
import com.sollevia.fastlib.widget.ButtonBgUi;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PicDetailActivity_ViewBinding implements Unbinder {
  /**
   * target is null after unbind, which is how a repeated unbind is detected.
   */
  private PicDetailActivity target;

  /**
   * ivCloseView and saveView exist only so that unbind can later remove their click listeners.
   */
  private View ivCloseView;

  private View saveView;

  @UiThread
  public PicDetailActivity_ViewBinding(final PicDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so an error for a missing view reports
    // both uses of the id.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new PicDetailCloseClickListener(this, target));
    // These three views only have fields, so they are bound with findRequiredViewAsType and get no
    // listener.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator1, "field 'magicIndicator'", MagicIndicator.class);
    target.bbPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'bbPosition'", ButtonBgUi.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    saveView = view;
    view.setOnClickListener(new PicDetailSaveClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PicDetailActivity target = this.target;
    // A second unbind call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.viewPager = null;
    target.magicIndicator = null;
    target.bbPosition = null;

    // The listeners are cleared so that a later click cannot reach an activity whose bound fields
    // are now null.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
