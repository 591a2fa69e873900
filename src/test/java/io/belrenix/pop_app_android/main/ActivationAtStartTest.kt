package io.belrenix.pop_app_android.main

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Base64
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.host.ProgramOnTourServer
import io.belrenix.pop_app_android.host.waitForText
import io.belrenix.pop_app_android.repositories.AccountsRepository
import io.belrenix.pop_app_android.storage.database.DatabaseProvider
import io.belrenix.pop_app_android.storage.prefs.Prefs
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Logging in at the program's start, with no account kept and the terms accepted: from an
 * activation link that opens the app (a Firebase dynamic link of host_deep_link), or from what the
 * clipboard holds when the login opens (an activation code, or an operator's unlock code; nothing
 * when it is empty).
 */
@RunWith(RobolectricTestRunner::class)
class ActivationAtStartTest {
    @get:Rule(order = 0) val program = ProgramOnTourServer()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()
    private val context = program.context
    private val accounts = AccountsRepository(context, Prefs(context), DatabaseProvider())

    @Before
    fun acceptTerms() = accounts.setTermsAccepted()

    /** Starts the program, the splash's time passing at once, and returns the account it has logged in to. */
    private fun start(intent: Intent = Intent(context, MainActivity::class.java)) =
        ActivityScenario.launch<MainActivity>(intent).use {
            compose.mainClock.autoAdvance = false
            compose.mainClock.advanceTimeBy(3_000)
            compose.mainClock.autoAdvance = true
            compose.waitForText(context.getString(R.string.lbl_your_maps))
            accounts.getCurrentAccount()?.id
        }

    private fun copy(text: String) = (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
        .setPrimaryClip(ClipData.newPlainText("code", text))

    @Test
    fun aDynamicLinkOpeningTheAppLogsInToItsAccount() {
        val deepLink = "https://${context.getString(R.string.host_deep_link)}/dl/" +
            Base64.encodeToString("x###harbour###lighthouse".toByteArray(), Base64.NO_WRAP)
        val dynamicLink = Uri.parse("https://${context.getString(R.string.host_deep_link)}/").buildUpon()
            .appendQueryParameter("link", deepLink).appendQueryParameter("apn", context.packageName).build()

        // Sent as a browser sends it: the manifest's filter picks the app.
        assertEquals(11, start(Intent(Intent.ACTION_VIEW, dynamicLink).addCategory(Intent.CATEGORY_BROWSABLE).setPackage(context.packageName)))
    }

    @Test
    fun anActivationCodeOnTheClipboardLogsInToItsAccount() {
        copy(Base64.encodeToString("###castle###drawbridge###".toByteArray(), Base64.NO_WRAP))
        assertEquals(12, start())
    }

    @Test
    fun anEmptyClipboardOpensTheLoginWithoutAnError() = ActivityScenario.launch(MainActivity::class.java).use {
        compose.waitForText(context.getString(R.string.Label_Username))
        // the clipboard is read on another thread once the login shows
        Thread.sleep(1_000)
        compose.waitForIdle()
        compose.onNodeWithText("Barcode decode error!!!").assertDoesNotExist()
    }

    @Test
    fun anOperatorsUnlockCodeOnTheClipboardLogsInToItsAccount() {
        copy("HARBOUR-7Q2")
        assertEquals(11, start())
    }
}
