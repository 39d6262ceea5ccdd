/*
 * Collects a licence plate one character per box across eight EditTexts and forwards it to
 * LoginselectCarModelActivity. The boxes take input from a custom keyboard instead of the system
 * one. Touching any box shows the keyboard panel and hides the two buttons, and the cancel text
 * reverses that. Every text change in any box rebuilds plateNumber from all boxes and re-runs the
 * plate regex, updating isTrim, which btn_start checks before moving on. The CarId received in the
 * intent is passed on unchanged with the plate.
 */
package com.pelmerix.primeunioncharge.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.apkfuns.logutils.LogUtils;
import com.pelmerix.primeunioncharge.R;
import com.pelmerix.primeunioncharge.base.BaseActivity;
import com.pelmerix.primeunioncharge.base.store.TheSharePrefencesManager;
import com.pelmerix.primeunioncharge.logic.CarInfoVLogic;
import com.pelmerix.primeunioncharge.model.base.BaseResponse;
import com.pelmerix.primeunioncharge.ui.activity.carinfo.selectcarlist.LicenseKeyboardUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoginCarInfoActivity extends BaseActivity implements View.OnClickListener {
    // 默认车牌前缀（省份简称和城市代码）
    public static char[] chepai = {'粤', 'B'};

    private EditText edit_addcarnumber_1,edit_addcarnumber_2,edit_addcarnumber_3
            ,edit_addcarnumber_4,edit_addcarnumber_5,edit_addcarnumber_6,edit_addcarnumber_7,edit_addcarnumber_8;

    private Button btn_commit,btn_start;
    private CarInfoVLogic mCarInfoVLogic;
    /**
     * plateNumber is refreshed by the text watcher on every edit; type starts as "small" in initUI
     * and is switched to "newEnergy" once a valid 8-char plate is seen.
     */
    private String plateNumber, ModelId,type;
    /**
     * True means no complete valid plate yet; it starts true so btn_start refuses until the
     * watcher sees a plate that matches isCarnum.
     */
    private Boolean isTrim = true;
    private int CarId;
    private LicenseKeyboardUtil keyboardUtil;
    private EditText[] editTextArr;
    private LinearLayout btn_and_keyboard_layout;
    private TextView tv_cancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login_add_car_info);
        // Falls back to 1 when the launching intent carries no CarId.
        CarId = getIntent().getIntExtra("CarId",1);
        initUI();
    }
    private void initUI() {
        btn_commit = (Button) findViewById(R.id.btn_commit);
        btn_start = (Button) findViewById(R.id.btn_start);

        btn_commit.setOnClickListener(this);
        btn_start.setOnClickListener(this);

        tv_cancel = (TextView) findViewById(R.id.cancel_text);
        tv_cancel.setOnClickListener(this);
        type = "small";
        //车牌号码输入
        edit_addcarnumber_1 = (EditText) findViewById(R.id.edit_addcarnumber_1);
        // TYPE_NULL keeps the system soft keyboard from offering text input for this box;
        // characters are expected to arrive through LicenseKeyboardUtil, which is given the same
        // boxes.
        edit_addcarnumber_1.setInputType(InputType.TYPE_NULL);
        edit_addcarnumber_2 = (EditText) findViewById(R.id.edit_addcarnumber_2);
        edit_addcarnumber_2.setInputType(InputType.TYPE_NULL);
        edit_addcarnumber_3 = (EditText) findViewById(R.id.edit_addcarnumber_3);
        edit_addcarnumber_3.setInputType(InputType.TYPE_NULL);
        edit_addcarnumber_4 = (EditText) findViewById(R.id.edit_addcarnumber_4);
        edit_addcarnumber_4.setInputType(InputType.TYPE_NULL);
        edit_addcarnumber_5 = (EditText) findViewById(R.id.edit_addcarnumber_5);
        edit_addcarnumber_5.setInputType(InputType.TYPE_NULL);
        edit_addcarnumber_6 = (EditText) findViewById(R.id.edit_addcarnumber_6);
        edit_addcarnumber_6.setInputType(InputType.TYPE_NULL);
        edit_addcarnumber_7 = (EditText) findViewById(R.id.edit_addcarnumber_7);
        edit_addcarnumber_7.setInputType(InputType.TYPE_NULL);
        edit_addcarnumber_8 = (EditText) findViewById(R.id.edit_addcarnumber_8);
        edit_addcarnumber_8.setInputType(InputType.TYPE_NULL);
        // Array order is the plate's character order; getCarnumber and the touch listener indices
        // both rely on it.
        editTextArr= new EditText[]{edit_addcarnumber_1, edit_addcarnumber_2, edit_addcarnumber_3,
                edit_addcarnumber_4, edit_addcarnumber_5,edit_addcarnumber_6,edit_addcarnumber_7,edit_addcarnumber_8};
        btn_and_keyboard_layout = (LinearLayout) findViewById(R.id.ly_keyboard_view);

        // Listeners are attached before the prefix is written, so setting boxes 1 and 2 already
        // fires the watcher and leaves plateNumber as the two-char prefix with isTrim still true.
        setCarNumInputListener();
        edit_addcarnumber_1.setText(chepai[0] + "");
        edit_addcarnumber_2.setText(chepai[1] + "");

        // Focus starts on the third box, the first one after the prefix.
        edit_addcarnumber_3.requestFocus();

        mCarInfoVLogic = new CarInfoVLogic();
    }

    private void setCarNumInputListener() {
        // Created once and reused; it needs editTextArr, so this must run after the array is
        // built.
        if (keyboardUtil == null) {
            keyboardUtil = new LicenseKeyboardUtil(this, editTextArr);
        }

        for (int i = 0; i < editTextArr.length; i++) {
            // Each touch listener keeps its box's index so the keyboard knows which box to write
            // into.
            editTextArr[i].setOnTouchListener(new MyOnTouchListener(i));
            editTextArr[i].setOnFocusChangeListener(new MyFocusChangeListener());
            editTextArr[i].addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Recomputed from all boxes on any edit, so it reflects the whole plate and
                    // not just the box that changed.
                    plateNumber = getCarnumber();
                    if (isCarnum(plateNumber)) {
                        // Only the 8-char regex branch can produce this length, e.g. "粤BD12345".
                        if(plateNumber.length()>=8){
                            type = "newEnergy";
                        }

                        // Both regex branches need 7 or 8 chars, so a match here is a complete
                        // plate; e.g. "粤B12345" matches the 7-char branch and sets isTrim to
                        // false.
                        if(plateNumber.length()>=7){
                            isTrim = false;
                        }else{
                            isTrim = true;
                        }
                    } else {
                        // Any non-matching text, including a partly filled plate, keeps btn_start
                        // blocked.
                        isTrim = true;
                    }
                }
            });
        }
    }

    /**
     * Joins the trimmed, non-empty box texts in box order, skipping empty boxes so gaps close up;
     * e.g. boxes "粤","B","1","2","3","4","5","" give "粤B12345", and all-empty boxes give "".
     */
    public String getCarnumber(){
        String carNumber = "";
        String item = "";
        for (int i = 0; i < editTextArr.length; i++) {
            item = editTextArr[i].getText().toString().trim();

            if (item != null && !item.equals("")) {
                if (i == 0) {
                    carNumber = item;
                } else {
                    carNumber = carNumber + item;
                }
            }

        }
        return carNumber;
    }

    /**
     * 车牌验证
     */

    public boolean isCarnum(String Carnum) {
        // Whole-string match against two alternatives: 7 chars (prefix char, letter, 4 letters or
        // digits, last char) or 8 chars (prefix char, letter, 5 letters or digits, last char);
        // letters must be uppercase A-Z, and each alternative allows its own set of Chinese prefix
        // and suffix characters.
        Pattern p = Pattern
                    .compile("^[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领A-Z]{1}[A-Z]{1}[A-Z0-9]{4}[A-Z0-9挂学警港澳]{1}$|^[京津冀晋蒙辽吉黑沪苏浙皖闽赣鲁豫鄂湘粤桂琼渝川贵云藏陕甘青宁新台A-Z]{1}[A-Z]{1}[A-Z0-9]{5}[A-Z0-9港澳学领]{1}$");

        Matcher m = p.matcher(Carnum);
        return m.matches();
    }

    /**
     * While isTrim is true, shows a toast asking for the plate number and returns false; otherwise
     * returns true with no side effect.
     */
    public boolean isInputTrim() {
        if (isTrim) {
            Toast.makeText(this,"请输入车牌号码",Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
        // Only finishes this activity.
        case R.id.btn_commit:
            finish();
            break;
            case R.id.cancel_text:
                // Undoes what MyOnTouchListener shows: hides the keyboard panel and brings both
                // buttons back.
                btn_and_keyboard_layout.setVisibility(View.GONE);
                btn_commit.setVisibility(View.VISIBLE);
                btn_start.setVisibility(View.VISIBLE);
                break;

        case R.id.btn_start:
            // Proceeds only if the watcher last saw a valid plate; plateNumber is the value that
            // watcher computed.
            if (isInputTrim()) {
                intent = new Intent(this, LoginselectCarModelActivity.class);
                intent.putExtra("plateNumber", plateNumber);
                intent.putExtra("CarId", CarId);

                startActivity(intent);
            }

                break;
        }
    }

    @Override
    public Object doInBackground(int requestCode) throws Exception {
        BaseResponse mBaseResponse = null;
        int UserId = 0;
        switch (requestCode) {
            case 9002://添加车牌 有车型
                UserId = TheSharePrefencesManager.get("userid", 0);
                mBaseResponse = mCarInfoVLogic.requestAddCarInfo("" + UserId,"" + UserId, plateNumber, Integer.valueOf(ModelId));
                LogUtils.e(mBaseResponse);
                break;
        }

        return mBaseResponse;
    }


    /**
     * Swaps the box background between two drawables so the focused box stands out.
     */
    class MyFocusChangeListener implements View.OnFocusChangeListener {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                v.setBackgroundResource(R.drawable.icon_search_shape_27);
            } else {
                v.setBackgroundResource(R.drawable.icon_search_shape_26);
            }
        }
    }

    /**
     * EditText的Touch监听类
     */
    class MyOnTouchListener implements View.OnTouchListener {
        /**
         * Index into editTextArr, fixed when the listener is created.
         */
        private int currentPostion;

        public MyOnTouchListener(int index) {
            this.currentPostion = index;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Opens the keyboard panel only when it is hidden; later touches just move the target
            // box.
            if (!keyboardUtil.isShow()) {
                btn_and_keyboard_layout.setVisibility(View.VISIBLE);
                btn_commit.setVisibility(View.GONE);
                btn_start.setVisibility(View.GONE);
                keyboardUtil.showKeyboard();
            }
            keyboardUtil.setCurrentEditText(currentPostion);
            // Returning false lets the EditText still handle the touch, so it takes focus and
            // MyFocusChangeListener restyles it.
            return false;
        }
    }
}
