/*
 * Getter returning the LiveVideoState::deviceName property reference, for naming that state field.
 */
package com.hm.mine.activity

import com.hm.mine.model.LiveVideoState

internal val deviceNameProperty
  get() = LiveVideoState::deviceName
