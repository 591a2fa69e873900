package io.belrenix.pop_app_android.v2

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import io.belrenix.pop_app_android.R
import java.io.IOException
import kt.belrenix.common.schedulers.SchedulersProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The other version's screens show their view model's errors: each message once, each error to every screen. */
@RunWith(RobolectricTestRunner::class)
class BaseViewModelTest {
    private class Screen : LifecycleOwner {
        override val lifecycle = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }
    }

    @Test
    fun aMessageIsShownOnceAndEveryScreenHearsOfLaterErrors() {
        val viewModel = BaseViewModel(SchedulersProvider())
        val shown = mutableListOf<String>()
        val heard = mutableListOf<String?>()
        fun observe(screen: Screen) {
            viewModel.messageStringMessageEvent.observe(screen) { shown += it }
            viewModel.errorEvent.observe(screen) { heard += it.message }
        }
        observe(Screen())
        viewModel.showError(IllegalStateException("No seats left"))
        shadowOf(Looper.getMainLooper()).idle()
        // the screen made again (turned) doesn't show the message again, nor hear the past error
        observe(Screen())
        viewModel.showError(IllegalStateException("Fill password field"))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("No seats left", "Fill password field"), shown)
        assertEquals(listOf("No seats left", "Fill password field", "Fill password field"), heard)
        // an unreachable server is told in the app's own words
        viewModel.showError(IOException("Unable to resolve host \"localhost\""))
        assertEquals(R.string.AlertTitle_NetworkError, viewModel.messageResourceIdMessageEvent.value)
    }
}
