package io.belrenix.pop_app_android.v2.liveevents

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * A LiveData for events that every observer hears: each value set reaches each observer that is
 * there when it is set, once (unlike SingleLiveEvent, which hands it to one). An observer added
 * later is not handed a value set before it came.
 */
class LiveEvent<T> : MutableLiveData<T>() {

    private val observers = mutableListOf<Once<in T>>()

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val once = Once(observer, false)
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
