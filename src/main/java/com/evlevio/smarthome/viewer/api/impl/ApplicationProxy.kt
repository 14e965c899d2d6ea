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
        @get:JvmName("application")
        @set:JvmName("application")
        lateinit var application: Application

        /** The same application, in the form some callers use. */
        fun getApplication(): Application = application

        fun setApplication(app: Application) {
            application = app
        }
    }
}
