/*
 * Shows the purchase screen for one product from the MarketPlaceViewModel shared across the
 * activity. Each productDetails emission sets the title, shows the date row only for time-based
 * products, and rebuilds the list of purchase options. Tapping an option passes it to
 * purchaseProductCheckout. Tapping the date row opens a date picker, and the chosen day goes to
 * getAvailabilities.
 */
package io.belrenix.pop_app_android.v2.marketplaceflow

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.v2.BaseViewModel
import io.belrenix.pop_app_android.v2.marketplaceflow.baseui.MarketPlaceBaseFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

class ProductPurchaseFragment: MarketPlaceBaseFragment() {

    /**
     * Returns the same activity-scoped instance used below, so the base fragment and this screen
     * work on one shared state.
     */
    override fun getViewModel(): BaseViewModel = marketPlaceViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_product_purchase, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ImageView>(R.id.arrowView).setOnClickListener {
            requireActivity().onBackPressed()
        }

        marketPlaceViewModel.productDetails.observe(viewLifecycleOwner, Observer { details ->
            requireView().findViewById<TextView>(R.id.title_package).text = details.title

            // A null isTimeBased counts as false, so the date row stays hidden unless the flag is
            // explicitly true.
            requireView().findViewById<ConstraintLayout>(R.id.calendar_date).visibility = if (details.isTimeBased == true) View.VISIBLE else View.GONE
            // A null calendarDate leaves the text empty; otherwise it shows the full English month
            // name, a two-digit day and a four-digit year, whatever the device locale.
            requireView().findViewById<TextView>(R.id.calendar_date_text).text = details.calendarDate?.let {
                SimpleDateFormat("MMMM dd, yyyy", Locale.ENGLISH).format(
                    it
                )
            }

            (requireView().findViewById<RecyclerView>(R.id.purchase_recycler_view).itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            // A fresh adapter is attached on every emission, so both the list contents and the
            // click handler are replaced each time details change.
            requireView().findViewById<RecyclerView>(R.id.purchase_recycler_view).adapter = PurchasesAdapter().apply {
                submitList(details.info)
                setClickListener {
                    marketPlaceViewModel.purchaseProductCheckout(it)
                }
            }

            requireView().findViewById<ConstraintLayout>(R.id.calendar_date).setOnClickListener {
                showCalendar()
            }
        })
        // Delays the enter transition for at most 500 ms.
        postponeEnterTransition(500, TimeUnit.MILLISECONDS)
    }

    /**
     * Opens on today, and Calendar's zero-based month passes straight through to the picker and
     * back into calendar.set. The chosen day keeps the current time of day.
     */
    fun showCalendar() {
        val calendar = Calendar.getInstance()

        DatePickerDialog(
            requireContext(),
            DatePickerDialog.OnDateSetListener { _: DatePicker, i: Int, i1: Int, i2: Int ->
                calendar.set(i, i1, i2)
                marketPlaceViewModel.getAvailabilities(calendar.time)
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        ).apply {
            // Days before productDetailsMinDate are blocked. When it is unset, the limit is one
            // second before now, so today stays selectable and earlier days do not.
            datePicker.minDate = (marketPlaceViewModel.productDetailsMinDate.value?.time ?: (System.currentTimeMillis() - 1000))
        }.show()
    }

    /**
     * Scoped to the activity, so every fragment in it that asks for this type gets the same
     * instance.
     */
    protected val marketPlaceViewModel: MarketPlaceViewModel by activityViewModels()
}
