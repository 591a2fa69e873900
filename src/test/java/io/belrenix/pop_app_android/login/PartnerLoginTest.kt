package io.belrenix.pop_app_android.login

import android.content.Context
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.host.PartnerBuild
import io.belrenix.pop_app_android.main.MainActivity
import io.belrenix.pop_app_android.storage.prefs.Prefs
import io.realm.Realm
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.StandardTestDispatcher
import kt.belrenix.common.webview.WebActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The partner build: its login links to the partner's tours site. */
@OptIn(ExperimentalCoroutinesApi::class, ExperimentalTestApi::class)
@RunWith(PartnerBuild::class)
class PartnerLoginTest {
    /** Effects are dispatched, as on a device, not run at once where they are launched. */
    @get:Rule val compose = createEmptyComposeRule(StandardTestDispatcher())
    private val context: Context = ApplicationProvider.getApplicationContext()

    @After
    fun dropDatabase() {
        Realm.deleteRealm(Realm.getDefaultConfiguration()!!)
    }

    @Test
    fun theLoginOpensThePartnersToursSite() {
        Prefs(context).isTermsPageAccepted = true
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        // Past the splash (1.5 s), to the login.
        compose.mainClock.advanceTimeBy(3_000)
        compose.waitForIdle()
        // Below the screen's fold on this host's small screen: tapped as its click action.
        compose.onNodeWithText(context.getString(R.string.Label_moyocci_login_link)).performSemanticsAction(SemanticsActions.OnClick)
        scenario.onActivity { activity ->
            val site = generateSequence { shadowOf(activity).nextStartedActivity }.first { it.component?.className == WebActivity::class.java.name }
            assertEquals("https://tours.example/", site.getStringExtra("ARG_STRING_LINK"))
        }
        scenario.close()
    }
}
