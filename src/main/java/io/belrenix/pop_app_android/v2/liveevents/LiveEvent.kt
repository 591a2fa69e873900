package io.belrenix.pop_app_android.v2.liveevents

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * A LiveData whose every value reaches each of its observers once: unlike SingleLiveEvent, all
 * observers get it, and an observer that becomes active again is not handed the same value twice.
 * An observer added after a value was set gets that value once.
 */
class LiveEvent<T> : MutableLiveData<T>() {

    private val observers = mutableListOf<Once<in T>>()

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val once = Once(observer, isInitialized)
        observers.add(once)
        super.observe(owner, once)
    }

    override fun removeObserver(observer: Observer<in T>) {
        observers.filter { it === observer || it.observer === observer }.forEach {
            observers.remove(it)
            super.removeObserver(it)
        }
        super.removeObserver(observer)
    }

    override fun setValue(value: T?) {
        observers.forEach { it.pending = true }
        super.setValue(value)
    }

    private class Once<T>(val observer: Observer<T>, var pending: Boolean) : Observer<T> {
        override fun onChanged(value: T) {
            if (pending) {
                pending = false
                observer.onChanged(value)
            }
        }
    }
}
