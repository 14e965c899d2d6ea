package com.hm.saas.activator.qr

import androidx.annotation.Keep

/**
 * Exactly one outcome ends a flow: onError, onAddedBySelf, onAddedByOther or
 * addDeviceToGroupSuccess. The group step follows only a fresh binding with no owner.
 */
@Keep
interface IQRAddDeviceListener {

    /**
     * add device onError
     * @param errorCode SDK error code
     */
    fun onError(errorCode: Int,debugMessage: String)

    /**
     * didAddTheDevice by another
     * @param deviceId device'id
     * @param otherOwnerId another Owner id
     * @param otherNickName another nick name
     */
    fun onAddedByOther(deviceId:String, otherOwnerId:String?, otherNickName:String?)

    /**
     * didAddTheDevice by self
     * @param deviceId device'id
     */
    fun onAddedBySelf(deviceId:String)

    /**
     * get bindCode success
     */
    fun getBindCodeSuccess()

    /**
     * add device to group success
     * @param deviceId device'id
     */
    fun addDeviceToGroupSuccess(deviceId: String,groupId: String)

}
