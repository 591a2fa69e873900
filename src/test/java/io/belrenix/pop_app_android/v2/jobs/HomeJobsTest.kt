/*
 * Runs the app's home screen under Robolectric and checks what it shows and stores. Each test
 * first logs accounts in through the ProgramOnTourServer rule. home() then runs LaunchActivity
 * until it starts its next activity, launches HomeActivity from that intent and runs the test body
 * inside it once tour names show. The Activity helpers walk only the shown view tree by id, so
 * hidden views never match, and the main looper is idled after clicks so the work they post runs.
 * Results are checked both on screen and in what is kept: the SDK's download state,
 * AppSettingsRepository and AccountsRepository.
 */
package io.belrenix.pop_app_android.v2.jobs

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.test.core.app.ActivityScenario
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.host.ProgramOnTourServer
import io.belrenix.pop_app_android.host.settle
import io.belrenix.pop_app_android.repositories.AccountsRepository
import io.belrenix.pop_app_android.repositories.AppSettingsRepository
import io.belrenix.pop_app_android.storage.Prefs
import io.belrenix.pop_app_android.storage.database.DatabaseProvider
import io.belrenix.pop_app_android.v2.homeflow.home.HomeActivity
import io.belrenix.pop_app_android.v2.launchflow.lauch.LaunchActivity
import io.belrenix.pop_app_android.v2.mapflow.MapActivity
import io.belrenix.sdk.download.DownloadState
import kt.belrenix.common.pdf.DocumentViewerActivity
import kt.belrenix.common.webview.WebActivity
import java.time.Duration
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
 * The other version's home, reached from LaunchActivity with accounts logged in, against the
 * replacement server: each account's tours, a tour's language and size chosen and downloaded, the
 * downloaded tour opened.
 */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    /**
     * A JUnit rule, so it is set up before each test and its account logins must come before
     * home() is called.
     */
    @get:Rule val program = ProgramOnTourServer()
    private val context = program.context
    /**
     * A getter, so the SDK is read from the rule on each use rather than captured when the test
     * instance is built.
     */
    private val sdk get() = program.sdk

    /** LaunchActivity past its splash, and the home it starts, its tours shown. */
    private fun home(test: HomeActivity.() -> Unit) {
        // Filled inside onActivity and used only after the scenario is closed, so the launch
        // screen is gone before home starts.
        var home: Intent? = null
        ActivityScenario.launch(LaunchActivity::class.java).use { scenario ->
            scenario.onActivity {
                // peek leaves the intent queued; the nextStartedActivity call below takes it off,
                // so later checks see only later starts.
                settle { shadowOf(it).peekNextStartedActivity() != null }
                home = shadowOf(it).nextStartedActivity
            }
        }
        ActivityScenario.launch<HomeActivity>(home!!).use { scenario ->
            scenario.onActivity {
                // The test body runs only once at least one tour name is shown, so every test can
                // assume the list has come in.
                settle { it.views(R.id.pop_map_item_name).isNotEmpty() }
                it.test()
            }
        }
    }

    /** The shown views of this id. */
    private fun Activity.views(id: Int, under: View = window.decorView): List<View> = when {
        // A hidden view hides its whole subtree, so the walk stops here; an id found only in a
        // GONE row gives an empty list.
        !under.isShown -> emptyList()
        under.id == id -> listOf(under)
        // Depth-first in child order, so matches come back in layout order, which the list
        // comparisons in the tests rely on.
        under is ViewGroup -> (0 until under.childCount).flatMap { views(id, under.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Casts each match to TextView, so the id must belong to text views or this throws.
     */
    private fun Activity.texts(id: Int) = views(id).map { (it as TextView).text.toString() }

    /** The list row of the tour of this name. */
    private fun Activity.row(tour: String, id: Int = R.id.pop_map_item_name): View? {
        // Null both when no row shows the name and when two rows do, so callers waiting for
        // non-null also wait out duplicates.
        var row = views(id).singleOrNull { (it as TextView).text == tour } ?: return null
        // Climbs from the text view to the RecyclerView's direct child, the whole row, so the view
        // must sit inside a RecyclerView.
        while (row.parent !is RecyclerView) row = row.parent as View
        return row
    }

    /**
     * The Download or Open button of that tour's row; throws if the tour isn't shown.
     */
    private fun Activity.action(tour: String) = row(tour)!!.findViewById<TextView>(R.id.pop_map_item_action)

    private fun Activity.click(id: Int) {
        // Clicks often follow a screen change, so it waits for the view before taking the first
        // match.
        settle { views(id).isNotEmpty() }
        views(id).first().performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** On home: a tour's download, its language (by name) and size; back on home when it ends. */
    private fun HomeActivity.download(tour: String, language: String, size: Int) {
        // Download opens the language choice; a language row must be picked before the size button
        // turns on.
        action(tour).performClick()
        settle { texts(R.id.language_name_view).contains(language) }
        assertFalse(views(size).single().isEnabled)
        (views(R.id.language_name_view).single { (it as TextView).text == language }.parent as View).performClick()
        settle { views(size).single().isEnabled }
        click(size)
        // Safe calls because the row can be missing while the list rebuilds; the download is over
        // when the button reads Open.
        settle { row(tour)?.findViewById<TextView>(R.id.pop_map_item_action)?.text == getString(R.string.BtnTitle_Open) }
    }

    /**
     * Reads the tour's locally kept details by uid and asks the SDK for their download state;
     * aDownloadedTourIsDeleted wraps this in runCatching and counts a failure as not downloaded.
     */
    private fun kept(uid: String) = sdk.fetchLocalDownloadStatus(sdk.fetchLocalPopMapDetails(uid)).downloadState

    @Test
    fun eachAccountsToursAreShown() {
        program.logIn("harbour", "lighthouse")
        program.logIn("mill", "millstone")
        home {
            // Two accounts with two tours each: the list reaches four names.
            settle { texts(R.id.pop_map_item_name).size == 4 }
            assertEquals(setOf("The old harbour", "The lighthouse", "The water mill", "The granary quiz"),
                texts(R.id.pop_map_item_name).toSet())
            // Nothing is downloaded yet, so all four buttons read Download.
            assertEquals(List(4) { getString(R.string.BtnTitle_Download) }, texts(R.id.pop_map_item_action))
        }
    }

    @Test
    fun withNotificationsOffTheHomeAsksToTurnThemOn() {
        program.logIn("harbour", "lighthouse")
        // Set on the NotificationManager shadow before home starts.
        shadowOf(context.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        home {
            val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text
            assertEquals(getString(R.string.AlertDesc_NotificationsDisabled), message.toString())
        }
    }

    @Test
    fun aTourIsDownloadedInTheLanguageAndSizeChosenAndOpensItsMap() {
        program.logIn("harbour", "lighthouse")
        home {
            // One tour light, one full: the kept state follows the size picked.
            download("The lighthouse", "English", R.id.view_download_light)
            assertEquals(DownloadState.DOWNLOADED_LIGHT, kept("harbour-lighthouse"))
            download("The old harbour", "English", R.id.view_download_full)
            assertEquals(DownloadState.DOWNLOADED_FULL, kept("harbour-old-town"))

            // A downloaded tour's button now opens it: the started intent names MapActivity and
            // carries the uid under "uId".
            action("The lighthouse").performClick()
            settle { shadowOf(this).peekNextStartedActivity() != null }
            val map = shadowOf(this).nextStartedActivity
            assertEquals(MapActivity::class.java.name, map.component!!.className)
            assertEquals("harbour-lighthouse", map.getStringExtra("uId"))
        }
    }

    /**
     * Each access builds a new repository, so every assertion reads through a fresh one.
     */
    private val settings get() = AppSettingsRepository(context, Prefs(context))
    private val accounts get() = AccountsRepository(context, io.belrenix.pop_app_android.storage.prefs.Prefs(context), DatabaseProvider())

    /** The activity this one starts next, by its class name. */
    private fun Activity.started(): Intent {
        settle { shadowOf(this).peekNextStartedActivity() != null }
        return shadowOf(this).nextStartedActivity
    }

    @Test
    fun settingsKeepAutoplayAndDistanceUnitsAndOpenPrivacyAndTerms() {
        program.logIn("harbour", "lighthouse")
        home {
            click(R.id.action_button_settings)
            settle { views(R.id.USA_Autoplay).isNotEmpty() }
            // Read before the tap, so the test holds whichever way autoplay started.
            val autoplay = settings.getAutoPlay()
            views(R.id.USA_Autoplay).single().findViewById<View>(R.id.on_off_switch).performClick()
            assertEquals(!autoplay, settings.getAutoPlay())

            // The distance switch's children are text views; the one reading the miles label is
            // tapped, and the kept choice is compared with that same string.
            val miles = getString(R.string.Label_Unit_Miles)
            (views(R.id.distance_switch).single() as ViewGroup).let { units ->
                (0 until units.childCount).map { units.getChildAt(it) as TextView }.single { it.text == miles }.performClick()
            }
            assertEquals(miles, settings.getDistanceChoice())
            // camera recognition and the tutorial are not offered (their rows are hidden)
            assertTrue(views(R.id.USA_TensorFlow).isEmpty() && views(R.id.USA_Tutorial).isEmpty())

            // Each link must start WebActivity with a non-empty link extra.
            for (link in listOf(R.id.item_user_settings_icon_privacy, R.id.item_user_settings_icon_terms)) {
                click(link)
                // Takes the intent off the queue, so the second link's check sees only its own
                // start.
                val web = started()
                assertEquals(WebActivity::class.java.name, web.component!!.className)
                assertFalse(web.getStringExtra("ARG_STRING_LINK").isNullOrEmpty())
            }
        }
    }

    /** The accounts screen from home's button: the accounts' names. */
    private fun HomeActivity.openAccounts(): List<String> {
        click(R.id.action_button_accounts)
        settle { views(R.id.account_item_name_view).isNotEmpty() }
        return texts(R.id.account_item_name_view)
    }

    private fun HomeActivity.accountRow(name: String) = row(name, R.id.account_item_name_view)!!

    private fun confirm() {
        // Waits for a dialog to show before pressing its positive button.
        settle { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.custom_popup_positive_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun anotherAccountIsSwitchedTo() {
        program.logIn("harbour", "lighthouse")
        program.logIn("mill", "millstone")
        home {
            assertEquals(setOf("Harbour Walks", "Mill Museum"), openAccounts().toSet())
            // After both logins the test expects 13 current; switching to Harbour Walks must make
            // it 11.
            assertEquals(13, accounts.getCurrentAccountId())
            accountRow("Harbour Walks").findViewById<View>(R.id.account_item_switch_view).performClick()
            confirm()
            settle { accounts.getCurrentAccountId() == 11 }
        }
    }

    @Test
    fun aSwipeToAnotherAccountsPageMakesItCurrent() {
        program.logIn("harbour", "lighthouse")
        program.logIn("mill", "millstone")
        home {
            settle { texts(R.id.pop_map_item_name).size == 4 }
            // the current account's page is shown again a moment after the list comes in
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            val pager = views(R.id.pagerView).single() as ViewPager2
            // With two pages, 1 - current flips 0 to 1 or 1 to 0: the other account's page,
            // whichever was shown.
            pager.currentItem = 1 - pager.currentItem
            settle { accounts.getCurrentAccountId() == 11 }
        }
    }

    @Test
    fun anAccountIsDeleted() {
        program.logIn("harbour", "lighthouse")
        program.logIn("mill", "millstone")
        home {
            openAccounts()
            accountRow("Harbour Walks").findViewById<View>(R.id.account_item_delete_view).performClick()
            confirm()
            settle { texts(R.id.account_item_name_view) == listOf("Mill Museum") }
            // Only 13 is left, both on screen and in storage.
            assertEquals(listOf(13), accounts.getAccounts().map { it.id })
        }
    }

    @Test
    fun aDownloadedTourIsDeleted() {
        program.logIn("harbour", "lighthouse")
        home {
            download("The lighthouse", "English", R.id.view_download_light)
            openAccounts()
            settle { row("The lighthouse", R.id.package_item_name_view) != null }
            row("The lighthouse", R.id.package_item_name_view)!!.findViewById<View>(R.id.package_item_delete_view).performClick()
            confirm()
            // A failed read of the state also counts as deleted.
            settle { runCatching { kept("harbour-lighthouse") }.getOrNull() != DownloadState.DOWNLOADED_LIGHT }
        }
    }

    @Test
    fun anAccountIsAddedThroughTheLogin() {
        program.logIn("harbour", "lighthouse")
        var login: Intent? = null
        home {
            openAccounts()
            // The login intent is captured in home and launched only after home's scenario closes.
            click(R.id.MAF_LoginButton)
            login = started()
        }
        assertEquals(LaunchActivity::class.java.name, login!!.component!!.className)
        ActivityScenario.launch<LaunchActivity>(login).use { scenario ->
            scenario.onActivity {
                settle { it.findViewById<View>(R.id.LA_UserNameField)?.isShown == true }
                it.findViewById<EditText>(R.id.LA_UserNameField).setText("castle")
                it.findViewById<EditText>(R.id.LA_PasswordField).setText("drawbridge")
                it.findViewById<View>(R.id.LA_LoginButton).performClick()
                assertEquals(HomeActivity::class.java.name, it.started().component!!.className)
            }
        }
        // The new castle login adds 12 beside 11 and becomes current.
        assertEquals(listOf(11, 12), accounts.getAccounts().map { it.id }.sorted())
        assertEquals(12, accounts.getCurrentAccountId())
    }

    @Test
    fun documentsOpenInTheirViewers() {
        program.logIn("mill", "millstone")
        home {
            download("The water mill", "English", R.id.view_download_full)
            download("The granary quiz", "English", R.id.view_download_light)
            openAccounts()
            // The two tours together give at least three document rows.
            settle { views(R.id.infoName).size >= 3 }
            val opened = views(R.id.infoName).mapNotNull { name ->
                var row = name
                while (row.parent !is RecyclerView) row = row.parent as View
                row.performClick()
                // Ten 50 ms steps give the row's click time to start its screen; rows that start
                // nothing return null and mapNotNull drops them.
                repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
                shadowOf(this).nextStartedActivity
            }
            // the plan (a PDF kept with the tour) in the document viewer
            assertTrue(opened.toString(), opened.any {
                it.component!!.className == DocumentViewerActivity::class.java.name && it.getStringExtra("ARG_FILE_PATH_PDF") != null
            })
            // an image (the tour's transport map) in the same viewer, as an image
            assertTrue(opened.toString(), opened.any {
                it.component!!.className == DocumentViewerActivity::class.java.name && it.getStringExtra("ARG_FILE_IMAGE_PATH") != null
            })
            // the opening hours (a web page) in the web view
            assertTrue(opened.toString(), opened.any {
                it.component!!.className == WebActivity::class.java.name && it.getStringExtra("ARG_STRING_LINK") == "https://mill.example/en/hours"
            })
        }
    }
}
