/*
 * Shows the service menu: three of the four tiles open a screen straight away
 * (ChongLiangFangActivity, a car-wash web page, or CarInsuranceDetailsActivity). The fourth tile
 * starts request 9007, which asks CarInfoVLogic for a web address using the stored user id.
 * onSuccess opens that address in RegularWebBananaActivity only when the response is non-null with
 * flag 1. No login check guards these clicks.
 */
package com.pelmerix.primeunioncharge.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmerix.primeunioncharge.R;
import com.pelmerix.primeunioncharge.base.BaseFragment;
import com.pelmerix.primeunioncharge.base.store.TheSharePrefencesManager;
import com.pelmerix.primeunioncharge.logic.CarInfoVLogic;
import com.pelmerix.primeunioncharge.model.base.BaseResponse;
import com.pelmerix.primeunioncharge.ui.activity.RegularWebActivity;
import com.pelmerix.primeunioncharge.ui.activity.RegularWebBananaActivity;
import com.pelmerix.primeunioncharge.ui.activity.server.CarInsuranceDetailsActivity;
import com.pelmerix.primeunioncharge.ui.activity.server.ChongLiangFangActivity;

public class HomeServerFragment extends BaseFragment implements View.OnClickListener {
    private View view;
    public static final String TAG = "HomeServerFragment";
    private RelativeLayout layout_person_mune;
    private TextView title;
    private RelativeLayout rl_chongliangfang, rl_qichetaocan, rl_baoxian, rl_wangxin;
    private int UserId;
    private CarInfoVLogic mCarInfoVLogic;

    /**
     * Returns null; the layout is built in the onCreateView override below instead.
     */
    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_server_fragment_list, null);
        layout_person_mune = (RelativeLayout) view.findViewById(R.id.map_fragment_title);
        // The title text lives in the included title bar, so it is looked up inside that layout
        // rather than the root.
        title = (TextView) layout_person_mune.findViewById(R.id.textView8);
        rl_chongliangfang = (RelativeLayout) view.findViewById(R.id.rl_chongliangfang);
        rl_qichetaocan = (RelativeLayout) view.findViewById(R.id.rl_qichetaocan);
        rl_baoxian = (RelativeLayout) view.findViewById(R.id.rl_baoxian);
        rl_wangxin = (RelativeLayout) view.findViewById(R.id.rl_wangxin);
        rl_chongliangfang.setOnClickListener(HomeServerFragment.this);
        rl_qichetaocan.setOnClickListener(HomeServerFragment.this);
        rl_baoxian.setOnClickListener(HomeServerFragment.this);
        rl_wangxin.setOnClickListener(HomeServerFragment.this);
        title.setText("服务");
        mCarInfoVLogic = new CarInfoVLogic();
        // Preference key userid, defaulting to 1 when absent; used only for request 9007.
        UserId = TheSharePrefencesManager.get("userid", 1);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.rl_chongliangfang:
                intent = new Intent(getActivity(), ChongLiangFangActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_qichetaocan:
                intent = new Intent(getActivity(), RegularWebActivity.class);
                intent.putExtra("WEB_TITLE", "洗车套餐");
                intent.putExtra("WEB_FLAST", true);
                intent.putExtra("WEB_ISCARD", true);
                // Relative path, passed as is in the web_url extra, with title and flags set for
                // RegularWebActivity.
                intent.putExtra("web_url", "/appH5/washCarHome.html");
                startActivity(intent);
                break;
            case R.id.rl_baoxian:
                intent = new Intent(getActivity(), CarInsuranceDetailsActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_wangxin:
                // Nothing opens here: the click only starts request 9007, and the web screen opens
                // later in onSuccess if the response allows.
                request(9007);
                break;
            default:
                break;
        }
    }

    @Override
    public Object doInBackground(int requestCode) throws Exception {
        BaseResponse mBaseResponse = null;
        switch (requestCode) {
            case 9007:
                // The user id is sent as a string, built by concatenating it with an empty string.
                mBaseResponse = mCarInfoVLogic.getWangXinUrl("" + UserId);
                Log.e("mBaseResponse", "到这里没有:" + mBaseResponse);
                return mBaseResponse;
            default:
                break;
        }
        return null;
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        switch (requestCode) {
            case 9007:
                BaseResponse mBaseResponse = (BaseResponse) result;

                // A null result or any flag other than 1 does nothing, with no message shown.
                if (mBaseResponse != null && mBaseResponse.getFlag() == 1) {
                    String url = mBaseResponse.getWangXinUrl();
                    Intent intent = new Intent(getActivity(), RegularWebBananaActivity.class);
                    intent.putExtra("WEB_TITLE", "汽车理财");
                    intent.putExtra("WEB_FLAST", true);
                    intent.putExtra("WEB_ISWXFW", true);
                    // The address comes from the response as is, unlike the fixed relative path
                    // used for the car-wash tile.
                    intent.putExtra("web_url", url);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }

    }
}
