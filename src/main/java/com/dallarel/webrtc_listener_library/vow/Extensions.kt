/*
 * Reads a LiveData value or throws IllegalStateException naming T if null.
 */
package com.dallarel.webrtc_listener_library.vow

import androidx.lifecycle.MutableLiveData

inline fun <reified T> MutableLiveData<T>.forceValue(): T =
    value ?: throw(IllegalStateException("State(${T::class.simpleName}) not initialized"))
