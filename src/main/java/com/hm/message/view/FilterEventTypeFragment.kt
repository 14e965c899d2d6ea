/*
 * Shows a multi-select list of event types for one device and reports the chosen codes to
 * MessageViewModel. The list comes from messageViewModel for the device id given in the arguments
 * or later through updateDid. Taps are handled by onEventTypeItemClick, and the confirm button
 * dispatches MessageAction.FilterConfirm and then calls onClickConfirm. messageViewModel must be
 * set before onViewCreated, otherwise no list is loaded and confirm dispatches nothing.
 */
package com.hm.message.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.hm.message.databinding.FilterEventTypeFragmentBinding
import com.hm.message.model.MessageViewModel
import com.hm.message.processor.MessageAction
import com.hm.message.processor.onEventTypeItemClick

class FilterEventTypeFragment : Fragment() {

    private lateinit var mBinding: FilterEventTypeFragmentBinding
    private var mAdapter: FilterEventTypeAdapter? = null
    var onClickConfirm: () -> Unit = {}
    var messageViewModel: MessageViewModel? = null
    private var deviceId = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FilterEventTypeFragmentBinding.inflate(inflater)
        return mBinding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        deviceId = arguments?.getString("deviceId") ?: ""
        mBinding.filterRV.layoutManager = LinearLayoutManager(context)
        mAdapter = FilterEventTypeAdapter()
        mBinding.filterRV.adapter = mAdapter

        mAdapter?.setOnItemClickListener { _, _, position ->
            val dataList = mAdapter?.data ?: return@setOnItemClickListener
            onEventTypeItemClick(position, dataList)
            mAdapter?.notifyDataSetChanged()
        }
        mAdapter?.setNewInstance(messageViewModel?.getDeviceEventTypeList(deviceId))
        mBinding.confirmBtn.setOnClickListener {
            val dataList = mAdapter?.data ?: ArrayList()
            // Collects the codes of the checked items in list order; an empty selection still
            // dispatches an empty list.
            val selectEventTypeList = ArrayList<Int>()
            dataList.forEach { item ->
                if (item.isSelect) {
                    selectEventTypeList.add(item.eventTypeCode)
                }
            }
            messageViewModel?.dispatchAction(
                MessageAction.FilterConfirm(
                    deviceId, selectEventTypeList
                )
            )

            onClickConfirm.invoke()
        }
    }

    fun updateDid(deviceId: String) {
        // Reloads only when the id changes, so calling it again with the current device keeps the
        // user's unconfirmed checkbox changes.
        if (this.deviceId != deviceId) {
            this.deviceId = deviceId
            mAdapter?.setNewInstance(messageViewModel?.getDeviceEventTypeList(deviceId))
        }
    }
}
