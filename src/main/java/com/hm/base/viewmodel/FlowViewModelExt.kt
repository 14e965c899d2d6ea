package com.hm.base.viewmodel

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Job

/**
 * Collects the one-off events of a flow ViewModel while lifecycleOwner is at least CREATED.
 */
fun <EVENT : Any> BaseFlowViewModel<*, EVENT, *>.collectEvent(
    lifecycleOwner: LifecycleOwner,
    action: (EVENT) -> Unit
): Job = this.collectEvent(lifecycleOwner, action)
