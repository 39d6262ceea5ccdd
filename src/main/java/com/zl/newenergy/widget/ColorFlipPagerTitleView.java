package com.zl.newenergy.widget;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class ColorFlipPagerTitleView extends SimplePagerTitleView {
    private float changePercent = 0.5f;
    public ColorFlipPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void a(int index, int totalCount, float enterPercent, boolean leftToRight) {
        if(enterPercent >= changePercent) {
            setTextColor(a);
        }else {
            setTextColor(b);
        }
    }

    @Override
    public void b(int index, int totalCount, float leavePercent, boolean leftToRight) {
        if(leavePercent >= changePercent) {
            this.setTextColor(b);
        }else {
            this.setTextColor(a);
        }

    }

    /**
     * Left empty so these callbacks change nothing.
     */
    @Override
    public void a(int index, int totalCount) {

    }

    @Override
    public void b(int index, int totalCount) {

    }

    public float getChangePercent() {
        return changePercent;
    }

    public void setChangePercent(float changePercent) {
        this.changePercent = changePercent;
    }
}
