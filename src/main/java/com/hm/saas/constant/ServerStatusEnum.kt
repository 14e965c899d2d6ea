package com.hm.saas.constant

/**
 * State of the connection to the cloud server, as the native layer reports it.
 */
enum class ServerStatusEnum(val type: Int) {
    OFFLINE(0),
    ONLINE(1);

    companion object {
        /**
         * Any value other than 1 counts as OFFLINE.
         */
        @JvmStatic
        fun valueOfInt(value: Int): ServerStatusEnum = if (value == 1) ONLINE else OFFLINE
    }
}
