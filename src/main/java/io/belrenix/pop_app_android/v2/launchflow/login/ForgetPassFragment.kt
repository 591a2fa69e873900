/*
 * Shows the forgotten-password screen, where the user enters an email and requests reset
 * instructions. The close control goes back, and the send button passes the trimmed field text to
 * the view model. A text subscription enables the send button only while the field is non-empty.
 * The view model's progress flag drives a progress bar. The subscription is created in
 * onViewCreated and must be disposed in onDestroyView, because each new view gets a new
 * subscription.
 */
package io.belrenix.pop_app_android.v2.launchflow.login

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.jakewharton.rxbinding4.widget.textChanges
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.v2.BaseFragment
import io.belrenix.pop_app_android.v2.BaseViewModel
import io.reactivex.rxjava3.disposables.Disposable

open class ForgetPassFragment : BaseFragment() {

    private var keyboardStatus : io.reactivex.disposables.Disposable?=null
    private var textDisposible: Disposable? = null

    /**
     * Built on first access by a ViewModelProvider scoped to this fragment, so the same instance
     * survives configuration changes; it is open so a subclass can supply its own.
     */
    protected open val forgetPassViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(ForgetPassViewModel::class.java)
    }

    override fun getViewModel(): BaseViewModel = forgetPassViewModel


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.forget_pass_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val closeBtn = requireView().findViewById<FrameLayout>(R.id.LA_ButtonSkipLogin)
        closeBtn.setOnClickListener {
            activity?.onBackPressed()
        }
        val sendButton = requireView().findViewById<Button>(R.id.LA_Send_Button)
        sendButton.setOnClickListener {
            val usernameView = requireView().findViewById<EditText>(R.id.LA_UserEmail)
            forgetPassViewModel.sendInstractions(usernameView.text.trim().toString())
        }
        val usernameView = requireView().findViewById<EditText>(R.id.LA_UserEmail)

         // RxBinding's textChanges emits the current text as soon as it is subscribed, so the
         // button starts disabled for an empty field. The check is on the untrimmed text, so a
         // field holding only spaces still enables it.
         textDisposible = usernameView.textChanges().subscribe {
             val sendButton = requireView().findViewById<Button>(R.id.LA_Send_Button)
            sendButton.isEnabled = it.isNotEmpty()
        }

        // The keyboard is hidden on every progress change, whether the bar is being shown or
        // hidden.
        forgetPassViewModel.stateProgress.observe(viewLifecycleOwner, Observer {
            val pb = requireView().findViewById<ProgressBar>(R.id.LA_EmailProgressBar)
            pb.setVisibility(if (it) View.VISIBLE else View.GONE)
            (requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(requireView().windowToken, 0)
        })

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The subscription holds the old view's widgets, so it is released with the view.
        textDisposible?.dispose()
        textDisposible=null
    }
}
