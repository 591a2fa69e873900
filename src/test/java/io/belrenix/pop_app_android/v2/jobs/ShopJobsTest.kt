/*
 * Drives the shop end to end under Robolectric. Every path begins in openShop: it logs the
 * "harbour" account in, launches LaunchActivity, and follows the intents it starts, through
 * HomeActivity when a home call is given, into MarketplaceActivity. Each test then clicks views
 * and waits with waitFor until the screen shows what is expected. toCheckout builds on toPurchase,
 * so the booking tests share one route: product, calendar, slot, ticket, checkout. The field
 * current holds the last activity launched, and waitFor reads it only to report what was on screen
 * when a wait times out.
 */
package io.belrenix.pop_app_android.v2.jobs

import android.app.Application
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ListView
import android.widget.Spinner
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.host.ProgramOnTourServer
import io.belrenix.pop_app_android.host.nextStarted
import io.belrenix.pop_app_android.host.settle
import io.belrenix.pop_app_android.v2.homeflow.home.HomeActivity
import io.belrenix.pop_app_android.v2.homeflow.home.HomeViewModel
import io.belrenix.pop_app_android.v2.launchflow.lauch.LaunchActivity
import io.belrenix.pop_app_android.v2.marketplaceflow.MarketplaceActivity
import io.belrenix.pop_app_android.repositories.AccountsRepository
import io.belrenix.pop_app_android.repositories.PopmapMarketPlaceRepository
import io.belrenix.pop_app_android.storage.database.DatabaseProvider
import io.belrenix.pop_app_android.storage.prefs.Prefs
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Locale
import kt.belrenix.marketplace.MarketPlaceNetworkClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The other version's shop, run from LaunchActivity against the replacement server (its shop.json:
 * destinations "Genoa harbour" and "The castle", the harbour's boat trip booked by time slot).
 * The shop opens as the program opens it: a notification naming a product or a destination, tapped
 * while an account is logged in, starts LaunchActivity, which goes home and then to the shop
 * (LaunchViewModel.handleIntent, LaunchActivity SHOW_VCP_MARKET_PLACE); all destinations open from
 * home's destinations row ("view all" calls HomeViewModel.openAllDestinations, and HomeActivity
 * starts the shop), a row this build (not the city pass, isVoxCityPass off) leaves empty, so the test
 * makes that call on the home's own view model. The activity each step starts is taken and launched.
 */
@RunWith(RobolectricTestRunner::class)
class ShopJobsTest {
    /**
     * Provides the app context, the login and the server the shop's network clients reach.
     */
    @get:Rule val program = ProgramOnTourServer()
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Null until launched runs; it is read only for waitFor's failure message.
     */
    private var current: android.app.Activity? = null

    @Test
    fun allDestinationsAreListedAndOneOpens() {
        // Destinations are opened through the home view model's call, because the home row that
        // would trigger it is empty in this build.
        val shop = openShop(home = { it.openAllDestinations() })
        // Both destinations must be shown at once before one is clicked.
        waitFor("the destinations") { rowWith(shop, "The castle") != null && rowWith(shop, "Genoa harbour") != null }

        rowWith(shop, "The castle")!!.performClick()
        // Opening a destination is confirmed by its name appearing as the page header.
        waitFor("the castle's page") { text(shop, R.id.header_title) == "The castle" }
    }

    @Test
    fun aDestinationShowsItsProducts() {
        // The destination_id extra plays the part of a tapped notification naming that
        // destination.
        val shop = openShop(Intent().putExtra("destination_id", 31))
        waitFor("the harbour's products") { rowWith(shop, "Harbour boat trip") != null }
        // rowWith only matches shown text views, so the list is scrolled to its second item before
        // that product's row is looked for.
        shop.findViewById<RecyclerView>(R.id.products_list).scrollToPosition(1)
        waitFor("the harbour's second product") { rowWith(shop, "Harbour audio guide") != null }
        assertEquals("Genoa harbour", text(shop, R.id.header_title))
        // The header counts the destination's two products.
        assertEquals("2 experiences", text(shop, R.id.header_product_experiences))

        rowWith(shop, "Harbour audio guide")!!.performClick()
        waitFor("the audio guide's page") { text(shop, R.id.product_item_title_view) == "Harbour audio guide" }
    }

    @Test
    fun aProductShowsItsDetails() {
        // product_id 401 names the boat trip, so the shop opens straight on its product page.
        val shop = openShop(Intent().putExtra("product_id", 401))
        waitFor("the boat trip") { text(shop, R.id.product_item_title_view) == "Harbour boat trip" }
        assertEquals("An hour by boat among the piers.", text(shop, R.id.product_item_description_view))
        assertEquals("4.6", text(shop, R.id.product_item_rate))
    }

    @Test
    fun aDayAndASlotAreChosenForTheBooking() {
        val shop = toCheckout()
        // Tomorrow is taken from the clock, so the expected summary follows the day the test runs.
        val tomorrow = LocalDate.now().plusDays(1)
        // substringBeforeLast drops the summary's last line, so only the date, the slot and the
        // ticket line are compared.
        assertEquals(listOf("Harbour boat trip", "$tomorrow\n15:00\n1 × Adult"),
            listOf(text(shop, R.id.checkout_title), text(shop, R.id.checkout_summary)?.substringBeforeLast("\n")))
    }

    @Test
    fun aSlotWithNoTicketIsNotBooked() {
        val shop = toPurchase()
        // Book now is pressed without any ticket added.
        rowWith(shop, "By boat")!!.findViewById<View>(R.id.purchase_book_now).performClick()
        waitFor("the message") { dialogTexts().contains("Seems you have forgotten to choose tickets") }
        // The calendar still being shown means the screen stayed on the purchase step.
        assertTrue(shop.findViewById<View>(R.id.calendar_date).isShown)
    }

    @Test
    fun signingInFromTheCheckoutReturnsToIt() {
        val shop = toCheckout()
        // The sign-in is started from inside the checkout.
        signIn(shop, "mill", "millstone")
        waitFor("the checkout again") { shop.findViewById<View>(R.id.checkout_pay)?.isShown == true }
        // The shop activity must not finish when the sign-in ends.
        assertFalse(shop.isFinishing)
        // The account with id 13 must now be stored among the app's accounts.
        assertTrue(AccountsRepository(app, Prefs(app), DatabaseProvider()).getAccounts().any { it.id == 13 })
    }

    @Test
    fun aWrongPasswordIsRefused() {
        val shop = toCheckout()
        signIn(shop, "mill", "grindstone")
        waitFor("the refusal") { dialogTexts().contains("Wrong user name or password") }
        // The login form stays on screen after the refusal.
        assertTrue(shop.findViewById<View>(R.id.LA_LoginButton).isShown)
        // No account with id 13 may have been stored.
        assertTrue(AccountsRepository(app, Prefs(app), DatabaseProvider()).getAccounts().none { it.id == 13 })
    }

    @Test
    fun aNewCustomerSignsUpBooksAndThePaymentEndsUnpaid() {
        val shop = toCheckout()
        shop.findViewById<EditText>(R.id.checkout_email).setText("ada@example.com")
        shop.findViewById<EditText>(R.id.checkout_password).setText("secret1")
        shop.findViewById<EditText>(R.id.checkout_full_name).setText("Ada Lovelace")
        shop.findViewById<EditText>(R.id.checkout_phone).setText("+39 010 1234")
        // Waits for the country spinner to get a selected item, so the form is complete before Pay
        // is pressed.
        waitFor("the countries") { shop.findViewById<Spinner>(R.id.checkout_country).selectedItem != null }
        shop.findViewById<CheckBox>(R.id.checkout_privacy).isChecked = true
        shop.findViewById<Button>(R.id.checkout_pay).performClick()

        // the card sheet (a billing stand-in) answers unpaid: the checkout's own failure message
        waitFor("the payment's end") { dialogTexts().contains("Card payments are not available on this device") }
        // The customer is read back from the local database, where the checkout stored it after
        // signing up.
        val customer = PopmapMarketPlaceRepository(DatabaseProvider()).getMarketPlaceUser()!!
        assertEquals("ada@example.com", customer.currentEmail)
        // A separate client on the server's shop path reads that customer's orders with its email
        // token; single() fails unless exactly one order exists.
        val order = MarketPlaceNetworkClient("http://localhost:${program.server.port()}/shop/")
            .getBookingOrders(customer.emailToken).blockingGet().orders.single()
        // The order exists even though the payment ended unpaid, and its balance is 18.0, compared
        // within 0.001.
        assertEquals(18.0, order.balance, 0.001)
    }

    // --- the start and the screens ---

    /** The boat trip's purchase screen, tomorrow chosen in its calendar. */
    private fun toPurchase(): MarketplaceActivity {
        // Starts from the boat trip's product page, which openShop reaches through the product_id
        // extra.
        val shop = openShop(Intent().putExtra("product_id", 401))
        waitFor("the boat trip") { text(shop, R.id.product_item_title_view) == "Harbour boat trip" }
        shop.findViewById<Button>(R.id.product_book).performClick()
        waitFor("the purchase screen") { shop.findViewById<View>(R.id.calendar_date)?.isShown == true }
        // Tapping the date field opens a DatePickerDialog, taken next as the latest dialog.
        shop.findViewById<View>(R.id.calendar_date).performClick()
        val tomorrow = LocalDate.now().plusDays(1)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).run {
            // DatePicker months count from zero, so a LocalDate's monthValue of 3 becomes 2.
            updateDate(tomorrow.year, tomorrow.monthValue - 1, tomorrow.dayOfMonth)
            // The positive button confirms the chosen date, as a user's OK would.
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // Parses tomorrow's ISO yyyy-MM-dd text and reformats it in English as full month name,
        // two-digit day and year, the form the calendar label is expected to show.
        val day = SimpleDateFormat("MMMM dd, yyyy", Locale.ENGLISH).format(SimpleDateFormat("yyyy-MM-dd").parse(tomorrow.toString())!!)
        // Waits for both the new label and the "By boat" row, since the slots for the new day load
        // after the date changes.
        waitFor("tomorrow's slots") { text(shop, R.id.calendar_date_text) == day && rowWith(shop, "By boat") != null }
        return shop
    }

    /** From the purchase screen: the 15:00 slot, one adult, booked: the checkout. */
    private fun toCheckout(): MarketplaceActivity {
        // Requires the "By boat" row that toPurchase waited for.
        val shop = toPurchase()
        val row = rowWith(shop, "By boat")!!
        // Expands the row so that its slot picker and ticket categories become reachable.
        row.findViewById<View>(R.id.item_collapse_button).performClick()
        row.findViewById<View>(R.id.item_slot_time).performClick()
        // Runs pending main-thread work so the slot popup is open before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The slot list is searched for inside the latest popup window, because it is not part of
        // the activity's own views.
        val slots = listViewIn(shadowOf(app).latestPopupWindow.contentView)!!
        // Clicks position 1, the second slot, which the next wait expects to be 15:00.
        slots.performItemClick(null, 1, 1)
        waitFor("the slot") { text(shop, R.id.item_slot_time_text) == "15:00" && rowWith(shop, "Adult") != null }
        // Adds one adult ticket; the summary expects exactly "1 × Adult".
        rowWith(shop, "Adult")!!.findViewById<View>(R.id.categoryAdd).performClick()
        row.findViewById<View>(R.id.purchase_book_now).performClick()
        // Waits for a non-empty summary as well as the Pay button, because the button can appear
        // before the summary is filled.
        waitFor("the checkout") { shop.findViewById<View>(R.id.checkout_pay)?.isShown == true && text(shop, R.id.checkout_summary)?.isNotEmpty() == true }
        return shop
    }

    /**
     * Leaves the result to the caller, which waits for the checkout or for a refusal dialog.
     */
    private fun signIn(shop: MarketplaceActivity, user: String, password: String) {
        // The sign-in form opens inside the same shop activity, so its fields are looked up on
        // shop.
        shop.findViewById<View>(R.id.checkout_login).performClick()
        waitFor("the sign-in") { shop.findViewById<View>(R.id.LA_LoginButton)?.isShown == true }
        shop.findViewById<EditText>(R.id.LA_UserNameField).setText(user)
        shop.findViewById<EditText>(R.id.LA_PasswordField).setText(password)
        // Waits until the button is enabled after both fields are filled, because a click on a
        // disabled view does nothing.
        waitFor("the sign-in's button") { shop.findViewById<View>(R.id.LA_LoginButton).isEnabled }
        shop.findViewById<View>(R.id.LA_LoginButton).performClick()
    }

    /**
     * Depth-first search in child order; returns the first ListView found, or null when there is
     * none.
     */
    private fun listViewIn(view: View): ListView? = when (view) {
        is ListView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { listViewIn(view.getChildAt(it)) }
        else -> null
    }

    /** The texts of the dialog shown last. */
    private fun dialogTexts(): List<String> =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { textViews(it) }?.map { it.text.toString() }.orEmpty()

    /**
     * Logs in "harbour", starts LaunchActivity with the notification's extras (or opens home and
     * makes home's shop call), takes the shop's intent the program starts and launches it.
     */
    private fun openShop(notification: Intent = Intent(), home: ((HomeViewModel) -> Unit)? = null): MarketplaceActivity {
        // Every path starts with the harbour account logged in, the state in which a
        // notification's extras lead to the shop.
        program.logIn("harbour", "lighthouse")
        // An empty Intent adds no extras, so the launch then only goes home.
        ActivityScenario.launch<LaunchActivity>(Intent(app, LaunchActivity::class.java).putExtras(notification))
        if (home != null) {
            // The home activity LaunchActivity started is launched by the test itself, so its view
            // model can be reached.
            val homeIntent = nextStarted(HomeActivity::class.java.name)
            val homeActivity = launched<HomeActivity>(homeIntent)
            home(homeViewModelOf(homeActivity))
        }
        // Launches the shop intent that was started last, whether it came from the notification's
        // extras or from home's call.
        return launched(nextStarted(MarketplaceActivity::class.java.name))
    }

    /**
     * Uses the activity's own ViewModelStore, so the provider returns the same HomeViewModel
     * instance the activity uses.
     */
    private fun homeViewModelOf(activity: HomeActivity): HomeViewModel =
        androidx.lifecycle.ViewModelProvider(activity)[HomeViewModel::class.java]

    /**
     * Captures the activity inside onActivity, which runs before launch returns, and records it in
     * current for waitFor's messages.
     */
    private fun <A : android.app.Activity> launched(intent: Intent): A {
        var activity: A? = null
        ActivityScenario.launch<A>(intent).onActivity { activity = it }
        current = activity
        return activity!!
    }

    /** Settles until the condition holds; on a time-out, says what was shown. */
    private fun waitFor(what: String, condition: () -> Boolean) = try {
        // settle signals a time-out with an IllegalStateException, which the catch below enriches.
        settle(what, until = condition)
    } catch (e: IllegalStateException) {
        // Rethrows with the shown texts of the current activity and of the latest dialog appended,
        // keeping the original exception as the cause.
        throw IllegalStateException("${e.message}; shown: " + current?.let { a -> textViews(a.window.decorView).filter { it.isShown }.map { it.text } } + "; dialog: " + dialogTexts(), e)
    }

    /**
     * Returns null when the activity has no view with this id.
     */
    private fun text(activity: android.app.Activity, id: Int): String? =
        activity.findViewById<TextView>(id)?.text?.toString()

    /** The list row (a RecyclerView's item) shown with this text. */
    private fun rowWith(activity: android.app.Activity, text: String): View? =
        textViews(activity.window.decorView).firstOrNull { it.isShown && it.text.toString() == text }?.let { view ->
            generateSequence(view as View) { it.parent as? View }.firstOrNull { it.parent is RecyclerView }
        }

    /**
     * Flattens the view tree depth-first in child order, so rowWith and dialogTexts take matches
     * in layout order.
     */
    private fun textViews(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
    }
}
