package com.hm.base.activity

import android.view.View
import androidx.viewbinding.ViewBinding
import com.hm.base.utils.ex.inflateBindingWithGeneric
import com.hm.base.viewmodel.BaseViewModel

/**
 * ViewModel + ViewBinding base Activity: the content view is the binding that the subclass names
 * as its second type argument.
 */
abstract class BaseVmVbActivity<VM : BaseViewModel, VB : ViewBinding> : BaseVmActivity<VM>() {

    lateinit var mViewBind: VB

    @JvmName("viewBinding")
    fun getMViewBind(): VB = mViewBind

    override fun layoutId(): Int = 0

    override fun initDataBind(): View? {
        mViewBind = inflateBindingWithGeneric(this, layoutInflater)
        return mViewBind.root
    }
}
