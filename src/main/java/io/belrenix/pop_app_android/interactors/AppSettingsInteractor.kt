/*
 * Mediates between the UI and stored settings and account data. Each setter writes to
 * AppSettingsRepository, then logs a settings event with the current account id, app language and
 * installation id. Admin PIN locking pairs the current account's admin code with AppLock:
 * createLock enrolls it, checkIfNeedToLock decides whether to prompt, and clearLocks drops
 * enrollments. The Single-returning methods do no work until subscribed.
 */
package io.belrenix.pop_app_android.interactors

import android.Manifest
import android.content.Context
import com.guardanis.applock.AppLock
import com.guardanis.applock.services.PINLockService
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.repositories.AccountsRepository
import io.belrenix.pop_app_android.repositories.AppResourceRepository
import io.belrenix.pop_app_android.repositories.AppSettingsRepository
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kt.LogEventFirebaseTracker

class AppSettingsInteractor @Inject constructor(private val context: Context,
                                                private val appLock: AppLock,
                                                private val appSettingsRepository: AppSettingsRepository,
                                                private val accountsRepository: AccountsRepository,
                                                private val resourceManager: AppResourceRepository,
                                                private val logEventTracker: LogEventFirebaseTracker
) {
    private val TAG = "AppSettingsInteractor"

    var autoPlay: Boolean
        @Synchronized get() = appSettingsRepository.getAutoPlay()
        @Synchronized set(autoPlay) {
            appSettingsRepository.setAutoPlay(autoPlay)
            onSettingsEvent(accountsRepository.getCurrentAccountId(), "autoplay", autoPlay.toString())
        }

    /**
     * Read-only here; writes go through setDistanceChoice, which also logs the unit.
     */
    val distanceChoice: String
        @Synchronized get() = appSettingsRepository.getDistanceChoice()

    var isTensorFlowOn: Boolean
        @Synchronized get() = appSettingsRepository.isTensorFlowOn()
        @Synchronized set(tensorOn) {
            appSettingsRepository.setTensorFlowOn(tensorOn)
            onSettingsEvent(accountsRepository.getCurrentAccountId(), "camera_obj", tensorOn.toString())
        }

    var isShowingTutorial: Boolean
        @Synchronized get() = appSettingsRepository.isShowingTutorial()
        @Synchronized set(showingTutorial) {
            appSettingsRepository.setShowingTutorial(showingTutorial)
            onSettingsEvent(accountsRepository.getCurrentAccountId(), "instructions", showingTutorial.toString())
        }

    /**
     * Null when there is no current account or that account has no admin code.
     */
    var adminLock: Int?
        @Synchronized get() = accountsRepository.getCurrentAccount()?.adminCode
        @Synchronized set(adminCode) {

        }

    /**
     * Read once when the interactor is built; a null version name becomes an empty string.
     */
    var appVersionName: String = appSettingsRepository.appVersionName ?: ""

    @Synchronized
    fun setDistanceChoice(choice: String, type: Int) {
        appSettingsRepository.setDistanceChoice(choice)
        onSettingsEvent(accountsRepository.getCurrentAccountId(), "distance", (if (type == 0) "km" else "mi"))
    }

    private fun onSettingsEvent(adminId: Int, interactionType: String, detail: String) {
        logEventTracker.logSettingEvent(adminId, interactionType, detail, resourceManager.getAppLang(), resourceManager.installationId)
    }

    fun createLock() {
        // The PIN is the admin code as decimal text; an adminCode of 1234 enrolls "1234", so a
        // current account with a code is expected first.
        appLock.getLockService(PINLockService::class.java).enroll(context, adminLock.toString())
    }

    fun clearLocks() {
        appLock.invalidateEnrollments()
    }

    fun checkIfNeedToLock(): Single<Boolean> {
        // Runs on subscription. For example, adminCode 1234 locks only if AppLock reports that
        // more than 10,000 ms have passed since the last unlock; a null code or -1 never locks.
        return Single.fromCallable {
            val adminLockRequired = accountsRepository.getCurrentAccount()?.adminCode != null && accountsRepository.getCurrentAccount()?.adminCode != -1
            val unlockRequired = AppLock.isUnlockRequired(context, TimeUnit.SECONDS.toMillis(10L))
            adminLockRequired && unlockRequired
        }
    }

    val isVoxCityPass: Boolean
        get() = appSettingsRepository.isVoxCityPass

    /**
     * The swipeable home is used exactly when isVoxCityPass is false.
     */
    fun useSwipebleHome(): Boolean {
        return appSettingsRepository.isVoxCityPass.not()
    }

    fun reviewActionCount(): Int {
        // Increments and stores the count before returning it; a stored 0 gives 1 on the first
        // call. The read and the write are not synchronized.
        val appReviewActionCount = appSettingsRepository.getReviewActionsCount() + 1
        appSettingsRepository.setReviewActionsCount(appReviewActionCount)
        return appReviewActionCount
    }

    val isSyveFenMuseum: Boolean
        get() = appSettingsRepository.isSyveFenMuseum

    /**
     * Review is offered unless isSyveFenMuseum is set.
     */
    val isReviewPossible: Boolean
        get() = appSettingsRepository.isSyveFenMuseum.not()

    val isMoyocci: Boolean
        get() = appSettingsRepository.isMoyocci


    fun hasLocationPermission(): Boolean {
        return appSettingsRepository.hasPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    fun createTermsLink(): Single<String> {
        return Single.fromCallable {
            // With no current account, operator code 0 is used. The AcceptTermsLink string is then
            // formatted with the operator code and language id in that order.
            val operatorCode = accountsRepository.getCurrentAccount()?.operatorId ?: 0
            val langId = resourceManager.getLanguageId(resourceManager.getAppLang())
            return@fromCallable resourceManager.getString(R.string.AcceptTermsLink, operatorCode, langId)
        }
    }
    fun createPrivacyLink(): Single<String> {
        return Single.fromCallable {
            // Same as createTermsLink, but formats AcceptPrivacyLink with the same operator-code
            // fallback and argument order.
            val operatorCode = accountsRepository.getCurrentAccount()?.operatorId ?: 0
            val langId = resourceManager.getLanguageId(resourceManager.getAppLang())
            return@fromCallable resourceManager.getString(R.string.AcceptPrivacyLink, operatorCode, langId)
        }
    }

}
