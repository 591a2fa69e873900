/*
 * Wraps the marketplace network client and the locally stored marketplace user behind RxJava
 * Single and Completable calls for the marketplace screens. Catalogue calls fetch products in the
 * device language and are gated by the VoxCityPass setting. They try the given coordinates first
 * and fall back to a query without them. Booking and payment calls first read the stored user;
 * when none is usable they register one through registerUser, save it, and continue with its email
 * token. The logging helpers and hasMarketPlaceAccounts read storage synchronously, blocking the
 * caller's thread.
 */
package io.belrenix.pop_app_android.v2.marketplaceflow

import android.content.Context
import io.belrenix.pop_app_android.interactors.AppSettingsInteractor
import io.belrenix.pop_app_android.modeladapters.ModelMarketPlacesAdapter
import io.belrenix.pop_app_android.modeladapters.toDestinationListItem
import io.belrenix.pop_app_android.modeladapters.toProductListItem
import io.belrenix.pop_app_android.repositories.AccountsRepository
import io.belrenix.pop_app_android.repositories.AppResourceRepository
import io.belrenix.pop_app_android.repositories.PopmapMarketPlaceRepository
import io.belrenix.pop_app_android.storage.database.model.MarketPlaceUser
import io.belrenix.pop_app_android.v2.marketplaceflow.model.DestinationListItem
import io.belrenix.pop_app_android.v2.marketplaceflow.model.ProductDetailsItem
import io.belrenix.pop_app_android.v2.marketplaceflow.model.ProductListItem
import io.belrenix.pop_app_android.v2.marketplaceflow.model.PurchaseSlot
import io.reactivex.Completable
import io.reactivex.Single
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kt.LogEventFirebaseTracker
import kt.belrenix.marketplace.MarketPlaceNetworkClient
import kt.belrenix.marketplace.body.MarketPlaceBodyBookings
import kt.belrenix.marketplace.body.MarketPlaceBodyBookingsAppIn
import kt.belrenix.marketplace.body.MarketPlaceRegistrationBodyRequest
import kt.belrenix.marketplace.responses.bookings.OrderResponseServer
import kt.belrenix.marketplace.responses.destinationsResponse.DestinationsResponseServer
import kt.belrenix.marketplace.responses.loginResponse.LoginResponseServer
import kt.belrenix.marketplace.responses.productsAvailabilityResponse.ProductsAvailabilityResponseServer
import kt.belrenix.marketplace.responses.productsDetailsResponse.ProductsDetailsResponseServer
import kt.belrenix.marketplace.responses.productsResponse.ProductsResponseServer

/**
 * Holds no state of its own; the shared state is the marketplace user in marketPlaceRepository,
 * which the booking, payment, order and logging calls read and the registration paths overwrite.
 */
class MarketPlaceInteractor @Inject constructor(private val context: Context,
                                                internal val apiMplaceService: MarketPlaceNetworkClient,
                                                private val accountsRepository: AccountsRepository,
                                                internal val marketPlaceRepository: PopmapMarketPlaceRepository,
                                                private val appSettingsInteractor: AppSettingsInteractor,
                                                private val logEventFirebaseTracker: LogEventFirebaseTracker,
                                                internal val resourceManager: AppResourceRepository
) {


    /**
     * Returns a short pair of lists for an overview: a header plus product entries, and a header
     * plus location entries, all taken from the first server entry. With VoxCityPass off, both
     * lists are empty and no request is made.
     */
    fun getProductList(lat: Double? = null, lng: Double? = null): Single<Pair<List<ProductListItem>, List<DestinationListItem>>> {
        return if (appSettingsInteractor.isVoxCityPass) {
            apiMplaceService.products(Locale.getDefault().language, lat, lng)
                    .flatMap {
                        // A located query that returns nothing is repeated without lat and lng;
                        // the second result is used as it is, even if it is also empty.
                        if (it.isEmpty()) {
                            apiMplaceService.products(Locale.getDefault().language)
                        } else {
                            Single.just(it)
                        }
                    }
                    .map {
                        // An empty result after the fallback fails the Single with this
                        // IllegalStateException instead of yielding empty lists.
                        val server = it.firstOrNull() ?: throw IllegalStateException("Can't find marketplaces")
                        // subList(0, 2) keeps only the header and the one entry after it. Each
                        // combined list must therefore hold at least two items, so the first
                        // server entry has to contribute at least one product and one location.
                        Pair((listOf(ModelMarketPlacesAdapter.createHeaderProduct(context, server)) + server.toProductListItem()).subList(0, 2),
                                (listOf(ModelMarketPlacesAdapter.createHeaderProductLocation(context)) + server.location.toDestinationListItem()).subList(0, 2))
                    }
        } else {
            Single.just(Pair(emptyList(), emptyList()))
        }
    }

    /**
     * Uses the same coordinate-then-unlocated fallback as getProductList, but maps every server
     * entry to a ProductListItem with no header. An empty response gives an empty list rather than
     * an error.
     */
    fun getAllProductList(lat: Double? = null, lng: Double? = null): Single<List<ProductListItem>> {
        return if (appSettingsInteractor.isVoxCityPass) {
            apiMplaceService.products(Locale.getDefault().language, lat, lng)
                    .flatMap {
                        if (it.isEmpty()) {
                            apiMplaceService.products(Locale.getDefault().language)
                        } else {
                            Single.just(it)
                        }
                    }
                    .map {
                        it.map { it.toProductListItem() }
                    }
        } else {
            Single.just(emptyList())
        }
    }

    fun getAllCountries(): Single<Map<Int, String>> {
        return apiMplaceService.getCountriesSingle()
    }



    /**
     * Searches destinations by free text, in the device's two-letter language code such as "en".
     */
    fun getAllDesitnations(text: String): Single<DestinationsResponseServer> {
        return apiMplaceService.locations(Locale.getDefault().language, text)
    }

    fun getDestinationProducts(locationId: Int): Single<ProductsResponseServer> {
        return apiMplaceService.products(Locale.getDefault().language, locationId)
    }

    fun getMarketPlaceUser(): Single<MarketPlaceUser> {
        // The repository read runs on each subscription, not when this method is called. A missing
        // user becomes UserValidationException, which bookWithStripe treats as the signal to
        // register.
        return Single.fromCallable { marketPlaceRepository.getMarketPlaceUser() ?: throw UserValidationException("Please register or login")}
    }



    fun getProductDetails(productId: Int): Single<ProductsDetailsResponseServer> {
        return apiMplaceService.productsDetails(productId, Locale.getDefault().language)
    }

    /**
     * Produces a Stripe client secret for the chosen slot, registering and saving a new
     * marketplace user first if none is usable. The email, password, name, consent and country
     * arguments only matter on that registration path.
     */
    fun bookWithStripe(slot: PurchaseSlot, email: String, password: String,
                       fullName: String, hasPrivacy: Boolean,
                       phone: String? = null, country: String? = null, birthDay: String? = null, gender: String? = null): Single<String> {
        fun bookIt(mpUser: MarketPlaceUser): Single<String> {
            // An empty email token counts as unregistered. It raises UserValidationException,
            // which the outer onErrorResumeNext handles exactly like a missing user.
            if (mpUser.emailToken.isNotEmpty()) {
                // At least one category needs a positive amount. Otherwise
                // TicketValidationException is returned, and it passes through the outer handler
                // unchanged.
                if (slot.ticketCategories.any { it.amount > 0 }) {
                    // Only categories with amount above zero are sent, as (id, amount) pairs. The
                    // total is the sum of amount times price, so 2 tickets at 15.0 plus 1 at 7.5
                    // give 37.5; zero-amount categories add nothing.
                    return apiMplaceService.bookingsStripeIntent(
                            MarketPlaceBodyBookings(mpUser.emailToken,
                                    slot.purchaseId,
                                    slot.ticketCategories.filter { it.amount > 0 }.map { Pair(it.id, it.amount) },
                                    slot.ticketCategories.sumByDouble { it.amount * it.price },
                                    slot.optionId,
                                    slot.slotId,
                                    slot.date,
                                    resourceManager.installationId
                            )).map {
                        it.clientSecret
                    }
                } else {
                    return Single.error(TicketValidationException("Seems you have forgotten to choose tickets"))
                }
            } else {
                return Single.error(UserValidationException("Seems you have no registration,try to register"))
            }
        }

        return getMarketPlaceUser()
                .flatMap {
                    bookIt(it)
                }.onErrorResumeNext {
                    // Only UserValidationException triggers registration. The new user's bookIt
                    // runs inside this handler, so its errors are not caught again and
                    // registration happens at most once per call.
                    if (it is UserValidationException) {
                        // gender and birthday are only stored locally, not sent on registration
                        registerUser(fullName, email, password, hasPrivacy, phone, country)
                                .flatMap {
                                    // Builds the user from the registration response plus the
                                    // entered data, storing absent optional fields as empty
                                    // strings.
                                    MarketPlaceUser().also {mpu ->
                                        mpu.emailToken = it.token!!
                                        mpu.currentEmailName = it.name!!
                                        mpu.currentEmail = email
                                        mpu.fullname = fullName
                                        mpu.currentEmailPassword = password
                                        mpu.phone = phone ?: ""
                                        mpu.country = country ?: ""
                                        mpu.gender = gender ?: ""
                                        mpu.birthday = birthDay ?: ""
                                    }.let {
                                        // The user is saved before booking, so a later booking
                                        // failure still leaves the registration stored for the
                                        // next attempt.
                                        marketPlaceRepository.saveMarketPlaceUser(it)
                                        bookIt(it)
                                    }
                                }
                    } else {
                        Single.error(it)
                    }
                }
    }

    /**
     * Returns the marketplace email token for a Google in-app purchase, registering and saving a
     * user first when needed. Unlike bookWithStripe, it falls back to registration on any error
     * from the user read, not only UserValidationException.
     */
    fun bookWithGoogleAppIn(email: String, password: String,
                       fullName: String, hasPrivacy: Boolean,
                       phone: String? = null, country: String? = null, birthDay: String? = null, gender: String? = null): Single<String> {
        return getMarketPlaceUser()
                .map {
                    it.emailToken
                }.onErrorResumeNext {
                    // gender and birthday are only stored locally, not sent on registration
                    registerUser(fullName, email, password, hasPrivacy, phone, country)
                            .map {
                                MarketPlaceUser().also {mpu ->
                                    mpu.emailToken = it.token!!
                                    mpu.currentEmailName = it.name!!
                                    mpu.currentEmail = email
                                    mpu.fullname = fullName
                                    mpu.currentEmailPassword = password
                                    mpu.phone = phone ?: ""
                                    mpu.country = country ?: ""
                                    mpu.gender = gender ?: ""
                                    mpu.birthday = birthDay ?: ""
                                }.let {
                                    // The save runs inside map, so storage is written on whichever
                                    // thread delivers the registration response.
                                    marketPlaceRepository.saveMarketPlaceUser(it)
                                    it.emailToken
                                }
                            }
                }
    }

    /**
     * Sends the in-app purchase token together with every stored user field, and returns the first
     * booking account string from the response.
     */
    fun paymentInappFinish(item: ProductDetailsItem, appInToken: String): Single<String> {
        return getMarketPlaceUser()
                .flatMap {
                    // The country id is found by position: the stored name's index among the map's
                    // values picks the key at the same index. For example, {5: Spain, 9: Italy}
                    // with Italy gives index 1 and id 9. An unknown name makes indexOf return -1,
                    // getOrNull yields null, and -1 is sent.
                    val id = apiMplaceService.getCountries().keys.toList()
                            .getOrNull(apiMplaceService.getCountries().values.indexOf(it.country)) ?: -1
                    apiMplaceService.paymentInapp(
                            MarketPlaceBodyBookingsAppIn(
                                    it.emailToken ?: "",
                                    item.id, appInToken,
                                    it.currentEmailName ?: "",
                                    it.fullname ?: "",
                                    it.currentEmail ?: "",
                                    it.currentEmailPassword ?: "",
                                    it.gender ?: "",
                                    it.birthday ?: "",
                                    id,
                                    it.phone ?: "",
                                    resourceManager.installationId)
                    ).flatMap {
                        // A null accounts list and an empty one fail with the same
                        // IllegalStateException, so callers cannot tell the two apart.
                        it.accounts?.let {
                            it.takeIf {
                                it.isNotEmpty()
                            }?.let {
                                Single.just(it.first())
                            } ?: Single.error(IllegalStateException("No deeplinks yet"))
                        } ?: Single.error(IllegalStateException("No deeplinks yet"))
                    }
                }
    }



    /**
     * Checks email, password, full name, consent and country in that order and returns the first
     * failure as an IllegalStateException, before any request is made.
     */
    private fun registerUser(fullName: String, email: String, password: String,
                     hasPrivacy: Boolean, phone: String?, country: String?,
                     gender: String? = null, birthDay: String? = null
    ): Single<LoginResponseServer> {
        if (email.isEmpty()) {
            return Single.error(IllegalStateException("Fill eMail field"))
        }
        if (password.isEmpty()) {
            return Single.error(IllegalStateException("Fill password field"))
        }
        if (fullName.isEmpty()) {
            return Single.error(IllegalStateException("Seems you have no registration,add full name"))
        }
        if (!hasPrivacy) {
            return Single.error(IllegalStateException("Please confirm privacy notice!!!"))
        }
        // Uses the same positional lookup as paymentInappFinish, but a null or unmatched country
        // fails the registration instead of falling back to -1.
        val countryId =apiMplaceService.getCountries().keys.toList()
                .getOrNull(apiMplaceService.getCountries().values.indexOf(country)) ?: return Single.error(IllegalStateException("Can't find id for chosen country"))
        return apiMplaceService.registrationEmailSingle(
                MarketPlaceRegistrationBodyRequest(
                        email,
                        password,
                        fullName,
                        gender = gender,
                        birthday = birthDay,
                        country = countryId,
                        phone = phone,
                        installation_id = resourceManager.installationId
                )
        ).doOnSuccess {
            // Logs only after a successful registration; the current app account id may be null
            // when no account is active.
            logEventFirebaseTracker.logMarketPlaceUserRegister(accountsRepository.getCurrentAccount()?.id, it.id)
        }
    }

    fun getAvailableByDate(productId: Int, time: Date): Single<ProductsAvailabilityResponseServer> {
        // The template only inserts "dd", so the pattern is yyyy-MM-dd with English digits in the
        // default time zone. A new formatter is built per call, so no SimpleDateFormat instance is
        // shared between threads.
        return apiMplaceService.availability(productId, SimpleDateFormat("yyyy-MM-${"dd"}", Locale.ENGLISH).format(time).toString())
    }

    /**
     * Returns the user's email name, their orders, and a flag that is true on every success.
     * Without VoxCityPass it fails at once, touching neither storage nor the network.
     */
    fun getMarketPlaceUserOrders(): Single<Triple<String, List<OrderResponseServer>, Boolean>> {
        return if (appSettingsInteractor.isVoxCityPass) {
            getMarketPlaceUser()
                    .flatMap {mpu ->
                        apiMplaceService.getBookingOrders(mpu.emailToken)
                                .map {
                                    Triple(mpu.currentEmailName, it.orders, true)
                                }
                    }
        } else {
            Single.error(IllegalStateException("Only for VoxCityPass"))
        }
    }

    fun deleteMarketPlace(): Completable {
        // The deletion runs only on subscription; calling this method alone deletes nothing.
        return Completable.fromCallable {
            marketPlaceRepository.deleteMarketPlace()
        }
    }

    /**
     * Waits five seconds, on RxJava's computation scheduler, after reading the user. It then asks
     * the server for booking accounts and returns the first one, failing when the list is null or
     * empty.
     */
    fun getBookingAccounts(): Single<String> {
        return getMarketPlaceUser()
                .delay(5000, TimeUnit.MILLISECONDS)
                .flatMap {
                    apiMplaceService.getBookingAccounts(it.emailToken)
                }.flatMap {
                    it.accounts?.let {
                        it.takeIf {
                            it.isNotEmpty()
                        }?.let {
                            Single.just(it.first())
                        } ?: Single.error(IllegalStateException("No deeplinks yet"))
                    } ?: Single.error(IllegalStateException("No deeplinks yet"))
                }
    }

    /**
     * Reads the database on the caller's thread.
     */
    fun hasMarketPlaceAccounts(): Boolean {
        return marketPlaceRepository.dbHasMarketPlaceAccounts()
    }

    fun sendForgetPassInstructions(email: String): Single<Boolean> {
        return apiMplaceService.forgotPass(email, resourceManager.installationId)
    }

    fun logMarketPlaceDestinationOpen(destination: DestinationListItem) {
        // blockingGet reads the stored user on the calling thread. Any failure, including having
        // no stored user, is logged as a null marketplace user id instead of being thrown.
        logEventFirebaseTracker.logMarketPlaceDestinationOpen(accountsRepository.getCurrentAccount()?.id, try{getMarketPlaceUser().blockingGet().id}catch (e: Throwable){null}, destination.title, destination.id)
    }

    fun logLinkOpenEvent(destination: DestinationListItem) {
        // Uses the same blocking user-id lookup and null fallback as
        // logMarketPlaceDestinationOpen.
        logEventFirebaseTracker.logMarketPlaceLinkOpen(accountsRepository.getCurrentAccount()?.id, try{getMarketPlaceUser().blockingGet().id}catch (e: Throwable){null}, destination.title, destination.id)
    }

    fun logMarketPlaceByuOK(paymentType: String, productId: Int) {
        // The payment type is passed through unchanged; the user id is resolved the same blocking
        // way as in the other log helpers.
        logEventFirebaseTracker.logMarketPlaceBuyOK(accountsRepository.getCurrentAccount()?.id, try{getMarketPlaceUser().blockingGet().id}catch (e: Throwable){null}, paymentType, productId)
    }

    fun logMarketPlaceProductOpen(name: String, id: Int) {
        // Logs the product name and id with the same blocking, null-on-failure user lookup.
        logEventFirebaseTracker.logMarketPlaceProductOpen(accountsRepository.getCurrentAccount()?.id, try{getMarketPlaceUser().blockingGet().id}catch (e: Throwable){null}, name, id)
    }

    /**
     * Both exceptions extend Throwable rather than Exception, so a catch for Exception does not
     * intercept them. Callers should test the type directly, as bookWithStripe does.
     */
    class UserValidationException(message: String): Throwable(message)
    class TicketValidationException(message: String): Throwable(message)
}
