/*
 * Getter returning the LiveVideoState::recordingVideo property reference, for naming that state
 * field.
 */
package com.hm.mine.activity

import com.hm.mine.model.LiveVideoState

internal val recordingVideoProperty
  get() = LiveVideoState::recordingVideo
