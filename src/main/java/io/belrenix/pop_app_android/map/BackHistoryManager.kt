/*
 * Keeps an in-memory stack of uid and level-position entries and publishes a copied snapshot
 * through a shared flow, also exposed as LiveData. add pushes unless the entry equals the top, and
 * popBack emits only while entries remain.
 */
package io.belrenix.pop_app_android.map

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class BackHistoryManager @Inject constructor() {
    private val popBackStackHistory: MutableList<BackHistory> = mutableListOf()
    /**
     * There is no replay, so a new collector sees only snapshots emitted after it subscribes.
     */
    private val _popBackStackHistoryChange: MutableSharedFlow<List<BackHistory>> = MutableSharedFlow()
    val popBackStackHistoryChange: Flow<List<BackHistory>> = _popBackStackHistoryChange
    val popBackStackHistoryLiveData: LiveData<List<BackHistory>> = _popBackStackHistoryChange.asLiveData()

    suspend fun add(uid: String, levelPosition: Int) {
        val history = BackHistory(uid, levelPosition)
        // Data-class equality compares both fields, so only an identical consecutive entry is
        // skipped.
        if (history != popBackStackHistory.lastOrNull()) {
            popBackStackHistory.add(history)
            _popBackStackHistoryChange.emit(popBackStackHistory.toList())
        }
    }

    // Drops the newest entry and returns true when no history is left.
    suspend fun popBack(): Boolean {
        popBackStackHistory.removeLastOrNull()
        // Emptying the stack emits nothing: popping a single entry returns true, and observers
        // keep the old snapshot.
        popBackStackHistory.lastOrNull()?.let {
            _popBackStackHistoryChange.emit(popBackStackHistory.toList())
        }
        return popBackStackHistory.isEmpty()
    }

    data class BackHistory(
        val uid: String,
        val levelPosition: Int
    )
}
