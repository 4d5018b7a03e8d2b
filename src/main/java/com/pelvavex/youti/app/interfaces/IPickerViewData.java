/*
 * Contract for items shown in a picker: each supplies the text to display.
 */
package com.pelvavex.youti.app.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
