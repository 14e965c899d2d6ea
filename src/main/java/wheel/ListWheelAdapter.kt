package wheel

import com.contrarywind.adapter.WheelAdapter

/**
 * Feeds a WheelView from a list. The wheel shows each item's picker text when it is an
 * IPickerViewData, else its toString().
 */
class ListWheelAdapter<T>(private val items: List<T>) : WheelAdapter<T> {

    override fun getItemsCount(): Int = items.size

    override fun getItem(index: Int): T = items[index]

    override fun indexOf(o: T): Int = items.indexOf(o)
}
