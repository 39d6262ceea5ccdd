/*
 * Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview, not served by Maven Central): a
 * bottom dialog with a wheel for each chosen field of year, month, day, hour, minute and second,
 * held within the date range; submit reports the chosen date.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final OnTimeSelectListener listener;
    private boolean[] type = {true, true, true, false, false, false};
    private Calendar date;
    private Calendar startDate;
    private Calendar endDate;
    private final NumberPicker[] wheels = new NumberPicker[6];

    TimePickerView(Context context, OnTimeSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    void addWheels(LinearLayout row) {
        Calendar shown = clamp(date == null ? Calendar.getInstance() : (Calendar) date.clone());
        for (int i = 0; i < FIELDS.length; i++) {
            wheels[i] = null;
            if (i >= type.length || !type[i]) {
                continue;
            }
            NumberPicker wheel = newWheel(row);
            final String label = LABELS[i];
            wheel.setFormatter(value -> value + label);
            int offset = i == 1 ? 1 : 0;
            switch (i) {
                case 0:
                    wheel.setMinValue(startDate == null ? 1900 : startDate.get(Calendar.YEAR));
                    wheel.setMaxValue(endDate == null ? 2100 : endDate.get(Calendar.YEAR));
                    break;
                case 1:
                    wheel.setMinValue(1);
                    wheel.setMaxValue(12);
                    break;
                case 2:
                    wheel.setMinValue(1);
                    wheel.setMaxValue(shown.getActualMaximum(Calendar.DAY_OF_MONTH));
                    break;
                default:
                    wheel.setMinValue(0);
                    wheel.setMaxValue(i == 3 ? 23 : 59);
                    break;
            }
            wheel.setValue(shown.get(FIELDS[i]) + offset);
            if (i < 2) {
                wheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
                    if (wheels[2] != null) {
                        wheels[2].setMaxValue(selected().getActualMaximum(Calendar.DAY_OF_MONTH));
                    }
                });
            }
            wheels[i] = wheel;
        }
    }

    /** The date the wheels show; fields without a wheel keep the set date's values. */
    private Calendar selected() {
        Calendar result = date == null ? Calendar.getInstance() : (Calendar) date.clone();
        int day = wheels[2] != null ? wheels[2].getValue() : result.get(Calendar.DAY_OF_MONTH);
        result.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheels[i] != null && i != 2) {
                result.set(FIELDS[i], wheels[i].getValue() - (i == 1 ? 1 : 0));
            }
        }
        result.set(Calendar.DAY_OF_MONTH, Math.min(day, result.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return result;
    }

    private Calendar clamp(Calendar calendar) {
        if (startDate != null && calendar.before(startDate)) {
            return (Calendar) startDate.clone();
        }
        if (endDate != null && calendar.after(endDate)) {
            return (Calendar) endDate.clone();
        }
        return calendar;
    }

    @Override
    void onSubmit() {
        if (listener != null) {
            listener.onTimeSelect(clamp(selected()).getTime(), null);
        }
    }

    public static class Builder {
        private final TimePickerView picker;

        public Builder(Context context, OnTimeSelectListener listener) {
            picker = new TimePickerView(context, listener);
        }

        public Builder setCancelColor(int color) {
            picker.cancelColor = color;
            return this;
        }

        public Builder setCancelText(String text) {
            picker.cancelText = text;
            return this;
        }

        /** Text size of the cancel and submit buttons, in sp. */
        public Builder setSubCalSize(int size) {
            picker.subCalSize = size;
            return this;
        }

        public Builder setSubmitColor(int color) {
            picker.submitColor = color;
            return this;
        }

        public Builder setSubmitText(String text) {
            picker.submitText = text;
            return this;
        }

        public Builder setTitleBgColor(int color) {
            picker.titleBgColor = color;
            return this;
        }

        public Builder setTitleText(String text) {
            picker.titleText = text;
            return this;
        }

        public Builder setTitleSize(int size) {
            picker.titleSize = size;
            return this;
        }

        /** The date the wheels start on. */
        public Builder setDate(Calendar date) {
            picker.date = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            picker.startDate = startDate;
            picker.endDate = endDate;
            return this;
        }

        /** The wheels show one text colour, so only the centre colour is used. */
        public Builder setTextColorOut(int color) {
            return this;
        }

        public Builder setTextColorCenter(int color) {
            picker.textColorCenter = color;
            return this;
        }

        /** Which of year, month, day, hour, minute and second get a wheel. */
        public Builder setType(boolean[] type) {
            picker.type = type;
            return this;
        }

        /** Labels stand beside every value of a wheel either way. */
        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        public TimePickerView build() {
            return picker;
        }
    }
}
