package com.evlevio.smarthome.viewer.api

/**
 * A task manager used to cancel all ongoing asynchronous operations.
 */
class TaskManager() {
    /**
     * Tasks stay in this list after release(), so calling release() twice calls cancelRequest on
     * the same tasks again.
     */
    private val taskList = mutableListOf<ITask>()

    /**
     * Adds a task to the manager.
     * @param task ITask The task object to be managed.
     */
    fun addTask(task: ITask){
        // Duplicates are kept, so a task added twice is cancelled twice.
        taskList.add(task)
    }

    /**
     * Cancels all managed tasks.
     */
    fun release(){
        if(taskList.isNotEmpty()){
            // This iterates the underlying ArrayList directly. If cancelRequest leads to addTask
            // on this manager, the iteration throws ConcurrentModificationException.
            for (task: ITask in taskList){
                task.cancelRequest()
            }
        }
    }
}
