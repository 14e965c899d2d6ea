/*
 * Base activity that exposes an app-scoped event view model and forwards loading calls to
 * extension helpers. It runs the server and login observation hooks right after the superclass
 * onCreate.
 */
package com.hm.base

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.hm.base.activity.BaseVmVbActivity
import com.hm.base.utils.ex.dismissLoadingEx
import com.hm.base.utils.ex.showLoadingEx
import com.hm.base.viewmodel.BaseViewModel
import com.hm.base.viewmodel.HmEventViewModel

/**
 * activity base class
 *
 */

abstract class BaseActivity<VM : BaseViewModel, VB : ViewBinding> : BaseVmVbActivity<VM, VB>() {
    open var TAG: String = this::class.simpleName ?: "BaseActivity"

    /**
     * Resolved lazily from the application-level provider on first access, not from this
     * activity's own view model store.
     */
    protected val eventViewModel: HmEventViewModel by lazy {
        BaseApp.app.getAppViewModelProvider().get(HmEventViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeLoginChange()//login
    }

    /**
     * queries the server and login observation hooks
     */
    private fun observeLoginChange() {
        // Both hooks are called for their side effects only; onCreate discards their Boolean
        // results.
        observeServer()
        observeLogin()
    }

    /**
     * Whether the base class is hosted
     */
    open fun observeServer(): Boolean {
        return true
    }


    open fun observeLogin(): Boolean {
        return true
    }


    override fun showLoading(message: String) {
        showLoadingEx(message)
    }

    override fun dismissLoading() {
        dismissLoadingEx()
    }

    override fun createObserver() {
    }


    abstract override fun initView(savedInstanceState: Bundle?)

    /**
     * Delegates to onBackPressed, so any override of back handling also applies here.
     */
    open fun goBackActivity(){
        onBackPressed()
    }



}
