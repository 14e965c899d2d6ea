package com.hm.saas.activator.license

/**
 * Each addDevice flow ends in one of these calls. onError also reports failed group creation or
 * joining.
 */
interface ILicenseAddDeviceListener {
    fun onError(errorCode: Int)

    /**
     * 添加设备
     * @param deviceId 自己往自己下添加设备
     *
     */
    fun onAddedBySelf(deviceId: String)

    /**
     * 当前设备被他人添加
     * @param deviceId 当前设备
     * @param otherOwnerId 那个他人的ID
     * @param otherNickName 那个他人的昵称
     */
    fun onAddedByOther(deviceId: String, otherOwnerId: String?, otherNickName: String?)

    /**
     * 添加设备到分享组成功
     */
    fun addDeviceToGroupSuccess(deviceId: String, groupId: String)
}
