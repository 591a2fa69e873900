/*
 * Hosts the home navigation graph and turns HomeViewModel's LiveData events into screen changes,
 * dialogs and intents. onCreate injects dependencies before calling super, finds the
 * NavHostFragment, and subscribes to four streams: the paging state, which rebuilds the graph with
 * a chosen start screen; the nav-state events; the no-accounts event; and marketplace requests.
 * Only after all observers are attached does it call initView and the notification check. Both
 * home variants, list and swipe, use the same HomeFragment actions to leave the home screen.
 */
package io.belrenix.pop_app_android.v2.homeflow.home

import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment

import dagger.android.AndroidInjection

import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.apputils.IntentHelper
import io.belrenix.pop_app_android.v2.BaseActivity
import io.belrenix.pop_app_android.v2.BaseViewModel

class HomeActivity : BaseActivity(R.layout.activity_home_v2) {

    /**
     * Lazy, so the ViewModel is first built in onCreate, after AndroidInjection.inject has run.
     */
    private val homeViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(HomeViewModel::class.java)
    }

    override fun getViewModel(): BaseViewModel {
        return homeViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, as dagger-android requires, so injected members
        // are set before the base class's onCreate runs.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        // Safe cast: if the host fragment is missing or of another type, none of the observers,
        // initView or the notification check are set up.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as? NavHostFragment
        navHostFragment?.let { fragment ->
            val navController = fragment.navController

            // Each emission inflates a fresh graph and installs it, so navigation starts over at
            // the chosen start screen: true gives fragment_swipe_home, false gives fragment_home.
            homeViewModel.homeFragmentIsPagingState.observe(this, Observer { useSwipe ->
                val navInflater = navController.navInflater
                val navGraph = navInflater.inflate(R.navigation.navigation_home)
                navGraph.setStartDestination(
                    if (useSwipe) R.id.fragment_swipe_home else R.id.fragment_home)

                navController.graph = navGraph
            })

            homeViewModel.homeNavViewState.observe(this, Observer {
                when (it) {

                    HomeViewNavState.SHOW_SETTINGS -> {
                        // The checks are sequential, not else-if. After the first navigate the
                        // current destination is settings, so the second check fails and one event
                        // makes at most one navigation. From any other screen the event is
                        // ignored.
                        if (navController.currentDestination?.id == R.id.fragment_home) {
                            navController.navigate(HomeFragmentDirections.actionFragmentHomeToFragmentSettings())
                        }
                        if (navController.currentDestination?.id == R.id.fragment_swipe_home) {
                            navController.navigate(HomeFragmentDirections.actionFragmentHomeToFragmentSettings())
                        }
                    }

                    HomeViewNavState.SHOW_ACCOUNTS -> {
                        if (navController.currentDestination?.id == R.id.fragment_home) {
                            navController.navigate(HomeFragmentDirections.actionFragmentHomeToFragmentAccounts())

                        }
                        if (navController.currentDestination?.id == R.id.fragment_swipe_home) {
                            navController.navigate(HomeFragmentDirections.actionFragmentHomeToFragmentAccounts())
                        }
                    }

                    HomeViewNavState.SHOW_LANG_PACK_CHOICE -> {
                        if (navController.currentDestination?.id == R.id.fragment_home) {
                            navController.navigate(HomeFragmentDirections.actionFragmentHomeToFragmentLangPackChoose())
                        }
                        if (navController.currentDestination?.id == R.id.fragment_swipe_home) {
                            navController.navigate(HomeFragmentDirections.actionFragmentHomeToFragmentLangPackChoose())
                        }
                    }

                    HomeViewNavState.SHOW_MAP -> {
                        if (navController.currentDestination?.id == R.id.fragment_home) {
                            // Nothing happens if no map is chosen or it has no uid.
                            homeViewModel.chosenPopMap?.uid?.let { id ->
                                navController.navigate(
                                    HomeFragmentDirections.actionFragmentHomeToActivityMap(id)
                                )
                            }
                        }
                        if (navController.currentDestination?.id == R.id.fragment_swipe_home) {

                            homeViewModel.chosenPopMap?.uid?.let { id ->
                                navController.navigate(
                                    HomeFragmentDirections.actionFragmentHomeToActivityMap(id)
                                )
                            }
                        }
                    }

                    // setCancelable(false) blocks dismissal by back or an outside tap. The user
                    // must open the store or choose cancel, which finishes the activity.
                    HomeViewNavState.SHOW_APP_UPDATE_DIALOG -> {
                        val builder = AlertDialog.Builder(this)
                        val desc = resources.getString(R.string.AlertDesc_MandatoryAppUpdate)
                        builder.setMessage(desc)
                        builder.setPositiveButton(R.string.BtnTitle_Update) { _, _ ->
                            IntentHelper.openStore(builder.context)
                        }
                        builder.setNegativeButton(android.R.string.cancel) { _, _ ->
                            finish()
                        }
                        builder.setCancelable(false)
                        builder.show()
                    }

                    // Goes back to the home list by popping only from the language pack or
                    // accounts screens. From any other destination the event does nothing.
                    HomeViewNavState.SHOW_HOME_LIST -> {
                        if (navController.currentDestination?.id == R.id.fragment_lang_pack_choose) {
                            onBackPressed()
                        }
                        if (navController.currentDestination?.id == R.id.fragment_accounts) {
                            onBackPressed()
                        }
                    }

                    HomeViewNavState.SHOW_INFO_PAGE -> {
                        // infoPage is null until branding has a value, and the null is passed on
                        // as is.
                        IntentHelper.openOperatorInfoScreen(this, homeViewModel.brandingLiveData.value?.infoPage)
                    }

                    else -> {
                        // Any other state is only logged.
                        Log.e("HomeViewNavState", "some navigation confused")
                    }
                }
            })

            // The emitted value is ignored; every emission sends the user to the login screen.
            homeViewModel.noMoreAccountsLiveData.observe(this, Observer {
                IntentHelper.forceLoginScreen(this)
            })

            homeViewModel.marketplaceNavState.observe(this, Observer {

                // The ids are turned into strings because the marketplace action takes string
                // arguments.
                navController.navigate(
                    HomeFragmentDirections.actionFragmentHomeToActivityMarketplace(
                        productId = it.productId.toString(),
                        destinationId = it.destinationId.toString(),
                        type = it.type
                    )
                )
            })

            // Called after every observer is attached, so events raised during initialization are
            // received.
            homeViewModel.initView()

            checkNotificationPermission()
        }
    }

    private fun checkNotificationPermission() {
        // Runs on every onCreate, including recreation, and prompts only while notifications are
        // disabled.
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {

            val builder = AlertDialog.Builder(this)
            val desc = resources.getString(R.string.AlertDesc_NotificationsDisabled)
            builder.setMessage(desc)
            builder.setPositiveButton(android.R.string.ok) { _, _ ->

                IntentHelper.openNotificationSettings(builder.context)
            }
            // Cancel only closes the dialog.
            builder.setNegativeButton(android.R.string.cancel) { _, _ ->

            }
            builder.show()

        }
    }
}
