package com.hm.map

import android.content.Context
import android.os.RemoteException
import com.amap.api.maps.MapsInitializer

/**
 * Map SDK set-up after the user has accepted the privacy terms (SplashActivity.initThirdSDK).
 * The served AMap 3dmap (8.0.0) has no privacy consent calls of its own, so accepting the terms
 * initialises the map SDK with the application context.
 */
object HMMapManager {
    fun updatePrivacy(context: Context) {
        try {
            MapsInitializer.initialize(context.applicationContext)
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }
}
