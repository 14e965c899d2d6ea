/*
 * Drives the Wi-Fi setup list. convertObjectToList expands a WifiView into the current network
 * row, an optional refresh row and the scanned networks, and bindView binds each to its layout.
 * Tapping a scanned network opens a password popup, whose confirm button hands the SSID, the typed
 * password and the signal strength to popListener. The refresh row's icon is state shared between
 * binding and the start and stop methods, which spin it with one infinite rotation animator.
 * updateCurrentWifi and updateWifiList edit the backing list in place and notify the adapter.
 */
package com.hm.hmsettingmodule.adapter

import com.lxj.xpopup.XPopup
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.hm.base.BaseAdapter
import com.hm.hmsettingmodule.bean.wifi.WifiView
import com.hm.resourcesmodule.R as SharedResourcesModuleR
import com.hm.toolconfig.R
import com.hm.toolconfig.bean.CenterPopConfig
import com.hm.toolconfig.bean.leftselected.CurrentEntity
import com.hm.toolconfig.bean.leftselected.LeftSelectedListEntity
import com.hm.toolconfig.bean.leftselected.WifiRefreshEntity
import com.hm.toolconfig.pop.HmNickNameCenterPop
import com.hm.toolconfig.pop.OnOneButtonPopupResultListener
import com.hm.toolconfig.utils.IconResourceMapper
import com.lxj.xpopup.core.BasePopupView

// 设备配网列表项点击监听函数类型
typealias DeviceWifiItemClickListener = (String,String,Int) -> Unit
/**
 * Runs when the refresh icon is tapped, just before the spin is started.
 */
typealias AnimItemClickListener = () -> Unit

class DeviceWifiAdapter(private val context: Context,
                        private val popListener:DeviceWifiItemClickListener,
                        private val animListener:AnimItemClickListener) : BaseAdapter<Any>(
    getItemType = { item ->
        when (item) {
            is CurrentEntity -> WifiView.CURRENT_WIFI
            is WifiRefreshEntity -> WifiView.REFRESH_ENTITY
            is LeftSelectedListEntity -> WifiView.WIFI_LIST
            else -> throw IllegalArgumentException("Unknown item type")
        }
    },
    getLayoutId = { viewType ->
        when (viewType) {
            // The current network and the scanned networks share one row layout. bindCurrentWifi
            // and bindWifiList then set different icons, backgrounds and click behaviour on it.
            WifiView.CURRENT_WIFI -> R.layout.hm_left_selected_item
            WifiView.REFRESH_ENTITY -> R.layout.hm_paceholder_view
            WifiView.WIFI_LIST -> R.layout.hm_left_selected_item
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }
) {
    // 状态变量
    private var connectPop: BasePopupView? = null
    private var iconView: ImageView? = null // 保存刷新图标控件
    // Created with no target; the refresh icon is attached when its row is bound. Each run turns
    // it a full 360 degrees per second, at constant speed, until stopped.
    private var rotateAnim = ObjectAnimator.ofFloat(null
        , "rotation", 0f, 360f).apply {
        duration = 1000L
        repeatCount = ObjectAnimator.INFINITE
        interpolator = LinearInterpolator()
    }

    // Set to false after the refresh row's first bind. Later rebinds, such as the full refresh in
    // updateWifiList, then do not restart the spin on their own.
    private var isFirstLoad = true   // 只首次自动开始一次动画

    // 当前连接的wifi信息绑定
    private fun bindCurrentWifi(view: View, data: CurrentEntity) {
        // 获取各个控件
        val constraintLayout = view.findViewById<ConstraintLayout>(R.id.hmLeftSelectedRoot)
        val nameView = view.findViewById<TextView>(R.id.tvWifiName)
        val wifiIconView = view.findViewById<ImageView>(R.id.ivWifiSignal)
        val selectedIconView = view.findViewById<ImageView>(R.id.ivWifiChecked)
        // This view is set on every bind because both row kinds use this layout, and bindWifiList
        // may have hidden it.
        val refreshIconView = view.findViewById<ImageView>(R.id.ivWifiLock)
        // 当前wifi显示右侧图标
        refreshIconView.visibility = View.VISIBLE
        // 设置背景
        constraintLayout.background = ContextCompat.getDrawable(context,
            SharedResourcesModuleR.drawable.bg_item_unselected)
        // 1. 设置wifi名称
        nameView.text = data.wifiName
        // 2. 根据信号强度设置wifi图标
        val wifiIconRes = IconResourceMapper.getWifiSignal(data.signalStrength)
        wifiIconView.setImageResource(wifiIconRes)
        // 3. 设置选中状态
        selectedIconView.visibility = if (data.isChecked) View.VISIBLE else View.GONE
    }

    // 回显的wifi选择列表绑定
    private fun bindWifiList(view: View, data: LeftSelectedListEntity) {
        // 获取各个控件
        val constraintLayout = view.findViewById<ConstraintLayout>(R.id.hmLeftSelectedRoot)
        val nameView = view.findViewById<TextView>(R.id.tvWifiName)
        val wifiIconView = view.findViewById<ImageView>(R.id.ivWifiSignal)
        // On scanned rows this icon is shown only when signalStrength is above 0; a strength of 0
        // or -1 hides it.
        val addIconView = view.findViewById<ImageView>(R.id.ivWifiLock)
        // 1. 设置wifi名称
        nameView.text = data.name
        // 2. 根据信号强度设置wifi图标
        val wifiIconRes = IconResourceMapper.getWifiSignal(data.signalStrength)
        wifiIconView.setImageResource(wifiIconRes)
        // 3. 根据信号强度显示添加图标/隐藏添加图标
        addIconView.visibility = if (data.signalStrength > 0) View.VISIBLE else View.GONE
        // 4. 设置背景
        val backgroundRes = IconResourceMapper.getNotMarginControlsBg(data.orderType,
            constraintLayout,context)
        constraintLayout.background = ContextCompat.getDrawable(context, backgroundRes)
        // 5. 设置wifi连接事件
        constraintLayout.setOnClickListener {
            // The click captures this row's name and strength, so the popup and the later
            // popListener call report the network that was tapped.
            showWifiPasswordDialog(data.name,data.signalStrength)
        }
    }

    // 设置WiFi刷新绑定
    private fun bindWifiRefresh(view: View, data: WifiRefreshEntity) {
        // 获取控件
        val titleView = view.findViewById<TextView>(R.id.tv_placeholder_title)
        // Only the most recently bound refresh icon is kept. startWifiRefreshAnimation returns
        // early while this is still null.
        iconView = view.findViewById(R.id.iv_placeholder_icon)
        // 更新UI
        titleView.text = data.title
        iconView!!.visibility = View.VISIBLE
        // 设置动画目标
        rotateAnim.setTarget(iconView)
        // 绑定刷新图标和动画点击事件
        iconView!!.setOnClickListener{
            // animListener runs first and then the spin starts; if the spin is already running,
            // the start call just returns.
            animListener()
            startWifiRefreshAnimation()
        }
        // 首次加载时自动开始一次动画
        if (isFirstLoad) {
            startWifiRefreshAnimation()
            isFirstLoad = false
        }
    }

    /**
     * 显示Wifi密码设置弹出框
     * @param ssid wifi名称
     * @param signalStrength wifi信号强度
     */
    private fun showWifiPasswordDialog(ssid: String,signalStrength:Int) {
        // 提示消息
        val msg = context.getString(SharedResourcesModuleR.string.wifi_password_dialog_message)
        // 回调函数
        val listener = object : OnOneButtonPopupResultListener {
            override fun onConfirm(etText: String?) {
                // A null text from the popup is passed on as an empty password.
                popListener(ssid,etText?: "",signalStrength)
            }
        }
        // 按钮文字
        val buttonText = context.getString(SharedResourcesModuleR.string.wifi_connect_button)
        // 中心弹出框配置
        val centerPopConfig = CenterPopConfig(ssid,
            content = msg,
            rightText = buttonText,
            resultOneListener = listener)
        // 弹出弹出框
        connectPop = XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .asCustom(HmNickNameCenterPop(context,centerPopConfig, 1))
            .show()
    }

    // 数据绑定逻辑
    override fun bindView(view: View, item: Any, position: Int) {
        when (item) {
            is CurrentEntity -> {
                bindCurrentWifi(view,item)
            }

            is WifiRefreshEntity -> {
                bindWifiRefresh(view, item)
            }

            is LeftSelectedListEntity -> {
                bindWifiList(view, item)
            }
            // 未知类型分支由 getItemViewType 处理
        }
    }

    // 数据结构转换逻辑（如果需要）
    override fun convertObjectToList(item: Any): List<Any> {
        // 数据项逐一展开
        if (item is WifiView) {
            val list = mutableListOf<Any>()
            // Null parts are skipped, so a missing current network or refresh row just moves the
            // scanned networks up. With all parts present, the current row sits at position 0 and
            // the refresh row at 1.
            item.currentWifi?.let { list.add(it) }
            item.refreshEntity?.let { list.add(it) }
            item.wifiList?.let { list.addAll(it) }
            return list
        }
        return listOf(item)
    }

    // Closes the password popup kept by showWifiPasswordDialog and drops the reference; a second
    // call does nothing. That popup is built so a touch outside does not close it.
    fun dismissConnectPop() {
        connectPop?.dismiss()
        connectPop = null
    }

    /**
     * 启动wifi刷新动画
     */
    fun startWifiRefreshAnimation() {
        // Returning while the animator runs keeps a repeated tap from restarting the spin at 0
        // degrees. The target is set again in case the row was rebound to another view.
        if (iconView == null || rotateAnim.isRunning) return
        rotateAnim.setTarget(iconView)
        rotateAnim.start()
    }

    /**
     * 结束wifi刷新动画
     */
    fun stopWifiRefreshAnimation() {
        // Does nothing until a refresh row has been bound. Otherwise it stops the shared animator,
        // so a later start is no longer skipped by the isRunning check.
        iconView?.apply {
            clearAnimation()  // 移除所有动画操作
            rotateAnim.cancel()
            rotateAnim.end()
            rotation = 0f  // 强制重置旋转角度为初始值
        }
    }

    // Any existing CurrentEntity is removed and the new one is placed first. Position 0 is
    // refreshed when it replaced one, and inserted when the list had none.
    fun updateCurrentWifi(wifiCurrent: CurrentEntity) {
        val data = item
        // With [current, refresh, A, B] the list keeps size 4 and only row 0 rebinds. With
        // [refresh, A] it becomes [new, refresh, A], and a row is inserted at 0.
        val replaced = data.removeAll { it is CurrentEntity }
        data.add(0, wifiCurrent)  // 插入到列表开头
        if (replaced) notifyItemChanged(0) else notifyItemInserted(0)
    }

    fun updateWifiList(wifiList: List<LeftSelectedListEntity>) {
        val data = item
        // New networks are appended after whatever remains, such as the current and refresh rows.
        // The whole list is then rebound, which also rebinds the refresh row.
        data.removeAll { it is LeftSelectedListEntity }
        data.addAll(wifiList)
        notifyDataSetChanged()
    }
}
