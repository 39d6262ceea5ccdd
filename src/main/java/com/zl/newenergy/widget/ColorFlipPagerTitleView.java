/*
 * Pager title whose text switches between the normal and selected colours at a set point in a
 * swipe instead of blending. onSelected and onDeselected do nothing, so colour changes come only
 * from onEnter and onLeave.
 */
package com.zl.newenergy.widget;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class ColorFlipPagerTitleView extends SimplePagerTitleView {
    private float changePercent = 0.5f;
    public ColorFlipPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // With the default 0.5, a swipe 30% across leaves the entering title normal and the
        // leaving one selected; at 50% both flip.
        if(enterPercent >= changePercent) {
            setTextColor(mSelectedColor);
        }else {
            setTextColor(mNormalColor);
        }
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        if(leavePercent >= changePercent) {
            this.setTextColor(mNormalColor);
        }else {
            this.setTextColor(mSelectedColor);
        }

    }

    @Override
    public void onSelected(int index, int totalCount) {

    }

    @Override
    public void onDeselected(int index, int totalCount) {

    }

    public float getChangePercent() {
        return changePercent;
    }

    public void setChangePercent(float changePercent) {
        this.changePercent = changePercent;
    }
}
