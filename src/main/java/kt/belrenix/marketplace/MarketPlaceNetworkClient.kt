/*
 * Wraps a Retrofit service for the marketplace backend and gives the app RxJava 2 Singles for
 * products, locations, login, registration, bookings and a country list. The init block builds the
 * OkHttp client, the Retrofit instance and the apiService proxy once. Each public method then
 * turns its arguments into the shapes the service takes: form maps with bracketed keys, or an auth
 * value prefixed with "Token ". Several methods post-process the reply so that a non-empty errors
 * list fails the Single with an IllegalStateException. The country list is parsed from JSON built
 * into the code, with no network call.
 */
package kt.belrenix.marketplace

import com.google.firebase.FirebaseApp
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import kt.belrenix.marketplace.body.MarketPlaceBodyBookings
import kt.belrenix.marketplace.body.MarketPlaceBodyBookingsAppIn
import kt.belrenix.marketplace.body.MarketPlaceLoginBodyRequest
import kt.belrenix.marketplace.body.MarketPlaceRegistrationBodyRequest
import kt.belrenix.marketplace.responses.bookings.BookingOrdersResponseServer
import kt.belrenix.marketplace.responses.bookings.BookingResponseServer
import kt.belrenix.marketplace.responses.bookings.BookingsAccountsResponseServer
import kt.belrenix.marketplace.responses.destinationsResponse.DestinationsResponseServer
import kt.belrenix.marketplace.responses.loginResponse.LoginResponseServer
import kt.belrenix.marketplace.responses.productsAvailabilityResponse.ProductsAvailabilityResponseServer
import kt.belrenix.marketplace.responses.productsDetailsResponse.ProductsDetailsResponseServer
import kt.belrenix.marketplace.responses.productsResponse.ProductsResponseServer
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Locale

/**
 * baseUrl goes straight to Retrofit.Builder.baseUrl, which throws IllegalArgumentException while
 * the object is being built if the value is not a valid HTTP URL or its path does not end in "/".
 */
class MarketPlaceNetworkClient(baseUrl: String) {

    /**
     * NetworkModule builds the client with no arguments: the shop's address is then the app's
     * setting marketplace_base_url.
     */
    constructor() : this(FirebaseApp.getInstance().applicationContext.let { context ->
        context.getString(context.resources.getIdentifier("marketplace_base_url", "string", context.packageName))
    })

    /**
     * Set once in init and never reassigned; kept only so that apiService can be created from it.
     */
    private val retrofit: Retrofit
    /**
     * Proxy generated by Retrofit; every network method in this class delegates to it, so all
     * calls share the same OkHttp client and interceptor.
     */
    private val apiService: MarketPlaceApiService


    /**
     * Runs as part of the primary constructor, so the no-argument constructor has already resolved
     * the base URL before any of this executes.
     */
    init {

        // One client per MarketPlaceNetworkClient instance; each instance gets its own connection
        // pool.
        val httpClient = OkHttpClient.Builder()
        // The interceptor is added before build(), so every request sent through apiService
        // carries its headers.
        httpClient.addInterceptor(HeaderInterceptor())

        val client = httpClient.build()
        // Gson uses default settings here, so reply fields map by their declared names; a reply
        // field with no matching property is ignored, and a missing one is left at its default or
        // null.
        retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build()

        // Must run after retrofit is assigned; a Kotlin val has to be set exactly once in init,
        // and the order here satisfies that.
        apiService = retrofit.create(MarketPlaceApiService::class.java)
    }

    /**
     * Search by coordinates: location_id is passed as an explicit null so that only lat and lng
     * narrow the search; both may also be null.
     */
    fun products(lang: String, lat: Double? = null, lng: Double? = null): Single<ProductsResponseServer> {
        return apiService.getProducts(
                lang = lang,
                location_id = null,
                lat = lat,
                lng = lng
        )
    }

    /**
     * Search by location id; lat and lng are not passed, so getProducts falls back to its own
     * default values for them.
     */
    fun products(lang: String, locaionId: Int? = null): Single<ProductsResponseServer> {
        return apiService.getProducts(
                lang = lang,
                location_id = locaionId)
    }

    /**
     * The map step turns a reply with errors into a failure: with errors ["a", "b"] the Single
     * fails with message "a\nb". A null or empty list passes the reply through unchanged.
     */
    fun productsDetails(productId: Int, lang: String): Single<ProductsDetailsResponseServer> {
        return apiService.getProductsDetails(productId, lang)
                .map { response ->
                    if (!response.errors.isNullOrEmpty()) throw IllegalStateException(response.errors!!.joinToString(separator = "\n"))
                    response
                }
    }

    /**
     * Passed straight through, with no check of an errors field; day is sent exactly as the caller
     * formatted it.
     */
    fun availability(productId: Int, day: String): Single<ProductsAvailabilityResponseServer> =
            apiService.getProductsAvailability(productId, day)

    /**
     * term is optional and handed to the service as is, null included.
     */
    fun locations(lang: String, term: String? = null): Single<DestinationsResponseServer> {
        return apiService.getLocations(lang, term)
    }

    /**
     * Fields use the bracketed form names the server expects, e.g. "customer[email]". The email is
     * lowercased in any device language alike before sending; the password goes as typed. On an
     * HTTP error, the Single still succeeds if the error body parses. If there is no error body,
     * the lambda yields null, and RxJava 2 turns that into a NullPointerException. An error that
     * is not an HttpException makes the cast throw, so the Single fails.
     */
    fun login(body: MarketPlaceLoginBodyRequest): Single<LoginResponseServer> {
        // HashMap gives no key order; the service receives the pairs as a map, so order does not
        // matter here.
        val bodyMap: MutableMap<String, String> = HashMap()
        bodyMap["customer[email]"] = body.email.toLowerCase(Locale.ROOT)
        bodyMap["customer[password]"] = body.password
        // Each optional value becomes an empty string instead of being left out, so all six keys
        // are always present in the login form.
        bodyMap["installation_id"] = body.installation_id ?: ""
        bodyMap["app_version"] = body.app_version ?: ""
        bodyMap["os_version"] = body.os_version ?: ""
        bodyMap["app_name"] = body.app_name ?: ""

        // On an HTTP error, the server's error body is parsed as a login response
        return apiService.loginEmailSingle(bodyMap)
                .onErrorReturn { error ->
                    (error as HttpException)
                            .response()
                            ?.errorBody()
                            ?.string()
                            ?.let { Gson().fromJson(it, LoginResponseServer::class.java) }
                }
    }

    /**
     * Only installation_id, email, password and firstname are always sent. Unlike login, the email
     * is not lowercased here.
     */
    fun registrationEmailSingle(body: MarketPlaceRegistrationBodyRequest): Single<LoginResponseServer> {
        val bodyMap: MutableMap<String, String> = HashMap()
        bodyMap["installation_id"] = body.installation_id ?: ""
        bodyMap["registration[email]"] = body.email
        bodyMap["registration[password]"] = body.password
        bodyMap["registration[firstname]"] = body.firstname
        // Each optional field is added only when it is non-null, so an absent value leaves its key
        // out entirely rather than sending "".
        body.lastname?.let { bodyMap["registration[lastname]"] = it }
        body.gender?.let { bodyMap["registration[gender]"] = it }
        body.birthday?.let { bodyMap["registration[birthday]"] = it }
        // The country id is sent as its decimal text, matching the Int keys returned by
        // getCountries.
        body.country?.let { bodyMap["registration[country_id]"] = it.toString() }
        // As in productsDetails, a reply with a non-empty errors list fails the Single, and the
        // messages are joined with newlines.
        return apiService.registrationEmailSingle(bodyMap).map { response ->
            if (!response.errors.isNullOrEmpty()) throw IllegalStateException(response.errors!!.joinToString(separator = "\n"))
            response
        }
    }

    /**
     * The Single carries only the reply's success flag; the email is sent as given, without the
     * lowercasing that login applies.
     */
    fun forgotPass(email: String, installation_id: String): Single<Boolean> {
        val body: MutableMap<String, String> = HashMap()
        body["customer[email]"] = email
        body["installation_id"] = installation_id
        return apiService.forgotPass(body).map { it.success }
    }

    /**
     * Builds the booking form from MarketPlaceBodyBookings and authorizes the call with the user's
     * emailToken.
     */
    fun bookingsStripeIntent(body: MarketPlaceBodyBookings): Single<BookingResponseServer> {
        val bodyMap: MutableMap<String, String> = HashMap()
        bodyMap["product_id"] = body.productId.toString()
        bodyMap["option_id"] = body.option_id.toString()
        // slot_id and day are sent only when set; product_id, option_id and total_price are always
        // included.
        body.slot_id?.let { bodyMap["slot_id"] = it.toString() }
        // Each ticket category becomes its own key: a map entry 3 to 2 is sent as
        // "ticket_categories[3]" = "2", so several categories can be sent in one form.
        body.ticketIdAmount.forEach { (ticketId, amount) -> bodyMap["ticket_categories[$ticketId]"] = amount.toString() }
        body.day?.let { bodyMap["day"] = it }
        // The price is sent as the toString of its value, so its text format depends on the type
        // of totalPrice.
        bodyMap["total_price"] = body.totalPrice.toString()
        bodyMap["installation_id"] = body.installation_id ?: ""

        // The auth value is the literal "Token " followed by the token, the same scheme used by
        // getBookingAccounts and getBookingOrders.
        return apiService.bookingsStripeIntent("Token ${body.emailToken}", bodyMap)
                .map { response ->
                    if (!response.errors.isNullOrEmpty()) throw IllegalStateException(response.errors!!.joinToString(separator = "\n"))
                    // Reached only when errors is null or empty; otherwise the map lambda has
                    // already thrown and the Single fails.
                    response
                }
    }

    /**
     * Builds one form that combines the purchase token with the registration fields for an in-app
     * payment.
     */
    fun paymentInapp(body: MarketPlaceBodyBookingsAppIn): Single<BookingsAccountsResponseServer> {
        val bodyMap: MutableMap<String, String> = HashMap()
        bodyMap["product_id"] = body.productId.toString()
        // appInToken goes in the form field "token", while emailToken is sent separately as the
        // auth value below.
        bodyMap["token"] = body.appInToken
        bodyMap["registration[email]"] = body.email
        bodyMap["registration[password]"] = body.password
        bodyMap["registration[firstname]"] = body.firstName
        bodyMap["registration[password]"] = body.password
        bodyMap["registration[gender]"] = body.gender

        bodyMap["registration[gender]"] = body.gender
        bodyMap["registration[birthday]"] = body.birthday
        // countryId is sent as text, matching the Int keys of getCountries.
        bodyMap["registration[country_id]"] = body.countryId.toString()
        bodyMap["registration[phone]"] = body.phone
        // Only installation_id has a fallback; the other values are put in the form as given.
        bodyMap["installation_id"] = body.installation_id ?: ""

        // The reply is returned without the errors check applied in bookingsStripeIntent, so any
        // server-side errors reach the caller inside a successful Single.
        return apiService.bookingsPaymentInapp("Token ${body.emailToken}", bodyMap)
    }

    /**
     * Single.fromCallable waits until subscription to parse the list, and does the work on the
     * subscribing thread unless the caller adds subscribeOn. A parse exception fails the Single
     * instead of being thrown to the caller.
     */
    fun getCountriesSingle(): Single<Map<Int, String>> {
        return Single.fromCallable {
            getCountries()
        }
    }

    /**
     * Parses the JSON on every call and returns a new map each time; nothing is cached.
     */
    fun getCountries(): Map<Int, String> {
        // The anonymous TypeToken subclass keeps the generic type Map<Int, String> at runtime, so
        // Gson turns the quoted JSON keys into Int keys instead of leaving them as strings.
        val typeToken = object : TypeToken<Map<Int, String>>() {}.type
        val json = "" +
                "{\n" +
                "    \"1\": \"Afghanistan\",\n" +
                "    \"2\": \"Albania\",\n" +
                "    \"3\": \"Algeria\",\n" +
                "    \"4\": \"American Samoa\",\n" +
                "    \"5\": \"Andorra\",\n" +
                "    \"6\": \"Angola\",\n" +
                "    \"7\": \"Anguilla\",\n" +
                "    \"8\": \"Antarctica\",\n" +
                "    \"9\": \"Antigua And Barbuda\",\n" +
                "    \"10\": \"Argentina\",\n" +
                "    \"11\": \"Armenia\",\n" +
                "    \"12\": \"Aruba\",\n" +
                "    \"13\": \"Australia\",\n" +
                "    \"14\": \"Austria\",\n" +
                "    \"15\": \"Azerbaijan\",\n" +
                "    \"16\": \"Bahamas\",\n" +
                "    \"17\": \"Bahrain\",\n" +
                "    \"18\": \"Bangladesh\",\n" +
                "    \"19\": \"Barbados\",\n" +
                "    \"20\": \"Belarus\",\n" +
                "    \"21\": \"Belgium\",\n" +
                "    \"22\": \"Belize\",\n" +
                "    \"23\": \"Benin\",\n" +
                "    \"24\": \"Bermuda\",\n" +
                "    \"25\": \"Bhutan\",\n" +
                "    \"26\": \"Bolivia\",\n" +
                "    \"27\": \"Bosnia And Herzegovina\",\n" +
                "    \"28\": \"Botswana\",\n" +
                "    \"29\": \"Bouvet Island\",\n" +
                "    \"30\": \"Brazil\",\n" +
                "    \"31\": \"British Indian Ocean Territory\",\n" +
                "    \"32\": \"Brunei Darussalam\",\n" +
                "    \"33\": \"Bulgaria\",\n" +
                "    \"34\": \"Burkina Faso\",\n" +
                "    \"35\": \"Burundi\",\n" +
                "    \"36\": \"Cambodia\",\n" +
                "    \"37\": \"Cameroon\",\n" +
                "    \"38\": \"Canada\",\n" +
                "    \"39\": \"Cape Verde\",\n" +
                "    \"40\": \"Cayman Islands\",\n" +
                "    \"41\": \"Central African Republic\",\n" +
                "    \"42\": \"Chad\",\n" +
                "    \"43\": \"Chile\",\n" +
                "    \"44\": \"China\",\n" +
                "    \"45\": \"Christmas Island\",\n" +
                "    \"46\": \"Cocos (keeling) Islands\",\n" +
                "    \"47\": \"Colombia\",\n" +
                "    \"48\": \"Comoros\",\n" +
                "    \"49\": \"Congo\",\n" +
                "    \"50\": \"Congo, The Democratic Republic Of The\",\n" +
                "    \"51\": \"Cook Islands\",\n" +
                "    \"52\": \"Costa Rica\",\n" +
                "    \"53\": \"Cote D'ivoire\",\n" +
                "    \"54\": \"Croatia\",\n" +
                "    \"55\": \"Cuba\",\n" +
                "    \"56\": \"Cyprus\",\n" +
                "    \"57\": \"Czech Republic\",\n" +
                "    \"58\": \"Denmark\",\n" +
                "    \"59\": \"Djibouti\",\n" +
                "    \"60\": \"Dominica\",\n" +
                "    \"61\": \"Dominican Republic\",\n" +
                "    \"62\": \"East Timor\",\n" +
                "    \"63\": \"Ecuador\",\n" +
                "    \"64\": \"Egypt\",\n" +
                "    \"65\": \"El Salvador\",\n" +
                "    \"66\": \"Equatorial Guinea\",\n" +
                "    \"67\": \"Eritrea\",\n" +
                "    \"68\": \"Estonia\",\n" +
                "    \"69\": \"Ethiopia\",\n" +
                "    \"70\": \"Falkland Islands (malvinas)\",\n" +
                "    \"71\": \"Faroe Islands\",\n" +
                "    \"72\": \"Fiji\",\n" +
                "    \"73\": \"Finland\",\n" +
                "    \"74\": \"France\",\n" +
                "    \"75\": \"French Guiana\",\n" +
                "    \"76\": \"French Polynesia\",\n" +
                "    \"77\": \"French Southern Territories\",\n" +
                "    \"78\": \"Gabon\",\n" +
                "    \"79\": \"Gambia\",\n" +
                "    \"80\": \"Georgia\",\n" +
                "    \"81\": \"Germany\",\n" +
                "    \"82\": \"Ghana\",\n" +
                "    \"83\": \"Gibraltar\",\n" +
                "    \"84\": \"Greece\",\n" +
                "    \"85\": \"Greenland\",\n" +
                "    \"86\": \"Grenada\",\n" +
                "    \"87\": \"Guadeloupe\",\n" +
                "    \"88\": \"Guam\",\n" +
                "    \"89\": \"Guatemala\",\n" +
                "    \"90\": \"Guinea\",\n" +
                "    \"91\": \"Guinea-bissau\",\n" +
                "    \"92\": \"Guyana\",\n" +
                "    \"93\": \"Haiti\",\n" +
                "    \"94\": \"Heard Island And Mcdonald Islands\",\n" +
                "    \"95\": \"Holy See (vatican City State)\",\n" +
                "    \"96\": \"Honduras\",\n" +
                "    \"97\": \"Hong Kong\",\n" +
                "    \"98\": \"Hungary\",\n" +
                "    \"99\": \"Iceland\",\n" +
                "    \"100\": \"India\",\n" +
                "    \"101\": \"Indonesia\",\n" +
                "    \"102\": \"Iran, Islamic Republic Of\",\n" +
                "    \"103\": \"Iraq\",\n" +
                "    \"104\": \"Ireland\",\n" +
                "    \"105\": \"Israel\",\n" +
                "    \"106\": \"Italy\",\n" +
                "    \"107\": \"Jamaica\",\n" +
                "    \"108\": \"Japan\",\n" +
                "    \"109\": \"Jordan\",\n" +
                "    \"110\": \"Kazakstan\",\n" +
                "    \"111\": \"Kenya\",\n" +
                "    \"112\": \"Kiribati\",\n" +
                "    \"113\": \"Korea, Democratic People's Republic Of\",\n" +
                "    \"114\": \"Korea, Republic Of\",\n" +
                "    \"115\": \"Kosovo\",\n" +
                "    \"116\": \"Kuwait\",\n" +
                "    \"117\": \"Kyrgyzstan\",\n" +
                "    \"118\": \"Lao People's Democratic Republic\",\n" +
                "    \"119\": \"Latvia\",\n" +
                "    \"120\": \"Lebanon\",\n" +
                "    \"121\": \"Lesotho\",\n" +
                "    \"122\": \"Liberia\",\n" +
                "    \"123\": \"Libyan Arab Jamahiriya\",\n" +
                "    \"124\": \"Liechtenstein\",\n" +
                "    \"125\": \"Lithuania\",\n" +
                "    \"126\": \"Luxembourg\",\n" +
                "    \"127\": \"Macau\",\n" +
                "    \"128\": \"Macedonia, The Former Yugoslav Republic Of\",\n" +
                "    \"129\": \"Madagascar\",\n" +
                "    \"130\": \"Malawi\",\n" +
                "    \"131\": \"Malaysia\",\n" +
                "    \"132\": \"Maldives\",\n" +
                "    \"133\": \"Mali\",\n" +
                "    \"134\": \"Malta\",\n" +
                "    \"135\": \"Marshall Islands\",\n" +
                "    \"136\": \"Martinique\",\n" +
                "    \"137\": \"Mauritania\",\n" +
                "    \"138\": \"Mauritius\",\n" +
                "    \"139\": \"Mayotte\",\n" +
                "    \"140\": \"Mexico\",\n" +
                "    \"141\": \"Micronesia, Federated States Of\",\n" +
                "    \"142\": \"Moldova, Republic Of\",\n" +
                "    \"143\": \"Monaco\",\n" +
                "    \"144\": \"Mongolia\",\n" +
                "    \"145\": \"Montserrat\",\n" +
                "    \"146\": \"Montenegro\",\n" +
                "    \"147\": \"Morocco\",\n" +
                "    \"148\": \"Mozambique\",\n" +
                "    \"149\": \"Myanmar\",\n" +
                "    \"150\": \"Namibia\",\n" +
                "    \"151\": \"Nauru\",\n" +
                "    \"152\": \"Nepal\",\n" +
                "    \"153\": \"Netherlands\",\n" +
                "    \"154\": \"Netherlands Antilles\",\n" +
                "    \"155\": \"New Caledonia\",\n" +
                "    \"156\": \"New Zealand\",\n" +
                "    \"157\": \"Nicaragua\",\n" +
                "    \"158\": \"Niger\",\n" +
                "    \"159\": \"Nigeria\",\n" +
                "    \"160\": \"Niue\",\n" +
                "    \"161\": \"Norfolk Island\",\n" +
                "    \"162\": \"Northern Mariana Islands\",\n" +
                "    \"163\": \"Norway\",\n" +
                "    \"164\": \"Oman\",\n" +
                "    \"165\": \"Pakistan\",\n" +
                "    \"166\": \"Palau\",\n" +
                "    \"167\": \"Palestinian Territory, Occupied\",\n" +
                "    \"168\": \"Panama\",\n" +
                "    \"169\": \"Papua New Guinea\",\n" +
                "    \"170\": \"Paraguay\",\n" +
                "    \"171\": \"Peru\",\n" +
                "    \"172\": \"Philippines\",\n" +
                "    \"173\": \"Pitcairn\",\n" +
                "    \"174\": \"Poland\",\n" +
                "    \"175\": \"Portugal\",\n" +
                "    \"176\": \"Puerto Rico\",\n" +
                "    \"177\": \"Qatar\",\n" +
                "    \"178\": \"Reunion\",\n" +
                "    \"179\": \"Romania\",\n" +
                "    \"180\": \"Russian Federation\",\n" +
                "    \"181\": \"Rwanda\",\n" +
                "    \"182\": \"Saint Helena\",\n" +
                "    \"183\": \"Saint Kitts And Nevis\",\n" +
                "    \"184\": \"Saint Lucia\",\n" +
                "    \"185\": \"Saint Pierre And Miquelon\",\n" +
                "    \"186\": \"Saint Vincent And The Grenadines\",\n" +
                "    \"187\": \"Samoa\",\n" +
                "    \"188\": \"San Marino\",\n" +
                "    \"189\": \"Sao Tome And Principe\",\n" +
                "    \"190\": \"Saudi Arabia\",\n" +
                "    \"191\": \"Senegal\",\n" +
                "    \"192\": \"Serbia\",\n" +
                "    \"193\": \"Seychelles\",\n" +
                "    \"194\": \"Sierra Leone\",\n" +
                "    \"195\": \"Singapore\",\n" +
                "    \"196\": \"Slovakia\",\n" +
                "    \"197\": \"Slovenia\",\n" +
                "    \"198\": \"Solomon Islands\",\n" +
                "    \"199\": \"Somalia\",\n" +
                "    \"200\": \"South Africa\",\n" +
                "    \"201\": \"South Georgia And The South Sandwich Islands\",\n" +
                "    \"202\": \"Spain\",\n" +
                "    \"203\": \"Sri Lanka\",\n" +
                "    \"204\": \"Sudan\",\n" +
                "    \"205\": \"Suriname\",\n" +
                "    \"206\": \"Svalbard And Jan Mayen\",\n" +
                "    \"207\": \"Swaziland\",\n" +
                "    \"208\": \"Sweden\",\n" +
                "    \"209\": \"Switzerland\",\n" +
                "    \"210\": \"Syrian Arab Republic\",\n" +
                "    \"211\": \"Taiwan, Province Of China\",\n" +
                "    \"212\": \"Tajikistan\",\n" +
                "    \"213\": \"Tanzania, United Republic Of\",\n" +
                "    \"214\": \"Thailand\",\n" +
                "    \"215\": \"Togo\",\n" +
                "    \"216\": \"Tokelau\",\n" +
                "    \"217\": \"Tonga\",\n" +
                "    \"218\": \"Trinidad And Tobago\",\n" +
                "    \"219\": \"Tunisia\",\n" +
                "    \"220\": \"Turkey\",\n" +
                "    \"221\": \"Turkmenistan\",\n" +
                "    \"222\": \"Turks And Caicos Islands\",\n" +
                "    \"223\": \"Tuvalu\",\n" +
                "    \"224\": \"Uganda\",\n" +
                "    \"225\": \"Ukraine\",\n" +
                "    \"226\": \"United Arab Emirates\",\n" +
                "    \"227\": \"United Kingdom\",\n" +
                "    \"228\": \"United States\",\n" +
                "    \"229\": \"United States Minor Outlying Islands\",\n" +
                "    \"230\": \"Uruguay\",\n" +
                "    \"231\": \"Uzbekistan\",\n" +
                "    \"232\": \"Vanuatu\",\n" +
                "    \"233\": \"Venezuela\",\n" +
                "    \"234\": \"Viet Nam\",\n" +
                "    \"235\": \"Virgin Islands, British\",\n" +
                "    \"236\": \"Virgin Islands, U.s.\",\n" +
                "    \"237\": \"Wallis And Futuna\",\n" +
                "    \"238\": \"Western Sahara\",\n" +
                "    \"239\": \"Yemen\",\n" +
                "    \"240\": \"Zambia\",\n" +
                "    \"241\": \"Zimbabwe\"\n" +
                "}"
        // A new Gson instance with default settings is used here rather than the one given to
        // Retrofit; the result maps each id, for example 1, to its name.
        return Gson().fromJson(json, typeToken)
    }

    /**
     * Callers pass the bare token; the "Token " prefix is added here.
     */
    fun getBookingAccounts(auth: String): Single<BookingsAccountsResponseServer> =
            apiService.bookingsAccounts("Token $auth")

    /**
     * Same auth scheme as getBookingAccounts: the bare token is prefixed with "Token ".
     */
    fun getBookingOrders(auth: String): Single<BookingOrdersResponseServer> =
            apiService.bookingOrders("Token $auth")

    /**
     * Declared as a nested class, not an inner one, so it holds no reference to the client and can
     * be built on its own.
     */
    class HeaderInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            var request = chain.request()
            // header() replaces any value already set under the same name rather than adding a
            // second one, so a header set by a caller is overwritten.
            request = request.newBuilder()
                    .header("ContentServer-Type", "application/json")
                    .header("PGMKT", "PGMKT_API_KEY_PLACEHOLDER")
                    .build()
            // Passes the changed request down the chain and returns the response unchanged.
            return chain.proceed(request)
        }
    }
}
