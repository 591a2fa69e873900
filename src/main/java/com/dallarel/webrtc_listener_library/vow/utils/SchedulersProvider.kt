/*
 * Hands out RxJava's IO scheduler and Android's main-thread scheduler from one injectable object.
 */
package com.dallarel.webrtc_listener_library.vow.utils

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SchedulersProvider {

    fun ioScheduler(): Scheduler = Schedulers.io()
    fun mainScheduler(): Scheduler = AndroidSchedulers.mainThread()

}
