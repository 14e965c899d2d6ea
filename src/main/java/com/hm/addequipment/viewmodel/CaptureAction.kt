package com.hm.addequipment.viewmodel

/**
 * Actions for the capture screen; one carries a share URL.
 */
sealed class CaptureAction {
    /**
     * 处理分享设备
     */
    class ReceiveShareDevice(val shareUrl: String) : CaptureAction()
}
