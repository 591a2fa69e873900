/*
 * Fragment counterpart of the activity base. Once the host activity is created, it subscribes to
 * the view model's string and resource-id message events and shows each as a short snackbar on
 * that activity's content root.
 */
package io.belrenix.pop_app_android.v2

import android.os.Bundle
import android.view.ViewGroup
import com.google.android.material.snackbar.Snackbar
import dagger.android.support.DaggerFragment
import io.belrenix.pop_app_android.di.ViewModelFactory
import javax.inject.Inject

abstract class BaseFragment: DaggerFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    abstract fun getViewModel(): BaseViewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // a recreated view does not stack duplicates.
        getViewModel()?.let { viewModel ->

            viewModel.messageStringMessageEvent.observe(viewLifecycleOwner) { errorMessage ->
                showMessage(errorMessage)
            }

            viewModel.messageResourceIdMessageEvent.observe(viewLifecycleOwner) { errorMessageResourceId ->
                showMessage(getString(errorMessageResourceId))

            }
        }
    }

    open fun showMessage(errorMessage: String) {
        // A detached fragment or a non-ViewGroup content view makes this null, and then no
        // snackbar is shown.
        val  rootView = activity?.findViewById(android.R.id.content) as? ViewGroup
        rootView?.let {
            Snackbar.make(rootView, errorMessage, Snackbar.LENGTH_SHORT)
                .show()
        }
    }
}
