/*
 * Gives view models one place to run RxJava work and turn its outcome into UI events. Subclasses
 * chain applySchedulers onto a source to run the work on the IO scheduler, deliver results on the
 * main scheduler and toggle progressEvent. They then call subscribeAsUsual or subscribeAsSilently,
 * which register the Disposable in a shared CompositeDisposable that onCleared disposes. Errors
 * from the usual variants go through showError, which sorts them into the message, GPS-permission
 * and error events the UI observes. The silent variants only log.
 */
package io.belrenix.pop_app_android.v2

import android.accounts.NetworkErrorException
import android.util.Log
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.apputils.LocationHelper
import io.belrenix.pop_app_android.v2.liveevents.LiveEvent
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kt.belrenix.common.schedulers.SchedulersProvider

open class BaseViewModel(val schedulers: SchedulersProvider) : ViewModel() {

    /**
     * Holds every Disposable passed through connectToSubscriptions; once it is disposed in
     * onCleared, RxJava disposes anything added later right away.
     */
    private val subscriptions = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        subscriptions.dispose()
    }

    /**
     * The message events are assigned directly, while errorEvent and progressEvent are posted; the
     * usual error handlers reach them on whatever thread the source signals on, which is the main
     * scheduler when applySchedulers was applied first.
     */
    val messageResourceIdMessageEvent: SingleLiveEvent<Int> = SingleLiveEvent()

    val messageStringMessageEvent: SingleLiveEvent<String> = SingleLiveEvent()

    val progressEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()

    val gpsPermissionEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()

    val errorEvent = LiveEvent<Throwable>()

    /**
     * Always posts the raw error to errorEvent and prints its stack trace, then sets exactly one
     * other event, testing the GPS permission type first, then NetworkErrorException, then the
     * message text.
     */
    fun showError(error: Throwable) {
        errorEvent.postValue(error)
        error.printStackTrace()
        when {
            error is LocationHelper.GpsPermissionException -> gpsPermissionEvent.value = true
            error is NetworkErrorException -> messageResourceIdMessageEvent.value = R.string.AlertTitle_NetworkError
            else -> {
                // The match ignores case, so a message like "Unable to resolve host" is treated as
                // a network error; a null localized message gives false.
                var resolveHostException = error.localizedMessage?.contains("resolve host", true)
                        ?: false
                if (resolveHostException) {
                    messageResourceIdMessageEvent.value = R.string.AlertTitle_NetworkError
                }

                // Falls back to fixed text when message is null; the check above reads
                // localizedMessage, while this line shows message.
                if (!resolveHostException) {
                    messageStringMessageEvent.value = error.message ?: "Some error occurred"
                }
            }
        }
    }

    fun showError(errorMessage: String) {
        showMessage(errorMessage)
    }

    fun showError(errorIdMessage: Int) {
        showMessage(errorIdMessage)
    }


    fun showMessage(@StringRes messageId: Int) {
        messageResourceIdMessageEvent.value = messageId
    }

    fun showMessage(message: String) {
        messageStringMessageEvent.value = message
    }

    protected fun Completable.subscribeAsUsual(callback: (() -> Unit)? = null): Disposable = subscribe({ callback?.invoke() }, {
        showError(it)
    }).connectToSubscriptions()

    /**
     * errorCallback runs before showError, so a caller can reset its own state before the message
     * events fire.
     */
    protected fun <T> Single<T>.subscribeAsUsual(errorCallback: (() -> Unit)? = null, callback: (T) -> Unit): Disposable = subscribe({ callback(it) }, {
        errorCallback?.invoke()
        showError(it)
    }).connectToSubscriptions()

    protected fun <T> Maybe<T>.subscribeAsUsual(callback: (T) -> Unit): Disposable = subscribe({ callback(it) }, {
        showError(it)
    }).connectToSubscriptions()

    /**
     * Errors are only logged and raise no UI event; because of the string concatenation, a null
     * message is logged as the text "null".
     */
    protected fun <T> Single<T>.subscribeAsSilently(callback: (T) -> Unit): Disposable = subscribe({ callback(it) }, {
        Log.e("error silently", "" + it.message)
    }).connectToSubscriptions()

    protected fun Completable.subscribeAsSilently(callback: (() -> Unit)? = null): Disposable = subscribe({ callback?.invoke() }, {
        Log.e("error silently", "" + it.message)
    }).connectToSubscriptions()

    /**
     * Discards every item but still sends errors to showError.
     */
    protected fun <T> Observable<T>.subscribeAsUsual(): Disposable = subscribeAsUsual { }

    protected fun <T> Observable<T>.subscribeAsUsual(callback: (T) -> Unit): Disposable = subscribe({ callback(it) }, {
        showError(it)
    }).connectToSubscriptions()

    protected fun <T> Flowable<T>.subscribeAsUsual(callback: (T) -> Unit): Disposable = subscribe({ callback(it) }, {
        showError(it)
    }).connectToSubscriptions()

    /**
     * Returns the same Disposable, so callers can still dispose it early; it remains in
     * subscriptions either way.
     */
    protected fun Disposable.connectToSubscriptions(): Disposable = this.also { subscriptions.add(it) }

    // Progress is shown from subscription until the source terminates or is disposed.
    protected fun Completable.applySchedulers(subscribeOn: Scheduler = schedulers.ioScheduler(), observeOn: Scheduler = schedulers.mainScheduler()) = this
            .subscribeOn(subscribeOn).observeOn(observeOn)
            .doOnSubscribe { progressEvent.postValue(true) }
            .doFinally { progressEvent.postValue(false) }

    /**
     * Every applySchedulers chain shares the one progressEvent, so with two sources running, the
     * first to finish posts false while the other is still active.
     */
    protected fun <T> Maybe<T>.applySchedulers(subscribeOn: Scheduler = schedulers.ioScheduler(), observeOn: Scheduler = schedulers.mainScheduler()) = this
            .subscribeOn(subscribeOn).observeOn(observeOn)
            .doOnSubscribe { progressEvent.postValue(true) }
            .doFinally { progressEvent.postValue(false) }

    protected fun <T> Single<T>.applySchedulers(subscribeOn: Scheduler = schedulers.ioScheduler(), observeOn: Scheduler = schedulers.mainScheduler()) = this
            .subscribeOn(subscribeOn).observeOn(observeOn)
            .doOnSubscribe { progressEvent.postValue(true) }
            .doFinally { progressEvent.postValue(false) }

    protected fun <T> Observable<T>.applySchedulers(subscribeOn: Scheduler = schedulers.ioScheduler(), observeOn: Scheduler = schedulers.mainScheduler()) = this
            .subscribeOn(subscribeOn).observeOn(observeOn)
            .doOnSubscribe { progressEvent.postValue(true) }
            .doFinally { progressEvent.postValue(false) }

    /**
     * The progress hooks sit after observeOn, so doOnSubscribe runs on the subscribing thread and
     * doFinally runs on the observe scheduler for terminal events or on the disposing thread;
     * posting lets either thread update progressEvent.
     */
    protected fun <T> Flowable<T>.applySchedulers(subscribeOn: Scheduler = schedulers.ioScheduler(), observeOn: Scheduler = schedulers.mainScheduler()) = this
            .subscribeOn(subscribeOn).observeOn(observeOn)
            .doOnSubscribe { progressEvent.postValue(true) }
            .doFinally { progressEvent.postValue(false) }

}
