// Stand-in for the contrarywind WheelView (not served by any registry here): told when the user scrolls the wheel to another item.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
