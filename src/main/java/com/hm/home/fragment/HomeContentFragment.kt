/*
 * Shows the home device list. Each resume, pull-to-refresh or deleteDeviceNotify call dispatches
 * RefreshDeviceList to HomeContentViewModel, and the ShowDeviceList event it sends back switches
 * between the list and an empty-state layout and fills the adapter. Once the list is set, and
 * whenever scrolling settles, the fragment takes the visible rows plus two more, rebuilds
 * subDeviceList from their device ids and asks the view model to subscribe them. A row's privacy
 * click reads the camera open flag from the SDK and either asks before closing it or opens it at
 * once. OnDeviceConfigChanged events rebuild only the matching row.
 */
package com.hm.home.fragment

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lxj.xpopup.XPopup

import com.hm.HmSdk
import com.hm.base.BaseApp
import com.hm.base.BaseFragment
import com.hm.base.ViewTypeWrapper
import com.hm.base.jump.JumpManager
import com.hm.base.jump.go
import com.hm.home.adapter.DeviceListAdapter
import com.hm.home.adapter.HomeIndicatorAdapter
import com.hm.home.bean.data.ContentDeviceEntity
import com.hm.home.databinding.FragmentHomeContentBinding
import com.hm.home.viewmodel.HomeContentViewModel
import com.hm.home.viewmodel.MainAction
import com.hm.home.viewmodel.MainEvent
import com.hm.pass.bean.SubDeviceBean
import com.hm.resourcesmodule.R
import com.hm.saas.bean.SaasDeviceBean
import com.hm.toolconfig.bean.CenterPopConfig
import com.hm.toolconfig.pop.HmCenterPop
import com.hm.toolconfig.pop.OnPopupResultListener
import com.hm.utils.HmLogUtils
import com.hm.widget.toast.BaseToast

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class HomeContentFragment : BaseFragment<HomeContentViewModel, FragmentHomeContentBinding>() {

    private var indicatorAdapter: HomeIndicatorAdapter? = null
    private val TAG: String = "HomeContentFragment"
    private lateinit var deviceListAdapter: DeviceListAdapter
    /**
     * Positions from the first visible row through two past the last visible one, as built by
     * updateVisibleItems; some may be beyond the adapter's item count.
     */
    private var currentPosition = mutableListOf<Int>()
    /**
     * Device ids last handed to the view model for subscription; refilled by updateVisibleItems
     * and passed again by setContentItems.
     */
    private var subDeviceList = mutableListOf<SubDeviceBean>()
    /**
     * Stays true until the first onScrolled callback. RecyclerView also sends onScrolled after a
     * layout pass, so this catches the first filled layout even without a user scroll.
     */
    private var isFirstLoad = true

    override fun initView(savedInstanceState: Bundle?) {
        // Runs before observeViewModel because the event handler uses the lateinit
        // deviceListAdapter, which would throw if an event were handled before it is assigned.
        initRecyclerViews()
        observeViewModel()
        initControls()

    }

    private fun initControls() {
        // The indicator is wired up below but kept hidden here.
        mViewBind.homeIndicator.visibility = View.GONE
        mViewBind.homeContentRefreshLayout.setOnRefreshListener {
            // The spinner this starts is stopped in the ShowDeviceList handler.
            mViewModel.dispatchAction(MainAction.RefreshDeviceList)
        }
        mViewBind.homeEmptyStateLine.setOnClickListener {
            JumpManager.instance.build("/add_device/add_device_launch_activity").go()
        }
    }

    private fun initRecyclerViews() {
        // 指示器的初始化
        indicatorAdapter =
            HomeIndicatorAdapter({ position ->
                mViewBind.homeIndicator.onPageSelected(position)
                // Only the first tab shows the device list; any other tab shows the empty-state
                // layout instead.
                if (position != 0) {
                    mViewBind.homeContentRvItem.visibility = View.GONE
                    mViewBind.homeEmptyStateLayout.visibility = View.VISIBLE
                } else {
                    mViewBind.homeContentRvItem.visibility = View.VISIBLE
                    mViewBind.homeEmptyStateLayout.visibility = View.GONE
                }
            }, ViewTypeWrapper({ _: Any -> 0 }))

        val commonNavigator = CommonNavigator(mViewBind.homeIndicator.context)
        commonNavigator.adapter = indicatorAdapter
        mViewBind.homeIndicator.navigator = commonNavigator
        // 全屋设备列表初始化
        deviceListAdapter = DeviceListAdapter { deviceId ->
            onPrivacyClick(deviceId)
        }
        mViewBind.homeContentRvItem.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = deviceListAdapter
            it.addOnScrollListener(scrollListener)
        }
    }

    /**
     * Casts a raw adapter item to ContentDeviceEntity; any other item type throws
     * ClassCastException.
     */
    private fun logVisibleItem(visibleItem: Any?, position: Int): ContentDeviceEntity {
        (visibleItem as ContentDeviceEntity)
        return visibleItem
    }

    @Synchronized
    private fun observeViewModel() {
        mViewModel.handleEvent {
            when (it) {
                is MainEvent.ShowDeviceList -> {
                    // An empty list shows the empty state and leaves the adapter's old data in
                    // place.
                    val isDeviceEntityListEmpty = it.deviceList.isEmpty()
                    setRvItemVisible(!isDeviceEntityListEmpty)
                    // Called for every list event, so the refresh spinner stops whether or not
                    // devices came back.
                    mViewBind.homeContentRefreshLayout.finishRefresh()
                    // A list that arrives while the fragment is not resumed is dropped; onResume
                    // requests a fresh one.
                    if (!isDeviceEntityListEmpty && isResumed) {
                        setContentItems(it.deviceList)
                    }
                }

                is MainEvent.OnDeviceConfigChanged -> {
                    updateDeviceItem(it.deviceId)
                }
            }
        }
    }

    private fun onPrivacyClick(deviceId: String) {
        // The current camera state decides the action: open means ask before closing, closed means
        // open directly.
        val isOpenFlag = HmSdk.getSdkInstance().newDeviceConfigInstance().getCameraInfo(deviceId).isCameraOpenFlag

        if (isOpenFlag) {
            val config = CenterPopConfig(
                title = BaseApp.app.getString(R.string.privacy_pop_title),
                content = BaseApp.app.getString(R.string.privacy_pop_content),
                rightText = BaseApp.app.getString(R.string.privacy_pop_confirm),
                leftText = BaseApp.app.getString(R.string.privacy_pop_cancel),
                rightColor = ContextCompat.getColor(BaseApp.app, R.color.privacy_pop_confirm_color),
                resultListener = object : OnPopupResultListener {
                    override fun onConfirm() {
                        // Only an explicit confirm closes the camera; cancelling leaves the flag
                        // unchanged.
                        setDeviceCamOpenFlag(deviceId, false)
                    }

                    override fun onCancel() {
                    }
                }
            )
            XPopup.Builder(requireContext())
                .asCustom(HmCenterPop(requireContext(), config))
                .show()
        } else {
            setDeviceCamOpenFlag(deviceId, true)
        }
    }

    private fun setContentItems(deviceEntityList: List<ContentDeviceEntity>) {
        // The cast succeeds for any List on the JVM because both types are java.util.List; later
        // edits such as setData need the list to be modifiable.
        deviceListAdapter.setNewInstance(deviceEntityList as MutableList<ContentDeviceEntity>)
        val rv = mViewBind.homeContentRvItem
        // If the new rows are not laid out yet, both visible positions are -1 and this returns
        // early, so the next call resubscribes whatever subDeviceList already holds.
        updateVisibleItems(rv)
        mViewModel.subscribeDeviceList(subDeviceList)
    }

    private fun setDeviceCamOpenFlag(deviceId: String, commandFlag: Boolean) {
        mViewModel.setDeviceCamOpenFlag(deviceId, commandFlag) {
            // Any result code other than 200 counts as a failure and shows a toast; success shows
            // nothing here.
            if (it != 200) {
                BaseToast.baseToast(requireContext(), getString(R.string.privacy_switch_failed))
            }
        }
    }

    fun deleteDeviceNotify(){
        // Reloads the list the same way as pull-to-refresh.
        mViewModel.dispatchAction(MainAction.RefreshDeviceList)
    }

    private fun setRvItemVisible(visible: Boolean) {
        if (visible) {
            mViewBind.homeContentRvItem.visibility = View.VISIBLE
            mViewBind.homeEmptyStateLayout.visibility = View.GONE
        } else {
            mViewBind.homeContentRvItem.visibility = View.GONE
            mViewBind.homeEmptyStateLayout.visibility = View.VISIBLE
        }
    }

    private fun updateDeviceItem(deviceId: String) {
        // Rebuilds the first row whose deviceId matches. An empty list or no match changes
        // nothing.
        val currentList = deviceListAdapter.data
        if (currentList.isNotEmpty()) {
            currentList.forEachIndexed { index, deviceEntity ->
                if (deviceEntity.deviceId == deviceId) {
                    // Carries the row's owner and group fields over so the new entity keeps them.
                    val deviceBean = SaasDeviceBean(
                        deviceId = deviceEntity.deviceId,
                        ownerId = deviceEntity.ownerId,
                        groupId = deviceEntity.groupId,
                        isOwner = deviceEntity.isOwner,
                        ownerAccount = deviceEntity.account,
                        ownerNickName = deviceEntity.ownerNickName,
                        deviceName = deviceEntity.deviceName
                    )
                    val entity: ContentDeviceEntity = mViewModel.handleDeviceEntity(deviceBean.deviceId)
                    mViewModel.setUserDeviceInfoToDeviceEntity(entity, deviceBean)
                    // Replaces only this index in place instead of resetting the whole list.
                    deviceListAdapter.setData(index, entity)
                    // forEachIndexed is inline, so this return leaves updateDeviceItem and stops
                    // at the first match.
                    return
                }
            }
        }
    }

    /**
     * 更新可见条目，并订阅这些条目的设备
     */
    private fun updateVisibleItems(recyclerView: RecyclerView) {
        // Any other layout manager makes this method do nothing.
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
        layoutManager?.let { lm ->
            val firstVisible = lm.findFirstVisibleItemPosition()
            val lastVisible = lm.findLastVisibleItemPosition()

            // A position of -1 means no row is visible, for example before layout or with an empty
            // adapter.
            if (firstVisible < 0 || lastVisible < 0) return
            if (currentPosition.isEmpty() || firstVisible != currentPosition.first() || lastVisible != currentPosition.last()) {
                currentPosition.clear()

                // 在可见范围之后多取两条
                for (index in firstVisible..(lastVisible + 2)) {
                    currentPosition.add(index)
                }

                // 重建订阅列表 + 订阅 currentVisibleItem
                subDeviceList.clear()
                // Positions at or past itemCount are skipped. With 10 items and visible rows 5 to
                // 9, the range 5..11 yields five ids, and 10 and 11 are dropped.
                currentPosition.forEach { position ->
                    if (position < deviceListAdapter.itemCount) {
                        val logEntity = logVisibleItem(deviceListAdapter.data[position], position)
                        subDeviceList.add(SubDeviceBean(did = logEntity.deviceId))
                    }
                }

                mViewModel.subscribeDeviceList(subDeviceList)
            }
        }
    }

    private val scrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    // Only the idle state recomputes, so a fling resubscribes once when it stops
                    // rather than on every frame.
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        HmLogUtils.d(TAG, "SCROLL_STATE_IDLE")
                        updateVisibleItems(recyclerView)
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (isFirstLoad) {
                    // Covers the first list shown, before any user scroll reaches the idle state.
                    updateVisibleItems(recyclerView)
                    isFirstLoad = false
                }
            }
        }

    override fun onDestroy() {
        super.onDestroy()
        // mViewModel is a lateinit; reading it before the base class assigns it would throw, so
        // the listener is removed only once it exists.
        if (this::mViewModel.isInitialized) {
            mViewModel.unregisterNoticeListener()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, which pairs with the isResumed check that drops lists arriving
        // in the background.
        mViewModel.dispatchAction(MainAction.RefreshDeviceList)
    }
}
