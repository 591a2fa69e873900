/*
 * Checks that, in the museum build, the launch screen's secondary button starts
 * MuseumSettingsActivity once the terms are accepted.
 */
package io.belrenix.pop_app_android.v2.jobs

import android.view.View
import androidx.test.core.app.ActivityScenario
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.host.MuseumBuild
import io.belrenix.pop_app_android.host.ProgramOnTourServer
import io.belrenix.pop_app_android.host.nextStarted
import io.belrenix.pop_app_android.host.settle
import io.belrenix.pop_app_android.museum.setting.MuseumSettingsActivity
import io.belrenix.pop_app_android.repositories.AccountsRepository
import io.belrenix.pop_app_android.storage.database.DatabaseProvider
import io.belrenix.pop_app_android.storage.prefs.Prefs
import io.belrenix.pop_app_android.v2.launchflow.lauch.LaunchActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** The other version's start (LaunchActivity) in the museum build. */
@RunWith(MuseumBuild::class)
class MuseumLaunchJobsTest {
    @get:Rule val program = ProgramOnTourServer()

    @Test
    fun theLoginsSettingsButtonOpensTheHiddenSettings() {
        // Stores the terms as accepted through the app's own repository before launch, so
        // LaunchActivity starts from that state.
        AccountsRepository(program.context, Prefs(program.context), DatabaseProvider()).setTermsAccepted()
        ActivityScenario.launch(LaunchActivity::class.java).use { scenario ->
            scenario.onActivity { launch ->
                settle { launch.findViewById<View>(R.id.LA_SecondaryButton)?.isShown == true }
                launch.findViewById<View>(R.id.LA_SecondaryButton).performClick()
                // Takes the next started activity by its class name, which is how the test sees
                // that the button started the settings screen.
                nextStarted(MuseumSettingsActivity::class.java.name)
            }
        }
    }
}
