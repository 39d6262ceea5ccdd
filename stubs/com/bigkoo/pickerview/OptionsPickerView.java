/*
 * Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview, not served by Maven Central): a
 * bottom dialog with one, two or three linked wheels of options; submit reports the chosen positions.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final OnOptionsSelectListener listener;
    private List<T> options1Items;
    private List<? extends List<T>> options2Items;
    private List<? extends List<? extends List<T>>> options3Items;
    private NumberPicker wheel1;
    private NumberPicker wheel2;
    private NumberPicker wheel3;

    OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null);
    }

    /** options2Items.get(i) holds the second column shown while option i is chosen in the first. */
    public void setPicker(List<T> options1Items, List<? extends List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    /** options3Items.get(i).get(j) holds the third column shown while options i and j are chosen. */
    public void setPicker(List<T> options1Items, List<? extends List<T>> options2Items,
                          List<? extends List<? extends List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
    }

    @Override
    void addWheels(LinearLayout wheels) {
        wheel1 = newWheel(wheels);
        setValues(wheel1, texts(options1Items));
        wheel2 = null;
        wheel3 = null;
        if (options2Items != null) {
            wheel2 = newWheel(wheels);
            if (options3Items != null) {
                wheel3 = newWheel(wheels);
                wheel2.setOnValueChangedListener((picker, oldVal, newVal) -> fillThird());
            }
            fillSecond();
            wheel1.setOnValueChangedListener((picker, oldVal, newVal) -> fillSecond());
        }
    }

    private void fillSecond() {
        int first = wheel1.getValue();
        setValues(wheel2, texts(first < options2Items.size() ? options2Items.get(first) : null));
        if (wheel3 != null) {
            fillThird();
        }
    }

    private void fillThird() {
        int first = wheel1.getValue();
        int second = wheel2.getValue();
        List<? extends List<T>> thirds = first < options3Items.size() ? options3Items.get(first) : null;
        setValues(wheel3, texts(thirds != null && second < thirds.size() ? thirds.get(second) : null));
    }

    private static String[] texts(List<?> items) {
        if (items == null) {
            return new String[0];
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = String.valueOf(items.get(i));
        }
        return texts;
    }

    @Override
    void onSubmit() {
        if (listener != null) {
            listener.onOptionsSelect(wheel1.getValue(), wheel2 == null ? 0 : wheel2.getValue(),
                    wheel3 == null ? 0 : wheel3.getValue(), null);
        }
    }

    public static class Builder {
        private final OptionsPickerView picker;

        public Builder(Context context, OnOptionsSelectListener listener) {
            picker = new OptionsPickerView(context, listener);
        }

        public Builder setCancelColor(int color) {
            picker.cancelColor = color;
            return this;
        }

        /** Text size of the cancel and submit buttons, in sp. */
        public Builder setSubCalSize(int size) {
            picker.subCalSize = size;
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

        public Builder setTitleColor(int color) {
            picker.titleColor = color;
            return this;
        }

        public OptionsPickerView build() {
            return picker;
        }
    }
}
