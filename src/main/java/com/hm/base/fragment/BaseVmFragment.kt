/*
 * Base fragment that inflates layoutId() and runs a fixed setup order in onViewCreated: it creates
 * the fragment-scoped view model, then calls initView and createObserver, then routes the view
 * model's loading events to showLoading and dismissLoading, then calls initData and finally
 * vmRequestCreated. A main-thread handler delays lazyLoadData by lazyLoadTime() after the fragment
 * resumes. The isFirst flag limits that load to once per created view.
 */
package com.hm.base.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withCreated
import com.hm.base.utils.ex.getVmClazz
import com.hm.base.viewmodel.BaseViewModel
import kotlinx.coroutines.launch

abstract class BaseVmFragment<VM : BaseViewModel> : Fragment() {

    /**
     * 是否第一次加载
     */
    private var isFirst: Boolean = true

    /**
     * 是否UI初始化完成了
     */
    var isViewCreated = false

    /**
     * The property already compiles to a JVM getter named isViewCreated(), so this function is
     * renamed to viewCreated to avoid a signature clash.
     */
    @JvmName("viewCreated")
    fun isViewCreated(): Boolean = isViewCreated

    /**
     * 当前的视图模型，为了考虑有些页面，可能存在多个视图模型，这个 变量我们只记住一个主视图模型，其他手动创建就可以
     */
    open lateinit var mViewModel: VM

    /**
     * 当前页面关联的 AppCompatActivity
     */
    lateinit var mActivity: AppCompatActivity

    /**
     * The handler is bound to the main looper, so lazyLoadData runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * 获取布局 ID
     */
    abstract fun layoutId(): Int

    /**
     * 页面视图初始化
     */
    abstract fun initView(savedInstanceState: Bundle?)

    /**
     * 数据监听
     */
    abstract fun createObserver()

    /**
     * 初始化数据，可重写该方法进行页面初始化
     */
    open fun initData() {}

    /**
     * 是否初始化视图模型，页面初始化时自动创建主视图模型，如果页面没有视图模型可以重写该方法，并返回false
     */
    open fun createViewModelAuto(): Boolean {
        return true
    }

    /**
     * 懒加载的延迟时间（毫秒）
     */
    open fun lazyLoadTime(): Long {
        return 300
    }

    /**
     * 懒加载，第一次显示调用
     */
    abstract fun lazyLoadData()

    abstract fun showLoading(message: String = "请求网络中...")

    abstract fun dismissLoading()

    /**
     * vm请求创建完成
     */
    open fun vmRequestCreated() {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be an AppCompatActivity; any other context makes this cast throw
        // ClassCastException.
        mActivity = context as AppCompatActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(layoutId(), container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes a lazy load that is still pending, so lazyLoadData is not called after the
        // fragment is destroyed.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        onVisible()
    }

    private fun onVisible() {
        // The load is scheduled only while the lifecycle reads STARTED and no load has yet run for
        // this view. The queue is cleared before posting, so several resumes within the delay
        // leave one pending call; with the default of 300, lazyLoadData runs 300 ms after the last
        // of those resumes.
        if (lifecycle.currentState === Lifecycle.State.STARTED && isFirst) {
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed({
                lazyLoadData()
                isFirst = false
            }, lazyLoadTime())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isViewCreated = true
        // This flag is reset for every new view, so a fragment whose view is destroyed and created
        // again lazy-loads again on its next resume.
        isFirst = true
        if (createViewModelAuto()) {
            // When this returns false, registorDefUIChange runs only if a subclass provides
            // mViewModel another way, e.g. in initView.
            mViewModel = createViewModel()
        }
        initView(savedInstanceState)
        createObserver()
        if (::mViewModel.isInitialized) registorDefUIChange()
        initData()
        // vmRequestCreated runs through lifecycleScope once the lifecycle is at least CREATED;
        // that coroutine is cancelled if the fragment is destroyed first.
        lifecycleScope.launch {
            lifecycle.withCreated { vmRequestCreated() }
        }
    }

    private fun createViewModel(): VM {
        // ViewModelProvider(this) scopes the instance to this fragment, so it outlives view
        // recreation and configuration changes and is cleared together with the fragment.
        return ViewModelProvider(this).get(getVmClazz(this))
    }

    private fun registorDefUIChange() {
        // The owner is the fragment's view, so these observers stay active until the view is
        // destroyed.
        mViewModel.loadingChange.showDialog.observe(viewLifecycleOwner) { showLoading(it) }
        mViewModel.loadingChange.dismissDialog.observe(viewLifecycleOwner) { dismissLoading() }
    }

    /**
     * 为其他视图模型注册加载框的显示与关闭监听
     */
    protected fun addLoadingObserve(vararg viewModels: BaseViewModel) {
        // Each extra view model drives the same showLoading and dismissLoading as the main one.
        viewModels.forEach { viewModel ->
            viewModel.loadingChange.run {
                // The owner here is the fragment, unlike the view-owned default observers.
                showDialog.observe(this@BaseVmFragment) { showLoading(it) }
                dismissDialog.observe(this@BaseVmFragment) { dismissLoading() }
            }
        }
    }
}
