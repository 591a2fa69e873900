/*
 * Hosts the marketplace navigation graph and steers it from MarketPlaceViewModel's LiveData. One
 * observer installs the graph with a start screen chosen by view type. Another moves between
 * screens on navigation events. Two more open a login screen with a deeplink or an external
 * browser. The view model is built lazily from the injected factory, so injection must run before
 * it is first read. init(args) is called last, once every observer is registered.
 */
package io.belrenix.pop_app_android.v2.marketplaceflow

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.navArgs
import androidx.navigation.fragment.NavHostFragment
import dagger.android.AndroidInjection
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.apputils.IntentHelper
import io.belrenix.pop_app_android.v2.BaseViewModel
import io.belrenix.pop_app_android.v2.marketplaceflow.baseui.MarketPlaceBaseActivity

class MarketplaceActivity : MarketPlaceBaseActivity(R.layout.marketplace_activity) {

    private val args by navArgs<MarketplaceActivityArgs>()

    override fun getViewModel(): BaseViewModel = mpViewModel

    /**
     * Keyed to this activity, so anything that asks a ViewModelProvider of this activity for the
     * same class gets this instance.
     */
    protected val mpViewModel: MarketPlaceViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(MarketPlaceViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Injection comes before super.onCreate so that viewModelFactory is already set when
        // mpViewModel is first read.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        // If the layout has no nav host, the method returns here and no observer or init call is
        // made.
        val navHost =
            supportFragmentManager.findFragmentById(R.id.marketplace_nav_host_fragment) as NavHostFragment? ?: return
        val navController = navHost.navController

        // Each emission inflates a fresh graph and assigns it, which restarts the back stack at
        // the chosen screen. Only the pair's first element is read, and any view type other than
        // the three listed throws IllegalStateException.
        mpViewModel.startDestinationState.observe(this, Observer {
            val navGraph = navController.navInflater.inflate(R.navigation.navigation_market_place)
            navGraph.setStartDestination(when (it.first) {
                MarketPlaceViewType.DESTINATIONS_ALL -> R.id.fragment_market_place_all_destinations
                MarketPlaceViewType.DESTINATION_PRODUCT_DETAILS -> R.id.fragment_market_place_destinations_product_details
                MarketPlaceViewType.DESTINATION_DETAILS -> R.id.fragment_market_place_destinations_details
                else -> throw IllegalStateException("Can't be")
            })
            navController.graph = navGraph
        })

        // Each navigation fires only from the screen its action starts at. A repeated or late
        // event that arrives while on another screen is dropped instead of making navigate throw
        // for an unknown action. For example, DESTINATION_DETAILS received while on product
        // details does nothing.
        mpViewModel.navState.observe(this, Observer {
            it?.let {
                when (it) {
                    MarketPlaceViewType.DESTINATION_PRODUCT_DETAILS -> {
                        if (navController.currentDestination?.id == R.id.fragment_market_place_destinations_details) {
                            navController.navigate(DestinationDetailsFragmentDirections
                                .actionFragmentMarketPlaceDestinationsDetailsToFragmentMarketPlaceDestinationsProductDetails())
                        }
                    }

                    MarketPlaceViewType.DESTINATION_DETAILS -> {
                        if (navController.currentDestination?.id == R.id.fragment_market_place_all_destinations) {
                            navController.navigate(DestinationsAllFragmentDirections
                                .actionFragmentMarketPlaceAllDestinationsToFragmentMarketPlaceDestinationsDetails())
                        }
                    }

                    MarketPlaceViewType.DESTINATION_PRODUCT_PURCHASE -> {
                        if (navController.currentDestination?.id == R.id.fragment_market_place_destinations_product_details) {
                            navController.navigate(ProductDetailsFragmentDirections
                                .actionFragmentMarketPlaceDestinationsProductDetailsToProductPurchaseFragment())
                        }
                    }

                    // Checkout can be reached from product details or from purchase; from any
                    // other screen the event is ignored.
                    MarketPlaceViewType.DESTINATION_PRODUCT_PAYING_CHECKOUT -> {
                        val currentId = navController.currentDestination?.id
                        when {
                            currentId == R.id.fragment_market_place_destinations_product_details -> {
                                navController.navigate(ProductDetailsFragmentDirections
                                .actionFragmentMarketPlaceDestinationsProductDetailsToPayingCheckoutFragment())
                            }

                            currentId == R.id.productPurchaseFragment -> {
                                navController.navigate(ProductPurchaseFragmentDirections.actionProductPurchaseFragmentToPayingCheckoutFragment())
                            }
                        }

                    }

                    MarketPlaceViewType.DESTINATION_LOGIN -> {
                        if (navController.currentDestination?.id == R.id.payingCheckoutFragment) {
                            navController.navigate(PayingCheckoutFragmentDirections.actionPayingCheckoutFragmentToMpLoginFragment())
                        }
                    }
                    else -> {}
                }
            }
        })

        // Both remaining streams hand their value to IntentHelper with this activity as context,
        // one for a login screen with a deeplink and one for an external browser.
        mpViewModel.accountDeeplink.observe(this, Observer {
            IntentHelper.forceLoginScreenWithDL(this, it)
        })

        mpViewModel.marketPlaceLink.observe(this, Observer {
            IntentHelper.openExternalBrowser(this, it)
        })

        mpViewModel.init(args)
    }
}
