/*
 * Shows a single-choice list of devices to filter by. onViewCreated reads the preselected device
 * id from the arguments, builds one FilterDeviceBean per known device with its group name, and
 * hands the list to FilterDeviceAdapter. A tap marks only the tapped device as selected, reports
 * it through onItemClick, then redraws the list.
 */
package com.hm.message.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.hm.HmSdk
import com.hm.message.databinding.FilterDeviceFragmentBinding
import com.hm.message.processor.FilterDeviceBean
import com.hm.saas.api.IHMGroupManager
import com.hm.saas.bean.SaasDeviceBean

class FilterDeviceFragment : Fragment() {
    /**
     * Set by the host; receives the tapped device bean on every row tap, before the list is
     * redrawn.
     */
    var onItemClick: (FilterDeviceBean) -> Unit = {}
    private lateinit var mBinding: FilterDeviceFragmentBinding
    private var filterAdapter: FilterDeviceAdapter? = null

    private var selectedDeviceId: String = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FilterDeviceFragmentBinding.inflate(inflater)
        return mBinding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        selectedDeviceId = arguments?.getString("deviceId") ?: ""
        mBinding.filterRV.layoutManager = LinearLayoutManager(context)
        filterAdapter = FilterDeviceAdapter()
        mBinding.filterRV.adapter = filterAdapter

        val deviceList = ArrayList<FilterDeviceBean>()
        val deviceInfos = IHMGroupManager.memoryDeviceList
        // Fall back to the group manager's devices when the cached list is empty
        if (deviceInfos.isEmpty()) {
            // Fallback entries carry only the device id; the loop below looks up each device's
            // name.
            for (deviceItem in HmSdk.getSdkInstance().newGroupManager().getDeviceList()) {
                deviceInfos.add(
                    SaasDeviceBean(deviceId = deviceItem.deviceId)
                )
            }
        }
        for ((index, deviceItem) in deviceInfos.withIndex()) {
            val deviceName =
                HmSdk.getSdkInstance().newGroupManager().getGroupDeviceName(deviceItem.deviceId)
                    ?: ""
            // Without a preselected device the first one is selected
            val selectFlag =
                if (selectedDeviceId.isEmpty()) index == 0 else selectedDeviceId == deviceItem.deviceId
            val filterDeviceBean = FilterDeviceBean(deviceItem.deviceId, deviceName, selectFlag)
            deviceList.add(filterDeviceBean)
        }
        filterAdapter?.setOnItemClickListener { _, view, position ->
            val list = filterAdapter?.data ?: return@setOnItemClickListener
            val currDevice = list[position]
            // Selection is matched by device id, so duplicate ids in the list would all be marked
            // selected.
            for (i in list.indices) {
                list[i].isSelected = list[i].deviceId == currDevice.deviceId
            }
            onItemClick.invoke(currDevice)
            filterAdapter?.notifyDataSetChanged()
        }
        filterAdapter?.setNewInstance(deviceList)
    }
}
