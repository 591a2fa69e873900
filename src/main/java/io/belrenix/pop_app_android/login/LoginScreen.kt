/*
 * Renders the login flow from the view model's LiveData state and sends every user event back to
 * the view model. While the terms are not accepted it shows the terms content; once they are, it
 * shows the login form. Actions from the view model are shown through one shared error dialog,
 * open the store, or finish the host context. The camera permission launcher and the QR scanner
 * overlay let the view model handle permission results and scanned codes.
 */
package io.belrenix.pop_app_android.login

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.apputils.IntentHelper
import io.belrenix.pop_app_android.common.compose.components.qrscanner.QrCodeCameraScanner
import io.belrenix.pop_app_android.common.compose.components.utils.extensions.finish
import io.belrenix.pop_app_android.common.framework.observeActions
import io.belrenix.pop_app_android.login.compose.LoginContent
import io.belrenix.pop_app_android.login.compose.TermsConditionsContent
import io.belrenix.pop_app_android.map.components.dialogs.ErrorDialog
import io.belrenix.pop_app_android.map.components.dialogs.ErrorDialogButton
import io.belrenix.pop_app_android.map.components.dialogs.rememberErrorDialogState

@Composable
fun LoginScreen(viewModel: LoginViewModel) {
    val context = LocalContext.current

    // observeAsState gives null until the LiveData holds a value, so each field falls back to
    // false or an empty string. With a null state, isMuseum and hasAccepterTerms are both false,
    // so the first frame shows the terms content.
    val state by viewModel.viewState.observeAsState()
    val isQrCodeVisible = state?.isQRCodeVisible ?: false
    val userName = state?.userName ?: ""
    val userPassword = state?.userPassword ?: ""
    val loginInProgress = state?.loginInProgress ?: false
    val hasBackButton = state?.hasBackButton ?: false
    val isMuseum = state?.isMuseum ?: false
    val isMoyocci = state?.isMoyocci ?: false

    // Museum logins skip the terms screen.
    val termsAccepter = if (isMuseum) true else state?.hasAccepterTerms ?: false

    // Only Moyocci logins get an extra button handler; for all others it stays null.
    val additionalClick = if (isMoyocci) {
        val moyocciUrl = "https://tours.example/"
        val onAdditionalButtonClick =
            { IntentHelper.openWebView(context, moyocciUrl) }
        onAdditionalButtonClick
    } else null

    // The label follows the same rule as the handler above, so the two are either both set or both
    // null.
    val additionalButtonText = if (isMoyocci) {
        val ResId = context.getString(R.string.Label_moyocci_login_link)
        ResId
    } else null

    val errorDialogState = rememberErrorDialogState()
    // The permission answer is passed on unchanged; this screen does not decide what happens after
    // a grant or a denial.
    val cameraPermissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        val permissionGranted = isGranted

        viewModel.onCameraPermissionResult(permissionGranted)
    }

    // The dialog is always part of the composition and uses the shared state, so each action
    // handler below only has to call show.
    ErrorDialog(
        state = errorDialogState,
        title = "Error"
    )
    viewModel.observeActions { action ->
        when (action) {
            is LoginAction.ShowErrorDialog -> {
                // Error messages from the view model are shown as they are, with only a dismiss
                // button.
                errorDialogState.show(
                    firstButton = ErrorDialogButton.Dismiss(),
                    message = action.message
                )
            }

            LoginAction.ShowUpdateDialog -> {
                // A mandatory update offers only Yes, which sends the user to the store.
                errorDialogState.show(
                    firstButton = ErrorDialogButton.Yes(
                        click = {
                            IntentHelper.openStore(context)
                        }),
                    message = context.getString(R.string.AlertDesc_MandatoryAppUpdate)
                )
            }

            LoginAction.Close -> {
                // Finishes the host through the context extension.
                context.finish()
            }
        }
    }


    // Declining the terms calls close and accepting calls acceptTerms; the view model decides what
    // happens after that.
    if (!termsAccepter) {
        TermsConditionsContent(
            openLink = { ctx, link -> IntentHelper.openWebView(context = ctx ?: context, link = link) },
            decline = { viewModel.close() },
            accept = { viewModel.acceptTerms() })
    } else {
        LoginContent(
            username = userName,
            password = userPassword,
            onUsernameChange = { viewModel.updateUsername(it) },
            onPasswordChange = { viewModel.updatePassword(it) },
            onCameraPermissionRequest = {
                cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            },
            isPreparing = loginInProgress,
            false,
            onNext = { viewModel.login() },
            hasBack = hasBackButton,
            onBack = { viewModel.onBack() },
            checkDL = { viewModel.checkDLAppStart(context) },
            additionalButtonClick = additionalClick,
            additionalButtonName = additionalButtonText,
        )
    }
    // This block comes after the terms/login branch, so the scanner is shown whenever
    // isQRCodeVisible is true, even if the terms have not been accepted. Closing it asks the view
    // model to hide it.
    if (isQrCodeVisible) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = 12.dp,
                    end = 12.dp,
                    top = 24.dp
                ),
            contentAlignment = Alignment.TopStart
        ) {
            QrCodeCameraScanner(
                onScanResult = { result ->
                    viewModel.barcodeResult(result, context)
                },
                onClose = {
                    viewModel.showQRCode(false)
                }
            )
        }
    }
}
