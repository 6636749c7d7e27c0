// Stand-in for Android-PickerView's options picker (the library is not served): one to three linked wheels in a dialog.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> {
    private final OptionsPickerBuilder builder;
    private List<? extends T> options1;
    private List<? extends List<? extends T>> options2;
    private List<? extends List<? extends List<? extends T>>> options3;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        this.builder = builder;
    }

    public void setPicker(List<? extends T> options1) {
        setPicker(options1, null, null);
    }

    /** options2.get(i) lists the second column for row i of the first, options3.get(i).get(j) the third. */
    public void setPicker(List<? extends T> options1, List<? extends List<? extends T>> options2,
                          List<? extends List<? extends List<? extends T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
    }

    public void show() {
        Context context = builder.context;
        LinearLayout row = new LinearLayout(context);
        NumberPicker[] wheels = new NumberPicker[options3 != null ? 3 : options2 != null ? 2 : 1];
        for (int i = 0; i < wheels.length; i++) {
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheel.setWrapSelectorWheel(false);
            // Text color and size reach the wheels only on API 29 and up. Android-PickerView's own
            // wheel applies them on every version.
            if (Build.VERSION.SDK_INT >= 29) {
                if (builder.textColorCenter != 0) wheel.setTextColor(builder.textColorCenter);
                wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, builder.contentTextSize,
                        context.getResources().getDisplayMetrics()));
            }
            wheel.setOnValueChangedListener((picker, oldValue, newValue) -> link(wheels));
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            wheels[i] = wheel;
        }
        link(wheels);
        // This stub shows a centered dialog with OK and Cancel. Android-PickerView slides the
        // picker up from the bottom, with its own confirm and cancel bar.
        new AlertDialog.Builder(context)
                .setTitle(builder.title)
                .setView(row)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> builder.listener.onOptionsSelect(
                        wheels[0].getValue(), wheels.length > 1 ? wheels[1].getValue() : 0,
                        wheels.length > 2 ? wheels[2].getValue() : 0, row))
                .show();
    }

    /** Fills each wheel from the rows chosen in the wheels before it. */
    private void link(NumberPicker[] wheels) {
        fill(wheels[0], options1);
        if (wheels.length > 1) fill(wheels[1], at(options2, wheels[0].getValue()));
        if (wheels.length > 2) fill(wheels[2], at(at(options3, wheels[0].getValue()), wheels[1].getValue()));
    }

    private static <E> E at(List<? extends E> list, int index) {
        return list != null && index < list.size() ? list.get(index) : null;
    }

    private static void fill(NumberPicker wheel, List<?> items) {
        String[] texts = new String[items == null || items.isEmpty() ? 1 : items.size()];
        texts[0] = "";
        for (int i = 0; items != null && i < items.size(); i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        int value = Math.min(wheel.getValue(), texts.length - 1);
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(value);
    }
}
