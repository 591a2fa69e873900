/*
 * Embeds the Unity map fragment in Compose and keeps it in step with MapViewModel's LiveData for
 * marker selection, Unity navigation state, current level, scene data and quiz data. Each change
 * recomposes and reruns the update block, which pushes these values into the fragment. The
 * fragment reports back through callbacks that either set local flags or call view model methods.
 * Scene setup waits until Unity reports ready and stops once the fragment signals through
 * toggleUnitySetup.
 */
package io.belrenix.pop_app_android.map.unity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.lifecycle.map
import com.valdalor.integration.unity.UnityUtils
import io.belrenix.pop_app_android.common.compose.components.pgPadding
import io.belrenix.pop_app_android.databinding.UnityMapContainerBinding
import io.belrenix.pop_app_android.map.viewmodel.MapViewModel
import kt.belrenix.common.models.MapSdk

@Composable
fun UnityMapContent(
        viewModel: MapViewModel
) {
    val markerSelectionState by viewModel.markerSelectionState.observeAsState()
    val unityNavState by viewModel.unityNavigationState.observeAsState()
    // Both flags survive recomposition through remember, and changing either one triggers a new
    // pass through the update block.
    var isUnityReady by remember { mutableStateOf(false) }
    var isUnitySetupDone by remember { mutableStateOf(false) }
    // Assumes levelPosition is a valid index into levelList.
    val currentMapLevel by viewModel.mapState.map { it.levelList[it.levelPosition] }.observeAsState()
    val unityData by viewModel.unityData.observeAsState()
    val unityQuiz by viewModel.unityQuiz.observeAsState()

    val unityLegacyConfig = currentMapLevel?.unityLegacyConfig

    AndroidViewBinding(
            UnityMapContainerBinding::inflate,
            modifier = Modifier.pgPadding(addStatusBarPadding = true, bottom = 80.dp),
            update = {
                unityMapContainer.getFragment<UnityMapFragment?>()?.apply {
                    onUnityReadyCallback = {
                        isUnityReady = true
                    }

                    markerSelectionState?.let { state ->
                        updateUnityPOISelection(state)
                    }

                    unityNavState?.let { state ->
                        updateUnityBasedOnState(state)
                    }

                    // Readiness also comes from the shared UnityUtils flag, not only from the
                    // fragment callback.
                    if (UnityUtils.isUnityReady) isUnityReady = true

                    // The scene is sent again on every update until toggleUnitySetup sets
                    // isUnitySetupDone.
                    if (isUnityReady && !isUnitySetupDone) {
                        // Reads the view model's current quiz value instead of the observed one,
                        // so a null or empty quiz selects "MapEngine".
                        engineType = if (viewModel.unityQuiz.value.isNullOrEmpty()) {
                            "MapEngine"
                        } else {
                            "QuizEngine"
                        }

                        updateUnityScene(unityData = unityData, unityQuizData = unityQuiz, unityLegacyConfig = unityLegacyConfig)
                    }

                    // The level is pushed only when it has a levelId and its type is MapSdk.UNITY.
                    currentMapLevel
                            ?.levelId
                            ?.let { levelId ->
                                if (currentMapLevel?.type == MapSdk.UNITY) updateUnityLevel(levelId.toString())
                            }

                    onPOISelection = {
                        viewModel.selectMarkerWithJson(it)
                    }

                    onLevelChangeCallback = {
                        viewModel.selectLevelFromUnity(it)
                    }

                    onUnityDirectionChangeStopNavigation = {
                        viewModel.stopNavigation()
                    }

                    toggleUnitySetup = {
                        isUnitySetupDone = true
                    }
                }
            })
}
