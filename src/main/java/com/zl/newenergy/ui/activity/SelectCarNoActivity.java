/*
 * Lists car brands: a grid of hot brands sits in a list header above all brands, which are sorted
 * by the pinyin of their first character, and a side index bar jumps to a letter. loadCars fetches
 * both lists, sortBrands tags and orders the brands, and the adapters are refilled. brandList and
 * hotBrands hold the lists the adapters show. Tapping a hot brand or a listed brand opens
 * SelectCarModelActivity and forwards car_no, type, isDefault and vehicleId from this screen's
 * intent.
 */
package com.zl.newenergy.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.github.promeg.pinyinhelper.Pinyin;

import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.remote.api.ApiService2;
import com.zl.newenergy.base.ToolbarActivity;
import com.zl.newenergy.bean.CarListBean;
import com.zl.newenergy.net.helper.RetrofitHelper;
import com.zl.newenergy.stickyrv.group.GroupItemDecoration;
import com.zl.newenergy.ui.adapter.HotBrandAdapter;
import com.zl.newenergy.ui.adapter.SelectCarAdapter;
import com.zl.newenergy.utils.RxSchedulers;
import com.zl.newenergy.utils.ToastUtils;
import com.sollevia.fastlib.utils.NetworkUtils;
import com.sollevia.fastlib.widget.IndexBar;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Collections;
import java.util.List;

public class SelectCarNoActivity extends ToolbarActivity {


    @BindView(R.id.swipe)
    SwipeRefreshLayout mSwipe;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.indexBar)
    IndexBar mIndexBar;
    @BindView(R.id.tv_tag)
    TextView mTvTag;

    private LinearLayoutManager layoutManager;


    private HotBrandAdapter hotBrandAdapter;
    private SelectCarAdapter carAdapter;

    /**
     * Holds the list last handed to carAdapter; sortBrands sets its tags and the index bar reads
     * them.
     */
    List<CarListBean.DataBeanX.DataBean.BrandListBean> brandList;
    private List<CarListBean.DataBeanX.DataBean.HotBrandBean> hotBrands;

    private void loadCars() {
        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.show(R.string.connect_error);
            // The spinner is on here only when this call came from a pull; switching it off ends
            // that gesture.
            if (mSwipe.isRefreshing()) {
                mSwipe.setRefreshing(false);
            }
            return;
        }
        addDisposable(RetrofitHelper.getInstance().create(ApiService2.class).getCarList()
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe((Consumer<Disposable>) disposable -> mSwipe.setRefreshing(true))
                .doFinally(() -> mSwipe.setRefreshing(false))
                .subscribe(carListBean -> {
                    if (TextUtils.equals(carListBean.getMsg(), "OK")) {
                        if (carListBean.getData().isFlag()) {

                            // The old lists are emptied before the fields are replaced; these are
                            // the lists the adapters currently hold.
                            if (brandList != null) {
                                brandList.clear();
                            }
                            if (hotBrands != null) {
                                hotBrands.clear();
                            }

                            hotBrands = carListBean.getData().getData().getHotBrand();
                            hotBrandAdapter.setNewData(hotBrands);


                            brandList = carListBean.getData().getData().getBrandList();
                            // Sorting happens before setNewData, so the adapter and the index bar
                            // both see the grouped order.
                            sortBrands(brandList);
                            carAdapter.setNewData(brandList);

                        } else {
                            ToastUtils.show(carListBean.getData().getMessage());
                        }
                    } else {
                        ToastUtils.show(carListBean.getMsg());
                    }

                }, throwable -> {
                    ToastUtils.show(R.string.bad_network);
                }));
    }


    /**
     * Installs the header and the decoration before any data arrives; carAdapter starts with
     * brandList, which is still null on the first call.
     */
    private void initRecyclerViews() {

        layoutManager = new LinearLayoutManager(this);
        mRv.setLayoutManager(layoutManager);

        carAdapter = new SelectCarAdapter(R.layout.item_select_car);
        carAdapter.setNewData(brandList);
        carAdapter.bindToRecyclerView(mRv);


        // 热门brand头

        View headView = LayoutInflater.from(this).inflate(R.layout.item_car_head, mRv, false);
        RecyclerView rvHot = (RecyclerView) headView.findViewById(R.id.rv);
        // Hot brands are laid out four per row inside the header.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        rvHot.setLayoutManager(manager);

        hotBrandAdapter = new HotBrandAdapter();
        hotBrandAdapter.bindToRecyclerView(rvHot);

        hotBrandAdapter.setEmptyView(R.layout.car_empty, mRv);
        hotBrandAdapter.setOnItemClickListener((adapter, view, position) -> {
            CarListBean.DataBeanX.DataBean.HotBrandBean city = hotBrandAdapter.getData().get(position);
        SelectCarModelActivity.start(SelectCarNoActivity.this, city.getId(), city.getNameCn(), getIntent().getStringExtra("car_no"), getIntent().getIntExtra("type", 1), getIntent().getBooleanExtra("isDefault", false), getIntent().getIntExtra("vehicleId", 0));

        });

        // With this header in place, adapter position 0 is the hot-brand grid and brand i of the
        // data sits at position i + 1.
        carAdapter.addHeaderView(headView);
        carAdapter.setEmptyView(R.layout.item_empty_layout, mRv);


        View tagView = LayoutInflater.from(this).inflate(R.layout.item_label_car, mRv, false);
        // The label view is inflated once and handed to GroupItemDecoration together with a
        // BrandGroupCallback for this activity.
        mRv.addItemDecoration(new GroupItemDecoration(this, tagView, new BrandGroupCallback(this)));


        carAdapter.setOnItemClickListener((adapter, view1, position) -> {
            CarListBean.DataBeanX.DataBean.BrandListBean city = carAdapter.getData().get(position);
            SelectCarModelActivity.start(SelectCarNoActivity.this, city.getId(), city.getNameCn(), getIntent().getStringExtra("car_no"), getIntent().getIntExtra("type", 1), getIntent().getBooleanExtra("isDefault", false), getIntent().getIntExtra("vehicleId", 0));

        });

    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitles("选择品牌");


        initRecyclerViews();

        // On press, the letter shows in mTvTag and the list scrolls to the first brand whose tag
        // starts with it, at i + 1 because of the header; the first 'B' brand at data index 3 goes
        // to position 4. '#' scrolls to the top, which is the header. A letter with no match, or
        // an empty list, leaves the scroll position unchanged, and release hides the tag.
        mIndexBar.setOnIndexChangedListener((index, isPressed) -> {

            if (isPressed) {
                mTvTag.setText(index);
                mTvTag.setVisibility(View.VISIBLE);
                if (carAdapter == null || carAdapter.getData().size() == 0) {
                    return;
                }
                for (int i = 0; i < carAdapter.getData().size(); i++) {

                    CarListBean.DataBeanX.DataBean.BrandListBean bean = carAdapter.getData().get(i);

                    if (index.equals("#")) {
                        layoutManager.scrollToPositionWithOffset(0, 0);
                        return;
                    }
                    if (bean.getTag().substring(0, 1).startsWith(index)) {

                        layoutManager.scrollToPositionWithOffset(i + 1, 0);
                        return;
                    }
                }

            } else {
                mTvTag.setVisibility(View.GONE);
            }
        });


        mSwipe.setOnRefreshListener(() -> loadCars());

        loadCars();
    }

    /**
     * Sets each brand's tag to the upper-case pinyin of the first character of its Chinese name,
     * or "#" when that character is not Chinese, then sorts the list in place. Each name must be
     * non-empty because charAt(0) is read.
     */
    private void sortBrands(List<CarListBean.DataBeanX.DataBean.BrandListBean> names) {
        for (int i = 0; i < names.size(); i++) {
            CarListBean.DataBeanX.DataBean.BrandListBean languageBean = names.get(i);

            char firstChar = languageBean.getNameCn().charAt(0);
            if (Pinyin.isChinese(firstChar)) {
                String m = Pinyin.toPinyin(firstChar).toUpperCase();
                // A first character read as "ZHANG" is tagged "CHANG", so it is grouped under C,
                // not Z.
                if (TextUtils.equals(m, "ZHANG")) {
                    m = "CHANG";
                }
                languageBean.setTag(m);
            } else {
                languageBean.setTag("#");
            }
        }
        // Tags outside A-Z, such as "#", come first and compare equal with each other, so the
        // stable Collections.sort keeps their server order. Letter tags compare as whole strings,
        // so "BAO" comes before "BI".
        Collections.sort(names, (lhs, rhs) -> {

            char lhsChar = lhs.getTag().toUpperCase().charAt(0);
            char rhsChar = rhs.getTag().toUpperCase().charAt(0);
            if (lhsChar < 'A' || lhsChar > 'Z') {
                return (rhsChar < 'A' || rhsChar > 'Z') ? 0 : -1;
            } else if (rhsChar < 'A' || rhsChar > 'Z') {
                return 1;
            } else {
                return lhs.getTag().compareTo(rhs.getTag());

            }

        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_select_car_no;
    }


}
