/*
 * Shows the full list of destinations with a search box, using the activity-scoped
 * MarketPlaceViewModel that other marketplace screens share. The view model's allDestinationsList
 * feeds the DestinationsAdapter, and its progressEvent drives the refresh spinner. Debounced
 * search text is sent back through getAllDestinations, and tapping a destination calls
 * openDestinationDetails. The adapter outlives the view and is released only in onDestroy, while
 * search subscriptions sit in a CompositeDisposable that is cleared whenever the view is
 * destroyed.
 */
package io.belrenix.pop_app_android.v2.marketplaceflow

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.jakewharton.rxbinding4.appcompat.queryTextChanges
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.v2.BaseViewModel
import io.belrenix.pop_app_android.v2.marketplaceflow.baseui.MarketPlaceBaseFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

open class DestinationsAllFragment : MarketPlaceBaseFragment() {

    /**
     * activityViewModels gives every fragment in the same activity the same instance, so state set
     * here is visible to the other marketplace screens.
     */
    protected val shared: MarketPlaceViewModel by activityViewModels()

    override fun getViewModel(): BaseViewModel = shared

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_all_destinations, container, false)

    }

    private var destinationsAdapter: DestinationsAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pull-to-refresh is turned off; the layout only shows the loading spinner that
        // progressEvent drives.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeContainer).isEnabled = false
        requireView().findViewById<ImageView>(R.id.arrowView).setOnClickListener {
            requireActivity().onBackPressed()
        }
        // Reuses the adapter when the view is recreated. The click listener is set again below
        // because it captures this fragment's shared view model.
        if (destinationsAdapter == null) {
            destinationsAdapter = DestinationsAdapter()
        }
        destinationsAdapter?.apply {
            setClickListener { shared.openDestinationDetails(it) }
            requireView().findViewById<RecyclerView>(R.id.all_destinations).adapter = this
        }

        // Observing with viewLifecycleOwner stops updates once the view is destroyed and avoids
        // duplicate observers when the view is recreated.
        shared.allDestinationsList.observe(viewLifecycleOwner) { items ->
            destinationsAdapter?.submitList(items)
        }

        shared.progressEvent.observe(viewLifecycleOwner) { show ->
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeContainer).isRefreshing = show
        }

        //search listener
        requireView().findViewById<SearchView>(R.id.search).run {

            // Trimmed text is sent only after one second with no changes, so quickly typing "rome"
            // leads to a single getAllDestinations("rome"). The current text is also emitted when
            // the subscription starts.
            val disposable = this.queryTextChanges()
                .map { it.toString().trim() }
                .debounce(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    shared.getAllDestinations(it)
                }, {
                    Log.e("queryTextChanges", "" + it.message)
                })
            rxBindindingDisposable.add(disposable)

        }
        // Delays the enter transition, which then starts on its own after at most 500 ms.
        postponeEnterTransition(500, TimeUnit.MILLISECONDS)
    }

    private var rxBindindingDisposable = CompositeDisposable()
    /**
     * Uses clear rather than dispose, so the composite stays usable and the next onViewCreated can
     * add a new subscription.
     */
    override fun onDestroyView() {
        rxBindindingDisposable.clear()
        super.onDestroyView()
    }

    /**
     * The adapter is dropped and the composite disposed only when the fragment itself is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        destinationsAdapter = null
        rxBindindingDisposable.dispose()
    }


}
