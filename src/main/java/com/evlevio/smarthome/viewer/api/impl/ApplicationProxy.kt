package com.evlevio.smarthome.viewer.api.impl

import android.app.Application

/**
 * Holds the host application instance for the SDK.
 */
class ApplicationProxy {
    companion object {
        /**
         * Reading this before it is assigned throws UninitializedPropertyAccessException.
         */
        lateinit var application: Application
    }
}
