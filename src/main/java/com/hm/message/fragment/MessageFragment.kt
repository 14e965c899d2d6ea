/*
 * Shows one device's detection messages for a chosen day and drives a MessageViewModel. Taps on
 * the date arrows, calendar picks, pull-to-refresh, the filter popup and device selection become
 * MessageAction values sent through dispatchAction. The fragment reacts to the calendarList and
 * deviceId state fields and to one-shot MessageEvent values by filling the calendar, the
 * device-name label and either the list or the empty view. msgToday holds the day the screen was
 * built for, and onResume rebuilds the calendar when today() no longer matches it. A device id
 * handed in before the view exists is kept in pushDeviceId and replayed from onViewCreated. The
 * notification-permission bar is shown or hidden from the system setting on every resume.
 */
package com.hm.message.fragment

import android.Manifest
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlevio.smarthome.viewer.constant.EventTypeID
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools
import com.evlevio.smarthome.viewer.ui.persiancalendar.view.dialog.CalendarDialog
import com.evlevio.smarthome.viewer.ui.playback.data.OnCalendarDateChangedListener
import com.evlevio.smarthome.viewer.util.DateUtil
import com.evlevio.smarthome.viewer.util.ZJUtil
import com.gyf.immersionbar.ImmersionBar
import com.hm.HmSdk
import com.hm.base.BaseApp
import com.hm.base.BaseFragment
import com.hm.base.constant.WebConstants
import com.hm.base.jump.JumpManager
import com.hm.base.jump.go
import com.hm.base.jump.withParcelable
import com.hm.message.adapter.MotionDetectionAdapter
import com.hm.message.databinding.FragmentMessageBinding
import com.hm.message.model.MessageViewModel
import com.hm.message.processor.MessageAction
import com.hm.message.processor.MessageAction.ChangeSelectDay
import com.hm.message.processor.MessageAction.InitDeviceEvent
import com.hm.message.processor.MessageEvent
import com.hm.message.processor.MessageState
import com.hm.message.view.MessageFilterBottomPop
import com.hm.resourcesmodule.R
import com.hm.saas.api.IHMGroupManager
import com.hm.toolconfig.utils.BasePermissionCB
import com.hm.toolconfig.utils.PermissionExt
import com.hm.toolconfig.utils.today
import com.hm.utils.delay
import com.hm.widget.toast.HmToast
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.lxj.xpopup.XPopup
import web.CommonWebActivity
import notification.NotificationUtil

class MessageFragment : BaseFragment<MessageViewModel, FragmentMessageBinding>() {

    /**
     * 今天的日期
     */
    var msgToday: String = today()

    /**
     * 显示有哪一些天有数据的 日历Dialog
     */
    private var calendarDialog: CalendarDialog? = null

    /**
     *
     * 推送的消息设备ID
     */
    private var pushDeviceId = ""


    /**
     * Assigned in initCalendar, so ShowMessageData handling depends on initCalendar having run,
     * because reading a lateinit property before assignment throws. Each initCalendar call
     * installs a fresh adapter, and the list stays empty until the next ShowMessageData.
     */
    lateinit var messageDetectionAdapter: MotionDetectionAdapter


    override fun createObserver() {
        super.createObserver()
        // Scheme dates mark the days that have data; the safe call drops the list if the dialog
        // has not been built yet.
        mViewModel.observeStateOn(this, MessageState::calendarList) {
            calendarDialog?.setSchemeDate(it)
        }

        // With a non-empty id, the label shows the group device name, or the default device name
        // when the SDK returns null or empty.
        mViewModel.observeStateOn(this, MessageState::deviceId) {
            if (it.isNotEmpty()) {
                val deviceName = HmSdk.sdkInstance.newGroupManager().getGroupDeviceName(it)
                mViewBind.messageCalendarView.deviceNameTv.text = if (deviceName.isNullOrEmpty()) {
                    BaseApp.app.getString(R.string.device_name_default)
                } else {
                    deviceName
                }

            } else {
                // With an empty id, a fallback is chosen in three steps: the SDK list's first
                // device, then the first memoryDeviceList entry, then the live state id if it is
                // non-empty. Example: state id empty, SDK list [A, B], memory list [C] gives C's
                // name.
                if (HmSdk.sdkInstance.newGroupManager().getDeviceList().isNotEmpty()) {

                    var deviceId = HmSdk.sdkInstance.newGroupManager().getDeviceList()[0].deviceId

                    if (IHMGroupManager.memoryDeviceList.isNotEmpty()) {
                        deviceId =
                                IHMGroupManager.memoryDeviceList[0].deviceId
                    }

                    // state.value is read at this moment, so an id that reached the state after
                    // this emission takes precedence.
                    deviceId = if (mViewModel.state.value.deviceId.isNotEmpty()) {
                        mViewModel.state.value.deviceId
                    } else {
                        deviceId
                    }


                    val deviceName =
                            HmSdk.sdkInstance.newGroupManager().getGroupDeviceName(deviceId)
                    mViewBind.messageCalendarView.deviceNameTv.text =
                            if (deviceName.isNullOrEmpty()) {
                                BaseApp.app.getString(R.string.device_name_default)
                            } else {
                                deviceName
                            }
                } else {
                    // No devices are known at all, so the label is cleared rather than given the
                    // default name.
                    mViewBind.messageCalendarView.deviceNameTv.text =
                            ""
                }

            }

        }

        // Collection runs while the fragment is at least CREATED and is restarted by
        // repeatOnLifecycle if the fragment drops below that state and returns. It uses the
        // fragment's scope, not the view's.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                mViewModel.events.collect { event ->

                    when (event) {
                        is MessageEvent.ShowEmptyMessage -> {
                            mViewBind.messageMotionDetectionRv.setVisibility(View.GONE)
                            mViewBind.messageEmptyRoot.root.setVisibility(View.VISIBLE)
                            mViewBind.messageEmptyRoot.emptyBtn.setVisibility(View.GONE)
                            mViewBind.messageEmptyRoot.emptyTv.getTextView().text =
                                    BaseApp.app.getString(R.string.message_list_empty)
                            mViewBind.refreshLayout.finishRefresh()
                        }
                        /**
                         * 显示侦测消息数据
                         */
                        is MessageEvent.ShowMessageData -> {
                            // Replaces the adapter's items wholesale with the new day's events.
                            messageDetectionAdapter.setItems(event.eventList)
                            mViewBind.messageEmptyRoot.root.setVisibility(View.GONE)
                            mViewBind.messageMotionDetectionRv.setVisibility(View.VISIBLE)
                            mViewBind.refreshLayout.finishRefresh()
                        }
                    }
                }
            }
        }

    }


    /**
     * initCalendar runs here before the view model emits to the view, which is what creates
     * messageDetectionAdapter.
     */
    override fun initView(savedInstanceState: Bundle?) {


        initRefresh()
        initCalendar()
        initPopFilterBottom()

        // The empty view is shown until the first event arrives. The no-op click listener makes
        // the view consume taps so they do not reach views underneath.
        mViewBind.messageEmptyRoot.root.setVisibility(View.VISIBLE)
        mViewBind.messageEmptyRoot.root.setOnClickListener { }
        mViewBind.messageEmptyRoot.emptyTv.getTextView().gravity = Gravity.CENTER

        // After one second, reads the current device id and checks cloud support and the
        // cloud-recording state. Only a cloud-capable device without cloud recording enters the
        // branch, and there the empty-view button ends up hidden.
        lifecycleScope.launch {
            kotlinx.coroutines.delay(1000L)
            val deviceId = mViewModel.state.value.deviceId

            val isOpenCloud =
                    HmSdk.sdkInstance.newDeviceConfigInstance()
                            .getCloudRecordInfo(deviceId).isOpenCloud

            if (DeviceAbilityTools.isSupportCloud(deviceId) && !isOpenCloud) {
                if (mViewBind.messageEmptyRoot.emptyTv.getTextView().text ==
                        getString(R.string.message_list_empty)
                ) {
                    mViewBind.messageEmptyRoot.emptyBtn.setVisibility(View.GONE)
                } else {
                    mViewBind.messageEmptyRoot.emptyBtn.setVisibility(View.GONE)
                }
            }
        }

        // The device id is read when tapped, so the cloud storage page opens for whichever device
        // is current then.
        mViewBind.messageEmptyRoot.emptyBtn.setOnClickListener {
            CommonWebActivity.goToWeb(
                url = WebConstants.getCloudStorageUrl(
                    mViewModel.state.value.deviceId
                )
            )
        }

        initSystemNotice()
    }

    /**
     * If the screen was opened before midnight and resumed after it, msgToday differs from
     * today(). The calendar is then rebuilt and the view model moved to the new day.
     */
    override fun onResume() {
        super.onResume()

        if (msgToday != today()) {
            msgToday = today()
            // Rebuilds the dialog, resets the label to today, disables the right arrow and
            // installs a new, empty adapter.
            initCalendar()

            mViewModel.dispatchAction(ChangeSelectDay(msgToday))

        }

        // Status and navigation bar styling is reapplied on every resume.
        ImmersionBar.with(this)
            .transparentStatusBar()
            .titleBar(mViewBind.messageToolbar.root)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.system_bar_background)
            .autoNavigationBarDarkModeEnable(true, 0.2f)
            .init()
        // The block passed to the delay helper re-sends InitDeviceEvent with the current id, which
        // may be empty, and then refreshes the device label by the same rules as the deviceId
        // observer.
        viewLifecycleOwner.lifecycleScope.delay(1500L) {

            mViewModel.dispatchAction(InitDeviceEvent(mViewModel.state.value.deviceId))

            if (mViewModel.state.value.deviceId.isNotEmpty()) {

                var deviceId = mViewModel.state.value.deviceId
                if (deviceId.isNotEmpty()) {
                    val deviceName =
                            HmSdk.sdkInstance.newGroupManager().getGroupDeviceName(deviceId)
                    mViewBind.messageCalendarView.deviceNameTv.text =
                            if (deviceName.isNullOrEmpty()) {
                                BaseApp.app.getString(R.string.device_name_default)
                            } else {
                                deviceName
                            }
                } else {
                    if (HmSdk.sdkInstance.newGroupManager().getDeviceList().isNotEmpty()) {

                        var deviceId = HmSdk.sdkInstance.newGroupManager().getDeviceList()[0].deviceId

                        if (IHMGroupManager.memoryDeviceList.isNotEmpty()) {
                            deviceId =
                                    IHMGroupManager.memoryDeviceList[0].deviceId
                        }

                        deviceId = if (mViewModel.state.value.deviceId.isNotEmpty()) {
                            mViewModel.state.value.deviceId
                        } else {
                            deviceId
                        }


                        val deviceName =
                                HmSdk.sdkInstance.newGroupManager().getGroupDeviceName(deviceId)
                        mViewBind.messageCalendarView.deviceNameTv.text =
                                if (deviceName.isNullOrEmpty()) {
                                    BaseApp.app.getString(R.string.device_name_default)
                                } else {
                                    deviceName
                                }
                    } else {
                        mViewBind.messageCalendarView.deviceNameTv.text =
                                ""
                    }

                }

            }
        }

        // Rechecked on each resume, so returning from system settings updates the bar.
        checkSystemNotice()

    }


    /**
     * type 0 moves one day back and any other value one day forward. selectDay must be yyyy-MM-dd,
     * or LocalDate.parse throws. Example: a selectDay on the first of a month with type 0 gives
     * the last day of the previous month, because LocalDate handles month and year rollover.
     */
    private fun changeDate(type: Int) {
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        val selectDate = LocalDate.parse(mViewModel.state.value.selectDay, formatter)
        val newDateString = if (type == 0) {
            selectDate.minusDays(1).format(formatter)
        } else {
            selectDate.plusDays(1).format(formatter)
        }
        // Keeps the dialog scrolled to the same day the arrows picked.
        calendarDialog?.scrollToDate(newDateString)

        // Converts yyyy-MM-dd to the yyyy.MM.dd form used by the label.
        mViewBind.messageCalendarView.messageTvCalendar.text = ZJUtil
            .dateString2dateStringGMT(
                newDateString, "yyyy-MM-dd",
                "yyyy.MM.dd"
            )
        // The arrow check below is a plain string comparison. It matches date order only while
        // msgToday uses the same zero-padded yyyy-MM-dd form.
        mViewModel.dispatchAction(ChangeSelectDay(newDateString))
//        除了今天 其他都可向前切换
        mViewBind.messageCalendarView.calendarRightArrow.isEnabled = newDateString < msgToday
    }


    /**
     * The old dialog is dismissed and dropped first, so only one CalendarDialog is live and the
     * earlier one stops receiving calendarList updates.
     */
    private fun initCalendar() {
        calendarDialog?.dismiss()
        calendarDialog = null
        calendarDialog = CalendarDialog(requireContext())
        calendarDialog?.scrollToDate(msgToday)

        // The label uses the device clock through Date(), not msgToday, and the right arrow starts
        // disabled because the shown day is today.
        mViewBind.messageCalendarView.messageTvCalendar.text = DateUtil
            .date2String(
                "yyyy.MM.dd", Date()
            )
        mViewBind.messageCalendarView.calendarRightArrow.isEnabled = false
        // Taps while the dialog is showing are ignored. Otherwise the date listener is attached
        // again before each show.
        mViewBind.messageCalendarView.messageCalendarRoot.setOnClickListener {
            if (calendarDialog?.isShowing == true) return@setOnClickListener
            calendarDialog?.dateChangedListener = (object : OnCalendarDateChangedListener {
                // dateStartTime is treated as yyyy-MM-dd for both the label conversion and the
                // comparison with msgToday.
                override fun onCurrDateChanged(dateStartTime: String) {
                    mViewBind.messageCalendarView.messageTvCalendar.text = ZJUtil
                        .dateString2dateStringGMT(
                            dateStartTime, "yyyy-MM-dd",
                            "yyyy.MM.dd"
                        )

                    mViewModel.dispatchAction(ChangeSelectDay(dateStartTime))
//                    除了今天 其他都可向前切换
                    mViewBind.messageCalendarView.calendarRightArrow.isEnabled = dateStartTime < msgToday
                }

            })
            calendarDialog?.show()

        }



        // The left arrow always steps back; the right arrow's enabled state limits stepping
        // forward.
        mViewBind.messageCalendarView.calendarLeftArrow.setOnClickListener { changeDate(0) }
        mViewBind.messageCalendarView.calendarRightArrow.setOnClickListener { changeDate(1) }


        messageDetectionAdapter = MotionDetectionAdapter(requireContext())
        mViewBind.messageMotionDetectionRv.setLayoutManager(
            LinearLayoutManager(context, RecyclerView.VERTICAL, false),
        )
        mViewBind.messageMotionDetectionRv.setAdapter(messageDetectionAdapter)

        // Low-power alarms open their own detail page, and every other event type opens the
        // generic event details page. Both pass the item as a parcelable under "messageItem".
        messageDetectionAdapter.setOnItemClickListener { item, pos ->

            if (item.eventBean.eventId == EventTypeID.LOW_POWER_ALARM) {
                go(
                    JumpManager.instance.build("/message/low_power_msg_detail")
                        .withParcelable("messageItem", item),
                )
            } else {

                go(
                    JumpManager.instance.build("/message/event_details_activity")
                        .withParcelable("messageItem", item),
                )
            }
        }
    }

    /**
     * Opening the filter popup is refused with a toast when the SDK reports no devices.
     */
    private fun initPopFilterBottom() {
        mViewBind.messageToolbar.messageIvFilter.setOnClickListener {
            if (HmSdk.sdkInstance.newGroupManager().getDeviceList().isEmpty()) {
                HmToast.createToast(BaseApp.app.getString(R.string.message_no_device))
                return@setOnClickListener
            }


            // The popup receives the view model itself, so it can work with the same state the
            // fragment observes.
            XPopup.Builder(context).asCustom(
                context?.let {
                    MessageFilterBottomPop(it, mViewModel)
                }
            )
                .show()
        }
    }





    /**
     * Can be called from outside at any time; an empty id is ignored. When the view exists, the
     * device is dispatched at once and the pending id cleared. Otherwise the id is stored for
     * onViewCreated.
     */
    fun selectDeviceId(deviceId: String) {
        isViewCreated()
        if (deviceId.isEmpty()) return

        if (isViewCreated() && mViewModel != null) {
            mViewModel.dispatchAction(InitDeviceEvent(deviceId))
            pushDeviceId = ""
            return
        }
        pushDeviceId = deviceId
    }


    /**
     * Load-more is off. A pull re-sends SwitchDevice with the current device and filter list, and
     * the spinner is stopped by the event handlers in createObserver.
     */
    private fun initRefresh() {

        mViewBind.refreshLayout.setEnableLoadMore(false)
        mViewBind.refreshLayout.setEnableRefresh(true)

        mViewBind.refreshLayout.setOnRefreshListener { it ->

            mViewModel.dispatchAction(
                MessageAction.SwitchDevice(
                    mViewModel.state.value.deviceId,
                    mViewModel.state.value.filterEventTypeList
                )
            )
        }
    }

    /**
     * Replays an id stored by selectDeviceId. It is dispatched now if isViewCreated() reports
     * true, and otherwise stored again.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (pushDeviceId.isNotEmpty()) {
            selectDeviceId(pushDeviceId)
        }
    }

    /**
     * The bar is shown only while system notifications are disabled for the app.
     */
    private fun checkSystemNotice() {
        if (NotificationUtil.isNotificationEnabled(BaseApp.app)) {
            mViewBind.msgSystemNoticeGroup.setVisibility(View.GONE)
        } else {
            mViewBind.msgSystemNoticeGroup.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Asks for POST_NOTIFICATIONS with an explanatory title and text. Only a full grant re-checks
     * the bar, so a denial leaves it visible.
     */
    private fun goToNotification() {
        PermissionExt.requestPermission(
            this,
            BaseApp.app.getString(R.string.notice_permission_title),
            BaseApp.app.getString(R.string.notice_permission_desc, BaseApp.app.getString(R.string.app_name)),
            Manifest.permission.POST_NOTIFICATIONS,
            object : BasePermissionCB() {
                override fun onAllGrant() {
                    checkSystemNotice()
                }
            }
        )
    }

    /**
     * Tapping the tip starts the permission request. Closing hides the bar only until the next
     * checkSystemNotice, which runs on each resume.
     */
    private fun initSystemNotice() {
        mViewBind.msgSystemNoticeTip.setOnClickListener { goToNotification() }
        mViewBind.msgSystemNoticeCloseIV.setOnClickListener { mViewBind.msgSystemNoticeGroup.setVisibility(View.GONE) }
    }


}
