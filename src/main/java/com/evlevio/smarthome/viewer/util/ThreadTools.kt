/*
 * Lazily builds one shared ThreadTools whose ThreadPoolExecutor callers can submit background work
 * to. getInstance creates the object under a lock on the class object, and later calls return that
 * same instance.
 */
package com.evlevio.smarthome.viewer.util

import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class ThreadTools private constructor() {

    /**
     * Keeps 3 core threads and allows up to 6; threads above the core count end after 10 idle
     * seconds, and waiting tasks go to a LinkedBlockingQueue.
     */
    var executorPool: ThreadPoolExecutor = ThreadPoolExecutor(
        3, 6, 10, TimeUnit.SECONDS,
        LinkedBlockingQueue(), Executors.defaultThreadFactory(),
        ThreadPoolExecutor.AbortPolicy()
    )

    companion object {
        private var instance: ThreadTools? = null

        // The null check runs again inside the lock, so two threads that both pass the first check
        // still create only one instance.
        fun getInstance(): ThreadTools {
            if (instance == null) {
                synchronized(ThreadTools::class.java) {
                    if (instance == null) {
                        instance = ThreadTools()
                    }
                }
            }
            return instance!!
        }
    }

}
