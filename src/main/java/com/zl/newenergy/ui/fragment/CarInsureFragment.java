/*
 * Shows a single full-size image. newInstance stores a drawable resource id in the arguments, and
 * initView reads it back once the image view is bound, falling back to bg_insure1.
 */
package com.zl.newenergy.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.BindView;

import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.base.CommonFragment;

public class CarInsureFragment extends CommonFragment {

    @BindView(R.id.iv_pic)
    AppCompatImageView mIvPic;

    /**
     * The id is stored under the key "index", which initView reads back with the same key.
     */
    public static CarInsureFragment newInstance(int drawableId) {
        Bundle args = new Bundle();
        args.putInt("index", drawableId);
        CarInsureFragment fragment = new CarInsureFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments == null) {
            mIvPic.setImageResource(R.drawable.bg_insure1);
            return;
        }
        // Also falls back to bg_insure1 when arguments exist but have no "index" key, for example
        // a fragment created with an empty Bundle.
        mIvPic.setImageResource(arguments.getInt("index", R.drawable.bg_insure1));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_car_insure;
    }

}
