/*
 * Loads the list of car types through LoginRegisterLogic.getCarModel on start (request 3009),
 * shows them in a grid and lets the user pick one before continuing. The pick is stored as CarId,
 * the id of the chosen list entry, and btn_next forwards it to LoginCarInfoActivity. A CarId of 0
 * means nothing has been picked and blocks btn_next.
 */
package com.pelmerix.primeunioncharge.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmerix.primeunioncharge.R;
import com.pelmerix.primeunioncharge.base.BaseActivity;
import com.pelmerix.primeunioncharge.logic.LoginRegisterLogic;
import com.pelmerix.primeunioncharge.model.SelectCarMBean;
import com.pelmerix.primeunioncharge.ui.adapter.LoginGridCarModleAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择车辆类型界面
 */
public class SelectCarModelActivity extends BaseActivity {
    /**
     * Replaced wholesale by the 3009 result; onItemClick reads ids from it by grid position, so it
     * must be the same list the adapter shows.
     */
    private List<SelectCarMBean.CarModle> recordList = new ArrayList<SelectCarMBean.CarModle>();
    private Button btn_next;
    private GridView gv_type;
    private LoginGridCarModleAdapter adapter;
    private LoginRegisterLogic loginRegisterLogic;
    /**
     * 0 means no type has been chosen yet.
     */
    private int CarId = 0;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_carsiji);

        initUI();
        // Runs before request(3009) so loginRegisterLogic is already set when the 3009 case uses
        // it.
        initDate();
        request(3009);
    }

    private void initDate() {
        loginRegisterLogic = new LoginRegisterLogic();
    }

    private void initUI() {
        btn_next = (Button) findViewById(R.id.btn_next);
        gv_type = (GridView) findViewById(R.id.gv_type);

        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//跳转下一个界面
                if (CarId==0){
                    Toast.makeText(SelectCarModelActivity.this,"请选择车辆类型",Toast.LENGTH_SHORT).show();
                }else{
                    Intent intent = new Intent(SelectCarModelActivity.this,LoginCarInfoActivity.class);
                    intent.putExtra("CarId", CarId);
                    startActivity(intent);
                }

            }
        });

        gv_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // Only the grid cells now on screen exist as children, so child i maps to
                    // adapter position getFirstVisiblePosition() + i; e.g. with first visible
                    // position 4, tapping position 6 highlights child 2 and resets the others.
                    for (int i = 0; i < parent.getChildCount(); i++) {
                        final View v = parent.getChildAt(i);
                        TextView tv_money = (TextView) v.findViewById(R.id.tv_money);
                        if (position == parent.getFirstVisiblePosition() + i) {
                            v.setBackgroundResource(R.drawable.icon_search_shape_12);
                            tv_money.setTextColor(getResources().getColor(R.color.white));
                            // Only the tapped item's id is stored; a later tap overwrites it.
                            CarId = recordList.get(position).getId();
                            btn_next.setBackgroundResource(R.drawable.icon_search_shape_12);
                        } else {
                            v.setBackgroundResource(R.drawable.icon_search_shape_24);
                            tv_money.setTextColor(getResources().getColor(R.color.txt_black));
                        }
                    }

            }
        });
    }

    @Override
    public Object doInBackground(int requestCode) throws Exception {
        Object result = null;
        Log.e("ChargeProcessActivity","只想看打印不打印-----------------000000");
        switch (requestCode) {
            case 3009: //获取车型
                result = loginRegisterLogic.getCarModel();
                break;
        }
        return result;
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        super.onSuccess(requestCode, result);
        switch (requestCode) {
            case 3009: //获取车型
                // A null result leaves the previous list and adapter in place; otherwise a new
                // adapter is built over the returned list.
                if (result != null) {
                    recordList = ((SelectCarMBean) result).getResult();
                    adapter = new LoginGridCarModleAdapter(recordList, SelectCarModelActivity.this);
                    gv_type.setAdapter(adapter);
                }

                break;
        }
    }
}
