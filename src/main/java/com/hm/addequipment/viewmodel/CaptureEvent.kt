package com.hm.addequipment.viewmodel

/**
 * One-shot capture screen events: a failed request or closing the screen.
 */
sealed class CaptureEvent {
    /** 请求失败 */
    object RequestFailure : CaptureEvent()

    /** 关闭界面 */
    object FinishAct : CaptureEvent()
}
