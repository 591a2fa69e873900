/*
 * Declares the marketplace HTTP endpoints as a Retrofit interface, each returning an RxJava Single
 * that performs one request when subscribed and emits the parsed response object. Lookup calls use
 * GET with query or path parameters, while sign-in, registration, password reset and booking calls
 * send form-encoded field maps via POST. Booking endpoints take the authorization header value
 * exactly as the caller builds it, so any token prefix or formatting must already be in that
 * string.
 */
package kt.belrenix.marketplace

import io.reactivex.Single
import kt.belrenix.marketplace.responses.bookings.BookingOrdersResponseServer
import kt.belrenix.marketplace.responses.bookings.BookingResponseServer
import kt.belrenix.marketplace.responses.bookings.BookingsAccountsResponseServer
import kt.belrenix.marketplace.responses.destinationsResponse.DestinationsResponseServer
import kt.belrenix.marketplace.responses.loginResponse.LoginResponseServer
import kt.belrenix.marketplace.responses.loginResponse.RestorePassResponseServer
import kt.belrenix.marketplace.responses.productsAvailabilityResponse.ProductsAvailabilityResponseServer
import kt.belrenix.marketplace.responses.productsDetailsResponse.ProductsDetailsResponseServer
import kt.belrenix.marketplace.responses.productsResponse.ProductsResponseServer
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface MarketPlaceApiService {

    //DESTINATIONS
    @GET("v1/locations")
    fun getLocations(@Query("lang") lang: String, @Query("term") term: String?): Single<DestinationsResponseServer>

    //PRODUCTS
    @GET("v1/products/")
    fun getProducts(
        @Query("lang") lang: String,
        @Query("location_id") location_id: Int? = null,
        @Query("lat") lat: Double? = null,
        @Query("lng") lng: Double? = null
    ): Single<ProductsResponseServer>

    /**
     * The id is substituted into the path, so getProductsDetails(42, lang) requests v1/products/42
     * with lang as a query parameter.
     */
    @GET("v1/products/{id}")
    fun getProductsDetails(@Path("id") id: Int, @Query("lang") lang: String): Single<ProductsDetailsResponseServer>

    /**
     * Same path substitution as above; day is sent verbatim as a query string, so its format must
     * match what the server parses.
     */
    @GET("v1/products/{id}/availability")
    fun getProductsAvailability(@Path("id") id: Int, @Query("day") day: String): Single<ProductsAvailabilityResponseServer>

    //LOGIN
    @POST("customers/sign_in")
    @FormUrlEncoded
    fun loginEmailSingle(@FieldMap params: Map<String, String>): Single<LoginResponseServer>

    //REGISTRATION
    @POST("customers")
    @FormUrlEncoded
    fun registrationEmailSingle(@FieldMap params: Map<String, String>): Single<LoginResponseServer>

    //RESTORE PASSWORD
    @POST("customers/password")
    @FormUrlEncoded
    fun forgotPass(@FieldMap params: Map<String, String>): Single<RestorePassResponseServer>

    //BOOKINGS
    @GET("v1/bookings")
    fun bookingOrders(@Header("authorization") auth: String): Single<BookingOrdersResponseServer>

    //Bookings
    @FormUrlEncoded
    @POST("v1/bookings")
    fun bookings(
        @Header("authorization") auth: String,
        @FieldMap params: Map<String, String>
    ): Single<BookingResponseServer>

    //Bookings
    @FormUrlEncoded
    @POST("v1/bookings/payment_stripe_intent")
    fun bookingsStripeIntent(
        @Header("authorization") auth: String,
        @FieldMap params: Map<String, String>
    ): Single<BookingResponseServer>

    //Bookings Extra Accounts
    @GET("v1/bookings/accounts")
    fun bookingsAccounts(@Header("authorization") auth: String): Single<BookingsAccountsResponseServer>

    //Bookings In App Ext
    @FormUrlEncoded
    @POST("v1/bookings/payment_inapp")
    fun bookingsPaymentInapp(
        @Header("authorization") auth: String,
        @FieldMap params: Map<String, String>
    ): Single<BookingsAccountsResponseServer>

}
