/*
 * Generic RecyclerView adapter that keeps its own item list and takes two constructor lambdas: one
 * maps each item to a view type, the other maps a type to a layout. Subclasses fill the inflated
 * views in bindView. setItems or setItem replace the whole list and trigger a full refresh. Click
 * listeners reach a row only when that row is bound after the listener is set.
 */
package com.hm.base

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * adapter base class
 *
 */
abstract class BaseAdapter<T>(
    private val getItemType: (T) -> Int,
    private val getLayoutId: (Int) -> Int,
) : RecyclerView.Adapter<BaseAdapter.BaseViewHolder>() {
    /**
     * The adapter owns this list; setItems and setItem copy elements into it rather than keeping
     * the caller's list.
     */
    protected val item = mutableListOf<T>()
    private var itemClickListener: ((T, Int) -> Unit)? = null
    private var itemLongClickListener: ((T, Int) -> Boolean)? = null
    val TAG=this::class.simpleName ?: "BaseAdapter"

    fun getItems(): List<T> = item

    /**
     * Returns the item at the given position
     */
    fun getVisibleItems(position: Int): T {
        return item[position]
    }
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val currentItem = item[position]
        bindView(holder.itemView, currentItem, position)

        // The listener captures this bind's item and position; a listener set later takes effect
        // only once the row is rebound.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener {
                itemClickListener?.invoke(currentItem, position)
            }
        }
        if (itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener {
                // Falls back to false if the listener is gone, which leaves the long press
                // unconsumed.
                itemLongClickListener?.invoke(currentItem, position) ?: false
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val layoutId = getLayoutId(viewType)
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return BaseViewHolder(view)
    }

    open fun bindView(view: View, item: T, position: Int) {
    }


    open fun convertObjectToList(item: T): List<T> = listOf(item)

    override fun getItemCount(): Int = item.size

    /**
     * A throwing mapper is logged and yields INVALID_TYPE, which onCreateViewHolder then passes to
     * getLayoutId.
     */
    override fun getItemViewType(position: Int): Int = try {
        getItemType(item[position])
    } catch (e: Exception) {
        Log.e("BaseAdapter", "Unknown item type: ${item[position]}", e)
        RecyclerView.INVALID_TYPE
    }

    fun setItems(newItems: List<T>) {
        item.clear()
        item.addAll(newItems)
        notifyDataSetChanged()
    }

    fun setItem(newItem: T) {
        // A Collection item replaces the list with its elements through an unchecked cast. Any
        // other item goes through convertObjectToList, which by default wraps it as a one-element
        // list.
        val items: List<T> = when (newItem) {
            is Collection<*> -> newItem.toList() as List<T>
            else -> convertObjectToList(newItem)
        }
        item.clear()
        item.addAll(items)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: (T, Int) -> Unit) {
        itemClickListener = listener
    }

    fun setOnItemLongClickListener(listener: (T, Int) -> Boolean) {
        itemLongClickListener = listener
    }

    class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
