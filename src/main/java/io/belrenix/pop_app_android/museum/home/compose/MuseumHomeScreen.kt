/*
 * Builds the museum home screen from the view model's LiveData streams: phone status, language
 * info, locale, lock and download state. User events from the switch, the download content and the
 * slider are forwarded to the view model. Lifecycle events drive the permission request on create
 * and the unlock check on resume. Effects keyed on observed values apply the kiosk lock, the app
 * locale and the keep-screen-on flag whenever those values change. Error actions from the view
 * model open the shared error dialog state.
 */
package io.belrenix.pop_app_android.museum.home.compose

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.media.AudioManager
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.Lifecycle
import io.belrenix.pop_app_android.common.compose.components.OnLifecycleEvent
import io.belrenix.pop_app_android.common.framework.observeActions
import io.belrenix.pop_app_android.map.components.dialogs.ErrorDialog
import io.belrenix.pop_app_android.map.components.dialogs.ErrorDialogButton
import io.belrenix.pop_app_android.map.components.dialogs.rememberErrorDialogState
import io.belrenix.pop_app_android.museum.home.MuseumDownloadState
import io.belrenix.pop_app_android.museum.home.compose.components.MuseumDownloadContent
import io.belrenix.pop_app_android.museum.home.viewmodel.MuseumHomeAction
import io.belrenix.pop_app_android.museum.home.viewmodel.MuseumHomeViewModel
import io.belrenix.pop_app_android.museum.kiosk.LockActivity
import io.belrenix.pop_app_android.museum.setting.MuseumSettingsActivity
import java.util.Locale
import kotlin.math.roundToInt

@Composable
public fun MuseumHomeScreen(viewModel: MuseumHomeViewModel) {
    val context = LocalContext.current
    val languageInfo by viewModel.museumLanguageInfo.observeAsState()
    val phoneInfo by viewModel.museumPhoneState.observeAsState()
    val localeState by viewModel.museumLocaleState.observeAsState("en")
    val lockState by viewModel.lockState.observeAsState(false)
    val downloadState by viewModel.downloadState.observeAsState()
    // Read once per recomposition rather than observed, so the switch appears only if this flag is
    // already true when the screen composes.
    val shouldShowLockSwitcher = viewModel.shouldShowLockSwitcher
    val shouldLock by viewModel.shouldLock.observeAsState(false)
    if (shouldShowLockSwitcher) {
        // The checked state comes from shouldLock, so the switch only moves once the view model
        // publishes the new lock value.
        Switch(checked = shouldLock, onCheckedChange = { locked ->
            if (locked) {
                viewModel.createLock()
            } else {
                viewModel.clearLocks()
            }
        })
    }
    val permissionLauncher = rememberLauncherForActivityResult(contract = ActivityResultContracts.RequestMultiplePermissions(), onResult = {
        // The permission result is not used
    })
    val errorDialogState = rememberErrorDialogState()
    // Every action type other than ShowErrorMessage is ignored here.
    viewModel.observeActions { action ->
        if (action is MuseumHomeAction.ShowErrorMessage) {
            errorDialogState.show(firstButton = ErrorDialogButton.Dismiss(), message = action.message)
        }
    }
    OnLifecycleEvent { _, event ->
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                // The list depends on API level: API 33 and up asks for three permissions, API 31
                // and 32 ask for location and Bluetooth, and older versions ask for location only.
                val permissions = mutableListOf<String>()
                // Ask for notification permission for Android 13+
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permissions.add(Manifest.permission.POST_NOTIFICATIONS)
                }

                // Ask for my local location
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION)

                // Ask nearby devices permission for Android 12+
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    permissions.add(Manifest.permission.BLUETOOTH_CONNECT)
                }
                permissionLauncher.launch(permissions.toTypedArray())
            }
            Lifecycle.Event.ON_RESUME -> {
                // Runs on every resume, including the first one after creation.
                viewModel.checkIfUnlockRequired()
            }
            else -> {}
        }
    }
    // Reruns only when lockState changes, and acts only on true when the host is a LockActivity; a
    // change back to false does nothing here.
    LaunchedEffect(lockState) {
        if (lockState) {
            if (context is LockActivity) {
                context.lockActivity()
            }
        }
    }
    // Starts with "en" until the LiveData emits, and writes the locale into the context's shared
    // Resources each time localeState changes.
    LaunchedEffect(localeState) {
        val resources: Resources = context.resources
        val configuration = resources.configuration
        val displayMetrics = resources.displayMetrics
        configuration.setLocale(Locale(localeState))
        resources.updateConfiguration(configuration, displayMetrics)
    }
    val view = LocalView.current
    // The screen stays on while the device is not charging or the charging state is unknown;
    // onDispose clears the flag before each rerun and when the screen leaves composition.
    DisposableEffect(phoneInfo?.isCharging) {
        view.keepScreenOn = !(phoneInfo?.isCharging ?: false)
        onDispose {
            view.keepScreenOn = false
        }
    }
    // Missing phone info turns each text field into an empty string.
    MuseumDownloadContent(batteryLevel = phoneInfo?.battaryInfo ?: "", connectionLevel = phoneInfo?.wifiInfo ?: "", deviceCode = phoneInfo?.imei ?: "", museumCode = phoneInfo?.appVersion ?: "", keepScreen = (phoneInfo?.isCharging ?: false).not(), info = languageInfo, state = downloadState, onDownload = {
        viewModel.downloadAllLanguages()
    }, onOpen = { langId ->
        if (downloadState == MuseumDownloadState.Downloaded) {
            viewModel.openPopmapListByLangId(languageId = langId)
        }
    }, onSliderChange = { value ->
        // The slider's 0..1 is a share of the stream's steps, 0 to its maximum.
        val audio = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        viewModel.changeVolume((value * audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)).roundToInt())
    }, onWifiIconClick = {
        context.startActivity(Intent(context, MuseumSettingsActivity::class.java))
    })
    // Renders the same dialog state that the action observer above fills.
    ErrorDialog(errorDialogState, "Attention")
}
