/*
 * Shows one destination's header and product list from the activity-scoped MarketPlaceViewModel,
 * and sends product taps and debounced search text back to it. onCreateView inflates the layout
 * once. onViewCreated wires the adapter, back arrow, search stream and LiveData observers, then
 * asks the view model to load products. The chosen destination, filtered products, progress and
 * error all flow from the view model into the views.
 */
package io.belrenix.pop_app_android.v2.marketplaceflow

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.jakewharton.rxbinding4.appcompat.queryTextChanges
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.v2.BaseViewModel
import io.belrenix.pop_app_android.v2.marketplaceflow.baseui.MarketPlaceBaseFragment
import io.belrenix.pop_app_android.v2.marketplaceflow.model.DestinationListItem
import io.belrenix.pop_app_android.v2.marketplaceflow.model.ProductListItem
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kt.belrenix.common.helpers.ImageUtils
import java.util.concurrent.TimeUnit

open class DestinationDetailsFragment : MarketPlaceBaseFragment() {

    /**
     * Scoped to the hosting activity, so any fragment of the same activity that asks for it gets
     * this same instance, and it outlives this fragment's view.
     */
    protected val shared: MarketPlaceViewModel by activityViewModels()
    override fun getViewModel(): BaseViewModel = shared

    private var localView: View? = null
    private var productsAdapter: DestinationProductsAdapter? = null
    private var rxBindindingDisposable = CompositeDisposable()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The first inflated view is kept, so a later onCreateView call, such as on return from
        // the back stack, hands back the same view instead of inflating again.
        localView = localView ?: inflater
            .inflate(
                R.layout.fragment_destination_details,
                container,
                false
            )
        return localView!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val progressEvent = shared.progressEvent
        val errorEvent = shared.errorEvent

        // The adapter is only dropped in onDestroy, so a recreated view reattaches the same
        // adapter together with its current list.
        productsAdapter = productsAdapter ?: DestinationProductsAdapter()
        productsAdapter?.let {
            it.setClickListener { product ->
                shared.openProduct(product)
            }
            val productsListView = requireView().findViewById<RecyclerView>(R.id.products_list)
            productsListView.adapter = productsAdapter
        }

        requireView().findViewById<AppCompatImageView>(R.id.backarrow).setOnClickListener {
            // Past the midpoint the arrow leaves the screen; otherwise the motion runs to its end
            // first. At progress 0.7 it goes back, and at 0.2 it calls transitionToEnd.
            if (requireView().findViewById<MotionLayout>(R.id.detailsLayout).progress > 0.5f) {
                requireActivity().onBackPressed()
            } else {
                requireView().findViewById<MotionLayout>(R.id.detailsLayout).transitionToEnd()
            }
        }
        // Pull-to-refresh is switched off, and the layout only shows its spinner, which
        // progressEvent drives below.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeContainer).isEnabled = false

        // search listener
        val searchView = requireView().findViewById<SearchView>(R.id.search)
        searchView.let {
            // Queries are trimmed and emitted only after 1 s without new text. Typing " par" and
            // pausing sends "par" once, and the filter then runs on the main thread.
            val disposable = it.queryTextChanges()
                .map { query -> query.toString().trim() }
                .debounce(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { query ->
                        shared.filterProducts(query)
                    }
                ) {
                    Log.e("queryTextChanges", "${it.message}")
                }
            // This is held until the view is destroyed.
            rxBindindingDisposable.add(disposable)
        }

        shared.filteredDestinationProducts.observe(viewLifecycleOwner,
            Observer<List<ProductListItem>> { t -> productsAdapter?.submitList(t) })

        shared.chosenDestinationItemState.observe(viewLifecycleOwner, Observer<DestinationListItem> { destination ->
            showError(false)
            // bind UI
            ImageUtils.loadCenterCrop(
                requireView().findViewById<AppCompatImageView>(R.id.background),
                url = destination.coverImage,
                placeHolder = R.drawable.point_placeholder
            )
            requireView().findViewById<TextView>(R.id.header_title).text = destination.title
            requireView().findViewById<TextView>(R.id.header_title2).text = destination.countryName
            // For a productCount of 12, this shows "12 " followed by the experiences label.
            requireView().findViewById<TextView>(R.id.header_product_experiences).text =
                "${destination.productCount} ${getString(R.string.Label_experiences)}"
        })

        progressEvent.observe(viewLifecycleOwner, Observer<Boolean> { requireView().findViewById<SwipeRefreshLayout>(R.id.swipeContainer).isRefreshing = it })
        errorEvent.observe(viewLifecycleOwner, Observer<Throwable> {
            showError(true)
        })

        shared.loadProducts ()
        postponeEnterTransition(500, TimeUnit.MILLISECONDS)
    }

    private fun showError(isShow: Boolean) {
        // An error hides the whole list container, and the next destination emission calls this
        // with false to show it again.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeContainer).visibility = if (isShow) View.GONE else View.VISIBLE
    }

    override fun onDestroyView() {
        // Clearing rather than disposing keeps the container usable, so the next view's search
        // subscription can still be added.
        rxBindindingDisposable.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        productsAdapter = null
        // Disposing here ends the container for good, since the fragment itself is going away.
        rxBindindingDisposable.dispose()
    }
}
