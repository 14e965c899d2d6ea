/*
 * Getter returning the LiveVideoState::videoInitStatus property reference, for naming that state
 * field.
 */
package com.hm.mine.activity

import com.hm.mine.model.LiveVideoState

internal val videoInitStatusProperty
  get() = LiveVideoState::videoInitStatus
