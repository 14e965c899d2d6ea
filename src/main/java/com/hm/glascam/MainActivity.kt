/*
 * Hosts the main screen: a ViewPager2 fed by MainPageAdapter and linked to a TabLayout whose
 * custom icon-and-title tab views change colour and icon on selection. initView reads the launch
 * extras (toast text, device-deleted flag, start page, login flag, pushed device id) and then
 * builds the pager. A later intent arriving through onNewIntent re-runs page selection,
 * pushed-device selection and the home device-list refresh. Push setup starts in onCreate and the
 * push token is removed in onDestroy. initView must run before onNewIntent, since both paths use
 * the lateinit adapter.
 */
package com.hm.glascam

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.hm.base.AppManager
import com.hm.base.BaseActivity
import com.hm.base.BaseApp
import com.hm.base.jump.JumpManager
import com.hm.base.utils.ex.DIY_STATUS_BAR
import com.hm.glascam.databinding.ActivityMainBinding
import com.hm.glascam.viewmodel.SplashViewModel
import com.hm.home.fragment.HomeFragment
import com.hm.pay.IHmPayProxy
import com.hm.toolconfig.adapter.MainPageAdapter
import com.hm.utils.HmLogUtils
import com.hm.widget.toast.HmToast
import push.PushHandler
import view.applyBottomMarginIfNavigationBarVisible

class MainActivity : BaseActivity<SplashViewModel, ActivityMainBinding>() {
    /**
     * Toast text from the "registerSuccess" extra; empty means no toast is shown.
     */
    private var register_toast = ""
    private lateinit var adapter: MainPageAdapter
    private var isDeviceDelete = false
    /**
     * Page to open, from the "mainIndex" extra; 1 together with a non-empty pushDeviceId also
     * selects that device on the message page.
     */
    private var mainIndex = 0
    /**
     * Given to MainPageAdapter when it is built; only initView sets it, so a later intent cannot
     * change the adapter's value.
     */
    private var isLogin: Boolean = false
    /**
     * Device id from the "deviceId" extra, replaced on each new intent; empty when absent.
     */
    private var pushDeviceId = ""

    /**
     * Builds the adapter, wires tabs to pages, then moves to mainIndex and forwards any pushed
     * device; this order matters because selectPushedDevice reads the adapter's message fragment.
     */
    private fun initViewPageFragment() {
        adapter = MainPageAdapter(this, isLogin)
        mViewBind.mainViewPager.adapter = adapter
        // Swiping is off, so pages change only through tab clicks or setCurrentItem.
        mViewBind.mainViewPager.isUserInputEnabled = false
        // Runs once per tab position when attach() is called; the title, the icon and the
        // selected/unselected icon arrays are all looked up by that position, so icons and
        // selectedIcons need an entry for every tab.
        TabLayoutMediator(mViewBind.mainTableLayout, mViewBind.mainViewPager) { tab, position ->
            val tabTitle: String = adapter.getTabTitle(position, this)
            val tabIcon: Drawable? = ContextCompat.getDrawable(this, adapter.getTabIcon(position))
            //自定义tab条目样式
            val tabLayoutItemLayout = layoutInflater.inflate(R.layout.tabLayoutItemLayout, null)
            // The inflated view replaces the default tab content, and the listeners below find its
            // title and icon by id.
            tab.setCustomView(tabLayoutItemLayout)
            val tabIconView: ImageView = tabLayoutItemLayout.findViewById(R.id.tabIconId)
            val tabTitleView: TextView = tabLayoutItemLayout.findViewById(R.id.tabTitleId)
            tabIconView.setImageDrawable(tabIcon)
            tabTitleView.text = tabTitle
            // The custom view handles the click itself and switches pages without smooth
            // scrolling.
            tabLayoutItemLayout.setOnClickListener {
                mViewBind.mainViewPager.setCurrentItem(position, false)
            }
            //设置选中和未选中的 文字颜色
            val colorDefault = ContextCompat.getColor(this, com.hm.resourcesmodule.R.color.tab_text_normal)
            val colorSelected = ContextCompat.getColor(this, com.hm.resourcesmodule.R.color.tab_text_selected)
            // Every tab starts in the normal colour; only the selection listener switches it to
            // the selected colour and icon.
            tabTitleView.setTextColor(colorDefault)
            // A listener is added on each pass of this callback, and each one acts on whatever tab
            // the event carries, not only on the tab built here.
            mViewBind.mainTableLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    if (tab != null) {
                        val customView = tab.customView
                        if (customView != null) {
                            val titleView: TextView = customView.findViewById(R.id.tabTitleId)
                            val iconView: ImageView = customView.findViewById(R.id.tabIconId)
                            titleView.setTextColor(colorSelected)
                            //设置选中时的图标
                            iconView.setImageResource(adapter.selectedIcons[tab.position])
                        }
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    if (tab != null) {
                        val customView = tab.customView
                        if (customView != null) {
                            val tabTitleView: TextView = customView.findViewById(R.id.tabTitleId)
                            val tabIconView: ImageView = customView.findViewById(R.id.tabIconId)
                            tabTitleView.setTextColor(colorDefault)
                            //设置未选中时的图标
                            tabIconView.setImageResource(adapter.icons[tab.position])
                        }
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })
        }.attach()

        HmLogUtils.i(
            "PushHandler",
            "MainActivity pushDeviceId = $pushDeviceId mainIndex = $mainIndex"
        )
        // Index 0 is already the current page, so only a later page needs a jump; for example
        // mainIndex 2 opens the third page at once.
        if (mainIndex > 0) {
            mViewBind.mainViewPager.setCurrentItem(mainIndex, false)
        }
        selectPushedDevice()
    }

    /**
     * Acts only when the message page (index 1) is requested and a device id came with the intent;
     * otherwise it does nothing.
     */
    private fun selectPushedDevice() {
        if (mainIndex == 1 && pushDeviceId.isNotEmpty()) {
            adapter.messageFragment.selectDeviceId(pushDeviceId)
        }
    }

    private fun onNotifyHomeDeviceList() {
        // Read from the current intent, which onNewIntent replaces first; a null intent gives
        // null, which the check below treats as false.
        val isDelete = intent?.getBooleanExtra("deviceDelete", false)
        HmLogUtils.d("onNotifyHomeDeviceList: isDelete=$isDelete")
        // The unchecked cast requires the adapter's fragment at index 0 to be a HomeFragment.
        val homeFragment: HomeFragment =
            (mViewBind.mainViewPager.adapter as? MainPageAdapter)?.getFragment(0) as HomeFragment
        if (isDelete == true) {
            homeFragment.notifyDeviceListChange(true)
        }
    }

    private fun showToast(message: String) {
        HmToast.createLoginToast(
            this,
            message,
            color = ContextCompat.getColor(this, com.hm.resourcesmodule.R.color.text_secondary)
        )
    }

    override fun statusBarType() = DIY_STATUS_BAR
    /**
     * The extras are stored before initViewPageFragment so the adapter gets isLogin and the pager
     * can open mainIndex; both toasts show when both extras are set.
     */
    override fun initView(savedInstanceState: Bundle?) {
        register_toast = intent.getStringExtra("registerSuccess") ?: ""
        isDeviceDelete = intent.getBooleanExtra("deviceDelete", false)
        mainIndex = intent.getIntExtra("mainIndex", 0)
        isLogin = intent.getBooleanExtra("isLogin", false)
        pushDeviceId = intent.getStringExtra("deviceId") ?: ""
        if (isDeviceDelete) {
            showToast(getString(com.hm.resourcesmodule.R.string.device_deleted_tip))
        }
        if (register_toast.isNotEmpty()) {
            showToast(register_toast)
        }
        initViewPageFragment()
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).navigationBarColor(com.hm.resourcesmodule.R.color.navigation_bar).autoNavigationBarDarkModeEnable(true, 0.2f).init()
        //当系统未显示导航栏时，隐藏PageTabLayout布局的底部Margin值
        mViewBind.mainTableLayout.applyBottomMarginIfNavigationBarVisible()
        //移除登录前的页面
        MainActivity::class.java.canonicalName?.let { AppManager.instance.clearStack(it) }
        // The "GooglePay" service is looked up only when BaseApp.isForeign is set; if it is
        // missing, initView returns here, which skips nothing because this is the last step.
        if (BaseApp.isForeign) {
            //检查google订单
            val service = JumpManager.instance.getService("GooglePay") ?: return
            if (service is IHmPayProxy) {
                service.checkGoogleOrder()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Push setup runs after super.onCreate and is paired with removeToken in onDestroy.
        PushHandler.instance.initPush()
    }

    override fun onDestroy() {
        super.onDestroy()
        PushHandler.instance.removeToken()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replacing the stored intent lets onNotifyHomeDeviceList read the new "deviceDelete"
        // extra instead of the launch one.
        setIntent(intent)
        // A missing extra yields 0, which returns to the first page.
        mainIndex = intent?.getIntExtra("mainIndex", 0) ?: mainIndex
        pushDeviceId = intent?.getStringExtra("deviceId") ?: ""
        // Uses the adapter built in initView, so this path assumes initView has already run.
        mViewBind.mainViewPager.setCurrentItem(mainIndex, false)
        selectPushedDevice()
        HmLogUtils.i(
            "PushHandler",
            "MainActivity onNewIntent pushDeviceId = $pushDeviceId mainIndex = $mainIndex"
        )
        // Runs last, after the page change, and refreshes the home list only when the new intent
        // carries deviceDelete=true.
        onNotifyHomeDeviceList()
    }
}
