/*
 * Login screen for the marketplace flow that pops back instead of showing the tour.
 */
package io.belrenix.pop_app_android.v2.marketplaceflow

import io.belrenix.pop_app_android.v2.launchflow.login.LoginFragment

class MpLoginFragment : LoginFragment() {
    override fun showTourScreen() {
        // Pop back
        activity?.onBackPressed()
    }
}
