// Stand-in for Android-PickerView's IPickerViewData (com.bigkoo.pickerview, no registry serves it):
// an item that supplies its own picker text.
package com.bigkoo.pickerview.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
