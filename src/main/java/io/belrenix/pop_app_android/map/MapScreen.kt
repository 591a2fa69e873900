/*
 * Chooses one of three map renderers from the view model's map SDK, then adds the shared map
 * content, a back handler and six dialogs. It also turns one-shot actions from the view model into
 * dialogs, system intents or autoplay service calls. Each dialog's state is remembered during
 * composition and shown later from the action observer. Button clicks go back to view model
 * methods or to callbacks carried inside the action. Every dialog is tinted with the view model's
 * branding color.
 */
package io.belrenix.pop_app_android.map

import android.media.RingtoneManager
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import io.belrenix.pop_app_android.apputils.IntentHelper
import io.belrenix.pop_app_android.common.compose.theme.color.primary100
import io.belrenix.pop_app_android.common.framework.observeActions
import io.belrenix.pop_app_android.map.components.dialogs.AddPoiDialog
import io.belrenix.pop_app_android.map.components.dialogs.AddPoiDialogButton
import io.belrenix.pop_app_android.map.components.dialogs.rememberAddPoiDialogState
import io.belrenix.pop_app_android.map.components.dialogs.AdverSpotPlayDialog
import io.belrenix.pop_app_android.map.components.dialogs.AdverSpotPlayDialogButton
import io.belrenix.pop_app_android.map.components.dialogs.rememberAdverSpotPlayDialogState
import io.belrenix.pop_app_android.map.components.dialogs.AutoPlayDialog
import io.belrenix.pop_app_android.map.components.dialogs.AutoPlayDialogButton
import io.belrenix.pop_app_android.map.components.dialogs.rememberAutoPlayDialogState
import io.belrenix.pop_app_android.map.components.dialogs.ErrorDialog
import io.belrenix.pop_app_android.map.components.dialogs.ErrorDialogButton
import io.belrenix.pop_app_android.map.components.dialogs.rememberErrorDialogState
import io.belrenix.pop_app_android.map.components.dialogs.SearchByNumDialog
import io.belrenix.pop_app_android.map.components.dialogs.SearchByNumDialogButton
import io.belrenix.pop_app_android.map.components.dialogs.rememberSearchByNumDialogState
import io.belrenix.pop_app_android.map.components.dialogs.DallaRelRoomDialog
import io.belrenix.pop_app_android.map.components.dialogs.DallaRelRoomDialogButton
import io.belrenix.pop_app_android.map.components.dialogs.rememberDallaRelRoomDialogState
import io.belrenix.pop_app_android.map.indoor.IndoorMapContent
import io.belrenix.pop_app_android.map.outdoor.MapBoxOutdoorMapContent
import io.belrenix.pop_app_android.map.unity.UnityMapContent
import io.belrenix.pop_app_android.map.viewmodel.MapAction
import io.belrenix.pop_app_android.map.viewmodel.MapViewModel
import kt.belrenix.autoplay.AutoPlayService
import kt.belrenix.common.models.MapSdk

@Composable
fun MapScreen(viewModel: MapViewModel) {
    // Until the branding LiveData emits, primary100 is used, so the dialogs always have a color
    // even before the view model supplies one.
    val brandingColor = viewModel.brandingColor.observeAsState(primary100)
    // Mapping to mapSdk with distinctUntilChanged means only a change of SDK triggers this
    // recomposition. Other mapState updates do not, so the current renderer is not rebuilt. Before
    // the first emission the value is null.
    val mapSdk by viewModel
        .mapState
        .map { it.mapSdk }
        .distinctUntilChanged()
        .observeAsState()
    // A null or any other SDK value falls to the else branch, and no map renderer is shown.
    when (mapSdk) {
        MapSdk.OUTDOOR -> MapBoxOutdoorMapContent(viewModel = viewModel)
        MapSdk.INDOOR -> IndoorMapContent(viewModel = viewModel)
        MapSdk.UNITY -> UnityMapContent(viewModel = viewModel)
        else -> Unit
    }

    // The system back press is intercepted, and the view model decides what back means on this
    // screen.
    BackHandler { viewModel.backPress() }
    MapContent(mapViewModel = viewModel)
    // All dialog states are created before observeActions, because the action lambdas close over
    // them to show each dialog.
    val errorDialogState = rememberErrorDialogState()
    ErrorDialog(state = errorDialogState, "Error", color = brandingColor.value)
    val autoPlayDialogState = rememberAutoPlayDialogState()
    AutoPlayDialog(state = autoPlayDialogState, color = brandingColor.value)

    val addPoiState = rememberAddPoiDialogState()
    AddPoiDialog(state = addPoiState, accentColor = brandingColor.value)

    val searchByNumState = rememberSearchByNumDialogState()
    SearchByNumDialog(state = searchByNumState, color = brandingColor.value)

    val dallaRelDialogState = rememberDallaRelRoomDialogState()
    DallaRelRoomDialog(state = dallaRelDialogState, color = brandingColor.value)

    val advertSpotDialogState = rememberAdverSpotPlayDialogState()
    AdverSpotPlayDialog(state = advertSpotDialogState, color = brandingColor.value)
    val mContext = LocalContext.current
    // Each action from the view model is handled here. The when covers every listed MapAction
    // subtype, and PositionMeClick does nothing on this screen.
    viewModel.observeActions { action ->
        when (action) {
            is MapAction.AlarmActivity -> IntentHelper.openAlarm(context = mContext)

            // the outdoor map centres on the user through the view model's positionMeAction
            is MapAction.PositionMeClick -> Unit

            is MapAction.ShowErrorDialog -> {
                // Close runs the retry callback carried by the action, so closing the error can
                // restart the failed step.
                errorDialogState.show(
                    firstButton = ErrorDialogButton.Close(click = action.retry),
                    message = action.message
                )
            }

            is MapAction.AutoPlayServiceNotification -> {
                // Ok confirms autoplay through the view model. Cancel turns autoplay off by
                // calling changeAutoplayState with forceEnable = false, rather than only
                // dismissing.
                autoPlayDialogState.show(
                    okButton = AutoPlayDialogButton.Ok(click = { viewModel.confirmAutoPlay() }),
                    closeButton = AutoPlayDialogButton.Cancel(click = {
                        viewModel.changeAutoplayState(
                            forceEnable = false
                        )
                    })
                )
            }

            is MapAction.AutoPlayServiceStart -> AutoPlayService.startAutoPlay(
                context = mContext,
                uid = action.uid,
                levelId = action.levelId
            )

            is MapAction.AutoPlayServiceStop -> AutoPlayService.stopService(mContext)

            is MapAction.OpenWebView -> IntentHelper.openWebView(
                context = mContext,
                link = action.link
            )

            is MapAction.ShowUserPoiDialog -> {
                // A null preName or preDescription becomes an empty field. Approve reads poiName
                // and poiDescription from the dialog state at click time, so the user's edits are
                // passed to save. When save is null, approving does nothing further.
                addPoiState.show(
                    name = action.preName ?: "",
                    description = action.preDescription ?: "",
                    approveButton = AddPoiDialogButton.Approve(click = {
                        action.save?.invoke(addPoiState.poiName, addPoiState.poiDescription)
                    }),
                    cancelButton = AddPoiDialogButton.Cancel(click = {}),
                )
            }

            is MapAction.ShowSearchNumDialog -> {
                // The number is read from the dialog state when Approve is clicked, not when the
                // dialog opens, so it reflects what was typed.
                searchByNumState.show(
                    approveButton = SearchByNumDialogButton.Approve(click = {
                        action.search.invoke(searchByNumState.num)
                    }),
                    cancelButton = SearchByNumDialogButton.Cancel(click = {
                        action.cancel.invoke()
                    })
                )
            }

            is MapAction.ShowDallaRelDialog -> {
                // Unlike the search dialog, Cancel here hides the dialog directly instead of
                // calling a callback from the action.
                dallaRelDialogState.show(
                    approveButton = DallaRelRoomDialogButton.Approve(click = {
                        action.start.invoke(dallaRelDialogState.code)
                    }),
                    cancelButton = DallaRelRoomDialogButton.Cancel(click = {
                        dallaRelDialogState.hide()
                    })
                )
            }

            is MapAction.ShowAdvertSpotDialog -> {
                // RingtoneManager.getRingtone can return null when the path cannot be resolved, so
                // every later use of ringtone is null-safe.
                val ringtone = RingtoneManager.getRingtone(mContext, Uri.parse(action.advertSpot.ringtonePath))
                ringtone?.play()
                // Both buttons stop the ringtone that was started just above. Go also asks the
                // view model to calculate navigation to the spot's card. The description is left
                // empty, and only the card title is shown.
                advertSpotDialogState.show(
                    title = action.advertSpot.spCard.title,
                    description = "",
                    goButton = AdverSpotPlayDialogButton.Go(click = {
                        ringtone?.stop()
                        viewModel.calculateNavigation(action.advertSpot.spCard)
                    }),
                    dismissButton = AdverSpotPlayDialogButton.Dismiss(click = {
                        ringtone?.stop()
                    })
                )
            }
        }
    }
}
