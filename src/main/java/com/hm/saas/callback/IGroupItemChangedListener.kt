/*
 * Listener told which configuration item of which group has changed, keyed by group id.
 */
package com.hm.saas.callback

import com.hm.saas.constant.GroupConfigType

/** .
 * @description: 群组配置项变化
 */
interface IGroupItemChangedListener {
    fun onGroupItemChanged(groupId: String, groupItem: GroupConfigType)
}
