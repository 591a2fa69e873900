package io.belrenix.pop_app_android.v2.detailsflow

import androidx.fragment.app.Fragment

/**
 * The details graph's start: the details host shows nothing until a marker's details are opened
 * (DetailsEmptyFragmentDirections), and comes back here when they close.
 */
class DetailsEmptyFragment : Fragment()
