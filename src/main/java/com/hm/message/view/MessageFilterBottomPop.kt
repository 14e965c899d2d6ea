/*
 * Bottom sheet that filters messages by device and event type across two ViewPager2 pages linked
 * to a MagicIndicator tab bar. It picks a starting device, names the first tab after it and passes
 * the device id to both pages as a deviceId argument. Choosing a device on the first page renames
 * that tab, hands the new id to the event type page and switches to it. Confirming on the event
 * type page, or tapping close, dismisses the sheet.
 */
package com.hm.message.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.hm.HmSdk
import com.hm.base.BaseApp
import com.hm.message.ext.bindViewPager2
import com.hm.message.model.MessageViewModel
import com.hm.resourcesmodule.R
import com.hm.saas.api.IHMGroupManager
import com.lxj.xpopup.core.BottomPopupView
import net.lucode.hackware.magicindicator.MagicIndicator
import com.hm.message.R as MessageR
import com.hm.toolconfig.R as ToolConfigR

@SuppressLint("ViewConstructor")
class MessageFilterBottomPop(
    private val context: Context, private val messageViewModel: MessageViewModel
) : BottomPopupView(context) {
    private lateinit var messageCalendarBottomTitleTv: TextView
    private lateinit var messageCalendarBottomCloseIv: ImageView
    private lateinit var filterVP2: ViewPager2
    private lateinit var filterIndicator: MagicIndicator
    private lateinit var indicatorAdapter: MessageIndicatorAdapter

    private var selectDeviceId = ""

    override fun getImplLayoutId(): Int = MessageR.layout.pop_message_filter_bottom

    override fun onCreate() {
        super.onCreate()
        messageCalendarBottomTitleTv = findViewById(ToolConfigR.id.bottom_pop_title_tv)
        messageCalendarBottomCloseIv = findViewById(ToolConfigR.id.bottom_pop_close_iv)
        filterVP2 = findViewById(MessageR.id.filter_vp2)
        filterIndicator = findViewById(MessageR.id.filter_indicator)

        messageCalendarBottomTitleTv.text = context.getString(R.string.message_filter_title)
        messageCalendarBottomTitleTv.typeface = Typeface.DEFAULT_BOLD

        // Takes the first device from the memory list or the fetched list; empty when neither has
        // one.
        val deviceId = if (IHMGroupManager.memoryDeviceList.isEmpty()) {
            HmSdk.sdkInstance.newGroupManager().getDeviceList().firstOrNull()?.deviceId ?: ""
        } else {
            IHMGroupManager.memoryDeviceList.get(0).deviceId
        }

        // Prefer the device already chosen in the state, else the first known device
        val stateDid = messageViewModel.state.value.deviceId
        // The state id wins even when the device lists have entries, so reopening the sheet keeps
        // the earlier choice.
        selectDeviceId =
            if (stateDid.isNotEmpty()) stateDid
            else deviceId

        val groupDeviceName = HmSdk.sdkInstance.newGroupManager()
            .getGroupDeviceName(selectDeviceId)
        // A null or empty group name falls back to the default device name string.
        val groupDeviceNameTemp =
            if (groupDeviceName.isNullOrEmpty()) BaseApp.app.getString(R.string.default_device_name)
            else groupDeviceName

        val titles = ArrayList<String>()
        titles.add(groupDeviceNameTemp.toString())
        titles.add(BaseApp.app.getString(R.string.event_type))

        val fragments = arrayListOf<Fragment>()
        val filterDeviceFragment = FilterDeviceFragment()
        filterDeviceFragment.arguments = bundleOf("deviceId" to selectDeviceId)

        val filterEventTypeFragment = FilterEventTypeFragment()
        filterEventTypeFragment.arguments = bundleOf("deviceId" to selectDeviceId)
        // The view model and callbacks are set on the same instances that createFragment returns,
        // so the pages shown are these objects.
        filterEventTypeFragment.messageViewModel = messageViewModel
        filterEventTypeFragment.onClickConfirm = {
            dismiss()
        }
        // Runs only on a later click, by which time indicatorAdapter has been assigned below, so
        // its lateinit access here is valid.
        filterDeviceFragment.onItemClick = {
            val deviceNameTemp =
                it.deviceName.ifEmpty {
                    BaseApp.app.getString(R.string.default_device_name)
                }
            val deviceNames = ArrayList<String>()
            deviceNames.add(deviceNameTemp)
            deviceNames.add(BaseApp.app.getString(R.string.event_type))
            indicatorAdapter.setDataList(deviceNames);
            selectDeviceId = it.deviceId

            filterEventTypeFragment.updateDid(it.deviceId)

            filterVP2.currentItem = 1
        }

        fragments.add(filterDeviceFragment)
        fragments.add(filterEventTypeFragment)

        filterVP2.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // A limit above the page count keeps both pages created while swiping between them.
        filterVP2.offscreenPageLimit = 3
        // The cast requires the sheet to be built with a FragmentActivity context; any other
        // Context throws ClassCastException here.
        filterVP2.adapter = object : FragmentStateAdapter(context as FragmentActivity) {
            override fun getItemCount(): Int = fragments.size

            override fun createFragment(position: Int): Fragment = fragments[position]
        }

        indicatorAdapter = filterIndicator.bindViewPager2(
            context, filterVP2
        ) { }
        // Index 0 is the device tab and index 1 the event type tab, which matches the order the
        // fragments were added.
        indicatorAdapter.setDataList(titles)

        messageCalendarBottomCloseIv.setOnClickListener {
            dismiss()
        }
    }

}
