/*
 * Forwards Bluetooth adapter state broadcasts to a BlueToothStateListener, calling btOpen once the
 * adapter is fully on and btClose once it is fully off.
 */
package com.hm.addequipment.utlis

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class BluetoothStateReceiver(val btStateListener: BlueToothStateListener) : BroadcastReceiver(){
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == BluetoothAdapter.ACTION_STATE_CHANGED) {
            // Turning-on and turning-off states match no branch and are ignored, as is a missing
            // extra, which reads as Int.MIN_VALUE.
            when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, Int.MIN_VALUE)) {
                BluetoothAdapter.STATE_ON -> {
                    btStateListener.btOpen()
                }
                BluetoothAdapter.STATE_OFF -> {
                    btStateListener.btClose()
                }
                else -> {}
            }
        }

    }

}
