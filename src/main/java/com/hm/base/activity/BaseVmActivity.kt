/*
 * Base activity that runs a fixed startup sequence for subclasses. onCreate sets the content view
 * from initDataBind or layoutId, styles the system bars with ImmersionBar according to
 * statusBarType, and then calls init. init can create a ViewModel, attach it to the lifecycle and
 * route its loading and toast LiveData to showLoading, dismissLoading and Toast. It then calls
 * initData, initView and createObserver in that order, and finally vmRequestCreated once the
 * lifecycle reaches CREATED. mViewModel is the shared state, and it is set only when
 * createViewModelAuto returns true.
 */
package com.hm.base.activity

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withCreated
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.hm.base.jump.JumpManager
import com.hm.base.jump.go
import com.hm.base.utils.ex.HIDE_STATUS_BAR
import com.hm.base.utils.ex.SHOW_WHITE_STATUS_BAR_BLACK_TEXT
import com.hm.base.utils.ex.TRAN_STATUS_BAR
import com.hm.base.utils.ex.getVmClazz
import com.hm.base.viewmodel.BaseViewModel
import com.hm.resourcesmodule.R
import kotlinx.coroutines.launch

/**
 * ViewModel base Activity
 */
@Suppress("UNCHECKED_CAST")
abstract class BaseVmActivity<VM : BaseViewModel> : AppCompatActivity() {

    /**
     * Stays uninitialized when createViewModelAuto returns false, so reading it then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mViewModel: VM

    /**
     * The property getter already compiles to getMViewModel on the JVM; the rename avoids a
     * signature clash and Java callers see viewModel().
     */
    @JvmName("viewModel")
    fun getMViewModel(): VM = mViewModel

    /**
     * 显示Loading对话框
     */
    abstract fun showLoading(message: String = "")

    /**
     * 关闭Loading对话框
     */
    abstract fun dismissLoading()

    /**
     *  是否需要自动创建ViewModel
     */
    open fun createViewModelAuto() = true

    /**
     * 使用 创建Activity的 ViewModelStoreOwner
     */
    open fun provideViewModelStoreOwner(): ViewModelStoreOwner {
        // Override to scope the ViewModel to another owner, so screens can share one instance.
        return this
    }

    /**
     * 创建 ViewModel
     */
    protected open fun createViewModel(): VM {
        // The provider returns the owner's existing instance of the class from getVmClazz(this) if
        // one is stored, for example after a configuration change.
        return ViewModelProvider(provideViewModelStoreOwner()).get(getVmClazz(this))
    }

    /**
     * 创建DataBind
     */
    open fun initDataBind(): View? {
        return null
    }

    /**
     * 透明状态栏使用的视图，不为空时强制使用透明状态栏
     */
    open fun useTranStatusBar(): View? {
        return null
    }

    /**
     * 初始化数据，在 initView 之前调用
     */
    open fun initData() {}

    abstract fun layoutId(): Int

    /**
     * 初始化view，必须重写的方法
     */
    abstract fun initView(savedInstanceState: Bundle?)

    /**
     * Activity的状态栏类型  0：默认，1：隐藏，3：透明
     */
    open fun statusBarType(): Int = SHOW_WHITE_STATUS_BAR_BLACK_TEXT

    /**
     * 创建 LiveData 数据观察者，监听 UI 相关数据改变
     * ViewModel实例已经就绪，可以自行创建观察者监听
     */
    abstract fun createObserver()

    /**
     * 在 createObserver() 之后，生命周期至少为 CREATED 时调用
     */
    open fun vmRequestCreated() {}

    /**
     * 初始化activity和fragment的流程
     */
    private fun init(savedInstanceState: Bundle?) {
        if (createViewModelAuto()) {
            mViewModel = createViewModel()
            // Registering as an observer lets the ViewModel receive this activity's lifecycle
            // events.
            lifecycle.addObserver(mViewModel)
        }
        // A screen that creates no ViewModel has no loading events to observe.
        if (::mViewModel.isInitialized) registerUiChange()
        // initData runs before initView, and createObserver runs last, once views and the
        // ViewModel exist.
        initData()
        initView(savedInstanceState)
        createObserver()
        lifecycleScope.launch {
            // withCreated suspends until the lifecycle is at least CREATED, so vmRequestCreated
            // never runs before createObserver.
            lifecycle.withCreated {
                vmRequestCreated()
            }
        }
    }

    /**
     * 注册 UI 事件
     */
    private fun registerUiChange() {
        //显示弹窗
        mViewModel.loadingChange.showDialog.observe(this) {
            showLoading(it)
        }
        //关闭弹窗
        mViewModel.loadingChange.dismissDialog.observe(this) {
            //关闭弹窗
            dismissLoading()
        }
        // Only the auto-created ViewModel gets a toast observer; addLoadingObserve wires dialogs
        // only.
        mViewModel.loadingChange.toast.observe(this) {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * 注册 UI 事件对应多个或者部分ViewModel
     */
    protected fun addLoadingObserve(vararg viewModels: BaseViewModel) {
        // Observers are bound to this activity and are removed on destroy. Passing the same
        // ViewModel twice adds duplicate observers, so each event calls showLoading twice.
        viewModels.forEach { viewModel ->
            //显示弹窗
            viewModel.loadingChange.showDialog.observe(this) {
                showLoading(it)
            }
            //关闭弹窗
            viewModel.loadingChange.dismissDialog.observe(this) {
                //关闭弹窗
                dismissLoading()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val stateView = initDataBind()
        if (stateView != null) {
            setContentView(stateView)
        } else {
            setContentView(layoutId())
        }
        // 提供透明状态栏视图时强制记为透明状态
        var type = statusBarType()
        val tranView = useTranStatusBar()
        // A non-null view overrides any type. For example, HIDE_STATUS_BAR plus a view takes the
        // transparent branch, and titleBar pads that view below the bar.
        if (tranView != null) {
            type = TRAN_STATUS_BAR
        }
        // A value matching no branch leaves the bars unstyled.
        when (type) {
            // 默认状态栏
            SHOW_WHITE_STATUS_BAR_BLACK_TEXT -> ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.system_bar_background)
                .autoStatusBarDarkModeEnable(true, 0.2f)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.system_bar_background)
                .autoNavigationBarDarkModeEnable(true, 0.2f)
                .init()
            // 隐藏状态栏
            HIDE_STATUS_BAR -> ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
                .init()
            // 透明状态栏
            TRAN_STATUS_BAR -> ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .titleBar(tranView)
                .navigationBarColor(R.color.system_bar_background)
                .autoNavigationBarDarkModeEnable(true, 0.2f)
                .init()
        }
        // Runs after setContentView so initView can look up views.
        init(savedInstanceState)
        if (savedInstanceState != null) {// 被系统重建时重新从启动页进入
            // This route is only reached after init has already run, so the ViewModel and
            // observers are set up before the activity finishes.
            JumpManager.instance.build("/app/splash_activity").go()
            finish()
        }
    }
}
