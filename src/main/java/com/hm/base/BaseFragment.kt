/*
 * Fragment base that forwards loading calls to extension helpers and supplies empty defaults for
 * observers, lazy loading and data setup.
 */
package com.hm.base

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.hm.base.fragment.BaseVmVbFragment
import com.hm.base.utils.ex.dismissLoadingEx
import com.hm.base.utils.ex.showLoadingEx
import com.hm.base.viewmodel.BaseViewModel

/**
 * fragment base class
 *
 */
abstract class BaseFragment<VM : BaseViewModel, VB : ViewBinding> : BaseVmVbFragment<VM, VB>() {

    override fun showLoading(message: String) {
        showLoadingEx(message)
    }

    override fun dismissLoading() {
        dismissLoadingEx()
    }

    abstract override fun initView(savedInstanceState: Bundle?)

    override fun createObserver() {

    }

    /**
     * Returns the fixed value 300 to the superclass's lazy-load timing.
     */
    override fun lazyLoadTime(): Long {
        return 300
    }

    override fun lazyLoadData() {
    }

    override fun initData() {
    }

    /**
     * Adds nothing beyond the superclass onPause.
     */
    override fun onPause() {
        super.onPause()
    }


}
