package io.belrenix.pop_app_android.v2.jobs

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.util.Base64
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeResult
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.host.ProgramOnTourServer
import io.belrenix.pop_app_android.host.settle
import io.belrenix.pop_app_android.repositories.AccountsRepository
import io.belrenix.pop_app_android.storage.database.DatabaseProvider
import io.belrenix.pop_app_android.storage.prefs.Prefs
import io.belrenix.pop_app_android.v2.homeflow.home.HomeActivity
import io.belrenix.pop_app_android.v2.launchflow.lauch.LaunchActivity
import io.belrenix.pop_app_android.v2.launchflow.login.LoginFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The other version's start, from LaunchActivity against the replacement server: its first screen by
 * what is kept (terms, login, home), the terms, the login by user and password, by a scanned code and
 * by an activation link. The password reset is not reached in this build: the login's link to it is
 * shown only with the city pass (isMarketPlaceEnabled), off here, as is the city-pass preview.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchJobsTest {
    @get:Rule val program = ProgramOnTourServer()
    private val context = program.context
    private val accounts get() = AccountsRepository(context, Prefs(context), DatabaseProvider())

    /** LaunchActivity started by this intent, past its splash to the screen its state leads to. */
    private fun start(intent: Intent = Intent(context, LaunchActivity::class.java), test: LaunchActivity.() -> Unit) {
        ActivityScenario.launch<LaunchActivity>(intent).use { scenario -> scenario.onActivity { it.test() } }
    }

    private fun LaunchActivity.shown(id: Int): Boolean = findViewById<View>(id)?.isShown == true

    private fun LaunchActivity.click(id: Int) {
        settle { shown(id) }
        findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun LaunchActivity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /** The login screen, its fields filled, its button pressed. */
    private fun LaunchActivity.logIn(user: String, password: String) {
        settle { shown(R.id.LA_UserNameField) }
        type(R.id.LA_UserNameField, user)
        type(R.id.LA_PasswordField, password)
        click(R.id.LA_LoginButton)
    }

    /** The home the launch screen hands over to as it closes, once the given account is current. */
    private fun LaunchActivity.goesHomeAs(accountId: Int) {
        settle { shadowOf(this).peekNextStartedActivity() != null }
        assertEquals(HomeActivity::class.java.name, shadowOf(this).nextStartedActivity.component!!.className)
        settle { isFinishing }
        assertEquals(accountId, accounts.getCurrentAccountId())
    }

    private fun dialogMessage(): String? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        ?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    private fun termsAccepted() = accounts.setTermsAccepted()

    @Test
    fun theFirstStartShowsTheTermsWhichTakeBothBoxesToAccept() = start {
        settle { shown(R.id.TA_AcceptButton) }
        assertFalse(shown(R.id.LA_UserNameField))
        assertFalse(findViewById<View>(R.id.TA_AcceptButton).isEnabled)
        findViewById<View>(R.id.TA_TermsCheckbox).findViewById<View>(R.id.custom_checkbox_image_view).performClick()
        assertFalse(findViewById<View>(R.id.TA_AcceptButton).isEnabled)
        assertFalse(accounts.hasAcceptedTerms())
    }

    @Test
    fun acceptedTermsAreKeptAndLeadToTheLogin() = start {
        settle { shown(R.id.TA_AcceptButton) }
        for (box in listOf(R.id.TA_TermsCheckbox, R.id.TA_PrivacyCheckbox)) {
            findViewById<View>(box).findViewById<View>(R.id.custom_checkbox_image_view).performClick()
        }
        click(R.id.TA_AcceptButton)
        settle { shown(R.id.LA_UserNameField) }
        assertTrue(accounts.hasAcceptedTerms())
    }

    @Test
    fun onceTheTermsAreAcceptedTheStartShowsTheLogin() {
        termsAccepted()
        start {
            settle { shown(R.id.LA_UserNameField) }
            assertFalse(shown(R.id.TA_AcceptButton))
            assertNull(shadowOf(this).peekNextStartedActivity())
        }
    }

    @Test
    fun onceLoggedInTheStartGoesHome() {
        program.logIn("mill", "millstone")
        start { goesHomeAs(13) }
    }

    @Test
    fun aUserAndPasswordLogIn() {
        termsAccepted()
        start {
            logIn("harbour", "lighthouse")
            goesHomeAs(11)
        }
    }

    @Test
    fun aWrongPasswordIsToldAndKeepsNothing() {
        termsAccepted()
        start {
            logIn("harbour", "lantern")
            settle { dialogMessage() != null }
            assertEquals("Wrong user name or password", dialogMessage())
            assertTrue(shown(R.id.LA_UserNameField))
            assertNull(shadowOf(this).peekNextStartedActivity())
            assertEquals(-1, accounts.getCurrentAccountId())
        }
    }

    @Test
    fun anEmptyFieldSendsNothing() {
        termsAccepted()
        start {
            settle { shown(R.id.LA_UserNameField) }
            type(R.id.LA_UserNameField, "harbour")
            assertFalse(findViewById<View>(R.id.LA_LoginButton).isEnabled)
            // blank, not empty: the button is on, the press sends nothing
            logIn("harbour", "  ")
            assertTrue(findViewById<View>(R.id.LA_LoginButton).isEnabled)
            repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(10) }
            assertNull(dialogMessage())
            assertNull(shadowOf(this).peekNextStartedActivity())
            assertEquals(-1, accounts.getCurrentAccountId())
        }
    }

    /** What the login screen's scanner hands it when it reads a code. */
    private fun LaunchActivity.scan(code: String) {
        settle { shown(R.id.LA_UserNameField) }
        val host = supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment
        (host.childFragmentManager.primaryNavigationFragment as LoginFragment)
            .barcodeResult(BarcodeResult(Result(code, null, null, BarcodeFormat.QR_CODE), null))
    }

    @Test
    fun scannedCodesLogIn() {
        termsAccepted()
        // the user and password in the code
        start {
            scan(Base64.encodeToString("###mill###millstone###".toByteArray(), Base64.NO_WRAP))
            goesHomeAs(13)
        }
        // an operator's unlock code, on the login screen asked for again to add an account
        start(Intent(context, LaunchActivity::class.java).putExtra("arg_force_login", true)) {
            scan("CASTLE-4K9")
            goesHomeAs(12)
        }
        assertEquals(listOf(12, 13), accounts.getAccounts().map { it.id }.sorted())
    }

    @Test
    fun anActivationLinkLogsIn() {
        termsAccepted()
        val link = Uri.parse("https://${context.getString(R.string.host_vox_deep_link)}/harbour-guest")
        start(Intent(context, LaunchActivity::class.java).setData(link)) { goesHomeAs(11) }
    }
}
