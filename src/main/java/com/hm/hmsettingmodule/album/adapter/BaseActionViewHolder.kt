/*
 * View holder that collects request tasks while it is in use and cancels them together through
 * cycle.
 */
package com.hm.hmsettingmodule.album.adapter

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evlevio.smarthome.viewer.api.ITask

class BaseActionViewHolder(view: View) : BaseViewHolder(view) {
    private val tasks: MutableList<ITask> = ArrayList()
    /**
     * Duplicates are detected with contains, so a task equal to one already held is not added
     * twice.
     */
    fun addTask(task: ITask) {
        if (!tasks.contains(task)) {
            tasks.add(task)
        }
    }

    /**
     * Cancelled tasks stay in the list, so a later call cancels them again.
     */
    fun cycle() {
        for (task in tasks) {
            task.cancelRequest()
        }
    }


}
