/*
 * Runs the login screen: it renders each state emitted by the login view model into the bound
 * layout, shows dialogs for errors, exceptions and mandatory updates, and offers a QR scanner
 * overlay as a second way to log in. Typed credentials reach the view model through data binding.
 * Scanned codes go through barcodeResult to processBarCode, and the view model's state comes back
 * through one observer. Navigation is handed to the activity-scoped LaunchViewModel. The scanner
 * must be opened through the permission check and closed through stopScanner so that the back
 * callback and camera state stay in step with the overlay.
 */
package io.belrenix.pop_app_android.v2.launchflow.login

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.RotateDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import io.syvefen.popguidecameratf.utils.isVisible
import io.syvefen.popguidecameratf.utils.setVisible
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.apputils.IntentHelper
import io.belrenix.pop_app_android.apputils.KeyboardManager
import io.belrenix.pop_app_android.apputils.KeyboardStatus
import io.belrenix.pop_app_android.databinding.FragmentLoginBinding
import io.belrenix.pop_app_android.v2.BaseFragment
import io.belrenix.pop_app_android.v2.BaseViewModel
import io.belrenix.pop_app_android.v2.launchflow.lauch.LaunchViewModel
import io.reactivex.disposables.Disposable

/**
 * Implements BarcodeCallback so the fragment can pass itself to decodeSingle. The class and its
 * view model properties are open, so subclasses can swap the navigation targets or the view
 * models.
 */
open class LoginFragment : BaseFragment(), BarcodeCallback {

    /**
     * Assigned in onCreateView, so any access before that throws; backPressedCallback checks for a
     * view first for this reason.
     */
    private lateinit var mBinding: FragmentLoginBinding

    /**
     * Each dialog is kept so its show method can return early while it is still visible; the state
     * observer can re-emit the same error or update flag and would otherwise stack dialogs.
     */
    private var exceptionDialog: AlertDialog? = null
    private var errorDialog: AlertDialog? = null
    private var updateAppDialog: AlertDialog? = null
    /**
     * Holds the keyboard-status subscription so it can be replaced on each new view and disposed
     * in onDetach.
     */
    private var keyboardStatus: Disposable? = null

    companion object {
        /**
         * Matched in onRequestPermissionsResult to recognise the camera request made by
         * openQrCodeScanner.
         */
        private const val RC_HANDLE_CAMERA_PERM = 2
        private const val LOG_TAG = "LoginFragment"
    }

    override fun getViewModel(): BaseViewModel = loginViewModel

    /**
     * Scoped to the host activity, so navigation calls reach the same instance the activity and
     * its other fragments use.
     */
    protected open val launchViewModel: LaunchViewModel by activityViewModels()
    /**
     * Scoped to this fragment through viewModelFactory; the lazy delegate first resolves it in
     * onCreateView when it is bound to the layout.
     */
    protected open val loginViewModel: LoginViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(LoginViewModel::class.java)
    }

    /**
     * Starts disabled, so back presses go to the default handling; startScanner enables it and
     * stopScanner disables it, which means it only ever closes the scanner overlay.
     */
    val backPressedCallback: OnBackPressedCallback = object :
        OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            // The callback is registered on the activity dispatcher with the view lifecycle owner.
            // If this fragment has no view, mBinding must not be touched.
            if (this@LoginFragment.view == null) {
                return
            }

            // A press that arrives while the view is below STARTED is ignored instead of animating
            // views that are not on screen.
            val lifecycleState = viewLifecycleOwner.lifecycle.currentState
            if (lifecycleState == Lifecycle.State.DESTROYED ||
                !lifecycleState.isAtLeast(Lifecycle.State.STARTED)
            ) {
                return
            }

            if (mBinding.LABarcodeScannerViewContainer.isVisible()) {
                stopScanner()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_login,
            container,
            false
        )

        // With the view lifecycle owner set, LiveData expressions in the layout update while the
        // view is alive and stop when it is destroyed.
        mBinding.lifecycleOwner = viewLifecycleOwner
        mBinding.viewmodel = loginViewModel

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every emission reapplies the whole state, so each branch must be idempotent; the dialog
        // guards and the enabled-state comparison serve that.
        this.loginViewModel.state.observe(viewLifecycleOwner, Observer { state ->
            if (mBinding.LALoginButton.isEnabled != state.loginEnable)
                mBinding.LALoginButton.isEnabled = state.loginEnable

            mBinding.LAPasswordField.setBackgroundResource(if (state.loginFailed) R.drawable.shape_red_border_round_corner else R.drawable.shape_grey_border_round_corner)
            mBinding.LAUserNameField.setBackgroundResource(if (state.loginFailed) R.drawable.shape_red_border_round_corner else R.drawable.shape_grey_border_round_corner)

            // Handled before the dialog checks, so a successful login navigates away even if an
            // error field is also set.
            if (state.isLoginSucceed) {
                showTourScreen()
            }

            if (state.needUpdate) {
                this@LoginFragment.showUpdateWarning()
            }

            // Either field alone is enough; the dialog's OK button calls clearErrors, which keeps
            // the same error from reopening after it is dismissed.
            if (state.errorTitle != null || state.errorMessage != null) {
                showWrongCredentialsWarning(state.errorTitle, state.errorMessage)
            }

            mBinding.LAButtonSkipLogin.visibility = if (state.hasAccounts) View.VISIBLE else View.GONE

            if (state.loginInProgress) {
                displayProgress()
            } else {
                hideProgress()
            }
        })

        loginViewModel.forgotPassLiveData.observe(viewLifecycleOwner, Observer {
            showForgotPassScreen()
        })

        mBinding.LABarcodeScannerView.setStatusText("")

        // The casts require shape_triangle to be a layer list with a rotate layer whose id is
        // triangle and which wraps a shape; any other structure throws ClassCastException here.
        val drawable =
            ContextCompat.getDrawable(requireContext(), R.drawable.shape_triangle) as LayerDrawable
        val rotateDrawable = drawable.findDrawableByLayerId(R.id.triangle) as RotateDrawable
        val triangle = rotateDrawable.drawable as GradientDrawable
        triangle.setColor(Color.BLACK)
        mBinding.arrow.background = drawable

        mBinding.LAScanCodeButton.setOnClickListener {
            openQrCodeScanner()
        }

        // Exactly one secondary action is chosen: the Moyocci link first, then settings when
        // isSyveFenMuseum is set, otherwise the button is hidden.
        if (loginViewModel.isMoyocci()) {
            mBinding.LASecondaryButton.visibility = View.VISIBLE
            mBinding.LASecondaryText.setText(R.string.Label_moyocci_login_link)
            mBinding.LASecondaryButton.setOnClickListener {
                openMoyocciMarketplace()
            }
        } else if (loginViewModel.isSyveFenMuseum) {
            mBinding.LASecondaryButton.visibility = View.VISIBLE
            mBinding.LASecondaryText.setText(R.string.BtnTitle_Settings)
            mBinding.LASecondaryButton.setOnClickListener {
                launchViewModel.openSettings()
            }
        } else {
            mBinding.LASecondaryButton.visibility = View.GONE
        }

        mBinding.LABarcodeScannerViewContainer.setOnClickListener {
            stopScanner()
        }

        mBinding.LABarcodeScannerCancelView.setOnClickListener {
            stopScanner()
        }

        // Registered with the view lifecycle owner, so the callback is removed when the view is
        // destroyed and added again with the next view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)

        // onViewCreated can run again for a new view while the fragment stays attached, and
        // disposal otherwise happens only in onDetach, so the old subscription is dropped first.
        keyboardStatus?.dispose()
        keyboardStatus = KeyboardManager(requireActivity())
            .status()
            .subscribe(
                {
                    // The scan button is shown only while the keyboard is closed.
                    mBinding.LAScanCodeButton.setVisible(KeyboardStatus.CLOSED == it)

                    loginViewModel.handleKeyboardText()
                },
                {
                    Log.e(LOG_TAG, it.localizedMessage ?: "some error occurred")
                })

        // The activity's launch intent is passed to the view model each time a view is created.
        val intent = requireActivity().intent
        if (intent != null) {
            loginViewModel.handleDeeplink(intent)
        }
    }

    /**
     * The tour is requested before the launch screen is finished.
     */
    open fun showTourScreen() {
        launchViewModel.showTourScreen()
        launchViewModel.finishLaunchScreen()
    }

    open fun showForgotPassScreen() {
        launchViewModel.showForgotPassScreen()
    }

    /**
     * The camera preview is paused in both onPause and onStop; it is resumed only in startScanner.
     */
    override fun onPause() {
        super.onPause()
        mBinding.LABarcodeScannerView.pause()
    }

    override fun onStop() {
        super.onStop()
        mBinding.LABarcodeScannerView.pause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == RC_HANDLE_CAMERA_PERM) {
            // An empty result array, which happens when the request is interrupted, is treated
            // like a denial and shows the toast.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startScanner()
            } else {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.AlertDesc_CameraPermissionRequired),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * decodeSingle delivers one result, so the text is passed on and the overlay is closed right
     * away.
     */
    override fun barcodeResult(result: BarcodeResult) {
        loginViewModel.processBarCode(result.text)
        stopScanner()
    }

    override fun possibleResultPoints(resultPoints: List<ResultPoint>) {
        //no need to implement
    }

    /**
     * Without camera permission the scanner is started later from onRequestPermissionsResult, and
     * only if the user grants it.
     */
    private fun openQrCodeScanner() {
        val rc = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)

        if (rc != PackageManager.PERMISSION_GRANTED) {
            Log.w(LOG_TAG, "Camera permission is not granted. Requesting permission")

            val permissions = arrayOf(Manifest.permission.CAMERA)
            requestPermissions(permissions, RC_HANDLE_CAMERA_PERM)
        } else {
            startScanner()
        }
    }

    private fun openMoyocciMarketplace() {
        IntentHelper.openWebView(
            requireContext(),
            "https://marketplace.example/tours/?jsf=jet-engine:listing-main&meta=show-quotdownload-app-sectionquot!is_custom_checkbox:yes"
        )
    }

    private fun showWrongCredentialsWarning(title: String?, msg: String?) {
        if (errorDialog != null && errorDialog!!.isShowing) {
            return
        }

        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(title)
        builder.setMessage(msg)
        builder.setPositiveButton(getString(R.string.BtnTitle_OK)) { _, _ ->
            loginViewModel.clearErrors()
        }
        builder.setCancelable(false)

        errorDialog = builder.show()
    }

    /**
     * Uses its own dialog field, separate from errorDialog, so an exception message and a
     * credentials error can be shown at the same time.
     */
    override fun showMessage(errorMessage: String) {
        if (exceptionDialog != null && exceptionDialog!!.isShowing) {
            return
        }
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(getString(R.string.AlertTitle_Attention))
        builder.setMessage(errorMessage)
        builder.setPositiveButton(getString(R.string.BtnTitle_OK)) { _, _ ->
            loginViewModel.clearErrors()
        }
        builder.setCancelable(false)

        exceptionDialog = builder.show()
    }

    /**
     * Not cancelable, and both buttons finish the activity; Update opens the store first, so the
     * user cannot continue with the current app.
     */
    private fun showUpdateWarning() {
        if (updateAppDialog != null && updateAppDialog!!.isShowing) {
            return
        }

        val builder = AlertDialog.Builder(requireContext())
        builder.setMessage(resources.getString(R.string.AlertDesc_MandatoryAppUpdate))
        builder.setPositiveButton("Update") { dialog, _ ->
            this.openStoreScreen()
            dialog.dismiss()
            requireActivity().finish()
        }
        builder.setNegativeButton("Close") { _, _ ->
            requireActivity().finish()
        }
        builder.setCancelable(false)

        updateAppDialog = builder.show()
    }

    private fun openStoreScreen() {
        IntentHelper.openStore(requireContext())
    }

    /**
     * Dims and disables the inputs and stops login clicks while a request is running, then hides
     * the soft keyboard using the view's window token.
     */
    private fun displayProgress() {
        mBinding.LAUserNameField.alpha = 0.5f
        mBinding.LAUserNameField.isEnabled = false
        mBinding.LAPasswordField.alpha = 0.5f
        mBinding.LAPasswordField.isEnabled = false
        mBinding.LAScanCodeButton.alpha = 0.5f
        mBinding.LAScanCodeButton.isEnabled = false
        mBinding.LALoginButton.isClickable = false
        mBinding.LALoginButton.setBackgroundResource(R.drawable.shape_blue_round_corner)
        mBinding.LALoginProgressBar.visibility = View.VISIBLE

        val imm =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(requireView().windowToken, 0)
    }

    /**
     * Reverses displayProgress and also resets the login button's text colour and background.
     */
    private fun hideProgress() {
        mBinding.LAUserNameField.alpha = 1.0f
        mBinding.LAUserNameField.isEnabled = true
        mBinding.LAPasswordField.alpha = 1.0f
        mBinding.LAPasswordField.isEnabled = true
        mBinding.LAScanCodeButton.alpha = 1.0f
        mBinding.LAScanCodeButton.isEnabled = true
        mBinding.LALoginProgressBar.visibility = View.GONE
        mBinding.LALoginButton.setTextColor(Color.WHITE)
        mBinding.LALoginButton.setBackgroundResource(R.drawable.button_background)
        mBinding.LALoginButton.isClickable = true
    }

    /**
     * Starts from fully transparent and fades in over 250 ms. Clearing the listener matters
     * because ViewPropertyAnimator keeps the last listener set, and the one from hideScannerView
     * would otherwise hide the container when this fade-in ends.
     */
    private fun showScannerView() {
        mBinding.LABarcodeScannerViewContainer.apply {
            alpha = 0f
            visibility = View.VISIBLE

            animate()
                .alpha(1f)
                .setDuration(250)
                .setListener(null)
        }
    }

    /**
     * The container stays visible during the 250 ms fade-out and is hidden only in onAnimationEnd.
     */
    private fun hideScannerView() {
        mBinding.LABarcodeScannerViewContainer
            .animate()
            .alpha(0f)
            .setDuration(250)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    mBinding.LABarcodeScannerViewContainer.apply {
                        isVisible = false
                    }
                }
            })
    }

    /**
     * The back callback is enabled before the overlay appears, and the preview is resumed before
     * single-shot decoding is requested.
     */
    private fun startScanner() {
        backPressedCallback.isEnabled = true

        showScannerView()

        mBinding.LABarcodeScannerView.resume()
        mBinding.LABarcodeScannerView.decodeSingle(this)
    }

    /**
     * Decoding is stopped before the camera is paused, and the overlay then fades out; this is the
     * only path that disables the back callback.
     */
    private fun stopScanner() {
        backPressedCallback.isEnabled = false

        mBinding.LABarcodeScannerView.barcodeView.stopDecoding()
        mBinding.LABarcodeScannerView.pause()

        hideScannerView()
    }

    /**
     * Disposes the keyboard subscription here rather than when the view is destroyed;
     * onViewCreated disposes any earlier one before subscribing again.
     */
    override fun onDetach() {
        super.onDetach()
        keyboardStatus?.dispose()
    }
}
