/*
 * Shows a device's sharing screen, with a list of share methods above a list of friends the group
 * is already shared with. The view model feeds both lists through two observed LiveData streams.
 * The friend list is reloaded on every resume and whenever the SDK reports a user or info change
 * for a group. Tapping a share method opens the QR code or account screen with the group id, and
 * their result comes back through the shareSuccess launcher. observeViewModel runs before
 * initRecyclerViews, which works because LiveData only delivers once the activity is started,
 * after both have run.
 */
package com.hm.hmsettingmodule.activity

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import com.hm.HmSdk
import com.hm.base.BaseActivity
import com.hm.base.BaseApp
import com.hm.base.jump.JumpManager
import com.hm.base.jump.go
import com.hm.base.jump.withParcelable
import com.hm.base.jump.withString
import com.hm.hmsettingmodule.adapter.DeviceShareAdapter
import com.hm.hmsettingmodule.adapter.DeviceShareFriendListAdapter
import com.hm.hmsettingmodule.bean.deviceshare.data.DeviceShareFriendListItemData
import com.hm.hmsettingmodule.bean.deviceshare.data.ACCOUNT_SHARE
import com.hm.hmsettingmodule.bean.deviceshare.data.DeviceShareItemData
import com.hm.hmsettingmodule.bean.deviceshare.data.QRCODE_SHARE
import com.hm.hmsettingmodule.databinding.ActivityDeviceShareBinding
import com.hm.hmsettingmodule.viewmodel.DeviceShareViewModel
import com.hm.resourcesmodule.R
import com.hm.saas.callback.IGroupItemChangedListener
import com.hm.saas.constant.GroupConfigType
import com.hm.widget.toast.HmToast

class DeviceShareActivity : BaseActivity<DeviceShareViewModel, ActivityDeviceShareBinding>() {

    /**
     * Size of the latest friend list; both share methods are refused while it equals 5.
     */
    private var deviceFriendCount = 0
    private lateinit var deviceShareAdapter: DeviceShareAdapter
    private lateinit var deviceShareFriendListAdapter: DeviceShareFriendListAdapter
    /**
     * Empty-state view, inflated lazily from the stub when friend data first arrives; null until
     * then, hence the safe calls.
     */
    private var notShareMemberView: View? = null
    /**
     * Registered at construction, as the Activity Result API requires before the activity starts.
     * On RESULT_OK from a share screen it hides the empty-state view and toasts that the invite
     * was sent; the list itself is refreshed by onResume when this screen comes back.
     */
    private val shareSuccess =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                notShareMemberView?.setVisibility(View.GONE)
                HmToast.createLoginToast(this, BaseApp.getApp().getString(R.string.share_invite_sent))
            }
        }

    private var groupId = ""
    private var deviceId = ""

    /**
     * The SDK calls this for any group; the groupId parameter shadows the field, so the reload
     * uses the activity's own groupId, and only USER and INFO changes trigger it.
     */
    private val deviceGroupItemChangedListener = object : IGroupItemChangedListener {
        override fun onGroupItemChanged(groupId: String, groupItem: GroupConfigType) {
            when (groupItem) {
                GroupConfigType.USER, GroupConfigType.INFO -> {
                    // 处理用户或组信息变更
                    mViewModel.loadFriendList(this@DeviceShareActivity.groupId)
                }
                else -> {
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Missing extras become empty strings, so later SDK calls and jumps receive "" rather than
        // null.
        groupId = intent.getStringExtra("groupId") ?: ""
        deviceId = intent.getStringExtra("deviceId") ?: ""

        observeViewModel()
        initRecyclerViews()
        // Paired with the unregister in onDestroy so the SDK stops calling into this activity once
        // it is destroyed.
        HmSdk.getSdkInstance().registerGroupItemChangedListener(deviceGroupItemChangedListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        HmSdk.getSdkInstance().unregisterGroupItemChangedListener(deviceGroupItemChangedListener)
    }

    private fun initRecyclerViews() {
        mViewBind.deviceShareRv.apply {
            deviceShareAdapter = DeviceShareAdapter(this@DeviceShareActivity).apply {
                val gridLayoutManager = GridLayoutManager(mViewBind.deviceShareRv.context, 1)
                // Every position spans 1 of 1 columns, so the grid lays items out as a single
                // vertical list.
                gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        getItemViewType(position)
                        return 1
                    }
                }
                layoutManager = gridLayoutManager
                setOnItemClickListener { item, _ ->
                    if (item.type == QRCODE_SHARE) {
                        // With 5 friends listed, the tap ends here with a toast instead of opening
                        // a share screen; the account branch below repeats the same check.
                        if (deviceFriendCount == 5){
                            HmToast.createToast(BaseApp.getApp().getString(R.string.share_limit_reached))
                            return@setOnItemClickListener
                        }
                        // Launched through shareSuccess so the result callback above receives this
                        // screen's outcome.
                        JumpManager.getInstance().build("/setting/device_share_qrcode_activity")
                            .withString("groupId", groupId)
                            .go(this@DeviceShareActivity, shareSuccess)
                    }
                    if (item.type == ACCOUNT_SHARE) {
                        if (deviceFriendCount == 5){
                            HmToast.createToast(BaseApp.getApp().getString(R.string.share_limit_reached))
                            return@setOnItemClickListener
                        }
                        JumpManager.getInstance().build("/setting/device_share_account_activity")
                            .withString("groupId", groupId)
                            .go(this@DeviceShareActivity, shareSuccess)
                    }
                }
            }
            adapter = deviceShareAdapter
        }

        mViewBind.fiendListRV.apply {
            deviceShareFriendListAdapter = DeviceShareFriendListAdapter(this@DeviceShareActivity).apply {
                val gridLayoutManager = GridLayoutManager(mViewBind.fiendListRV.context, 1)
                gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        getItemViewType(position)
                        return 1
                    }
                }
                layoutManager = gridLayoutManager
                setOnItemClickListener { item, _ ->
                    if (item is DeviceShareFriendListItemData){
                        JumpManager.getInstance().build("/setting/device_share_friend_information_activity")
                            .withString("groupId", groupId).withParcelable("friendItem", item)
                            .go()
                    }
                }
            }
            adapter = deviceShareFriendListAdapter
        }
    }

    private fun observeViewModel() {
        mViewModel.contentTypeData.observe(this) { deviceShareContent ->
            val listData = mutableListOf<DeviceShareItemData>()
            listData.addAll(deviceShareContent.deviceShareItemData)
            deviceShareAdapter.setItems(listData)
        }

        mViewModel.contentTypeDataFriend.observe(this) { deviceShareFriendListContent ->
            deviceFriendCount = deviceShareFriendListContent.deviceShareFriendListItemData.size
            // Fills the count text with the current friend count and the fixed maximum, for
            // example 3 and 5.
            mViewBind.deviceShareCountTv.text = BaseApp.getApp().getString(R.string.device_share_count, deviceFriendCount, 5)
            // A stub can be inflated only once, so the first emission inflates it and later
            // emissions reuse the view.
            if (notShareMemberView == null) {
                notShareMemberView = mViewBind.notShareMemberLayout.inflate()
            }

            // Shows either the friend list or the empty-state view; on an empty list the adapter
            // keeps its previous items but is hidden.
            if (deviceShareFriendListContent.deviceShareFriendListItemData.size > 0) {
                mViewBind.fiendListRV.visibility = View.VISIBLE
                notShareMemberView?.visibility = View.GONE
                deviceShareFriendListAdapter.setItem(deviceShareFriendListContent)
            } else {
                notShareMemberView?.visibility = View.VISIBLE
                mViewBind.fiendListRV.visibility = View.GONE
            }

        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, covering the first display and every return from a share or friend
        // screen.
        mViewModel.loadFriendList(groupId)
    }

    override fun useTranStatusBar(): View? {
        return mViewBind.deviceShareTitle
    }
}
