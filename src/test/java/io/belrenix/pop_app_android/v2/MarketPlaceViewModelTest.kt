package io.belrenix.pop_app_android.v2

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.messaging.FirebaseMessaging
import com.guardanis.applock.AppLock
import io.belrenix.pop_app_android.host.settle
import io.belrenix.pop_app_android.interactors.AppSettingsInteractor
import io.belrenix.pop_app_android.repositories.AccountsRepository
import io.belrenix.pop_app_android.repositories.AppResourceRepository
import io.belrenix.pop_app_android.repositories.AppSettingsRepository
import io.belrenix.pop_app_android.repositories.FirebaseRepository
import io.belrenix.pop_app_android.repositories.PopmapMarketPlaceRepository
import io.belrenix.pop_app_android.storage.database.DatabaseProvider
import io.belrenix.pop_app_android.storage.database.RealmManager
import io.belrenix.pop_app_android.storage.prefs.Prefs
import io.belrenix.pop_app_android.v2.marketplaceflow.MarketPlaceInteractor
import io.belrenix.pop_app_android.v2.marketplaceflow.MarketPlaceViewModel
import io.belrenix.pop_app_android.v2.marketplaceflow.MarketPlaceViewModel_Factory
import io.belrenix.pop_app_android.v2.marketplaceflow.MarketPlaceViewType
import io.belrenix.pop_app_android.v2.marketplaceflow.MarketplaceActivityArgs
import io.realm.Realm
import java.nio.file.Paths
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Locale
import kt.LogEventFirebaseTracker
import kt.belrenix.common.repositories.ResourcesRepository
import kt.belrenix.common.schedulers.SchedulersProvider
import kt.belrenix.marketplace.MarketPlaceNetworkClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tourserver.TourServer

/**
 * The other version's shop view model, made by its factory on the shop's interactor and client,
 * against the replacement server (stubs/server, its shop.json) started here on a free port.
 */
@RunWith(RobolectricTestRunner::class)
class MarketPlaceViewModelTest {
    private val app: Context = ApplicationProvider.getApplicationContext()
    private val server = TourServer.start(Paths.get("stubs/server/data"), 0, 0)
    private val client = MarketPlaceNetworkClient("http://localhost:${server.port()}/shop/")
    private val database = DatabaseProvider()
    private val customers = PopmapMarketPlaceRepository(database)
    private lateinit var vm: MarketPlaceViewModel

    @Before
    fun setUp() {
        RealmManager.initialize(app, true)
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
        val firebase = FirebaseRepository(app, FirebaseDynamicLinks.getInstance(), FirebaseMessaging.getInstance())
        val tracker = LogEventFirebaseTracker.getInstance(app, firebase)
        val accounts = AccountsRepository(app, Prefs(app), database)
        val resources = AppResourceRepository(app)
        val settings = AppSettingsInteractor(app, AppLock.getInstance(app),
            AppSettingsRepository(app, io.belrenix.pop_app_android.storage.Prefs(app)), accounts, resources, tracker)
        vm = MarketPlaceViewModel_Factory.newInstance(
            MarketPlaceInteractor(app, client, accounts, customers, settings, tracker, resources),
            resources, tracker, ResourcesRepository(SchedulersProvider()), SchedulersProvider())
    }

    @After
    fun tearDown() {
        server.stop()
        Realm.deleteRealm(Realm.getDefaultConfiguration()!!)
    }

    private fun day(date: LocalDate) = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(date.toString())!!

    /** The boat trip (product 401, booked for a time), opened as the shop's start. */
    private fun openBoatTrip() {
        vm.init(MarketplaceActivityArgs("401", "31", MarketPlaceViewType.DESTINATION_PRODUCT_DETAILS))
        vm.loadProductDetail()
        settle { vm.productDetails.value != null }
    }

    @Test
    fun aDaysAvailabilityBecomesTheSlotsToBookAndABookingNeedsATicket() {
        openBoatTrip()
        val tomorrow = LocalDate.now().plusDays(1)
        vm.getAvailabilities(day(tomorrow))
        settle { vm.productDetails.value?.calendarDate == day(tomorrow) }

        // each option of the day is a package; its slots carry the day, the slot, the places and the tickets at none
        val packages = vm.productDetails.value!!.info
        assertEquals(listOf("boat"), packages.map { it.name })
        val slots = packages.single().purchaseSlots
        assertEquals(listOf("10:00", "15:00"), slots.map { it.time })
        assertEquals(listOf(1, 2), slots.map { it.slotId })
        slots.forEach { slot ->
            assertEquals(tomorrow.toString(), slot.date)
            assertEquals(12, slot.freePlaces)
            assertEquals(401, slot.purchaseId)
            assertEquals(4011, slot.optionId)
            assertEquals(listOf(18.0 to 0, 9.0 to 0), slot.ticketCategories.map { it.price to it.amount })
        }

        // a past day has nothing to book: its reason is shown and the chosen day's slots stay
        vm.getAvailabilities(day(LocalDate.now().minusDays(1)))
        settle { vm.messageStringMessageEvent.value != null }
        assertEquals("Availability can't be empty", vm.messageStringMessageEvent.value)
        assertEquals(day(tomorrow), vm.productDetails.value!!.calendarDate)

        // a slot with no ticket chosen goes nowhere; with tickets it goes to checkout
        vm.messageStringMessageEvent.value = null
        vm.purchaseProductCheckout(slots.first())
        assertEquals("Seems you have forgotten to choose tickets", vm.messageStringMessageEvent.value)
        assertNull(vm.navState.value)
        slots.first().ticketCategories.first().amount = 2
        vm.purchaseProductCheckout(slots.first())
        assertEquals(MarketPlaceViewType.DESTINATION_PRODUCT_PAYING_CHECKOUT, vm.navState.value)
    }

    @Test
    fun aBookingWithoutACustomerSignsUpFirstAndIsLeftUnpaid() {
        openBoatTrip()
        val tomorrow = LocalDate.now().plusDays(1)
        vm.getAvailabilities(day(tomorrow))
        settle { vm.productDetails.value?.calendarDate == day(tomorrow) }
        val slot = vm.productDetails.value!!.info.single().purchaseSlots.first()
        slot.ticketCategories.first().amount = 2
        vm.purchaseProductCheckout(slot)
        settle { vm.productPurchaseCheckout.value != null }

        // no customer kept: the booking signs up with the checkout's fields, which an empty e-mail stops
        vm.payWithStripe("", "secret1", "Ada Lovelace", true, "+39 010 1234", "Italy")
        settle { vm.messageStringMessageEvent.value != null }
        assertEquals("Fill eMail field", vm.messageStringMessageEvent.value)
        // an e-mail the shop knows: the shop's reason, nothing kept
        vm.messageStringMessageEvent.value = null
        vm.payWithStripe("anna@example.com", "secret1", "Ada Lovelace", true, "+39 010 1234", "Italy")
        settle { vm.messageStringMessageEvent.value != null }
        assertEquals("Email has already been taken", vm.messageStringMessageEvent.value)
        assertNull(customers.getMarketPlaceUser())

        // a new customer: signed up, kept, and the booking's payment intent handed to the card sheet
        vm.payWithStripe("ada@example.com", "secret1", "Ada Lovelace", true, "+39 010 1234", "Italy")
        settle { vm.stripeSheetResult.value != null }
        assertTrue(vm.stripeSheetResult.value!!.startsWith("pi_"))
        val customer = customers.getMarketPlaceUser()!!
        assertEquals("ada@example.com", customer.currentEmail)

        // the booking is held for the slot and stays to be paid
        val order = client.getBookingOrders(customer.emailToken).blockingGet().orders.single()
        assertNotEquals(0.0, order.balance)
        assertEquals(36.0, order.balance, 0.001)
    }
}
