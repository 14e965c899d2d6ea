package com.hm.base.evnet

import com.kunminx.architecture.ui.callback.b_2

/**
 * Adds no members of its own; all behaviour is inherited from b_2.
 */
class EventLiveData<T> : b_2<T>()
