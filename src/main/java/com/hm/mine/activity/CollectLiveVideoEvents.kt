/*
 * Passes each event from the view model's events flow to the activity's handleLiveVideoEvent while
 * the owner is at least CREATED, suspending until the owner is destroyed.
 */
package com.hm.mine.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

import com.hm.base.viewmodel.BaseFlowViewModel
import com.hm.mine.model.LiveVideoEvent

internal suspend fun LiveVideoActivityV2.collectLiveVideoEvents(
  owner: LifecycleOwner,
  model: BaseFlowViewModel<*, *, *>
) {
  owner.repeatOnLifecycle(Lifecycle.State.CREATED) {
    model.events.collect {
      // Each event must be a LiveVideoEvent, or this cast throws ClassCastException.
      handleLiveVideoEvent(it as LiveVideoEvent)
    }
  }
}
