// Stand-in for Android-PickerView's wheel item interface (the library is not served): a row's text.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
