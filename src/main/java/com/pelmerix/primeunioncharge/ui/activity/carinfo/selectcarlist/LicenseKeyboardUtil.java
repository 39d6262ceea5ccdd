/*
 * Builds an on-screen plate keyboard in code and drives an array of one-character fields. current
 * indexes the active field, setCurrentEditText focuses it and rebuilds the keys, and press writes
 * or clears text and moves current. showKeyboard must run once to create and attach the key panel;
 * until then setCurrentEditText only moves focus.
 */
package com.pelmerix.primeunioncharge.ui.activity.carinfo.selectcarlist;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.pelmerix.primeunioncharge.R;

/**
 * 车牌号键盘：放在 ly_keyboard_view 里；第一位是省份简称，其余为字母数字（无 I、O）。
 * 按键写入当前输入框并跳到下一位，“删除”清空当前位或退回上一位。
 */
public class LicenseKeyboardUtil {

    private static final String PROVINCES = "京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼";
    private static final String LETTERS = "1234567890QWERTYUPASDFGHJKLZXCVBNM";

    private Activity activity;
    private EditText[] edits;
    private LinearLayout keyboard;
    /**
     * Index into edits of the field being typed; it must stay within 0 to edits.length - 1.
     */
    private int current;

    public LicenseKeyboardUtil(Activity activity, EditText[] edits) {
        this.activity = activity;
        this.edits = edits;
    }

    public boolean isShow() {
        return keyboard != null && keyboard.isShown();
    }

    public void showKeyboard() {
        if (keyboard == null) {
            keyboard = new LinearLayout(activity);
            keyboard.setOrientation(LinearLayout.VERTICAL);
            ((ViewGroup) activity.findViewById(R.id.ly_keyboard_view)).addView(keyboard);
        }
        keyboard.setVisibility(View.VISIBLE);
        // Rebuilds the keys for the remembered field, so reopening the keyboard continues where
        // typing stopped.
        setCurrentEditText(current);
    }

    public void setCurrentEditText(int index) {
        current = index;
        edits[index].requestFocus();
        if (keyboard == null) {
            return;
        }
        keyboard.removeAllViews();
        // Field 0 gets the province keys and every other field gets letters and digits, with a
        // delete key appended. For example, 34 letters and digits plus delete make 35 keys, and 31
        // provinces plus delete make 32.
        String keys = (index == 0 ? PROVINCES : LETTERS) + "⌫";
        LinearLayout row = null;
        for (int i = 0; i < keys.length(); i++) {
            // Ten equally weighted keys per row, so 35 keys give rows of 10, 10, 10 and 5.
            if (i % 10 == 0) {
                row = new LinearLayout(activity);
                keyboard.addView(row);
            }
            final String key = keys.substring(i, i + 1);
            Button button = new Button(activity);
            button.setText(key.equals("⌫") ? "删除" : key);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    press(key);
                }
            });
            row.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    private void press(String key) {
        if (key.equals("⌫")) {
            // Delete on an empty field steps back and clears the previous field; on a filled field
            // it clears only that field. At field 0 it just clears.
            if (edits[current].length() == 0 && current > 0) {
                setCurrentEditText(current - 1);
            }
            edits[current].setText("");
        } else {
            edits[current].setText(key);
            // At the last field the cursor stays put, so a further key overwrites that field.
            if (current < edits.length - 1) {
                setCurrentEditText(current + 1);
            }
        }
    }
}
