/*
 * Sits between the settings screen and AppSettingsInteractor. Boolean and distance settings are
 * read and written straight through to the interactor. Privacy and terms links are built
 * asynchronously and then published through the link event for the fragment to open. The boolean
 * accessors are synchronized on this instance, while the distance accessors are not.
 */
package io.belrenix.pop_app_android.v2.homeflow.settings

import io.belrenix.pop_app_android.interactors.AppSettingsInteractor
import io.belrenix.pop_app_android.v2.BaseViewModel
import io.belrenix.pop_app_android.v2.SingleLiveEvent
import javax.inject.Inject
import kt.belrenix.common.schedulers.SchedulersProvider

class SettingsViewModel @Inject constructor(
        private val settingInteractor: AppSettingsInteractor,
        schedulersProvider: SchedulersProvider
) : BaseViewModel(schedulersProvider) {

    /**
     * Carries built links to the fragment.
     */
    val link: SingleLiveEvent<String> = SingleLiveEvent()

    /**
     * Read once at construction.
     */
    var appVersionName: String = settingInteractor.appVersionName

    @Synchronized
    fun getAutoPlay(): Boolean {
        return settingInteractor.autoPlay
    }

    @Synchronized
    fun setAutoPlay(value: Boolean) {
        settingInteractor.autoPlay = value
    }

    fun getDistanceChoice(): String {
        return settingInteractor.distanceChoice
    }

    /**
     * Both the label and its list position are passed on, so the interactor receives both forms of
     * the choice.
     */
    fun setDistanceChoice(valueStr: String, valueInt: Int) {
        settingInteractor.setDistanceChoice(valueStr, valueInt)
    }

    @Synchronized
    fun isTensorFlowOn(): Boolean {
        return settingInteractor.isTensorFlowOn
    }

    @Synchronized
    fun setTensorFlowOn(value: Boolean) {
        settingInteractor.isTensorFlowOn = value
    }

    @Synchronized
    fun isShowingTutorial(): Boolean {
        return settingInteractor.isShowingTutorial
    }

    @Synchronized
    fun setShowingTutorial(value: Boolean) {
        settingInteractor.isShowingTutorial = value
    }

    /**
     * Each call builds a new link; the emitted string is assigned to link, which the fragment
     * observes.
     */
    fun openTermsLink() {
        settingInteractor.createTermsLink()
                        .applySchedulers()
                        .subscribeAsSilently {
            link.value = it
        }
    }

    fun openPrivacyLink() {
        settingInteractor.createPrivacyLink()
                        .applySchedulers()
                        .subscribeAsSilently {

            link.value = it
        }
    }
}
