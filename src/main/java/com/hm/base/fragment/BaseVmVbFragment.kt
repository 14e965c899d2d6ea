package com.hm.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.hm.base.utils.ex.inflateBindingWithGeneric
import com.hm.base.viewmodel.BaseViewModel

/**
 * ViewModel + ViewBinding base Fragment: the view is the binding that the subclass names as its
 * second type argument, released with the view.
 */
abstract class BaseVmVbFragment<VM : BaseViewModel, VB : ViewBinding> : BaseVmFragment<VM>() {

    /** Null once the view is destroyed. */
    protected var _binding: VB? = null

    val mViewBind: VB get() = _binding!!

    override fun layoutId(): Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = inflateBindingWithGeneric(this, inflater, container, false)
        return mViewBind.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
