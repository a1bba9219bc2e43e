// Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview, no registry serves it):
// a plain Dialog with three linked NumberPicker columns and an OK button that reports the chosen indexes.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.interfaces.IPickerViewData;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> {

    public Context context;
    public OnOptionsSelectListener listener;
    public List<T> options1Items;
    public List<List<T>> options2Items;
    public List<List<List<T>>> options3Items;
    public Dialog dialog;
    public NumberPicker picker1;
    public NumberPicker picker2;
    public NumberPicker picker3;
    public Button btnSubmit;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        if (dialog != null) {
            fill(picker1, options1Items);
            refresh2();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * isAnim is ignored and the dialog simply appears. In Android-PickerView, show(true) animates
     * the picker in.
     */
    public void show(boolean isAnim) {
        if (dialog == null) {
            picker1 = new NumberPicker(context);
            picker2 = new NumberPicker(context);
            picker3 = new NumberPicker(context);
            picker1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    refresh2();
                }
            });
            picker2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    refresh3();
                }
            });
            LinearLayout columns = new LinearLayout(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
            columns.addView(picker1, params);
            columns.addView(picker2, new LinearLayout.LayoutParams(params));
            columns.addView(picker3, new LinearLayout.LayoutParams(params));
            // Only an OK button is built. The library's options picker also has a cancel button
            // and a title above its wheels.
            btnSubmit = new Button(context);
            btnSubmit.setText("确定");
            btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    returnData();
                    dismiss();
                }
            });
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.addView(columns);
            root.addView(btnSubmit);
            dialog = new Dialog(context);
            dialog.setContentView(root);
            fill(picker1, options1Items);
            refresh2();
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * 把三列当前选中的下标交给监听器
     */
    public void returnData() {
        listener.onOptionsSelect(picker1.getValue(), picker2.getValue(), picker3.getValue(), btnSubmit);
    }

    public void refresh2() {
        fill(picker2, options2Items == null || options2Items.isEmpty() ? null : options2Items.get(picker1.getValue()));
        refresh3();
    }

    public void refresh3() {
        List<List<T>> areas = options3Items == null || options3Items.isEmpty() ? null : options3Items.get(picker1.getValue());
        fill(picker3, areas == null || areas.size() <= picker2.getValue() ? null : areas.get(picker2.getValue()));
    }

    public void fill(NumberPicker picker, List<T> items) {
        if (items == null) {
            items = Collections.emptyList();
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            T item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(Math.max(texts.length - 1, 0));
        picker.setValue(0);
        picker.setDisplayedValues(texts.length > 0 ? texts : null);
        picker.setVisibility(texts.length > 0 ? View.VISIBLE : View.GONE);
    }
}
