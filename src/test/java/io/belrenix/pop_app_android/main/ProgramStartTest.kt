package io.belrenix.pop_app_android.main

import android.content.Context
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.host.launchIntent
import io.belrenix.pop_app_android.modeladapters.toAccountDbModel
import io.belrenix.pop_app_android.repositories.AccountsRepository
import io.belrenix.pop_app_android.repositories.LoginRepository
import io.belrenix.pop_app_android.storage.database.DatabaseProvider
import io.belrenix.pop_app_android.storage.database.model.BrandingData
import io.belrenix.pop_app_android.storage.prefs.Prefs
import io.belrenix.sdk.server.model.response.loginHandShakeResponses.model.AccountServer
import io.realm.Realm
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The program as App and MainActivity start it: splash, then the screen the stored data calls for. */
@OptIn(ExperimentalCoroutinesApi::class, ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class ProgramStartTest {
    /** Effects are dispatched as on a device; the clock moves only when the test moves it. */
    @get:Rule val compose = createEmptyComposeRule(StandardTestDispatcher())
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val termsIntro = context.getString(R.string.Label_Terms_Intro, context.getString(R.string.app_name))

    @After
    fun dropDatabase() {
        Realm.deleteRealm(Realm.getDefaultConfiguration()!!)
    }

    /** The program as the launcher starts it: the package's launch intent, which opens MainActivity in this build. */
    private fun start(test: () -> Unit) {
        compose.mainClock.autoAdvance = false
        ActivityScenario.launch<android.app.Activity>(launchIntent(context)).use { scenario ->
            scenario.onActivity { assertTrue(it is MainActivity) }
            test()
        }
    }

    /** Past the splash (1.5 s) and its fade, then until the screen's data has come in. */
    private fun settle() {
        compose.mainClock.advanceTimeBy(3_000)
        compose.mainClock.autoAdvance = true
        compose.waitForIdle()
    }

    @Test
    fun withNoAccountTheSplashGivesWayToTheLoginsTerms() = start {
        // Home, the start destination, loads beneath the splash and may open the login before the
        // splash ends, so the terms are looked for only once it has gone.
        settle()
        compose.onNodeWithText(termsIntro).assertExists()
    }

    @Test
    fun withAStoredAccountTheProgramStartsAtHome() {
        val database = DatabaseProvider()
        LoginRepository(context, database, AccountsRepository(context, Prefs(context), database)).save(
            AccountServer(id = 1, operator_id = 10, operator_name = "Operator 1", admin_code = null, download_option = "full_light")
                .toAccountDbModel(BrandingData.defaultBrandingData("#FF6A38", "#53646D", "#58A3FF")), listOf(), listOf()
        )
        start {
            settle()
            compose.onNodeWithText(context.getString(R.string.lbl_your_maps)).assertExists()
            compose.onNodeWithText(termsIntro).assertDoesNotExist()
        }
    }
}
