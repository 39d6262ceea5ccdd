/*
 * Connects HomeMineFragment to its inflated layout. The constructor looks up each required view by
 * id, stores the ones the fragment reads into its fields, and gives each tappable view a click
 * listener built from this binding and the fragment. Every tappable view is also kept in a field
 * of its own so unbind can later remove its listener. unbind clears the fragment's view fields and
 * detaches every listener, and it may run only once per binding.
 */
package com.zl.newenergy.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmerix.primeunioncharge.R;
import com.sollevia.fastlib.widget.ButtonBgUi;

/**
 * Holds the fragment until unbind. A non-null target is also the "still bound" state that unbind
 * checks.
 */
public class HomeMineFragment_ViewBinding implements Unbinder {
    private HomeMineFragment target;

    /**
     * Kept only for unbind, which calls setOnClickListener(null) on it and then drops the
     * reference. The same holds for every view field below.
     */
    private View ivPhotoView;
    private View tvPhoneView;
    private View tvSettingView;
    private View clLayoutView;
    private View llMoneyView;
    private View tvAvoidPayView;
    private View tvCustomerView;
    private View tvCollectView;
    private View tvMyCarView;
    private View tvFeedbackView;
    private View tvInviteView;
    private View llPhoneView;
    private View layoutIntegralView;
    private View layoutPrefetchView;
    private View layoutDiscountView;
    private View tvAuthorityRecordView;
    private View tvMoreBenefitView;

    /**
     * Must run on the UI thread. findRequiredView and findRequiredViewAsType throw
     * IllegalStateException when an id is missing from source, and the quoted description names
     * the field or method in that error. A layout that lacks any of these ids therefore cannot be
     * bound.
     */
    @UiThread
    public HomeMineFragment_ViewBinding(HomeMineFragment target, View source) {
        this.target = target;

        target.mSwipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'mSwipe'", SwipeRefreshLayout.class);
        View view;
        // iv_photo and tv_phone are both a fragment field and a click target. Each is found once,
        // cast to its field type with castView, and then given a listener.
        view = Utils.findRequiredView(source, R.id.iv_photo, "field 'mIvPhoto' and method 'onViewClicked'");
        target.mIvPhoto = Utils.castView(view, R.id.iv_photo, "field 'mIvPhoto'", ImageView.class);
        ivPhotoView = view;
        view.setOnClickListener(new PhotoClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone' and method 'onViewClicked'");
        target.mTvPhone = Utils.castView(view, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
        tvPhoneView = view;
        view.setOnClickListener(new PhoneClickListener(this, target));

        // These views are only read or written by the fragment and are not clicked through this
        // binding, so they get no listener.
        target.mTvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'mTvCarType'", ButtonBgUi.class);
        target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
        target.mTvPhoneServe = Utils.findRequiredViewAsType(source, R.id.tv_phone_server, "field 'mTvPhoneServe'", TextView.class);
        target.mTvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'mTvIntegral'", TextView.class);
        target.mTvPrefetchCard = Utils.findRequiredViewAsType(source, R.id.tv_prefetch_card, "field 'mTvPrefetchCard'", TextView.class);
        target.mTvDiscountCard = Utils.findRequiredViewAsType(source, R.id.tv_discount_card, "field 'mTvDiscountCard'", TextView.class);
        // The remaining ids are click targets only; the fragment has no field for them.
        view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onViewClicked'");
        tvSettingView = view;
        view.setOnClickListener(new SettingClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.cl_layout, "method 'onViewClicked'");
        clLayoutView = view;
        view.setOnClickListener(new LayoutClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.ll_money, "method 'onViewClicked'");
        llMoneyView = view;
        view.setOnClickListener(new MoneyClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_avoid_pay, "method 'onViewClicked'");
        tvAvoidPayView = view;
        view.setOnClickListener(new AvoidPayClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_customer, "method 'onViewClicked'");
        tvCustomerView = view;
        view.setOnClickListener(new CustomerClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_collect, "method 'onViewClicked'");
        tvCollectView = view;
        view.setOnClickListener(new CollectClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_my_car, "method 'onViewClicked'");
        tvMyCarView = view;
        view.setOnClickListener(new MyCarClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'onViewClicked'");
        tvFeedbackView = view;
        view.setOnClickListener(new FeedbackClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_invite, "method 'onViewClicked'");
        tvInviteView = view;
        view.setOnClickListener(new InviteClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onViewClicked'");
        llPhoneView = view;
        view.setOnClickListener(new PhoneServiceClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.layout_integral, "method 'onViewClicked'");
        layoutIntegralView = view;
        view.setOnClickListener(new IntegralClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.layout_prefetch, "method 'onViewClicked'");
        layoutPrefetchView = view;
        view.setOnClickListener(new PrefetchClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.layout_discount, "method 'onViewClicked'");
        layoutDiscountView = view;
        view.setOnClickListener(new DiscountClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_authority_record, "method 'onViewClicked'");
        tvAuthorityRecordView = view;
        view.setOnClickListener(new AuthorityRecordClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_more_benefit, "method 'onViewClicked'");
        tvMoreBenefitView = view;
        view.setOnClickListener(new MoreBenefitClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading target and then nulling it first makes a second call fail at the check below,
        // rather than touching the views twice.
        HomeMineFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fragment's fields lets the view tree be released while the fragment lives
        // on. Fragment code that runs after this sees null views.
        target.mSwipe = null;
        target.mIvPhoto = null;
        target.mTvPhone = null;
        target.mTvCarType = null;
        target.mTvMoney = null;
        target.mTvPhoneServe = null;
        target.mTvIntegral = null;
        target.mTvPrefetchCard = null;
        target.mTvDiscountCard = null;

        // Each listener holds the binding and the fragment, so it is removed from its view before
        // the view reference is dropped. A click id added in the constructor needs a matching pair
        // of lines here.
        ivPhotoView.setOnClickListener(null);
        ivPhotoView = null;
        tvPhoneView.setOnClickListener(null);
        tvPhoneView = null;
        tvSettingView.setOnClickListener(null);
        tvSettingView = null;
        clLayoutView.setOnClickListener(null);
        clLayoutView = null;
        llMoneyView.setOnClickListener(null);
        llMoneyView = null;
        tvAvoidPayView.setOnClickListener(null);
        tvAvoidPayView = null;
        tvCustomerView.setOnClickListener(null);
        tvCustomerView = null;
        tvCollectView.setOnClickListener(null);
        tvCollectView = null;
        tvMyCarView.setOnClickListener(null);
        tvMyCarView = null;
        tvFeedbackView.setOnClickListener(null);
        tvFeedbackView = null;
        tvInviteView.setOnClickListener(null);
        tvInviteView = null;
        llPhoneView.setOnClickListener(null);
        llPhoneView = null;
        layoutIntegralView.setOnClickListener(null);
        layoutIntegralView = null;
        layoutPrefetchView.setOnClickListener(null);
        layoutPrefetchView = null;
        layoutDiscountView.setOnClickListener(null);
        layoutDiscountView = null;
        tvAuthorityRecordView.setOnClickListener(null);
        tvAuthorityRecordView = null;
        tvMoreBenefitView.setOnClickListener(null);
        tvMoreBenefitView = null;
    }
}
