/*
 * Enumerates the listener's states as a closed set of eight singleton objects plus one error class
 * carrying a message, so a when over them can be exhaustive.
 */
package com.dallarel.webrtc_listener_library.vow

sealed class DallaRelListenerState {
    data object notConnected: DallaRelListenerState()
    data object connecting: DallaRelListenerState()
    data object waitingForPresenter: DallaRelListenerState()
    data object authorizing: DallaRelListenerState()
    data object connected: DallaRelListenerState()
    data object noInternetConnection: DallaRelListenerState()
    data object wrongRoomId: DallaRelListenerState()
    data object connectionsLimitExceeded: DallaRelListenerState()
    class error(val error: String): DallaRelListenerState()
}
