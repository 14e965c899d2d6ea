/*
 * Getter returning the LiveVideoState::morePackUp property reference, for naming that state field.
 */
package com.hm.mine.activity

import com.hm.mine.model.LiveVideoState

internal val morePackUpProperty
    get() = LiveVideoState::morePackUp
