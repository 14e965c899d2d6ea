/*
 * Bottom popup that lists permission switches in a PermissionAdapter and reports each row's button
 * tap to the caller-supplied itemClick, passing the dialog, the row's clickType, its position and
 * the current row count. The caller can then call removeItem or setData, and the dialog dismisses
 * itself once its list becomes empty through either of them.
 */
package com.hm.addequipment.ui

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hm.addequipment.R
import com.hm.addequipment.processor.PermissionSwitchData
import com.lxj.xpopup.core.BottomPopupView

class AddPermissionListDialog(private val context: Context, private val permissionSwitchList: List<PermissionSwitchData>,
    private val itemClick:(AddPermissionListDialog, Int,Int,Int) -> Unit
) : BottomPopupView(context) {
    private var mAdapter:PermissionAdapter? = null
    override fun getImplLayoutId(): Int {
        return R.layout.add_device_perimission_list_dialog
    }

    override fun onCreate() {
        super.onCreate()

        findViewById<View>(R.id.closeBtn).setOnClickListener {
            dismiss()
        }

        val recyclerView = findViewById<RecyclerView>(R.id.permissionRV)
        recyclerView.layoutManager = LinearLayoutManager(context)
        mAdapter = PermissionAdapter()
        recyclerView.adapter = mAdapter

        // The list is copied into a new mutable list because the adapter's remove mutates its
        // backing data.
        mAdapter?.setNewInstance(permissionSwitchList.toMutableList())

        mAdapter?.setOnItemChildClickListener { _, _, position ->
            mAdapter?.data?.get(position)?.run {
                // The count lets the callback tell whether this is the last remaining row, and it
                // falls back to 0 when the adapter is gone.
                itemClick.invoke(this@AddPermissionListDialog, clickType,position,mAdapter?.data?.size?:0)
            }

        }
    }

    /**
     * 完成一个，移除一个item
     */
    fun removeItem(position: Int) {
        mAdapter?.remove(position)
        mAdapter?.notifyItemRemoved(position)
        // Removing the last row closes the popup, so there is never an empty dialog on screen.
        if(mAdapter?.data?.isEmpty() == true) {
            dismiss()
        }
    }

    /**
     * mAdapter exists only after onCreate, so a non-empty list passed earlier is dropped, while an
     * empty list always dismisses.
     */
    fun setData(data:List<PermissionSwitchData>) {
        if(data.isNotEmpty()) {
            mAdapter?.setNewInstance(data.toMutableList())
        }else {
            dismiss()
        }

    }
}
