package com.hm.base.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * A ViewModelStore shared by the activities bound to it (one scope of commonViewStore); its
 * ViewModels are cleared when the last bound activity is destroyed.
 */
class ActViewModelStore : ViewModelStoreOwner {

    private val hosts = mutableListOf<LifecycleOwner>()

    private var store: ViewModelStore? = null

    override val viewModelStore: ViewModelStore
        get() = store ?: ViewModelStore().also { store = it }

    fun bindHost(host: LifecycleOwner) {
        if (hosts.contains(host)) return
        hosts.add(host)
        host.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event != Lifecycle.Event.ON_DESTROY) return
                source.lifecycle.removeObserver(this)
                hosts.remove(host)
                if (hosts.isEmpty()) {
                    store?.clear()
                    store = null
                }
            }
        })
    }
}
