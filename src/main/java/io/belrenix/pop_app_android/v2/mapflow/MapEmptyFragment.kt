package io.belrenix.pop_app_android.v2.mapflow

import dagger.android.support.DaggerFragment

/**
 * The map graph's start: the map host shows nothing until MapActivity knows the map's kind and
 * moves to the indoor, HERE or MapBox map (the graph's global actions).
 */
class MapEmptyFragment : DaggerFragment()
