/*
 * Shared base for the mine screens. Subclasses supply their RecyclerView; this class lays it out
 * as a two-column grid, fills it from getMinePageData on each resume, and routes taps by each
 * entry's clickType. The adapter is lateinit: it is created in initView and used in onResume, so
 * initView must run first, and subclasses call super.initView before their own wiring. Taps open
 * web pages or routed activities, and clickType codes with no branch do nothing.
 */
package com.hm.mine.fragment

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.listener.GridSpanSizeLookup
import com.gyf.immersionbar.ImmersionBar
import com.hm.HmSdk
import com.hm.base.BaseFragment
import com.hm.base.constant.WebConstants
import com.hm.base.jump.JumpManager
import com.hm.base.jump.go
import com.hm.base.viewmodel.BaseViewModel
import com.hm.mine.adapter.MineAdapter
import com.hm.mine.data.ABOUT
import com.hm.mine.data.ALEXA
import com.hm.mine.data.CLOUD_STORAGE
import com.hm.mine.data.HELP_AND_FEEDBACK
import com.hm.mine.data.MINE_HALF
import com.hm.mine.data.MY_ORDER
import com.hm.mine.data.getMinePageData
import com.hm.resourcesmodule.R
import com.hm.toolconfig.utils.ShareUtils
import com.hm.widget.toast.HmToast
import web.CommonWebActivity

abstract class BaseMineFragment<VM : BaseViewModel, VB : ViewBinding> : BaseFragment<VM, VB>() {

    //viewbinding的差异由 子类去实现
    abstract fun getMineRV(): RecyclerView

    /** 只由 子类去获取 */
    val nickName: String
        get() = HmSdk.sdkInstance.newUserInfoManager().nickName

    private lateinit var mineAdapter: MineAdapter

    override fun initView(savedInstanceState: Bundle?) {
        mineAdapter = MineAdapter()

        // Two columns, so two half-width entries can share a row.
        getMineRV().layoutManager = GridLayoutManager(context, 2)
        getMineRV().adapter = mineAdapter

        mineAdapter.setGridSpanSizeLookup(object : GridSpanSizeLookup {
            override fun getSpanSize(gridLayoutManager: GridLayoutManager, viewType: Int, position: Int): Int =
                if (viewType == MINE_HALF) 1 else 2
        })


        mineAdapter.setOnItemClickListener { _, _, position ->

            when(mineAdapter.data[position].clickType){
//          云相册
                CLOUD_STORAGE -> {
                    CommonWebActivity.goToWeb(null, WebConstants.getCloudStorageUrl())
                }
                //订单中心
                MY_ORDER -> {
                    CommonWebActivity.goToWeb(null, WebConstants.getMyOrderListUrl())
                }
                //帮助与反馈
                HELP_AND_FEEDBACK -> {
                    go(JumpManager.instance.build("/mine/mine_help_activity"))
                }
                //关于我们
                ABOUT -> {
                    go(JumpManager.instance.build("/mine/mine_set_about_activity"))
                }

                ALEXA -> {
                    CommonWebActivity.goToWeb(null, WebConstants.getAlexaUrl())
                }

                else -> {}
            }

        }

    }


    /** 跳转到 个人设置页面 */
    fun jumpToMineSetting() {
        go(JumpManager.instance.build("/mine/mine_set_activity"))
    }


    override fun onResume() {
        super.onResume()
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).navigationBarColor(R.color.system_bar_background).autoNavigationBarDarkModeEnable(true, 0.2f).init()
        // Rebuilding on each resume picks up changes in the device list or audit flag since the
        // screen was last shown.
        mineAdapter.setNewInstance(getMinePageData())
    }

    fun copyUserInfo() {
        val newUserInfoManager = HmSdk.sdkInstance.newUserInfoManager()
        // Puts the user id and token on the clipboard as two labelled lines.
        ShareUtils.copyToClipboard("userId -> ${newUserInfoManager.userId}\n uToken -> ${newUserInfoManager.userToken}")
        HmToast.createToast(getString(R.string.copy_success))
    }


}
