// Stand-in for Android-PickerView 4.x (com.contrarywind:wheelview), which no registry here serves:
// an item that tells the options picker the text to show for it.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
