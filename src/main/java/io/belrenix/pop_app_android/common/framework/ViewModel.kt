package io.belrenix.pop_app_android.common.framework

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Technical ViewModel, that handles State and Action. We use this ViewModel to store the
 * states (VmState and ViewState) from a feature and exposing UI Actions using Compose.
 *
 * @param mapper this parameter is used to map VmState to ViewState.
 */
abstract class ViewModel<VMState, ViewState, Action>(
    private val mapper: (VMState) -> ViewState
) : androidx.lifecycle.ViewModel() {

    /**
     * Initialize the initializedViewModel only once. This must be used for One-Time Events inits.
     */
    private var isInitialized = false

    /**
     * VmStates. Setting a non-null value also updates the ViewState; null values are ignored.
     */
    var vmState: VMState? = null
        set(value) {
            // Assigning null is ignored, so once set, vmState never returns to null.
            value?.let {
                field = it
                // Each non-null assignment reruns mapper and emits a ViewState, even for an
                // unchanged value; setting LiveData.value needs the main thread.
                _viewState.value = mapper(it)
            }
        }

    /**
     * vmState is still null here, so viewState holds nothing until the first assignment.
     */
    private val _viewState: MutableLiveData<ViewState> = MutableLiveData(vmState?.let(mapper))
    val viewState: LiveData<ViewState> = _viewState

    private val actions = MutableLiveData<List<Action>>(emptyList())
    val exposedActions: LiveData<out List<Action>>
        get() = actions

    /**
     * Sets up lifecycle aware components and runs onInitialState the first time only.
     */
    fun onViewCreated(lifecycle: Lifecycle) {
        initLifecycleAwareComponents(lifecycle)

        // The flag lives in the ViewModel, so a recreated view re-registers lifecycle components
        // but does not rerun onInitialState.
        if (!isInitialized) {
            isInitialized = true
            onInitialState()
        }
    }

    internal fun sendAction(action: Action) {
        val listActions = actions.value?.toMutableList() ?: return

        // Actions form a FIFO queue: appended here and removed from the front by onActionHandled.
        listActions.add(action)
        actions.value = listActions
    }

    /**
     * Dismiss the handled action so it is not executed again on recomposition.
     */
    internal fun onActionHandled() {
        val listActions = actions.value?.toMutableList() ?: return

        listActions.removeFirstOrNull()
        actions.value = listActions
    }

    /**
     * Runs the block with the current VmState, if there is one.
     */
    fun withState(block: (state: VMState) -> Unit) {
        vmState?.let(block)
    }

    internal open fun initLifecycleAwareComponents(lifecycle: Lifecycle) {}

    internal abstract fun onInitialState()
}
