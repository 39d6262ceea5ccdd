/*
 * Reads a site-list answer for ChargePileFragment and writes the first site's charger statistics
 * into the six DC and AC text views of the list header. It writes nothing when the views or the
 * statistics are absent.
 */
package com.zl.newenergy.ui.fragment;

import com.zl.newenergy.bean.SiteBean;
import com.zl.newenergy.net.helper.NetObserver;

import java.util.List;
import java.util.Locale;

import io.reactivex.disposables.CompositeDisposable;

/**
 * ChargePileFragment's site: its DC and AC counts (all, in use, soon done) fill the list head.
 */
class SiteInfoObserver extends NetObserver<SiteBean> {
    private final ChargePileFragment fragment;

    SiteInfoObserver(ChargePileFragment fragment, CompositeDisposable disposables) {
        super(disposables);
        this.fragment = fragment;
    }

    @Override
    protected void onSuccess(SiteBean bean) {
        // The nested data object may be null; that case is treated the same as an empty page list.
        SiteBean.DataBeanX.DataBean page = bean.getData().getData();
        List<SiteBean.DataBeanX.DataBean.PageListBean> sites = page == null ? null : page.getPageList();
        // Only the first site's statistics are used. The answer is dropped when tvDcTotal is
        // unbound, when there is no site, or when the first site has no statistics.
        if (fragment.tvDcTotal == null || sites == null || sites.isEmpty()
                || sites.get(0).getChargeSiteStatisticsVO() == null) {
            return;
        }
        SiteBean.DataBeanX.DataBean.PageListBean.ChargeSiteStatisticsVOBean count = sites.get(0).getChargeSiteStatisticsVO();
        // Locale.CHINA fixes how %d is formatted; for example, 12 DC chargers show as 共12个.
        fragment.tvDcTotal.setText(String.format(Locale.CHINA, "共%d个", count.getDcChargers()));
        fragment.tvDcUse.setText(String.format(Locale.CHINA, "使用中%d个", count.getDcUsingChargers()));
        fragment.tvDcFull.setText(String.format(Locale.CHINA, "即将充满%d个", count.getDcWillFinishChargers()));
        fragment.tvAcTotal.setText(String.format(Locale.CHINA, "共%d个", count.getAcChargers()));
        fragment.tvAcUse.setText(String.format(Locale.CHINA, "使用中%d个", count.getAcUsingChargers()));
        fragment.tvAcFull.setText(String.format(Locale.CHINA, "即将充满%d个", count.getAcWillFinishChargers()));
    }
}
