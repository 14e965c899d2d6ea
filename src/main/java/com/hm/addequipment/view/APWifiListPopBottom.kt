/*
 * A bottom popup that asks the view model for the device's scanned access-point list and lets the
 * user pick one network from it. onCreate binds the views, starts a spinning loading icon and
 * sends the first request. On success it hides the spinner and fills the RecyclerView; on an empty
 * result or an error it shows the empty-state views instead. Picking an item passes its name to
 * the wifiName callback and closes the popup. The refresh icon sends the same request again and
 * runs its own rotation animation, which both callbacks stop.
 */
package com.hm.addequipment.view

import android.annotation.SuppressLint
import android.content.Context
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evlevio.smarthome.viewer.bean.config.WiFiBean
import com.hm.addequipment.R
import com.hm.addequipment.adapter.SelectWifiListAdapter
import com.hm.addequipment.viewmodel.AddDeviceAPViewModel
import com.hm.utils.HmLogUtils
import com.hm.widget.toast.HmToast
import com.lxj.xpopup.core.BottomPopupView

/**
 * 底部显示WiFi列表的弹出框
 */
@SuppressLint("ViewConstructor")
class APWifiListPopBottom(
    context: Context,
    private val viewModel: AddDeviceAPViewModel? = null,
    private var wifiName: ((wifiName: String) -> Unit)
) : BottomPopupView(context) {

    private lateinit var selectWifiListAdapter: SelectWifiListAdapter
    private lateinit var wifiRefreshIv: ImageView
    private lateinit var wifiTitleTv: TextView
    private lateinit var wifiCloseIv: ImageView
    private lateinit var rvWifiList: RecyclerView
    private lateinit var wifiLoadingPb: ImageView
    private lateinit var wifiEmptyIv: ImageView
    private lateinit var wifiEmptyTv: TextView

    /**
     * Returns before any adapter exists when the list is empty, so selectWifiListAdapter stays
     * uninitialized on that path. Every non-empty call builds a new adapter that replaces the
     * previous one.
     */
    private fun initRecycleView(wifiList: List<WiFiBean>) {
        if (wifiList.isEmpty()) {
            HmLogUtils.d("WifiListPopBottom", "wifiList is null or empty")
            return
        }

        // The item callback passes the chosen name to the caller first and then dismisses the
        // popup.
        selectWifiListAdapter = SelectWifiListAdapter(context) { it ->
            wifiName.invoke(it)
            dismiss()
        }
        // A grid with one column lays the items out as a single vertical list.
        rvWifiList.layoutManager = GridLayoutManager(context, 1)
        selectWifiListAdapter.setItems(wifiList)
        rvWifiList.adapter = selectWifiListAdapter

    }

    private fun setWIFIList(list: List<WiFiBean>) {
        selectWifiListAdapter.setItems(list)
    }

    override fun getImplLayoutId(): Int = R.layout.ap_device_wifi_list


    /**
     * Spins the refresh icon; a new animator replaces it on each refresh tap.
     */
    private lateinit var rotateAnim: ObjectAnimator

    /**
     * Spins the loading icon shown while the first request is pending.
     */
    private lateinit var loadingRotateAnim: ObjectAnimator

    private fun startLoadingAnimation() {
        // Makes one full turn every 1000 ms at constant speed and repeats until cancel() is
        // called.
        loadingRotateAnim = ObjectAnimator.ofFloat(wifiLoadingPb, "rotation", 0f, 360f)
        loadingRotateAnim.duration = 1000
        loadingRotateAnim.repeatCount = ObjectAnimator.INFINITE
        loadingRotateAnim.interpolator = LinearInterpolator()
        loadingRotateAnim.start()
    }


    private fun startWifiRefreshAnimation() {
        // Cancels the earlier animator so repeated taps don't leave several animators rotating the
        // same view.
        if (::rotateAnim.isInitialized) rotateAnim.cancel()
        rotateAnim = ObjectAnimator.ofFloat(wifiRefreshIv, "rotation", 0f, 360f)
        rotateAnim.duration = 1000
        rotateAnim.repeatCount = ObjectAnimator.INFINITE
        rotateAnim.interpolator = LinearInterpolator()
        rotateAnim.start()
    }


    private fun stopLoadingAnimation() {
        wifiLoadingPb.clearAnimation()
        loadingRotateAnim.cancel()
    }

    /**
     * Must only run after startWifiRefreshAnimation, because rotateAnim is lateinit; both refresh
     * callbacks meet this.
     */
    private fun stopWifiRefreshAnimation() {
        HmLogUtils.d("WifiListPopBottom", "stopWifiRefreshAnimation")
        wifiRefreshIv.clearAnimation()
        rotateAnim.cancel()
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
        startLoadingAnimation()
        // The first lambda receives the scanned list and the second receives the error.
        viewModel?.getDeviceScanApList({ wifiList ->
            wifiLoadingPb.visibility = View.GONE
            stopLoadingAnimation()
            initRecycleView(wifiList)
            // An empty list made initRecycleView return early, so only the empty-state icon and
            // text appear.
            if (wifiList.isEmpty()) {
                wifiEmptyIv.visibility = View.VISIBLE
                wifiEmptyTv.visibility = View.VISIBLE
            }
        }, {
            wifiLoadingPb.visibility = View.GONE
            stopLoadingAnimation()
            HmLogUtils.d("WifiListPopBottom", "getDeviceScanApList error: $it")
            wifiEmptyIv.visibility = View.VISIBLE
            wifiEmptyTv.visibility = View.VISIBLE
        })

        wifiTitleTv.setOnClickListener{

        }

        // Closing dismisses the popup without calling wifiName.
        wifiCloseIv.setOnClickListener {

            dismiss()
        }

        wifiRefreshIv.setOnClickListener {

            startWifiRefreshAnimation()
            viewModel?.getDeviceScanApList({ wifiList ->
                stopWifiRefreshAnimation()
                // Empty-state views are hidden only when networks arrive; an empty refresh leaves
                // them as they were.
                if (wifiList.isNotEmpty()) {
                    wifiEmptyIv.visibility = View.GONE
                    wifiEmptyTv.visibility = View.GONE
                }
                initRecycleView(wifiList)
            }, {
                stopWifiRefreshAnimation()
                HmLogUtils.d("WifiListPopBottom", "getDeviceScanApList error: $it")
                // On refresh failure only the empty icon is made visible and a toast shows the
                // wifi_list_empty text. Any list already shown stays in place.
                wifiEmptyIv.visibility = View.VISIBLE
                HmToast.createLoginToast(
                    context,
                    context.getString(com.hm.resourcesmodule.R.string.wifi_list_empty),
                    0,
                    ContextCompat.getColor(context, com.hm.resourcesmodule.R.color.toast_background),
                    0L
                )
            })



        }

    }


}
