// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview), which no registry here serves: a
// one- or two-column list picker; the second column shows the list that belongs to the item
// chosen in the first.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private List<T> items1 = Collections.emptyList();
    private List<List<T>> items2;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel1 = addWheel();
        wheel2 = addWheel();
        wheel2.setVisibility(View.GONE);
        wheel1.setOnValueChangedListener((picker, oldVal, newVal) -> fillSecond());
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        items1 = options1Items;
        items2 = options2Items;
        fill(wheel1, labels(items1), 0);
        wheel2.setVisibility(items2 == null ? View.GONE : View.VISIBLE);
        fillSecond();
    }

    private void fillSecond() {
        if (items2 != null) {
            int i = wheel1.getValue();
            fill(wheel2, labels(i < items2.size() ? items2.get(i) : Collections.<T>emptyList()), 0);
        }
    }

    private String[] labels(List<T> items) {
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            T item = items.get(i);
            labels[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        return labels;
    }

    @Override
    protected void returnData(View v) {
        // Only two columns exist here and the third index is always 0, whereas the library also
        // accepts a third linked list.
        options.optionsSelectListener.onOptionsSelect(wheel1.getValue(), items2 != null ? wheel2.getValue() : 0, 0, v);
    }
}
