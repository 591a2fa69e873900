/*
 * Drives a marketplace flow of destinations, their products, product details, availability and
 * checkout, through Stripe or in-app purchase. Each loader calls the interactor, maps the raw
 * results into list or detail items, and publishes them into LiveData fields that screens observe.
 * Navigation is signalled through navState. The chosen destination, chosen product and checkout
 * slot are kept as shared state between steps: loadProducts and loadProductDetail read the chosen
 * items, and the payment and finish methods read productDetails or productPurchaseCheckout. When
 * nothing has been chosen yet, the ids passed to init are used as the fallback.
 */
package io.belrenix.pop_app_android.v2.marketplaceflow

import androidx.lifecycle.MutableLiveData
import io.belrenix.pop_app_android.modeladapters.toAvailabilePurhaseItem
import io.belrenix.pop_app_android.modeladapters.toDestinationListItem
import io.belrenix.pop_app_android.modeladapters.toProductDetails
import io.belrenix.pop_app_android.modeladapters.toProductListItem
import io.belrenix.pop_app_android.repositories.AppResourceRepository
import io.belrenix.pop_app_android.v2.BaseViewModel
import io.belrenix.pop_app_android.v2.SingleLiveEvent
import io.belrenix.pop_app_android.v2.marketplaceflow.model.CountryItem
import io.belrenix.pop_app_android.v2.marketplaceflow.model.DestinationListItem
import io.belrenix.pop_app_android.v2.marketplaceflow.model.MarketPlaceUserData
import io.belrenix.pop_app_android.v2.marketplaceflow.model.ProductDetailsItem
import io.belrenix.pop_app_android.v2.marketplaceflow.model.ProductListItem
import io.belrenix.pop_app_android.v2.marketplaceflow.model.PurchaseSlot
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kt.LogEventFirebaseTracker
import kt.belrenix.common.repositories.ResourcesRepository
import kt.belrenix.common.schedulers.SchedulersProvider

/**
 * Holds the marketplace screen state for the whole flow, so every screen that observes these
 * fields reads the same chosen destination, product and checkout slot.
 */
open class MarketPlaceViewModel @Inject constructor(
        val marketPlaceInteractor: MarketPlaceInteractor,
        val resourceRepository: AppResourceRepository,
        val logEventFirebaseTracker: LogEventFirebaseTracker,
        val resourcesRepository: ResourcesRepository,
        schedulersProvider: SchedulersProvider
        ) : BaseViewModel(schedulersProvider) {

    //helper
    val startDestinationState = SingleLiveEvent<Triple<MarketPlaceViewType, Int, Int>>()

    //nav
    val navState = SingleLiveEvent<MarketPlaceViewType>()

    //lists
    val allDestinationsList = MutableLiveData<List<DestinationListItem>>()
    /**
     * Unfiltered product list of the current destination. filterProducts always filters from this
     * list, so earlier filters never narrow later ones.
     */
    private val destinationProducts = MutableLiveData<List<ProductListItem>>()
    val filteredDestinationProducts = MutableLiveData<List<ProductListItem>>()

    /**
     * Set by openProduct and read only by loadProductDetail, which takes the product id from it
     * ahead of the start arguments.
     */
    private val chosenProductItemState = MutableLiveData<ProductListItem>()

    val chosenDestinationItemState = MutableLiveData<DestinationListItem>()
    val productDetails = MutableLiveData<ProductDetailsItem>()

    /**
     * Written by purchaseProductCheckout. payWithStripe and stripePurchaseFinish do nothing while
     * it is null.
     */
    val productPurchaseCheckout = MutableLiveData<PurchaseSlot>()

    val userData = MutableLiveData<MarketPlaceUserData>()

    //stripe
    val stripeSheetResult = SingleLiveEvent<String>()

    //google app In
    val googleAppInResult = SingleLiveEvent<String>()
    /**
     * Becomes true through appInBillingReady and false through appInClearPayingData.
     */
    val googleAppInReadyNess = SingleLiveEvent<Boolean>()

    val countries = MutableLiveData<List<CountryItem>>()

    val productDetailsMinDate = MutableLiveData<Date>()

    //account / deeplink
    val accountDeeplink = SingleLiveEvent<String>()

    val marketPlaceLink = SingleLiveEvent<String>()


    /**
     * Stores the start view type, destination id and product id as the Triple's first, second and
     * third. The loaders fall back to the second and third values when no item has been chosen.
     */
    fun init (args: MarketplaceActivityArgs) {
        startDestinationState.value = Triple(args.type,
                args.destinationId.toInt(), args.productId.toInt())
    }


    /**
     * Turns each key/value entry of the interactor's country data into a CountryItem with the key
     * first and the value second, keeping iteration order.
     */
    fun getAllCountries () {
        val observable = marketPlaceInteractor.getAllCountries().map { countryList ->
            mutableListOf<CountryItem>().apply {
                countryList.forEach { country ->
                    add(CountryItem(country.key, country.value))
                }
            }
        }.applySchedulers()

        observable.subscribeAsUsual {
            countries.value = it
        }
    }
    /**
     * The text goes to the interactor unchanged. The mapped list arrives after an added 100 ms
     * delay and is posted to allDestinationsList.
     */
    fun getAllDestinations(text: String) {
        val observable = marketPlaceInteractor.getAllDesitnations(text)
                .map { destinationList ->
                    destinationList.map { destination ->
                        destination.toDestinationListItem()
                    }
                }
                .delay(100, TimeUnit.MILLISECONDS)
                .applySchedulers()

        observable.subscribeAsUsual {
            allDestinationsList.postValue(it)
        }
    }

    /**
     * navState is set before the destination is stored. Because setValue notifies observers at
     * once, a navState observer that reads chosenDestinationItemState synchronously still sees the
     * previous value.
     */
    fun openDestinationDetails(destination: DestinationListItem) {
        navState.value = MarketPlaceViewType.DESTINATION_DETAILS
        chosenDestinationItemState.value = destination

        marketPlaceInteractor.logMarketPlaceDestinationOpen(destination)
    }

    /**
     * Same order as openDestinationDetails. The product is kept only for loadProductDetail to read
     * its id.
     */
    fun openProduct(product: ProductListItem) {
        navState.value = MarketPlaceViewType.DESTINATION_PRODUCT_DETAILS
        chosenProductItemState.value = product

        marketPlaceInteractor.logMarketPlaceProductOpen(product.title, product.id)
    }

    /**
     * Digital products skip the slot selection step and go straight to the paying checkout. A null
     * productDetails takes the purchase branch.
     */
    fun purchaseProduct() {
        if (productDetails.value?.isDigital == true) {
            navState.value = MarketPlaceViewType.DESTINATION_PRODUCT_PAYING_CHECKOUT
        } else {
            navState.value = MarketPlaceViewType.DESTINATION_PRODUCT_PURCHASE
        }
    }

    /**
     * At least one ticket category must have a positive amount. For example, amounts 0 and 2 pass,
     * while all zeros show the message and leave state unchanged. The slot is posted, so it may
     * land after navState observers have already run.
     */
    fun purchaseProductCheckout(purchaseSlot: PurchaseSlot) {
        val amount = purchaseSlot.ticketCategories.find { it.amount > 0 }
        if (amount != null) {
            productPurchaseCheckout.postValue(purchaseSlot)
            navState.value = MarketPlaceViewType.DESTINATION_PRODUCT_PAYING_CHECKOUT
        } else {
            showMessage("Seems you have forgotten to choose tickets")
        }
    }

    fun openLogin() {
        navState.value = MarketPlaceViewType.DESTINATION_LOGIN
    }

    /**
     * With no chosen destination and no init call, the id falls back to -1.
     */
    fun loadProducts() {
        val data = startDestinationState.value ?: Triple(null, -1, -1)

        val destinationId: Int;
        if (chosenDestinationItemState.value != null) {
            destinationId = chosenDestinationItemState.value!!.id
        } else {
            destinationId = data.second
        }

        // response.first() throws on an empty list, so a destination with no products fails inside
        // map and nothing is posted. The destination item is rebuilt from the first product's
        // location.
        val observable = marketPlaceInteractor.getDestinationProducts(destinationId)
                .map { response ->
                    val destination = response.first().location.toDestinationListItem()

                    val products = response.map { rawProduct ->
                        rawProduct.toProductListItem()
                    }
                    Pair(destination, products)
                }
                .delay(100, TimeUnit.MILLISECONDS)
                .applySchedulers()

        // Both lists get the same fresh result, which clears any filter previously applied to
        // filteredDestinationProducts.
        observable.subscribeAsUsual { destinationToProducts ->
            chosenDestinationItemState.postValue(destinationToProducts.first)
            destinationProducts.postValue(destinationToProducts.second)
            filteredDestinationProducts.postValue(destinationToProducts.second)}
    }

    /**
     * The chosen product id wins over the init productId. The fallback is -1 if neither exists.
     */
    fun loadProductDetail() {
        val data = startDestinationState.value ?: Triple(null, -1, -1)

        val productId: Int;
        if (chosenProductItemState.value != null) {
            productId = chosenProductItemState.value!!.id
        } else {
            productId = data.third
        }

        val observable = marketPlaceInteractor.getProductDetails(productId).map {
            rawProduct -> rawProduct.toProductDetails()
        }.delay(100, TimeUnit.MILLISECONDS).applySchedulers()

        observable.subscribeAsUsual {
            productDetails.postValue(it)
            // Uses the current time as the minimum date when the details carry no calendarDate.
            productDetailsMinDate.postValue(it.calendarDate ?: Date())
        }
    }

    /**
     * Case-insensitive substring match on the trimmed text. "  tour " matches "City Tour", and
     * blank text matches every product. Before any products are loaded, the result is an empty
     * list.
     */
    fun filterProducts(text: String) {
        val filtered = destinationProducts.value?.filter { it.title.contains(text.trim(), true) }
        filteredDestinationProducts.value = filtered ?: listOf()
    }

    fun payWithStripe(email: String,
                      password: String,
                      fullName: String,
                      hasPrivacy: Boolean,
                      phone: String? = null,
                      country: String? = null,
                      birthDay: String? = null,
                      gender: String? = null) {
        // Silently does nothing until purchaseProductCheckout has stored a slot. The interactor's
        // result string is passed on through stripeSheetResult.
        if (productPurchaseCheckout.value != null) {
            val observable = marketPlaceInteractor.bookWithStripe(
                            productPurchaseCheckout.value!!,
                            email,
                            password,
                            fullName,
                            hasPrivacy,
                            phone,
                            country,
                            birthDay,
                            gender).applySchedulers()

            observable.subscribeAsUsual {
                stripeSheetResult.postValue(it)
            }
        }
    }

    fun payWithGoogle(email: String,
                      password: String,
                      fullName: String,
                      hasPrivacy: Boolean,
                      phone: String? = null,
                      country: String? = null,
                      birthDay: String? = null,
                      gender: String? = null) {
        // The booking call's own result is ignored. On success the product id is posted as text,
        // for example 42 becomes "42".
        if (productDetails.value != null) {
            val observable = marketPlaceInteractor.bookWithGoogleAppIn(
                            email,
                            password,
                            fullName,
                            hasPrivacy,
                            phone,
                            country,
                            birthDay,
                            gender).applySchedulers()
            observable.subscribeAsUsual {
                googleAppInResult.postValue(productDetails.value!!.id.toString())
            }
        }
    }

    /**
     * Null profile fields become empty strings. hasToken is true only when emailToken is
     * non-empty.
     */
    fun getEmailUserData() {
        val observable = marketPlaceInteractor.getMarketPlaceUser().applySchedulers()
        observable.subscribeAsUsual {
            userData.postValue(
                    MarketPlaceUserData(
                            currentEmailName = it.currentEmailName ?: "",
                            currentEmail = it.currentEmail ?: "",
                            fullname = it.fullname ?: "",
                            phone = it.phone ?: "",
                            country = it.country ?: "",
                            hasToken = it.emailToken.isNotEmpty()
                    )
            )
        }
    }

    /**
     * Without loaded details the query uses id -1 and currency "?". The mapped pair carries the
     * date first and the info second.
     */
    fun getAvailabilities(date: Date) {
        val productId = productDetails.value?.id ?: -1
        val currency = productDetails.value?.currency ?: "?"

        val observable = marketPlaceInteractor.getAvailableByDate(productId, date).map { it.toAvailabilePurhaseItem(productId, currency) }.applySchedulers()

        observable.subscribeAsUsual {
            // Posts null if productDetails was cleared while the request ran, because copy is
            // called through a safe call.
            val product = productDetails.value?.copy(info = it.second, calendarDate = it.first)
            productDetails.postValue(product)
        }
    }

    /**
     * Uses setValue, so it must run on the main thread. Both fields are reset at once.
     */
    fun appInClearPayingData() {
        googleAppInResult.value = ""
        googleAppInReadyNess.value = false
    }

    /**
     * Uses postValue, so it can be called from a non-main billing callback thread.
     */
    fun appInBillingReady() {
        googleAppInReadyNess.postValue(true)
    }

    /**
     * The details are captured before the request starts, so the logged id is the one that was
     * paid for, even if productDetails changes meanwhile.
     */
    fun appInPurchaseFinish(appInToken: String) {
        val details = productDetails.value
        if (details != null) {
            val observable = marketPlaceInteractor.paymentInappFinish(details, appInToken).applySchedulers()

            observable.subscribeAsUsual {
                accountDeeplink.value = it
                marketPlaceInteractor.logMarketPlaceByuOK("iap", details.id)
            }
        }
    }

    /**
     * Reads booking accounts only when a checkout slot exists. It logs the slot's purchaseId under
     * "stripe" after publishing the deeplink.
     */
    fun  stripePurchaseFinish() {
        val purchaseSlot = productPurchaseCheckout.value
        if (purchaseSlot != null) {
            val observable = marketPlaceInteractor.getBookingAccounts().applySchedulers()

            observable.subscribeAsUsual {
                accountDeeplink.value = it
                marketPlaceInteractor.logMarketPlaceByuOK("stripe", purchaseSlot.purchaseId)
            }
        }
    }

    /**
     * Logs only when a destination has been chosen or loaded; otherwise it does nothing.
     */
    fun logVcmpLinkOpenEvent() {
        chosenDestinationItemState.value?.let {
            marketPlaceInteractor.logLinkOpenEvent(it)
        }
    }
}
