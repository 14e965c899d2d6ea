/*
 * Shows a bottom popup listing the Wi-Fi networks returned by getSystemWifiList so the user can
 * pick one. onCreate binds the views, reads the list once and passes it through setWIFIList into
 * the adapter. Tapping an entry sends its name to the wifiName callback and closes the popup. When
 * supportDual is false, the list is split into non-5 GHz networks, a separator row, then 5 GHz
 * networks. The refresh icon spins for about a second while the list is read again and the
 * empty-state views are toggled.
 */
package com.hm.addequipment.view

import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evlevio.smarthome.viewer.bean.config.WiFiBean
import com.evlevio.smarthome.viewer.util.getSystemWifiList
import com.hm.addequipment.R
import com.hm.addequipment.adapter.SelectWifiBean
import com.hm.addequipment.adapter.SelectWifiListAdapterV2
import com.hm.widget.toast.HmToast
import com.lxj.xpopup.core.BottomPopupView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * supportDual chooses between one flat list and the split layout in setWIFIList; wifiName receives
 * the chosen network's name.
 */
class BLEWifiListPopBottom(
    context: Context,
    private var supportDual: Boolean = true,
    private var wifiName: (name: String) -> Unit
) : BottomPopupView(context) {
    /**
     * Each animator is created on first use and reused afterwards, so repeated starts restart the
     * same object instead of creating new ones.
     */
    private var rotateAnim: ObjectAnimator? = null
    private var loadingRotateAnim: ObjectAnimator? = null
    private lateinit var wifiTitleTv: TextView
    private lateinit var wifiRefreshIv: ImageView
    private lateinit var wifiCloseIv: ImageView
    private lateinit var rvWifiList: RecyclerView
    private lateinit var wifiLoadingPb: ImageView
    private lateinit var wifiEmptyIv: ImageView
    private lateinit var wifiEmptyTv: TextView

    /**
     * Built at construction, before any view exists; onCreate attaches it to the RecyclerView.
     */
    private val wifiListAdapter =
        SelectWifiListAdapterV2 {
            wifiName.invoke(it)
            dismiss()
        }

    /**
     * Replaces the adapter's whole content through setNewInstance, so old rows never remain.
     * Example: with supportDual false and networks A (2.4 GHz), B (5 GHz) and C (2.4 GHz), the
     * rows become A(0), C(0), separator(2), B(1). The separator row is added even when either
     * group is empty.
     */
    private fun setWIFIList(wifiList: List<WiFiBean>) {
        val models: MutableList<SelectWifiBean> = ArrayList()
        if (supportDual) { //支持双频 直接展示全部WiFi信息
            for (wifiInfo in wifiList) {
                models.add(SelectWifiBean(0, wifiInfo))
            }
        } else { //不支持双频 把双频分开展示 不支持5G WiFi的在上部展示， 支持5G WiFi的在下部展示
            val noSupport5WiFiList: MutableList<WiFiBean> = ArrayList()
            val support5WiFiList: MutableList<WiFiBean> = ArrayList()
            for (wifiInfo in wifiList) {
                if (wifiInfo.is5GHZ()) {
                    support5WiFiList.add(wifiInfo)
                } else {
                    noSupport5WiFiList.add(wifiInfo)
                }
            }
            for (wifiInfo in noSupport5WiFiList) {
                models.add(SelectWifiBean( 0, wifiInfo))
            }
            // A blank WiFiBean with type 2 marks the boundary between the two groups.
            models.add(SelectWifiBean(2, WiFiBean()))
            for (wifiInfo in support5WiFiList) {
                models.add(SelectWifiBean( 1, wifiInfo))
            }

        }
        wifiListAdapter.setNewInstance(models)
    }

    private fun startLoadingAnimation() {
        if (null == loadingRotateAnim) {
            loadingRotateAnim = ObjectAnimator.ofFloat(wifiLoadingPb, "rotation", 0f, 360f)
            loadingRotateAnim?.duration = 1000
            // A repeat count of -1 is ValueAnimator.INFINITE, so the one-second turn with a linear
            // interpolator repeats at constant speed until cancel is called.
            loadingRotateAnim?.repeatCount = -1
            loadingRotateAnim?.interpolator = LinearInterpolator()
            loadingRotateAnim?.start()
        } else {
            loadingRotateAnim?.start()
        }
    }

    private fun startWifiRefreshAnimation() {
        if (null == rotateAnim) {
            rotateAnim = ObjectAnimator.ofFloat(wifiRefreshIv, "rotation", 0f, 360f)
            rotateAnim?.duration = 1000
            rotateAnim?.repeatCount = -1
            rotateAnim?.interpolator = LinearInterpolator()
            rotateAnim?.start()
        } else {
            rotateAnim?.start()
        }
    }

    private fun stopLoadingAnimation() {
        // clearAnimation only affects view Animation objects; the property animator itself is
        // stopped by the cancel call.
        wifiLoadingPb.clearAnimation()
        loadingRotateAnim?.cancel()
    }

    internal fun stopWifiRefreshAnimation() {
        rotateAnim?.cancel()
    }

    override fun onCreate() {
        super.onCreate()
        wifiRefreshIv = findViewById(R.id.wifiRefreshIv)
        wifiTitleTv = findViewById(R.id.wifiTitleTv)
        wifiCloseIv = findViewById(R.id.wifiCloseIv)
        rvWifiList = findViewById(R.id.rvWifiList)
        wifiLoadingPb = findViewById(R.id.wifiLoadingPb)
        wifiEmptyIv = findViewById(R.id.wifiEmptyIv)
        wifiEmptyTv = findViewById(R.id.wifiEmptyTv)
        rvWifiList.layoutManager = LinearLayoutManager(context)
        rvWifiList.adapter = wifiListAdapter // 设置 Adapter
        // getSystemWifiList runs on the calling thread, between starting and stopping the spinner.
        startLoadingAnimation()
        val systemWifiList = getSystemWifiList()
        stopLoadingAnimation()
        wifiLoadingPb.visibility = View.GONE
        // An empty result shows the empty icon and text; otherwise only the icon is hidden and the
        // rows are filled.
        if (systemWifiList.isEmpty()) {
            wifiLoadingPb.visibility = View.GONE
            wifiEmptyIv.visibility = View.VISIBLE
            wifiEmptyTv.visibility = View.VISIBLE
        } else {
            wifiEmptyIv.visibility = View.GONE
            setWIFIList(systemWifiList)
        }

        // Setting an empty listener makes the title consume its clicks.
        wifiTitleTv.setOnClickListener {}

        wifiCloseIv.setOnClickListener {
            dismiss()
        }
        wifiRefreshIv.setOnClickListener {
            startWifiRefreshAnimation()
            // This coroutine only waits one second, then switches to Main to cancel the spin,
            // because animators must be touched on the UI thread. The list itself is reread
            // straight away on the click thread.
            CoroutineScope(Dispatchers.IO).launch {
                delay(1000)
                launch(Dispatchers.Main) {
                    stopWifiRefreshAnimation()
                }
            }
            val systemWifiList = getSystemWifiList()
            if (systemWifiList.isEmpty()) {
                wifiLoadingPb.visibility = View.GONE
                wifiEmptyIv.visibility = View.VISIBLE
                wifiEmptyTv.visibility = View.VISIBLE
                // Unlike the first load, an empty refresh also shows a toast with the
                // wifi_list_empty text.
                HmToast.createLoginToast(
                    context, context.getString(com.hm.resourcesmodule.R.string.wifi_list_empty), 0,
                    ContextCompat.getColor(context, com.hm.resourcesmodule.R.color.toast_background)
                )

            } else {
                wifiEmptyIv.visibility = View.GONE
                wifiEmptyTv.visibility = View.GONE
                setWIFIList(systemWifiList)
            }
        }
    }

    /**
     * XPopup inflates this layout, and onCreate looks up its views inside it.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.ble_device_wifi_list
    }
}
