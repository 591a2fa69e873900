/*
 * Renders the download screen's content in a Robolectric compose host for one fixed tour with two
 * languages, a 3 MiB full size and a 1 MiB lite size, and checks which size options appear for the
 * account option and loading state given. Each size the content reports through onDownload is
 * recorded in order. The host-activity rule must run before the compose rule, which then launches
 * the activity it registered.
 */
package io.belrenix.pop_app_android.home.homedownload

import android.content.ComponentName
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.home.homedownload.homelanguagepackage.components.DownloadMapContent
import io.belrenix.pop_app_android.home.homedownload.homelanguagepackage.model.AccountLanguagesStatusItem
import io.belrenix.pop_app_android.home.homedownload.homelanguagepackage.model.LanguageItem
import io.belrenix.pop_app_android.home.homedownload.homelanguagepackage.model.State
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The size choice of the download screen: full always, lite only where the account allows it. */
@RunWith(RobolectricTestRunner::class)
class DownloadMapContentTest {
    /** No manifest merger here: the host activity of ui-test-manifest is declared by hand. */
    @get:Rule(order = 0)
    val hostActivity = object : ExternalResource() {
        override fun before() {
            val context = ApplicationProvider.getApplicationContext<Context>()
            // The compose rule launches ComponentActivity, so the shadow package manager must know
            // that activity before the launch.
            shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        }
    }

    /**
     * Order 1 runs this rule after hostActivity has registered the activity it starts.
     */
    @get:Rule(order = 1)
    val compose = createComposeRule()

    /**
     * Holds the flag of each onDownload call, in order of the taps; a test asserts on it
     * afterwards.
     */
    private val chosen = mutableListOf<Boolean>()

    /**
     * setContent may be called only once per compose rule, so each test shows the content exactly
     * once.
     */
    private fun show(isFullLiteOption: Boolean, state: State) = compose.setContent {
        DownloadMapContent(
            AccountLanguagesStatusItem(
                popMapId = 101,
                languages = listOf(LanguageItem(1, "Italiano", R.drawable.flag_null), LanguageItem(2, "English", R.drawable.flag_null)),
                translatedName = "The old harbour",
                selectedPos = 1,
                brandingColor = Color.Red,
                isFullLiteOption = isFullLiteOption,
                fullSize = 3 * 1024 * 1024,
                liteSize = 1024 * 1024,
                state = state
            ),
            onDownload = { chosen += it },
            setLangPosSelected = {},
            onBack = {}
        )
    }

    @Test
    fun fullAndLiteAreOfferedWhereTheAccountAllowsBoth() {
        show(isFullLiteOption = true, State.LANG_LOADED)

        // fullSize is 3 * 1024 * 1024 = 3145728 bytes and shows as "3.00 MB"; liteSize is 1048576
        // bytes and shows as "1.00 MB". The size is only part of each option's text, hence
        // substring matching.
        compose.onNodeWithText("3.00 MB", substring = true).performScrollTo().performClick()
        compose.onNodeWithText("1.00 MB", substring = true).performScrollTo().performClick()

        // The full option reports true and the lite option reports false, in the order they were
        // tapped.
        assertEquals(listOf(true, false), chosen)
    }

    @Test
    fun withoutTheLiteOptionOnlyFullIsOffered() {
        show(isFullLiteOption = false, State.LANG_LOADED)

        compose.onNodeWithText("Full").assertExists()
        compose.onNodeWithText("Lite").assertDoesNotExist()
    }

    @Test
    fun nothingCanBeChosenWhileTheSizesLoad() {
        show(isFullLiteOption = true, State.LANG_LOADING)

        // While the state is LANG_LOADING, neither size label is composed.
        compose.onNodeWithText("Full").assertDoesNotExist()
        compose.onNodeWithText("Lite").assertDoesNotExist()
    }
}
