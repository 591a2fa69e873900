package io.belrenix.pop_app_android.interactors

import android.content.res.TypedArray
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.repositories.AccountsRepository
import io.belrenix.pop_app_android.repositories.AppResourceRepository
import io.belrenix.pop_app_android.repositories.LaunchRepository
import javax.inject.Inject
import kt.LogEventFirebaseTracker

/**
 * What the other version's launch screen decides its first screen on: whether the terms are
 * accepted and whether any account is stored.
 */
class LaunchInteractor @Inject constructor(
    private val launchRepository: LaunchRepository,
    private val accountsRepository: AccountsRepository,
    private val appResourceRepository: AppResourceRepository,
    private val logEventTracker: LogEventFirebaseTracker
) {
    /** The splash pictures; the caller picks one and recycles the array. */
    fun getSplashes(): TypedArray = appResourceRepository.context.resources.obtainTypedArray(R.array.splash_images)

    fun hasAcceptedTerms(): Boolean = launchRepository.hasAcceptedTerms()

    fun setTermsAccepted() = launchRepository.setTermsAccepted()

    fun dbHasAccounts(): Boolean = launchRepository.dbHasAccounts()

    /** Makes a stored account the current one when the current id names none. */
    fun switchAccountToAvailable() = launchRepository.switchAccountToAvailable()
}
