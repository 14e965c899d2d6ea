/*
 * Base view model that keeps one screen state in a StateFlow and sends one-time events through a
 * SharedFlow that has no replay. Subclasses receive input through dispatchAction and change state
 * only through updateState. The UI subscribes through collectEvent and observeStateOn. Each of
 * these launches in the owner's lifecycleScope and restarts collection every time the owner
 * reaches CREATED. Jobs from observeStateOn and sendEvent are kept in mJobs and cancelled when
 * onStateChanged receives ON_DESTROY.
 */
package com.hm.base.viewmodel

import androidx.annotation.StringRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.hm.base.BaseApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.reflect.KProperty1

abstract class BaseFlowViewModel<STATE : Any, EVENT : Any, ACTION : Any>(
    initialState: STATE
) : BaseViewModel() {

    private val _state = MutableStateFlow(initialState)

    // Public, read-only flow for the UI to collect state from
    val state: StateFlow<STATE> = _state.asStateFlow()

    /**
     * 用于向UI发送一次性事件（例如显示Toast、页面跳转）。
     * 不具备状态缓存功能，新订阅者不会收到历史事件。
     */
    private val _events = MutableSharedFlow<EVENT>()
    val events: SharedFlow<EVENT> = _events.asSharedFlow()

    /**
     * Jobs stay here after they complete and are removed only on ON_DESTROY.
     */
    protected val mJobs: MutableList<Job> = mutableListOf()
    protected val resources = BaseApp.app.resources

    abstract fun dispatchAction(action: ACTION)

    /**
     * A thread-safe way to update the state.
     * It ensures that updates are atomic.
     */
    fun updateState(action: STATE.() -> STATE) {
        // update retries the lambda if another thread changed the value in the meantime, so the
        // lambda can run more than once and should only compute a new state.
        _state.update(action)
    }

    fun getString(@StringRes stringRes: Int): String {
        return BaseApp.app.getString(stringRes)
    }

    /**
     * **推荐用法**
     * 监听一次性事件，参数为具名函数引用
     * @param lifecycleOwner  通常为页面的Fragment或Activity
     * @param action  事件处理方法
     */
    fun collectEvent(
        lifecycleOwner: LifecycleOwner,
        action: (EVENT) -> Unit
    ): Job {
        // This job is not added to mJobs, so it ends only with the owner's lifecycleScope or when
        // the caller cancels it.
        return lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                events.collect {
                    action.invoke(it)
                }
            }
        }
    }

    /**
     * A reactive way to observe a specific property from the state.
     * Uses `distinctUntilChanged` to prevent re-triggering on unchanged values.
     */
    fun <T> observeStateOn(
        lifecycleOwner: LifecycleOwner,
        prop1: KProperty1<STATE, T>,
        action: (T) -> Unit,
    ): Job {
        return lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // For example, a state change from name="a", count=1 to name="a", count=2 while
                // observing name calls action with "a" only once.
                state.map { prop1.get(it) }
                    .distinctUntilChanged()
                    .collect { property ->
                        action.invoke(property)
                    }
            }
        }.also { mJobs.add(it) }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                // Cancel and drop all tracked jobs when the observed lifecycle is destroyed
                mJobs.listIterator().apply {
                    // Cancelling and then removing through the iterator empties the list during
                    // the walk without a concurrent-modification error.
                    while (hasNext()) {
                        next().cancel()
                        remove()
                    }
                }
            }
            else -> {}
        }
    }

    fun sendEvent(event: EVENT) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The flow has no buffer, so emit suspends until every current collector takes the
                // event, and an event sent while nothing collects is lost.
                _events.emit(event)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }.also { mJobs.add(it) }
    }
}
