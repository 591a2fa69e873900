/*
 * Turns connection callbacks from the listener library into a four-value State published on
 * voxState. The first connect builds one listener, and later connect calls reuse it. Its callback
 * translates every library state and emits the result. Exceptions thrown while connecting or
 * closing on the IO dispatcher are caught and reported as ERROR rather than rethrown.
 */
package io.belrenix.pop_app_android.dallarel

import android.content.Context
import com.dallarel.webrtc_listener_library.vow.DallaRelListener
import com.dallarel.webrtc_listener_library.vow.DallaRelListenerState
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow

@Singleton
class DallaRelManager @Inject constructor(
    private val context: Context,
    private val uuid: String,
    private val isStaging: Boolean
) {

    enum class State {
        NONE, ERROR, PROGRESS, CONNECTED
    }

    val voxState: MutableStateFlow<State> = MutableStateFlow(State.NONE)
    private var vox: DallaRelListener? = null

    suspend fun connect(roomIdWithoutDash: String) {
        try {
            withContext(Dispatchers.IO) {
                // The listener is built once and kept, so repeated connects share one listener.
                vox = vox ?: getVoxListener()
                vox?.connect(uuid, roomIdWithoutDash)
            }
        } catch (exp: Exception) {
            voxState.tryEmit(State.ERROR)
        }
    }

    suspend fun close() {
        try {
            withContext(Dispatchers.IO) {
                // Does nothing before the first connect. vox is kept after closing, so a later
                // connect reuses this same closed listener.
                vox?.close()
            }
        } catch (exp: Exception) {
            voxState.tryEmit(State.ERROR)
        }
    }

    private fun getVoxListener(): DallaRelListener {
        return DallaRelListener(context) { state ->
            val flowState = when (state) {
                DallaRelListenerState.connected -> State.CONNECTED
                DallaRelListenerState.connecting -> State.PROGRESS
                DallaRelListenerState.connectionsLimitExceeded -> State.ERROR
                DallaRelListenerState.noInternetConnection -> State.ERROR
                DallaRelListenerState.notConnected -> State.ERROR
                // Waiting for a presenter counts as CONNECTED, not PROGRESS.
                DallaRelListenerState.waitingForPresenter -> State.CONNECTED
                DallaRelListenerState.wrongRoomId -> State.ERROR
                is DallaRelListenerState.error -> State.ERROR
                DallaRelListenerState.authorizing -> State.PROGRESS
            }

            // tryEmit on a MutableStateFlow never suspends and always succeeds, so no state is
            // dropped here.
            voxState.tryEmit(flowState)
        }.apply { setStaging(isStaging) }
    }

}
