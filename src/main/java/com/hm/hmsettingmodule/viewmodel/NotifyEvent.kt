package com.hm.hmsettingmodule.viewmodel

import com.hm.hmsettingmodule.bean.notify.DeviceNotifyContent

/**
 * Sealed event type whose single case carries notification content to the view.
 */
sealed class NotifyEvent {
    class ShowNotifyView(val deviceNotify:DeviceNotifyContent) : NotifyEvent()
}
