/*
 * Hosts the home screen: it places a content child fragment in its container and runs a background
 * network check that shows or hides an error overlay. The check runs from a coroutine started in
 * initView and held in callTimer; each pass queries connectivity and Wi-Fi on the IO dispatcher,
 * then switches to the main dispatcher to update the overlay. When the network is good and isLogin
 * is true, it calls the SDK's autoLogin, which either refreshes the content child or sends the
 * user to the login page. The timer is cancelled only in onDestroy.
 */
package com.hm.home.fragment

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.view.View
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.gyf.immersionbar.ImmersionBar
import com.hm.HmSdk
import com.hm.base.BaseApp
import com.hm.base.BaseFragment
import com.hm.base.constant.Temp
import com.hm.base.jump.JumpManager
import com.hm.base.jump.go
import com.hm.base.jump.jumpToLoginPage
import com.hm.base.network.NetState
import com.hm.base.viewmodel.BaseViewModel
import com.hm.home.R
import com.hm.home.databinding.FragmentHomeBinding
import com.hm.utils.CurrentWifiInfo
import com.hm.utils.HmLogUtils
import com.hm.utils.startTimer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * @Description: 首页Fragment
 */
class HomeFragment(var isLogin: Boolean = false) :
    BaseFragment<BaseViewModel, FragmentHomeBinding>() {

    /**
     * Handle of the running network-check coroutine; null when stopped, and used by
     * startCheckNetWork to avoid starting a second timer.
     */
    private var callTimer: Job? = null

    override fun initView(savedInstanceState: Bundle?) {
        // The child must be in place before the network check starts, because a successful
        // autoLogin looks it up by container id.
        loadHomeContentFragment()
        mViewBind.homeToolbar.homeTitleTv.setOnClickListener {
        }
        mViewBind.homeToolbar.homeTitleIvAdd.setOnClickListener {
            go(JumpManager.instance.build("/add_device/add_device_launch_activity"))
        }
        startCheckNetWork()
    }

    private fun loadHomeContentFragment(){
        // replace swaps out any fragment already in the container, so a recreated view gets a
        // fresh content child.
        childFragmentManager.beginTransaction()
            .replace(R.id.homeContentContainer,HomeContentFragment()).commit()
    }


    fun notifyDeviceListChange(isNotify: Boolean){
        val homeContentFragment = getHomeContentFragment()
        HmLogUtils.d("notifyDeviceListChange isNotify:$isNotify")
        // Forwards only when isNotify is true and the child exists; a false flag or a missing
        // child is ignored, apart from the log line.
        if(isNotify && homeContentFragment != null){
            homeContentFragment.deleteDeviceNotify()
        }
    }

    private fun getHomeContentFragment(): HomeContentFragment?{
        return (childFragmentManager.findFragmentById(R.id.homeContentContainer) as? HomeContentFragment)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer is stopped here rather than in onDestroyView, so ticks can arrive after the
        // view is gone; onNetworkError guards this with its _binding check.
        stopCheckNetWork()
    }


    override fun onResume() {
        super.onResume()
        ImmersionBar.with(this)
            .transparentStatusBar()
            .titleBar(mViewBind.homeTopView)
            .statusBarDarkFont(true)
            .statusBarColor(com.hm.resourcesmodule.R.color.statusBarColor)
            .navigationBarDarkIcon(true, 0.2f)
            .init()
    }

    /**
     * 网络监听
     */
    private fun checkNetWork() {
        val currentWifiInfo = CurrentWifiInfo().invoke(BaseApp.app)
        // Example: active network connected, Wi-Fi SSID "Home-AP1" gives false because it contains
        // "-AP"; SSID "Home" keeps true. Without a connected Wi-Fi, the connectivity result
        // stands.
        var isSuccess = isNetworkConnected()
        if (isSuccess){
            if (currentWifiInfo != null && currentWifiInfo.isConnected){
                val ssid = currentWifiInfo.ssid
                isSuccess = !ssid.contains("-AP")
            }
        }
        // The UI update must run on the main thread, since this method is called from the IO
        // timer.
        CoroutineScope(Dispatchers.Main).launch {
            onNetworkError(NetState(isSuccess))
        }
    }

    /**
     * 检查网络连接
     */
    private fun isNetworkConnected(): Boolean {
        val connectivityManager =
            BaseApp.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network returns false; otherwise it must be available, connected and in
        // the CONNECTED state all at once.
        connectivityManager.activeNetworkInfo?.let { n ->
            if (!n.isAvailable) return false
            if (!n.isConnected) return false
            if (n.state?.equals(NetworkInfo.State.CONNECTED) != true) {
                return false
            }
        } ?: return false
        return true
    }

    /**
     * 网络异常
     */
    private fun onNetworkError(netState: NetState) {
        // Returns early once the view binding is cleared, so late ticks do nothing.
        val binding = _binding ?: return
        val networkErrorContainer = binding.homeNetworkErrorContainer
        // Inflates the error view only on the first call; later calls reuse the one child.
        if (networkErrorContainer.childCount == 0) {
            val errorView = layoutInflater.inflate(R.layout.homeNetworkError, networkErrorContainer, false)
            networkErrorContainer.addView(errorView)
        }
        if (netState.isSuccess){
            // This runs on every successful tick while isLogin is true, so autoLogin can be called
            // repeatedly.
            if (isLogin){
                HmSdk.getSdkInstance().newUserInfoManager().autoLogin(object : IResultCallback{
                    override fun onError(errorCode: Int) {
                        Temp.isAuditAccount = false
                        jumpToLoginPage()
                    }
                    override fun onSuccess() {
                        getHomeContentFragment()?.deleteDeviceNotify()
                    }
                })
            }
            networkErrorContainer.visibility = View.GONE
            return
        }
        networkErrorContainer.visibility = View.VISIBLE
    }

    private fun startCheckNetWork() {
        val job = callTimer
        // An active job means a check is already scheduled, so a second call does nothing.
        if (job != null && job.isActive){
            return
        }
        // Clears a finished or cancelled job before a new one is stored.
        stopCheckNetWork()
        callTimer = CoroutineScope(Dispatchers.IO).startTimer(2000) {
            checkNetWork()
        }
    }

    private fun stopCheckNetWork() {
        callTimer?.cancel()
        callTimer = null
    }
}
