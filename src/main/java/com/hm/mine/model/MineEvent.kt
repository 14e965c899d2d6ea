/*
 * The two events the settings screen receives: a full content list, or one updated setting value.
 */
package com.hm.mine.model

import com.hm.mine.data.MineSetContent
import com.hm.mine.data.MineType

sealed class MineEvent {
    class ShowMineContent(val settingContent: MineSetContent) : MineEvent()
    class OnMineConfigUpdate(val type: MineType, val value: String) : MineEvent()
}
