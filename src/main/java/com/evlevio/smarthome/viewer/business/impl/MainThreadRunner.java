/*
 * Holds tasks posted on the main thread until runPending is called, and runs tasks posted from any
 * other thread at once on that thread. The lock guards only the pending queue and its hand-off.
 */
package com.evlevio.smarthome.viewer.business.impl;

import android.os.Looper;

import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

public class MainThreadRunner {

    private Queue pendingTasks = new LinkedBlockingQueue();
    private Queue runningTasks = new LinkedBlockingQueue();
    private final Object lock = new Object();
    private boolean released;

    public void runPending() {
        synchronized (this.lock) {
            // Tasks are moved under the lock but run outside it, so a running task may post again;
            // such tasks wait for the next runPending.
            this.runningTasks.addAll(this.pendingTasks);
            this.pendingTasks.clear();
        }

        while(this.runningTasks.size() > 0) {
            Runnable task = (Runnable)this.runningTasks.poll();
            task.run();
        }

    }

    public void post(Runnable r) {
        if(!this.released && r != null) {
            if(Looper.getMainLooper() == Looper.myLooper()) {
                synchronized (this.lock) {
                    // Removing first keeps one entry per Runnable and moves a re-posted one to the
                    // end.
                    this.pendingTasks.remove(r);
                    this.pendingTasks.offer(r);
                }
            } else {
                r.run();
            }
        }

    }
}
