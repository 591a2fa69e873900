/*
 * Hosts the launch navigation graph and turns the view model's launch states into screen changes.
 * onCreate injects dependencies, observes the splash image and the launch state, and then asks the
 * view model to handle app start and the starting intent. Each emitted state reaches launch, which
 * picks a navigation action by the current destination, because each action id is defined only
 * from particular screens. Some states instead start another activity, open a web view or close
 * the task. onResume keeps the window in sticky full-screen mode.
 */
package io.belrenix.pop_app_android.v2.launchflow.lauch

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment

import com.bumptech.glide.Glide

import dagger.android.AndroidInjection

import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.apputils.IntentHelper
import io.belrenix.pop_app_android.museum.setting.MuseumSettingsActivity
import io.belrenix.pop_app_android.v2.BaseActivity
import io.belrenix.pop_app_android.v2.BaseViewModel
import io.belrenix.pop_app_android.v2.launchflow.vcw_preview.VcpPreviewFragmentDirections
import io.belrenix.pop_app_android.v2.marketplaceflow.MarketPlaceViewType

import kt.belrenix.common.utils.CountingIdlingResourceSingleton

open class LaunchActivity: BaseActivity(R.layout.activity_launch_v2){

    /**
     * Lazy, so viewModelFactory, which injection sets in onCreate, is first read only when the
     * view model is first used.
     */
    protected val launchViewModel: LaunchViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(LaunchViewModel::class.java)
    }

    override fun getViewModel(): BaseViewModel = launchViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so injected fields exist before the base class or
        // any restored fragment needs them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // Glide loads each value the view model emits into the splash image view.
        launchViewModel.splashDrawable.observe(this, Observer {
            Glide.with(findViewById<ImageView>(R.id.splash_image_view))
                .load(it)
                .into(findViewById<ImageView>(R.id.splash_image_view))
        })

        launchViewModel.launchState.observe(this, Observer {
            launch(it)
        })
        // Raises the shared idling counter before app-start handling begins, so anything watching
        // it sees the launch as busy while the count is above zero.
        CountingIdlingResourceSingleton.increment()
        launchViewModel.handleAppStart(1000)

        launchViewModel.handleIntent(intent)
    }

    open fun launch(launchNavState: LaunchViewNavState?) {
        val navController = (supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment?)
        // Null when the nav host is missing or has no current destination. In that case only the
        // branches that don't switch on the destination can act.
        val destinationID = navController?.navController?.currentDestination?.id
        when (launchNavState) {
            LaunchViewNavState.SHOW_START_SCREEN -> {
                navController?.navController?.navigate(R.id.action_activity_home)
            }
            LaunchViewNavState.SHOW_TERMS -> {
                // A matching destination means the nav host was found, so the !! calls in these
                // destination branches cannot fail. An unmatched destination leaves the state
                // ignored.
                when(destinationID){
                    R.id.fragment_launch ->{
                        navController!!.navController.navigate(R.id.action_fragment_launch_to_fragment_terms_conditions)
                    }
                }
            }
            LaunchViewNavState.SHOW_LOGIN -> {
                when(destinationID){
                    R.id.fragment_launch ->{
                        navController!!.navController.navigate(R.id.action_fragment_launch_to_fragment_login)
                    }
                    R.id.fragment_terms_conditions ->{
                        navController!!.navController.navigate(R.id.action_fragment_terms_conditions_to_fragment_login)
                    }
                    R.id.fragment_vcw_preview ->{
                        navController!!.navController.navigate(R.id.action_fragment_vcw_preview_to_fragment_login)
                    }
                }
            }
            LaunchViewNavState.FINISH_LAUNCH_SCREEEN -> {
                // Closes this activity together with the activities below it in the same task.
                finishAffinity()
            }
            LaunchViewNavState.SHOW_VCP_MARKET_PLACE_PREVIEW_SCREEN -> {
                when(destinationID) {
                    R.id.fragment_launch ->{
                        navController!!.navController.navigate(R.id.action_fragment_launch_to_fragment_vcw_preview)
                    }
                    R.id.fragment_terms_conditions ->{
                        navController!!.navController.navigate(R.id.action_fragment_terms_conditions_to_fragment_vcw_preview)
                    }
                }
            }
            LaunchViewNavState.SHOW_VCP_MARKET_PLACE -> {
                // With no notification data, both ids fall back to "-1" and the type falls back to
                // DESTINATIONS_ALL. This local destinationID shadows the current-destination one.
                val (destinationID, productID, type) = launchViewModel.notificationMarketPlaceData ?:
 Triple("-1","-1", MarketPlaceViewType.DESTINATIONS_ALL)
                navController?.navController?.navigate(LaunchFragmentDirections.actionActivityMarketPlace(destinationID, productID, type))
            }
            LaunchViewNavState.SHOW_WEB -> {
                IntentHelper.openWebView(
                    context = this,
                    link = launchViewModel.notificationLink
                )
            }
            LaunchViewNavState.SHOW_ACCOUNT ->{
                // Uses the preview screen's action id whatever the current destination is.
                navController?.navController?.navigate(VcpPreviewFragmentDirections.actionFragmentVcwPreviewToFragmentAccounts())
            }
            LaunchViewNavState.SHOW_FORGOTPASS_SCREEN ->{
                when(destinationID) {
                    R.id.fragment_login ->{
                        navController!!.navController.navigate(R.id.action_fragment_login_to_fragment_forget_pass)
                    }
                    R.id.fragment_other_login ->{
                        navController!!.navController.navigate(R.id.action_fragment_other_login_to_fragment_forget_pass)
                    }
                }
            }
            LaunchViewNavState.SHOW_SETTINGS -> {
                // The museum's hidden settings, as the kiosk's home opens them
                startActivity(Intent(this, MuseumSettingsActivity::class.java))
            }
            else -> {
                Log.e("launchState", "state not valid")
            }
        }
    }

    override fun onResume() {
        // Reapplied on each resume because the system may clear these flags while the activity is
        // in the background. Sticky immersive mode lets bars that are swiped in hide again by
        // themselves.
        super.onResume()
        window.decorView.apply {
            systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        }
    }
}
