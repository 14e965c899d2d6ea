package com.hm.saas.callback

import com.evlevio.smarthome.viewer.callback.IBaseCallback

/**
 * Answer of createGroup and autoCreateFamilyGroup: the group's id and name.
 */
interface ICreateGroupCallback : IBaseCallback {
    fun onSuccess(groupId: String?, groupName: String?)
}
