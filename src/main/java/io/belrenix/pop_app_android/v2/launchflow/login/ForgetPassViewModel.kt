/*
 * Requests password-reset instructions through the interactor and turns the boolean result into a
 * success or failure message. stateProgress is true while the request runs and false otherwise,
 * and the fragment observes it.
 */
package io.belrenix.pop_app_android.v2.launchflow.login

import androidx.lifecycle.MutableLiveData
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.apputils.default_
import io.belrenix.pop_app_android.v2.BaseViewModel
import io.belrenix.pop_app_android.v2.SingleLiveEvent
import io.belrenix.pop_app_android.v2.marketplaceflow.MarketPlaceInteractor
import javax.inject.Inject
import kt.belrenix.common.schedulers.SchedulersProvider

open class ForgetPassViewModel @Inject constructor(val interactor: MarketPlaceInteractor, schedulersProvider: SchedulersProvider) : BaseViewModel(schedulersProvider) {
    /**
     * SingleLiveEvent starting at false.
     */
    val stateProgress: MutableLiveData<Boolean> = SingleLiveEvent<Boolean>().default_(false)
    private val TAG = "ForgetPassViewModel"
    fun sendInstractions(email: String) {

        // Progress turns on at subscription and is reset to false both on error and in doFinally.
        // postValue is used so these updates can come from a background thread.
        val single = interactor.sendForgetPassInstructions(email)
                .applySchedulers()
                .doOnError {
                    stateProgress.postValue(false)
                }
                .doOnSubscribe {
                    stateProgress.postValue(true)
                }
                .doFinally {
                    stateProgress.postValue(false)
                }
        single.subscribeAsUsual(callback = {


            showMessage(if(it) R.string.LA_Restore_Success else R.string.LA_Restore_Failed )
        })
    }


}
