package io.belrenix.pop_app_android.home.homedownload.home

/**
 * Home keeps its list of accounts and tours in HomeViewModel's own flows, so its view state holds
 * nothing; like the other screens' states it is one instance.
 */
data object HomeViewState
