/*
 * Decides where the app goes after the splash screen and publishes each decision as a launchState
 * value for whoever observes it. handleIntent records the deeplink, forced-login and notification
 * data from the launch intent. handleAppStart shows a random splash image and, after the given
 * delay, calls launchApp on the main thread. launchApp checks terms acceptance first, then the
 * preview screen for isVoxCityPass, then stored accounts, and falls back to login. launchApp only
 * reads the flags that handleIntent sets, so intent data counts only if handleIntent ran before
 * it.
 */
package io.belrenix.pop_app_android.v2.launchflow.lauch

import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import io.belrenix.pop_app_android.interactors.AppSettingsInteractor
import io.belrenix.pop_app_android.interactors.LaunchInteractor
import io.belrenix.pop_app_android.v2.BaseViewModel
import io.belrenix.pop_app_android.v2.marketplaceflow.MarketPlaceInteractor
import io.belrenix.pop_app_android.v2.marketplaceflow.MarketPlaceViewType
import java.util.Random
import javax.inject.Inject
import kt.belrenix.common.schedulers.SchedulersProvider
import kt.belrenix.common.utils.CountingIdlingResourceSingleton

open class LaunchViewModel @Inject constructor(
        private val interactor: LaunchInteractor,
        private val mpInteractor: MarketPlaceInteractor,
        private val appSettingsInteractor: AppSettingsInteractor,
        val schedulersProvider: SchedulersProvider
) : BaseViewModel(schedulersProvider) {
    /**
     * Set from the launch intent; true sends launchApp to login even when accounts exist.
     */
    private var forceLogin: Boolean = false
    val splashDrawable = MutableLiveData<Int>()
    var hasNotificationData: Boolean = false
    private var hasDeeplinks: Boolean = false
    var notificationLink: String? = null
    /**
     * Holds the product id and destination id as strings ("-1" when absent) plus the view type;
     * null when neither id was found.
     */
    var notificationMarketPlaceData: Triple<String, String, MarketPlaceViewType>? = null
    val launchState = MutableLiveData<LaunchViewNavState>()

    fun handleAppStart(delay: Long) {
        val splashes = interactor.getSplashes()
        // Picks a uniformly random index in [0, length), and an empty array makes nextInt throw.
        // Only one id is needed, so the array is recycled right after reading.
        splashDrawable.value = splashes.getResourceId(Random().nextInt(splashes.length()), 0)
        splashes.recycle()
        // Runs on the main looper because launchApp sets LiveData values with setValue, which must
        // happen on the main thread.
        Handler(Looper.getMainLooper()).postDelayed(
                { launchApp() },
                delay
        )
    }

    fun handleIntent(intent: Intent?) {
        // A data URI marks a deeplink launch; a null intent leaves every flag false and both ids
        // at -1.
        hasDeeplinks = intent?.data != null
        forceLogin = intent?.hasExtra("arg_force_login") ?: false
        // ARG_STRING_LINK takes priority over link.
        notificationLink = intent?.getStringExtra("ARG_STRING_LINK") ?: intent?.getStringExtra("link")
        // The int extra wins, and the string extra is the fallback; -1 means "absent". A
        // non-numeric string extra counts as absent, e.g. "42" gives 42 but "abc" gives
        // -1.
        val productId = intent?.getIntExtra("product_id", -1)?.takeIf {
            it != -1
        } ?: intent?.getStringExtra("product_id")?.toIntOrNull() ?: -1
        // Same fallback as productId, but the string extra is read from a different key,
        // location_id.
        val destinationId = intent?.getIntExtra("destination_id", -1)?.takeIf {
            it != -1
        } ?: intent?.getStringExtra("location_id")?.toIntOrNull() ?: -1
        // Product wins over destination: ids 5 and 7 give DESTINATION_PRODUCT_DETAILS.
        val type: MarketPlaceViewType? = when {
            productId != -1 -> MarketPlaceViewType.DESTINATION_PRODUCT_DETAILS
            destinationId != -1 -> MarketPlaceViewType.DESTINATION_DETAILS
            else -> null
        }
        // Both ids stay in the triple, so product 5 with no destination gives ("5", "-1",
        // DESTINATION_PRODUCT_DETAILS).
        notificationMarketPlaceData = if (productId == -1 && destinationId == -1) {
            null
        } else
            Triple(productId.toString(), destinationId.toString(), type
                    ?: MarketPlaceViewType.DESTINATIONS_ALL)
        // True for any id or a non-empty link; an empty link string alone does not count.
        hasNotificationData = notificationMarketPlaceData != null || !notificationLink.isNullOrEmpty()
    }

    fun acceptTerms() {
        interactor.setTermsAccepted()
        launchApp()
    }

    /**
     * Called both after the splash delay and from acceptTerms, so it can run more than once per
     * launch.
     */
    fun launchApp() {
        if (!interactor.hasAcceptedTerms()) {
            showTerms()
            return
        }
        // Because of the current-state check, a call made while the preview is the last state
        // falls through to the account and login checks instead of showing the preview again.
        if (appSettingsInteractor.isVoxCityPass &&

                launchState.value != LaunchViewNavState.SHOW_VCP_MARKET_PLACE_PREVIEW_SCREEN &&
                !hasDeeplinks && !hasNotificationData && !forceLogin) {
            showVcpPreviewScreen()
            return
        }
        // Stored marketplace or database accounts skip login, unless a deeplink or forced login is
        // present.
        if (!hasDeeplinks && !forceLogin && (mpInteractor.hasMarketPlaceAccounts() || interactor.dbHasAccounts())) {
            switchAccountToAvailable()
            // The order is kept so observers get the start screen first, then the web and
            // marketplace deeplink states, and FINISH_LAUNCH_SCREEEN last.
            showTourScreen()
            if (hasNotificationData) {
                showWebsiteDeeplink()
                showMarketPlaceDeeplink()
            }
            finishLaunchScreen()
            // The idling counter is decremented only on this path; the terms, preview and login
            // branches leave it unchanged.
            CountingIdlingResourceSingleton.decrement()
            return
        }
        // Reached with a deeplink, with forced login, or when no accounts are stored.
        showLogin()
    }

    private fun switchAccountToAvailable() {
        interactor.switchAccountToAvailable()
    }

    fun showLogin() {
        launchState.value = LaunchViewNavState.SHOW_LOGIN
    }

    fun showAccount() {
        launchState.value = LaunchViewNavState.SHOW_ACCOUNT
    }

    fun showTourScreen() {
        launchState.value = LaunchViewNavState.SHOW_START_SCREEN
    }

    fun finishLaunchScreen() {
        launchState.value = LaunchViewNavState.FINISH_LAUNCH_SCREEEN
    }

    fun showVcpPreviewScreen() {
        launchState.value = LaunchViewNavState.SHOW_VCP_MARKET_PLACE_PREVIEW_SCREEN
    }

    fun showMarketPlace() {
        launchState.value = LaunchViewNavState.SHOW_VCP_MARKET_PLACE
    }

    fun showMarketPlaceDeeplink() {
        // Only checks that data exists; observers read the triple itself from
        // notificationMarketPlaceData.
        notificationMarketPlaceData?.let {
            launchState.value = LaunchViewNavState.SHOW_VCP_MARKET_PLACE
        }
    }


    fun showWebsiteDeeplink() {
        if (!notificationLink.isNullOrEmpty()) {
            launchState.value = LaunchViewNavState.SHOW_WEB
        }
    }

    open fun showTerms() {
        launchState.value = LaunchViewNavState.SHOW_TERMS
    }

    fun showForgotPassScreen() {
        launchState.value = LaunchViewNavState.SHOW_FORGOTPASS_SCREEN
    }

    fun openSettings() {
        launchState.value = LaunchViewNavState.SHOW_SETTINGS
    }
}
