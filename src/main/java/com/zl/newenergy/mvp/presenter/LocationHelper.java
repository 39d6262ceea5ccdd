/*
 * Wraps an AMap location client and one server call for the site screens, reporting both to a
 * single LocationListener. The client is built lazily on the first startLocation and reused until
 * detachView destroys it. Each fix is sorted into success or failure in onFix. requestSiteList
 * turns the server's nested page into either a site list or an empty signal. Once detachView nulls
 * the listener, any late fix or answer is dropped.
 */
package com.zl.newenergy.mvp.presenter;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.sollevia.fastlib.FastLib;
import com.zl.newenergy.base.AppApplication;
import com.zl.newenergy.bean.SiteBean;
import com.zl.newenergy.mvp.view.LocationListener;
import com.zl.newenergy.net.helper.NetObserver;
import com.zl.newenergy.net.helper.RetrofitHelper;
import com.zl.newenergy.remote.api.ApiService;
import com.zl.newenergy.utils.RxSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Location for the site screens: each startLocation asks AMap for one fix with its address and
 * reports it (or its failure) to the listener; requestSiteList asks the server for the sites
 * around a position and hands them on. detachView stops both.
 */
public class LocationHelper {
    private LocationListener listener;
    /**
     * Null until the first startLocation and again after detachView, which makes the next
     * startLocation build a fresh client.
     */
    private AMapLocationClient client;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public void setLocationListener(LocationListener listener) {
        this.listener = listener;
    }

    public void detachView() {
        if (client != null) {
            // onDestroy releases the AMap client; nulling the field keeps stopLocation from
            // touching it afterwards.
            client.onDestroy();
            client = null;
        }
        disposables.clear();
        listener = null;
    }

    public void startLocation() {
        if (client == null) {
            client = new AMapLocationClient(FastLib.getContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            // One fix per start, so each later startLocation call asks for a new single fix from
            // the existing client.
            option.setOnceLocation(true);
            option.setNeedAddress(true);
            client.setLocationOption(option);
            client.setLocationListener(this::onFix);
        }
        client.startLocation();
    }

    public void stopLocation() {
        if (client != null) {
            client.stopLocation();
        }
    }

    private void onFix(AMapLocation location) {
        if (listener == null) {
            return;
        }
        // AMap reports success as error code 0; a null location or any other code goes to
        // onLocationFailed, whose default calls relocate.
        if (location != null && location.getErrorCode() == 0) {
            listener.onLocationChanged(location);
        } else {
            listener.onLocationFailed();
        }
    }

    public void requestSiteList(String lat, String lng) {
        Map<String, Object> map = new HashMap<>();
        // Coordinates are sent as the strings given, under latStr and lngStr.
        map.put("latStr", lat);
        map.put("lngStr", lng);
        RetrofitHelper.getInstance().create(ApiService.class)
                .getSiteList(AppApplication.getGson().toJson(map))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new NetObserver<SiteBean>(disposables) {
                    @Override
                    protected void onSuccess(SiteBean bean) {
                        SiteBean.DataBeanX.DataBean page = bean.getData().getData();
                        // A missing inner page counts as no sites, the same as an empty list.
                        List<SiteBean.DataBeanX.DataBean.PageListBean> list = page == null ? null : page.getPageList();
                        if (listener == null) {
                            return;
                        }
                        if (list == null || list.isEmpty()) {
                            listener.onSitesEmpty();
                        } else {
                            listener.onSitesLoaded(list);
                        }
                    }
                });
    }
}
