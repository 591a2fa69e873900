package io.belrenix.pop_app_android.v2.launchflow.lauch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import dagger.android.support.DaggerFragment

/**
 * The launch graph's first screen: empty, so LaunchActivity's splash shows through, until
 * LaunchViewModel's launchState leads on to the terms, the login, the city-pass preview or the home.
 */
class LaunchFragment : DaggerFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)
}
