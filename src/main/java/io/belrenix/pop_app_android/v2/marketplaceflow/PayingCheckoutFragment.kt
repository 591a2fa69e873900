/*
 * Collects the buyer's details and sends the payment down one of two paths, chosen in pay(). If a
 * checkout slot is set, payWithStripe is called, and a client secret arriving on stripeSheetResult
 * opens the card sheet. If not, payWithGoogle is called, and a product id arriving on
 * googleAppInResult is bought through BillingClient. The sheet and the billing client are made in
 * onCreate, and the billing connection ends in onDestroy. The results of both flows go back to the
 * activity-scoped view model. The countries and user-data observers both call selectUserCountry
 * because either of them may arrive first.
 */
package io.belrenix.pop_app_android.v2.marketplaceflow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetailsParams
import com.stripe.android.PaymentConfiguration
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.PaymentSheetResult
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.v2.BaseViewModel
import io.belrenix.pop_app_android.v2.marketplaceflow.baseui.MarketPlaceBaseFragment
import java.text.NumberFormat
import java.util.Currency

/**
 * The last step of a purchase: the buyer's details (signing up to the shop on the way, or a link to
 * sign in), then the payment. A chosen slot is booked and paid with the card sheet (Stripe);
 * a digital product, which has no slot, is bought in the store (Google Play).
 */
class PayingCheckoutFragment : MarketPlaceBaseFragment() {

    /**
     * Scoped to the activity, so the chosen product and slot come from the screens before.
     */
    protected val marketPlaceViewModel: MarketPlaceViewModel by activityViewModels()

    /**
     * The base fragment receives the same activity-scoped instance that the earlier purchase
     * screens used.
     */
    override fun getViewModel(): BaseViewModel = marketPlaceViewModel

    /**
     * Both lateinit fields are set in onCreate, and using either one before that throws.
     */
    private lateinit var paymentSheet: PaymentSheet
    private lateinit var billingClient: BillingClient

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The sheet registers for its result, so it is made before the fragment starts.
        PaymentConfiguration.init(requireContext(), getString(R.string.stripe_publishable_key))
        paymentSheet = PaymentSheet(this) { onPaymentSheetResult(it) }
        // Purchase results from launchBillingFlow arrive only through this listener, which
        // forwards them to onPurchasesUpdated. The billing library requires enablePendingPurchases
        // before build().
        billingClient = BillingClient.newBuilder(requireContext())
                .setListener { result, purchases -> onPurchasesUpdated(result, purchases) }
                .enablePendingPurchases()
                .build()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_paying_checkout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<ImageView>(R.id.arrowView).setOnClickListener {
            requireActivity().onBackPressed()
        }
        view.findViewById<TextView>(R.id.checkout_login).setOnClickListener {
            marketPlaceViewModel.openLogin()
        }
        view.findViewById<Button>(R.id.checkout_pay).setOnClickListener { pay() }

        // A null details value, or a null title, leaves the title empty.
        marketPlaceViewModel.productDetails.observe(viewLifecycleOwner, Observer { details ->
            view.findViewById<TextView>(R.id.checkout_title).text = details?.title
        })

        // The slot chosen on the purchase screen: its time and the tickets' total.
        marketPlaceViewModel.productPurchaseCheckout.observe(viewLifecycleOwner, Observer { slot ->
            val tickets = slot.ticketCategories.filter { it.amount > 0 }
            // The default locale's currency format is switched to the first counted ticket's
            // currency. For example, amounts 2 × 10.0 and 1 × 5.5 sum to 25.5, which shows as
            // €25.50 for EUR in an English locale. With no counted tickets, the format keeps the
            // locale's currency and shows zero.
            val total = NumberFormat.getCurrencyInstance().let { format ->
                tickets.firstOrNull()?.let { format.currency = Currency.getInstance(it.currency) }
                format.format(tickets.sumByDouble { it.amount * it.price })
            }
            // listOfNotNull drops a missing date or time, giving lines like "date", "time", "2 ×
            // Adult, 1 × Child", "€25.50". The ticket names are joined with ", ".
            view.findViewById<TextView>(R.id.checkout_summary).text = listOfNotNull(slot.date, slot.time,
                    tickets.joinToString { "${it.amount} × ${it.name}" }, total).joinToString("\n")
        })

        marketPlaceViewModel.countries.observe(viewLifecycleOwner, Observer { countries ->
            view.findViewById<Spinner>(R.id.checkout_country).adapter = ArrayAdapter(requireContext(),
                    R.layout.list_popup_window_item, countries.map { it.name })
            // The user's country may already be known, so the selection is applied as soon as the
            // adapter exists.
            selectUserCountry()
        })

        // A customer already kept: the fields are filled with what the shop knows.
        marketPlaceViewModel.userData.observe(viewLifecycleOwner, Observer { user ->
            view.findViewById<EditText>(R.id.checkout_email).setText(user.currentEmail)
            view.findViewById<EditText>(R.id.checkout_full_name).setText(user.fullname)
            view.findViewById<EditText>(R.id.checkout_phone).setText(user.phone)
            // A customer with a token hides the password field and the sign-in link. Without a
            // token, both are shown so the customer can sign up or sign in.
            view.findViewById<View>(R.id.checkout_password).visibility = if (user.hasToken) View.GONE else View.VISIBLE
            view.findViewById<View>(R.id.checkout_login).visibility = if (user.hasToken) View.GONE else View.VISIBLE
            selectUserCountry()
        })

        // The booking's payment intent: the card sheet takes the payment.
        marketPlaceViewModel.stripeSheetResult.observe(viewLifecycleOwner, Observer { clientSecret ->
            paymentSheet.presentWithPaymentIntent(clientSecret,
                    PaymentSheet.Configuration(getString(R.string.Label_marketplace_merchant)))
        })

        // The store: a digital product is bought there once the store is ready.
        marketPlaceViewModel.appInClearPayingData()
        // The connection is made asynchronously. appInBillingReady is called only on an OK result,
        // and until then buyInStore reports the store as unavailable.
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    marketPlaceViewModel.appInBillingReady()
                }
            }

            // Nothing happens on disconnect. No reconnect is attempted here, and readiness is not
            // reset.
            override fun onBillingServiceDisconnected() {}
        })
        // An empty id is ignored, so an empty value on this stream does not start a purchase.
        marketPlaceViewModel.googleAppInResult.observe(viewLifecycleOwner, Observer { productId ->
            if (productId.isNotEmpty()) buyInStore(productId)
        })

        // The country list loads on every view creation. The spinner is filled when the result
        // arrives on countries.
        marketPlaceViewModel.getAllCountries()
        // A customer kept from an earlier purchase fills the fields; a new one fills them in.
        if (marketPlaceViewModel.marketPlaceInteractor.hasMarketPlaceAccounts()) {
            // Without stored accounts, userData is not requested here, so the fields stay empty
            // for the buyer to fill.
            marketPlaceViewModel.getEmailUserData()
        }
    }

    /**
     * The selection needs both the user's country and the country list. A null user country
     * returns early. When the list is missing or has no match, index is -1 and the spinner is left
     * unchanged. For example, with countries [A, B, C] and user country B, index 1 is selected.
     */
    private fun selectUserCountry() {
        val country = marketPlaceViewModel.userData.value?.country ?: return
        val index = marketPlaceViewModel.countries.value?.indexOfFirst { it.name == country } ?: -1
        // This runs only from observers bound to viewLifecycleOwner, so requireView has a view to
        // return.
        if (index >= 0) requireView().findViewById<Spinner>(R.id.checkout_country).setSelection(index)
    }

    private fun pay() {
        val view = requireView()
        val email = view.findViewById<EditText>(R.id.checkout_email).text.toString().trim()
        val password = view.findViewById<EditText>(R.id.checkout_password).text.toString()
        val fullName = view.findViewById<EditText>(R.id.checkout_full_name).text.toString().trim()
        val phone = view.findViewById<EditText>(R.id.checkout_phone).text.toString().trim()
        // selectedItem is null while the spinner has no adapter or no items, and the nullable cast
        // passes that on to the view model.
        val country = view.findViewById<Spinner>(R.id.checkout_country).selectedItem as String?
        val hasPrivacy = view.findViewById<CheckBox>(R.id.checkout_privacy).isChecked
        // A set checkout slot means a booking, paid by card. A null slot means a digital product,
        // bought in the store.
        if (marketPlaceViewModel.productPurchaseCheckout.value != null) {
            marketPlaceViewModel.payWithStripe(email, password, fullName, hasPrivacy, phone, country)
        } else {
            marketPlaceViewModel.payWithGoogle(email, password, fullName, hasPrivacy, phone, country)
        }
    }

    /** The product, known to the store by its id in the shop, is bought in the store's own purchase flow. */
    private fun buyInStore(productId: String) {
        // Anything other than true, including a null value, means the store is not ready to buy.
        if (marketPlaceViewModel.googleAppInReadyNess.value != true) {
            showMessage(getString(R.string.Label_marketplace_store_unavailable))
            return
        }
        val params = SkuDetailsParams.newBuilder().setSkusList(listOf(productId))
                .setType(BillingClient.SkuType.INAPP).build()
        // Only the first details entry for the id is used.
        billingClient.querySkuDetailsAsync(params) { result, skuDetails ->
            val product = skuDetails?.firstOrNull()
            // runOnUiThread brings the result back to the UI thread before touching views. If the
            // fragment has lost its activity, activity?. skips the result entirely.
            activity?.runOnUiThread {
                if (result.responseCode == BillingClient.BillingResponseCode.OK && product != null) {
                    billingClient.launchBillingFlow(requireActivity(),
                            BillingFlowParams.newBuilder().setSkuDetails(product).build())
                } else {
                    showMessage(getString(R.string.Label_marketplace_store_unavailable))
                }
            }
        }
    }

    /**
     * With OK, each purchase token is sent to the view model, and a null list does nothing. A
     * cancellation shows the cancelled text. Any other code shows the billing debug message, or
     * the generic failure text when that message is empty.
     */
    private fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        when (result.responseCode) {
            BillingClient.BillingResponseCode.OK -> purchases?.forEach {
                marketPlaceViewModel.appInPurchaseFinish(it.purchaseToken)
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> showMessage(getString(R.string.Label_marketplace_payment_canceled))
            else -> showMessage(result.debugMessage.ifEmpty { getString(R.string.Label_marketplace_payment_failed) })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the store connection started in onViewCreated, when the fragment is destroyed.
        billingClient.endConnection()
    }

    /**
     * A completed sheet tells the view model to finish the purchase. A cancelled sheet shows the
     * cancelled text. A failed sheet shows the error's message, or the generic failure text when
     * it has none.
     */
    private fun onPaymentSheetResult(result: PaymentSheetResult) {
        when (result) {
            is PaymentSheetResult.Completed -> marketPlaceViewModel.stripePurchaseFinish()
            is PaymentSheetResult.Canceled -> showMessage(getString(R.string.Label_marketplace_payment_canceled))
            is PaymentSheetResult.Failed -> showMessage(result.error.message ?: getString(R.string.Label_marketplace_payment_failed))
        }
    }
}
