package io.belrenix.pop_app_android.apputils

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

/**
 * The latest values of both sources, combined by block each time either of them changes; a source
 * that has no value yet gives null.
 */
fun <T, K, R> LiveData<T>.combineWith(other: LiveData<K>, block: (T?, K?) -> R): LiveData<R> =
    MediatorLiveData<R>().also { result ->
        result.addSource(this) { result.value = block(it, other.value) }
        result.addSource(other) { result.value = block(value, it) }
    }

/**
 * The source's value once it has stayed unchanged for duration milliseconds: a burst of changes
 * gives only its last value.
 */
fun <T> LiveData<T>.debounce(duration: Long = 500L): LiveData<T> =
    MediatorLiveData<T>().also { result ->
        val handler = Handler(Looper.getMainLooper())
        val publish = Runnable { result.value = value }
        result.addSource(this) {
            handler.removeCallbacks(publish)
            handler.postDelayed(publish, duration)
        }
    }

/** The same LiveData, holding initialValue until something else is set. */
fun <T> MutableLiveData<T>.default(initialValue: T): MutableLiveData<T> = apply { value = initialValue }

/** [default] for a subclass of MutableLiveData, whose own type is kept. */
fun <T, L : MutableLiveData<T>> L.default_(initialValue: T): L = apply { value = initialValue }
