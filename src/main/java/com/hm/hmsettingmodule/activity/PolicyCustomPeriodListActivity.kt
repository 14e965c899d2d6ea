/*
 * Shows a device's custom recording time policies and sends the user to the add/edit period
 * screen. initView creates the DeviceTimeRecordHelper and wires both add buttons. onResume reloads
 * the helper and calls checkUIPage, which switches between the empty layout and the list. Tapping
 * a row opens the editor with that policy, and swiping a row away deletes it through the helper
 * and then refreshes. The helper is released in onDestroy, and because it is lateinit it must be
 * created in initView before onResume or checkUIPage read it.
 */
package com.hm.hmsettingmodule.activity

import android.os.Bundle
import android.view.View
import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.RecordTypeTimeEnum
import com.hm.base.jump.JumpManager
import com.hm.base.jump.go
import com.hm.base.jump.withBoolean
import com.hm.base.jump.withParcelable
import com.hm.base.jump.withString
import com.hm.hmsettingmodule.databinding.ActivityCustomTimeBinding
import com.hm.hmsettingmodule.viewmodel.SdcardAddTimeViewModel
import com.hm.pass.utils.DeviceTimeRecordHelper
import com.hm.resourcesmodule.R
import com.hm.widget.toast.HmToast
import com.yanzhenjie.recyclerview.SwipeMenuBridge

class PolicyCustomPeriodListActivity : BaseCustomPeriodListActivity<SdcardAddTimeViewModel, TimePolicyBean>() {
    private lateinit var recordHelper: DeviceTimeRecordHelper

    /**
     * Picks the layout from the helper's current diyPolicyList. When the list has items, the add
     * button over the list shows only while canAppendDiyPolicy is true. The policies are copied
     * into a new ArrayList, so the adapter gets its own list object rather than the helper's.
     */
    fun checkUIPage() {
        if (recordHelper.diyPolicyList.isNotEmpty()) {
            mViewBind.addCustomTimeGroup.visibility = View.GONE
            mViewBind.hasDataAddCustomTimeGroup.visibility = if (recordHelper.canAppendDiyPolicy) View.VISIBLE else View.GONE
            val list = arrayListOf<TimePolicyBean>()
            list.addAll(recordHelper.diyPolicyList)
            mAdapter.setNewInstance(list)
        } else {
            mViewBind.addCustomTimeGroup.visibility = View.VISIBLE
            mViewBind.hasDataAddCustomTimeGroup.visibility = View.GONE
            mAdapter.setNewInstance(arrayListOf())
        }
    }

    override fun initAdapter(): BaseCustomPeriodListAdapter<TimePolicyBean> {
        mAdapter = PolicyPeriodListAdapter()
        // Tapping a row opens the editor with that policy and with its delete button shown.
        mAdapter.setOnItemClickListener { _, _, position ->
            val policy = mAdapter.data[position]
            JumpManager.instance.build("/setting/add_period_activity")
                .withString("deviceId", deviceId)
                .withBoolean("showDeleteBtn", true)
                .withParcelable("timePolicy", policy)
                .go()
        }
        return mAdapter
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        recordHelper = DeviceTimeRecordHelper(deviceId, RecordTypeTimeEnum.LOCAL_RECORD_TIME_POLICY)

        // One listener serves both add buttons, the empty-state one and the one over the list. It
        // opens the editor with the helper's empty policy and no delete button.
        val clickListener = View.OnClickListener {
            JumpManager.instance.build("/setting/add_period_activity")
                .withString("deviceId", deviceId)
                .withBoolean("showDeleteBtn", false)
                .withParcelable("timePolicy", recordHelper.getEmptyPolicy())
                .go()
        }
        mViewBind.addCustomView.setOnClickListener(clickListener)
        mViewBind.hasDataAddTimeBtn.setOnClickListener(clickListener)
    }

    /**
     * position indexes mAdapter.data, which is the copy made in checkUIPage.
     */
    override fun onDeleteItemClick(menuBridge: SwipeMenuBridge, position: Int) {
        val itemPolicy = mAdapter.data[position]
        showLoading()
        // The loading indicator stays up until the callback runs. On error only a toast is shown,
        // so the swipe menu stays open and the list is unchanged. On success the menu closes and
        // the list is rebuilt from the helper.
        recordHelper.deleteDiyPolicy(itemPolicy.policyId, object : IResultCallback {
            override fun onError(code: Int) {
                HmToast.createToast(getString(R.string.period_delete_failed))
                dismissLoading()
            }

            override fun onSuccess() {
                menuBridge.closeMenu()
                checkUIPage()
                dismissLoading()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        recordHelper.release()
    }

    override fun onResume() {
        super.onResume()
        // This reload runs on every resume, so policies added or edited in the editor appear on
        // return.
        recordHelper.initData()
        checkUIPage()
    }
}
