/*
 * Success callback that delivers network entries already parsed into NetUnitBean objects, as a
 * read-only list.
 */
package com.hm.saas.callback

import com.evlevio.smarthome.viewer.callback.IBaseCallback
import com.hm.saas.bean.NetUnitBean

/**
 * Description :Wifi列表回调
 */
interface IGetNetUnitListListener : IBaseCallback {
    fun onSuccess(list: List<NetUnitBean>)
}
