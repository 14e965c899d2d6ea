/*
 * Keeps one ActViewModelStore for each scope name and binds the calling activity to that store on
 * every lookup.
 */
package com.hm.base.viewmodel

import androidx.appcompat.app.AppCompatActivity

internal val storeCache = hashMapOf<String, ActViewModelStore>()

fun commonViewStore(
    scopeName: String,
    activity: AppCompatActivity
): ActViewModelStore {
    // The same scopeName returns the same store, so activities that use one name share it. The
    // store is created and cached on its first lookup.
    val mStore: ActViewModelStore = if (storeCache.containsKey(scopeName))
        storeCache[scopeName]!!
    else {
        ActViewModelStore().apply {
            storeCache[scopeName] = this
        }
    }
    mStore.bindHost(activity)
    return mStore
}
