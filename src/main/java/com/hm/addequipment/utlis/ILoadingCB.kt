/*
 * Loading indicator hooks: onLoading before background work, disLoading when done.
 */
package com.hm.addequipment.utlis

interface ILoadingCB {
    fun onLoading()
    fun disLoading()
}
