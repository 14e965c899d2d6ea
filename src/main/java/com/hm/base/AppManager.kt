package com.hm.base

import android.app.Activity
import java.util.Stack

/**
 * activity management
 *
 */
class AppManager private constructor() {
    /**
     * current activity
     */
    var currentActivity: Activity? = null

    /**
     * collection of activity
     */
    val activityStack = Stack<Activity>()


    companion object {
        @JvmStatic
        val instance by lazy {
            AppManager()
        }

        @JvmStatic
        @JvmName("appManager")
        fun getInstance(): AppManager = instance
    }

    fun addActivity(activity: Activity?) {
        synchronized(AppManager::class.java) {
            // Duplicates are skipped, so each activity appears at most once and a single remove
            // drops it completely.
            if (!activityStack.contains(activity)) {
                activityStack.add(activity)
            }
        }
    }

    fun removeActivity(activity: Activity?) {
        synchronized(AppManager::class.java) {
            if (this.activityStack.contains(activity)) {
                this.activityStack.remove(activity)
            }
        }
    }

    fun removeActivityByName(activityName: String) {
        synchronized(AppManager::class.java) {
            for (activity in this.activityStack) {
                // Only the first match is finished; its stack entry stays until
                // onActivityDestroyed calls removeActivity.
                if (activity.componentName.className==activityName) {
                    activity.finish()
                    return
                }
            }
        }
    }

    /**
     * Gets a reference to the activity at the end of the parent collection
     * @return Activity
     */
    fun lastActivity(): Activity? {
        // Reads are not locked; an empty stack, or one emptied after the check, yields null
        // instead of throwing.
        return try {
            (if (activityStack.isEmpty()) null else activityStack)?.lastElement()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Gets a reference to the activity at the start of the parent collection
     * @return Activity
     */
    fun getRootActivity(): Activity? {
        return try {
            (if (activityStack.isEmpty()) null else activityStack)?.firstElement()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Gets a reference to the second to last activity in the collection
     * @return Activity
     */
    fun secondActivity(): Activity? {
        // With stack [A, B, C], size 3 gives index 1, so B is returned.
        return try {
            (if (activityStack.size < 2) null else activityStack)?.elementAt(
                activityStack.size - 2
            )
        } catch (e: Exception) {
            null
        }
    }

    /**
     * empty the activity collection
     */
    fun removeAllActivity() {
        synchronized(AppManager::class.java) { activityStack.removeAllElements() }
    }

    /**
     * Finishes every activity except those with the given name, or all of them if currClear is set
     * @param currActName
     */
    fun clearStack(currActName: String, currClear: Boolean = false) {
        // A snapshot is walked so removals from activityStack while finishing cannot disturb the
        // loop.
        val stack = Stack<Activity>()
        stack.addAll(activityStack)
        val lastPosition = stack.size - 1
        if (lastPosition < 0) {
            return
        }
        for (position in 0..lastPosition) {
            val act = stack[position]
            // Matches on canonicalName, unlike removeActivityByName; with currClear set, matching
            // activities are finished too.
            if (act.javaClass.canonicalName != currActName || currClear) {
                act.finish()
            }
        }
    }

    fun clearAddCourseAct(startActCanonicalName: String, targetActCanonicalName: String?) {
        val stack = Stack<Activity>()
        stack.addAll(activityStack)
        val startPosition = stack.size - 1
        if (startPosition >= 0) {
            var isCurrActiviy: Boolean = false
            // Oldest to newest: everything after the first start match is finished except
            // target-named ones. With [A, S, X, T, Y], start S and target T, only X and Y finish.
            for (position in 0..startPosition) {
                val activity = stack[position]
                if (activity.javaClass.canonicalName==startActCanonicalName) {
                    isCurrActiviy = true
                } else if (isCurrActiviy) {
                    if (activity.javaClass.canonicalName != targetActCanonicalName) {
                        activity.finish()
                    }
                }
            }
        }
    }
}
