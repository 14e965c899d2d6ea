/*
 * Callback delivering a download Status together with its DownloadItem.
 */
package com.hm.toolconfig.utils.ex

import zlc.season.rxdownload4.manager.Status

interface DownloadItemCB {
    fun result(status: Status,item:DownloadItem)
}
