/*
 * Collects the ITask requests started for this holder so that cycle can call cancelRequest on each
 * one.
 */
package com.hm.hmsettingmodule.album.holder

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evlevio.smarthome.viewer.api.ITask

/**
 * <pre>
 *     desc   : 生命周期
 * </pre>
 */
class MediaViewHolder(view: View) : BaseViewHolder(view) {
    /**
     * The contains check skips duplicates, and tasks are never removed, so cycle cancels every
     * task added since the holder was created.
     */
    private val tasks: MutableList<ITask> = mutableListOf()
    fun addTask(task: ITask) {
        if (!tasks.contains(task)) {
            tasks.add(task)
        }
    }

    fun cycle() {
        for (task in tasks) {
            task.cancelRequest()
        }
    }
}
