/*
 * Calls MarketPlaceNetworkClient's RxJava singles and blocks on each result, against a TourServer
 * loaded from stubs/server/data and stopped after each test. The tests check products, login,
 * bookings and registration against that data set. The booking test depends on order: it needs a
 * token from login, and after the first two-ticket booking an identical second booking is refused.
 */
package kt.belrenix.marketplace

import java.nio.file.Paths
import java.time.LocalDate
import kt.belrenix.marketplace.body.MarketPlaceBodyBookings
import kt.belrenix.marketplace.body.MarketPlaceLoginBodyRequest
import kt.belrenix.marketplace.body.MarketPlaceRegistrationBodyRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import tourserver.TourServer

/** The shop's client against the replacement server (stubs/server), started here on a free port. */
@RunWith(RobolectricTestRunner::class)
class MarketPlaceNetworkClientTest {
    /**
     * Port 0 lets the server pick its port, which port() reads back. JUnit creates a new instance
     * for each test, so each test gets its own server.
     */
    private val server = TourServer.start(Paths.get("stubs/server/data"), 0, 0)
    private val client = MarketPlaceNetworkClient("http://localhost:${server.port()}/shop/")

    @After
    fun stop() = server.stop()

    /**
     * Books product 403 at 12.0 per ticket, dated today, so two tickets total 24.0.
     */
    private fun visit(token: String, tickets: Int) = MarketPlaceBodyBookings(
        token, 403, listOf(4 to tickets), 12.0 * tickets, 4031, 3, LocalDate.now().toString(), "install-1"
    )

    @Test
    fun productsNearAPlaceAndTheirDetails() {
        // Near these coordinates in English, products 401 and 402 come back in that order.
        assertEquals(listOf(401, 402), client.products("en", 44.41, 8.92).blockingGet().map { it.id })
        val details = client.productsDetails(401, "it").blockingGet()
        assertEquals("Giro del porto in barca", details.title)
        // The details hold one availability entry with one list, whose two slots each have 12
        // places free.
        assertEquals(listOf(12, 12), details.availability!!.values.single().single().slots.map { it.free_places })

        // An unknown id surfaces as an IllegalStateException carrying the server's message.
        val error = assertThrows(IllegalStateException::class.java) { client.productsDetails(999, "en").blockingGet() }
        assertEquals("Unknown product 999", error.message)
    }

    @Test
    fun customerBooksAndSeesTheOrderStillToPay() {
        // A wrong password yields an errors list, not an exception.
        assertEquals(listOf("Invalid email or password."), client.login(MarketPlaceLoginBodyRequest("anna@example.com", "wrong")).blockingGet().errors)
        // The right credentials give a token, which every call below uses.
        val token = client.login(MarketPlaceLoginBodyRequest("Anna@example.com", "harbour1")).blockingGet().token!!

        // The first booking returns a non-empty client secret.
        assertTrue(client.bookingsStripeIntent(visit(token, 2)).blockingGet().clientSecret.isNotEmpty())
        // Repeating the same two-ticket booking is refused as full.
        val full = assertThrows(IllegalStateException::class.java) { client.bookingsStripeIntent(visit(token, 2)).blockingGet() }
        assertEquals("Not enough places left", full.message)

        // The newest order is last. Its balance of 24.0 is the 2 × 12.0 total still to pay.
        val booked = client.getBookingOrders(token).blockingGet().orders.last()
        assertEquals(24.0, booked.balance, 0.001)
        assertEquals(listOf("https://vox.tourguide.example/harbour-guest"), client.getBookingAccounts(token).blockingGet().accounts)
    }

    @Test
    fun aNewCustomerLogsInWithThePasswordAsSignedUp() {
        // Registration's result is ignored. The check is that the same password then logs in with
        // no errors.
        client.registrationEmailSingle(MarketPlaceRegistrationBodyRequest("mia@example.com", "Harbour2", "Mia")).blockingGet()
        assertEquals(null, client.login(MarketPlaceLoginBodyRequest("mia@example.com", "Harbour2")).blockingGet().errors)
    }

    @Test
    fun bookingWithoutACustomerIsRefused() {
        // An empty token gets HTTP 401, which surfaces as Retrofit's HttpException, not as an
        // IllegalStateException.
        val error = assertThrows(HttpException::class.java) { client.bookingsStripeIntent(visit("", 1)).blockingGet() }
        assertEquals(401, error.code())
    }
}
