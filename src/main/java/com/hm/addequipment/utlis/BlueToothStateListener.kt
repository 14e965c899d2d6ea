package com.hm.addequipment.utlis

/**
 * Called only when the adapter reaches the on or off state.
 */
interface BlueToothStateListener {
    fun btOpen()
    fun btClose()
}
