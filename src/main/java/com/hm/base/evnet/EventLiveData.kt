package com.hm.base.evnet

import com.kunminx.architecture.ui.callback.UnPeekLiveData

/**
 * Adds no members of its own; all behaviour is inherited from UnPeekLiveData.
 */
class EventLiveData<T> : UnPeekLiveData<T>()
