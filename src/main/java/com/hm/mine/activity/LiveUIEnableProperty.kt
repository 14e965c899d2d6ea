/*
 * Getter returning the LiveVideoState::liveUIEnable property reference, for naming that state
 * field.
 */
package com.hm.mine.activity

import com.hm.mine.model.LiveVideoState

internal val liveUIEnableProperty
  get() = LiveVideoState::liveUIEnable
