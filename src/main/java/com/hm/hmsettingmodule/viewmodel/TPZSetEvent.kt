/*
 * One event type that delivers the PTZ setting view content to the UI.
 */
package com.hm.hmsettingmodule.viewmodel

import com.hm.hmsettingmodule.bean.deviceptz.DevicePTZView

sealed class TPZSetEvent
{
    class ShowPTZSet(val ptzSetContent: DevicePTZView): TPZSetEvent()
}
