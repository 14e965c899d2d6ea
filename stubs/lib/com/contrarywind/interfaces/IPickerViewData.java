// Stand-in for the contrarywind WheelView (not served by any registry here): an item that gives the text a wheel shows for it.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
