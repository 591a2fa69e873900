/*
 * Base for activities that show a view model's message events as short snackbars on the content
 * root. Subclasses supply the view model, and onCreate subscribes to both its string events and
 * its resource-id events, resolving resource ids through getString.
 */
package io.belrenix.pop_app_android.v2

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.Snackbar
import io.belrenix.pop_app_android.di.ViewModelFactory
import javax.inject.Inject

abstract class BaseActivity (res: Int) : AppCompatActivity(res) {

    abstract fun getViewModel(): BaseViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    protected open fun showMessage(message: String) {
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT)
            .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers are bound to this activity's lifecycle, so messages reach showMessage only
        // while it is at least started.
        getViewModel()?.let { viewModel ->

            viewModel.messageStringMessageEvent.observe(this) { errorMessage ->
                showMessage(errorMessage)
            }

            viewModel.messageResourceIdMessageEvent.observe(this) { errorMessageResourceId ->
                showMessage(getString(errorMessageResourceId))

            }
        }
    }


}
