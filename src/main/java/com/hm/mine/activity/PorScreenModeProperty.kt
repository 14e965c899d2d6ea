/*
 * Getter returning the LiveVideoState::porScreenMode property reference, for naming that state
 * field.
 */
package com.hm.mine.activity

import com.hm.mine.model.LiveVideoState

internal val porScreenModeProperty
  get() = LiveVideoState::porScreenMode
