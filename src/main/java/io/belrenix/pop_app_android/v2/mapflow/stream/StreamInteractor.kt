/*
 * Keeps one app-wide room connection. Callers register four callbacks with setListeners. enterRoom
 * then builds a RoomConnector from the context and installation id, copies those callbacks into
 * it, and creates it on the activity. disconnect tears the connector down and release drops it, so
 * the next enterRoom starts a fresh one. Callbacks are copied only when the connector is built, so
 * setListeners must come before enterRoom.
 */
package io.belrenix.pop_app_android.v2.mapflow.stream

import android.app.Activity
import android.content.Context

import io.belrenix.pop_app_android.repositories.AppResourceRepository
import io.reactivex.disposables.Disposable

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class StreamInteractor @Inject constructor(val context: Context,
                                           val appSettingsRepository: AppResourceRepository) {

    private var onConnectToServerSuccess: ((String) -> Unit)? = null
    private var onConnectToSpeakerSuccess: ((String) -> Unit)? = null
    private var onConnectError: ((String) -> Unit)? = null
    private var observable: Disposable? = null
    var roomConnector: RoomConnector? = null
    private var onClickConnect: ((String) -> Unit)? = null

    fun enterRoom(activity: Activity) {
        // An existing connector is reused, so a second enterRoom only calls create again and keeps
        // the callbacks that were copied the first time.
        roomConnector = roomConnector ?: RoomConnector(context, appSettingsRepository.installationId).apply {
            onConnectToServer = onConnectToServerSuccess
            onConnectToSpeaker = onConnectToSpeakerSuccess
            onConnectError = this@StreamInteractor.onConnectError
            onClickConnect = this@StreamInteractor.onClickConnect
        }
        roomConnector?.create(activity)
    }

    fun release() {
        roomConnector?.apply {
            this.onConnectError = null
            this.onConnectToServer = null
            this.onConnectToSpeaker = null
            this.onClickConnect = null
        }
        roomConnector = null
        // The interactor keeps its own callbacks, so the error listener still receives "Release"
        // even though the connector's copies are already cleared.
        onConnectError?.invoke("Release")
        observable?.dispose()
        observable = null
    }

    fun disconnect() {
        roomConnector?.disconnect()
        release()
    }

    fun isConnectedOrConnecting(): Boolean {
        return (roomConnector?.isConnectedOrConnecting == true) || observable != null
    }

    fun getRoom(): String? = roomConnector?.getRoom()
    fun setListeners(onConnectToServerSuccess: ((String) -> Unit),
                     onConnectToSpeakerSuccess: ((String) -> Unit),
                     onConnectError: ((String) -> Unit),
                     onClickConnect: ((String) -> Unit)) {
        this.onConnectError = onConnectError
        this.onConnectToServerSuccess = onConnectToServerSuccess
        this.onConnectToSpeakerSuccess = onConnectToSpeakerSuccess
        this.onClickConnect = onClickConnect
    }

}
