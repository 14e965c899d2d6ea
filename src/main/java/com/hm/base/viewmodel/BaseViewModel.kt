/*
 * Base ViewModel that sends loading-dialog and toast requests out as event LiveData through the
 * lazily built UiLoadingChange holder. It also wraps flow collection so that a show request is
 * posted when collection starts and a dismiss request when it ends. Subclasses use
 * collectWithLoading or call the show and dismiss methods directly.
 */
package com.hm.base.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.hm.base.evnet.EventLiveData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel(),
        LifecycleEventObserver {

    /**
     * Falls back to "BaseViewModel" when the class has no simple name, as with an anonymous
     * subclass.
     */
    open val TAG = this::class.simpleName?:"BaseViewModel"

    /**
     * Lifecycle events are received but ignored unless a subclass overrides this.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {}

    protected fun removeData(){}

    val loadingChange: UiLoadingChange by lazy { UiLoadingChange() }

    /**
     * LiveData events for loading dialogs and toasts
     */
    inner class UiLoadingChange {
        //显示加载框
        val showDialog by lazy { EventLiveData<String>() }

        //隐藏加载框
        val dismissDialog by lazy { EventLiveData<Boolean>() }

        val toast by lazy { EventLiveData<String>() }

    }

    protected fun <T> Flow<T>.collectWithLoading(collector: FlowCollector<T>){
        // Runs in viewModelScope, so clearing the ViewModel cancels collection, and the call
        // returns before any item is collected. onCompletion also runs on error or cancellation,
        // so a dismiss request follows every show request.
        viewModelScope.launch {
            this@collectWithLoading
                    .onStart { showLoadingDialog() }
                    .onCompletion { dismissLoadingDialog() }
                    .collect(collector)
        }
    }

    /**
     * 显示加载框
     */
    fun showLoadingDialog( msg: String = "") {
        loadingChange.showDialog.postValue(msg)
    }

    fun showToast(toastContent:String){
        loadingChange.toast.postValue(toastContent)
    }

    /**
     * 隐藏加载框
     */
    fun dismissLoadingDialog() {
        loadingChange.dismissDialog.postValue(true)
    }

}
