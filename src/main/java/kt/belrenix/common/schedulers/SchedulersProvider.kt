/*
 * Hands out RxJava's shared io scheduler and the Android main-thread scheduler through a
 * constructor-injectable class instead of static calls.
 */
package kt.belrenix.common.schedulers

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class SchedulersProvider @Inject constructor() {

    fun ioScheduler(): Scheduler = Schedulers.io()

    fun mainScheduler(): Scheduler = AndroidSchedulers.mainThread()
}
