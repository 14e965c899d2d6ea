/*
 * Builds the speed list for a timeline mode, shows it in a vertical RecyclerView through
 * SpeedSelectAdapter, and serves as that adapter's click listener. Clicking a new speed moves the
 * selection flag, redraws the list and reports the bean to the listener from
 * setOnSpeedClickListener, passing the speed in the position argument. Clicking the speed that is
 * already selected asks that listener to finish the window instead. initRecyclerView must run
 * first, because clicks and setCurrentSpeed work only through the adapter it creates.
 */
package com.evlevio.smarthome.viewer.ui.timeline.helper

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evlevio.smarthome.viewer.api.HMViewerSdk
import com.evlevio.smarthome.viewer.ui.timeline.bean.SpeedSelectBean
import com.evlevio.smarthome.viewer.ui.timeline.callback.OnItemClickLisener

open class SpeedSelectHelper : OnItemClickLisener<SpeedSelectBean> {
    private var adapter: SpeedSelectAdapter? = null
    private var onSpeedClickListener: OnItemClickLisener<SpeedSelectBean>? = null
    private var context: Context? = null
    override fun onItemClick(t: SpeedSelectBean, position: Int) {
        // This is SpeedSelectBean.equals, so it compares speed values.
        if (adapter?.curBean != t) {
            val speed = t.speed
            adapter?.speedList?.indexOf(adapter?.curBean)
            adapter?.curBean?.isSelect = false
            t.isSelect = true
            adapter?.notifyDataSetChanged()
            onSpeedClickListener?.onItemClick(t, speed)
        } else {
            onSpeedClickListener?.onFinishWindow()
        }

    }

    /**
     * The list always starts with speed 1 selected and ends with 100. Mode 1002 gives
     * [1,2,4,8,16,100], mode 1003 gives [1,2,4,8,100], and any other mode gives just [1,100].
     */
    private fun getSpeedSelectList(timeLineMode: Int): List<SpeedSelectBean> {
        val speedList = mutableListOf<SpeedSelectBean>()
        var lastSpeed = 1
        speedList.add(SpeedSelectBean(lastSpeed, true))
        for (i in 1..4) {
            when (timeLineMode) {
                1002 -> {
                    lastSpeed *= 2
                    speedList.add(SpeedSelectBean(lastSpeed))
                }
                1003 -> {
                    if (i <= 3) {
                        lastSpeed *= 2
                        speedList.add(SpeedSelectBean(lastSpeed))
                    }
                }
            }
        }
        speedList.add(SpeedSelectBean(100))
        return speedList
    }

    /**
     * The first entry starts selected; call setCurrentSpeed afterwards to select another speed.
     */
    fun initRecyclerView(
        context: Context,
        recyclerView: RecyclerView,
        timeLineMode: Int,
        currentSpeed: Int,
    ) {
        this.context = context
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val speedSelectList = getSpeedSelectList(timeLineMode)
        adapter = SpeedSelectAdapter(context, speedSelectList)
        adapter?.setOnClickLisener(this)
        recyclerView.adapter = adapter
    }

    //获取当前版本是否支持逐帧播放
    fun isSupportJumpFramePlay(deviceId: String): Boolean {
        val curVersionCode =
            HMViewerSdk.getInstance().newDeviceConfigInstance().getDeviceInfo(deviceId)
                .sdkVersion
        // True only when the device's reported sdkVersion reaches this fixed threshold.
        return curVersionCode >= 50724864
    }

    companion object {
        /**
         * Each read builds a fresh SpeedSelectHelper, so an adapter or listener set through one
         * read is not seen by the next.
         */
        var instances: SpeedSelectHelper? = null
            get() = SpeedSelectHelper()
            private set
    }

    override fun onFinishWindow() {
        onSpeedClickListener?.onFinishWindow()
    }

    /**
     * Selects only the entries whose speed equals the argument. If none match, every row ends up
     * unselected while curBean still holds its previous bean.
     */
    fun setCurrentSpeed(speed: Int) {
        adapter?.speedList?.let { list ->
            list.forEach {
                it.isSelect = (speed == it.speed)
                if (it.isSelect) {
                    adapter?.curBean = it
                }
            }
        }
        adapter?.notifyDataSetChanged()
    }

    fun setOnSpeedClickListener(onSpeedClickListener: OnItemClickLisener<SpeedSelectBean>) {
        this.onSpeedClickListener = onSpeedClickListener
    }
}
