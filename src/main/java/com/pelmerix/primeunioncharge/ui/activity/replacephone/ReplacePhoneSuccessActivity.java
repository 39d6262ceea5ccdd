/*
 * Confirmation screen opened after a phone number change succeeds. Its only button finishes it.
 * ReplacePhoneActivity has already finished by then, so going back skips the form.
 */
package com.pelmerix.primeunioncharge.ui.activity.replacephone;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.pelmerix.primeunioncharge.R;
import com.pelmerix.primeunioncharge.base.BaseActivity;

/**
 * 更换手机号成功
 */
public class ReplacePhoneSuccessActivity extends BaseActivity {

    private Button btn_i_know;//我知道了

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.avtivity_replace_phone_success);
        btn_i_know = (Button) findViewById(R.id.btn_i_know);

        // Finishing here is the screen's only way out apart from the system back key.
        btn_i_know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
}
