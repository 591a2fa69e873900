/*
 * Hosts an embedded Unity engine view that runs either as a map or as a quiz, chosen by
 * engineType. The host pushes scene configs, level JSON, POI selections and state changes in
 * through the public update methods, which forward them to the base class's engine calls. Engine
 * events come back through the overridden receivers and are relayed to the host through the
 * nullable callback properties. lastConfig and lastLevelConfig drop repeated inputs. The loading
 * view is shown when a scene or level load starts and is hidden by the matching engine "loaded"
 * event.
 */
package io.belrenix.pop_app_android.map.unity

import android.Manifest
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import com.valdalor.integration.unity.MapEngineState
import com.valdalor.integration.unity.QuizEngineState
import com.valdalor.integration.unity.UnityBaseFragment
import com.valdalor.integration.unity.UnityUtils
import dagger.hilt.android.AndroidEntryPoint
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.databinding.FragmentUnityMapBinding
import io.belrenix.pop_app_android.map.viewstates.MapMarkerSelectionState
import kt.belrenix.common.helpers.Utility
import org.json.JSONObject
import timber.log.Timber

@AndroidEntryPoint(UnityBaseFragment::class)
class UnityMapFragment : Hilt_UnityMapFragment() {

    companion object {
        val TAG = UnityMapFragment::class.java.simpleName
    }

    private var _binding: FragmentUnityMapBinding? = null
    /**
     * The !! throws a NullPointerException if the binding is read before onCreateView has inflated
     * it.
     */
    private val binding get() = _binding!!
    /**
     * Receives the engine's raw POI JSON on a POI tap, or null when the engine reports a plain
     * finger tap.
     */
    var onPOISelection: ((selectedPOI: String?) -> Unit)? = null
    /**
     * Fired from MapEngine_onStateChanged whenever the engine leaves the Directions state.
     */
    var onUnityDirectionChangeStopNavigation: (() -> Unit)? = null
    var onLevelChangeCallback: ((levelJson: String) -> Unit)? = null
    var onUnityReadyCallback: (() -> Unit)? = null

    /**
     * Invoked after the map scene has loaded, once the loading view is hidden.
     */
    var toggleUnitySetup: (() -> Unit)? = null
    /**
     * Registered as a property initialiser because registerForActivityResult must run before the
     * fragment is created. On denial, Utility gets the rationale flag and a retry lambda that
     * calls requestPermission again.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isPermissionGranted ->
            if (!isPermissionGranted) {
                Utility.handlePermissionNotGranted(
                    requireContext(),
                    shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION),
                    requireContext().getString(R.string.AlertDesc_LocationServiceError_Back_Descr),
                    { requestPermission() },
                    requireContext().getString(R.string.AlertDesc_LocationServiceSettings_Back_Descr)
                )
            }
        }
    /**
     * Holds the last scene config sent to the engine, so updateUnityScene can skip an identical
     * one.
     */
    private var lastConfig: String? = null
    private var lastLevelConfig: String? = null
    /**
     * Only "MapEngine" and "QuizEngine" are compared against. It must be set before onCreateView,
     * because uiSetup reads it there.
     */
    var engineType: String = "MapEngine"
    /**
     * Records the latest state reported by QuizEngine_onStateChanged.
     */
    private var quizEngineState: QuizEngineState = QuizEngineState.Uninitialized

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentUnityMapBinding.inflate(inflater, container, false)

        uiSetup()

        // Stays visible until MapEngine_onSceneLoaded or QuizEngine_onSceneLoaded hides it.
        toggleLoadingView(true)
        binding.unityView.let { unityView ->
            unitySetup(unityView)
        }

        return binding.root
    }

    private fun uiSetup() {
        /**
         * For quiz mode the container's top and bottom margins are removed
         */
        if (engineType == "QuizEngine") {
            (binding.unityContainer.layoutParams as ViewGroup.MarginLayoutParams).let {
                it.topMargin = 0
                it.bottomMargin = 0
                // Assigning the params back makes the view request a new layout, so the zeroed
                // margins take effect.
                binding.unityContainer.layoutParams = it
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearGame()
    }

    fun updateUnityPOISelection(markerSelectionState: MapMarkerSelectionState) {
        // Clears any current selection first. If markerId is 0 or below, the delayed step only
        // deselects again.
        mapEngineDeselectPOI()
        // Then after a short delay, select our new unity POI
        Handler(Looper.getMainLooper()).postDelayed({
            if (markerSelectionState.markerId > 0) {
                mapEngineSelectPOI(markerSelectionState.markerId.toString())
            } else {
                mapEngineDeselectPOI()
            }
        }, 200)
    }

    /**
     * Example: in map mode with unityData null, unityLegacyConfig "A" and lastConfig null, "A" is
     * sent and stored, so a second identical call is skipped. If every candidate is null, the
     * check passes but no branch sends anything.
     */
    fun updateUnityScene(unityData: String?, unityQuizData: String?, unityLegacyConfig: String?) {
        // The update is skipped if the input chosen for the current engine equals the last config
        // sent. A repeated config is therefore never reloaded.
        if (lastConfig != (if (engineType == "MapEngine") unityData ?: unityLegacyConfig else unityQuizData)) {
            if(engineType == "MapEngine") {
                if(unityData != null) {
                    lastConfig = unityData
                    unitySetupScene(unityData)
                }else if (unityLegacyConfig != null) {
                    lastConfig = unityLegacyConfig
                    unitySetupScene(unityLegacyConfig)
                }

            } else {
                if(unityQuizData != null) {
                    lastConfig = unityQuizData
                    unitySetupScene(unityQuizData)
                }
            }
        }
    }

    fun updateUnityLevel(json: String) {
        // A repeated level JSON is ignored. Otherwise the loading view stays up until
        // MapEngine_onLevelLoaded.
        if (lastLevelConfig == json) return

        lastLevelConfig = json
        toggleLoadingView(true)
        mapEngineLoadLevel(json)
    }

    fun updateUnityBasedOnState(mapEngineState: MapEngineState) {
        // Only Directions leads to an engine call. Every other state is a no-op.
        when (mapEngineState) {
            MapEngineState.Normal -> {
            }
            MapEngineState.FocusOnPOI -> {
            }
            MapEngineState.Uninitialized -> {

            }
            MapEngineState.Directions -> {
                mapEngineEnableDirections()
            }
            else -> {

            }
        }
    }

    private fun requestPermission(){
        // Stops the prompt from being launched, including through the denial retry lambda, once
        // the activity is finishing.
        if (requireActivity().isFinishing) {
            return
        }
        if (Utility.needsPermissionFor(binding.root.context, Manifest.permission.ACCESS_FINE_LOCATION)) {
            permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }

    /**
     * internal helper methods
     */

    private fun unitySetupScene(config: String) {
        // Any engineType other than "MapEngine" is routed to the quiz engine.
        if (engineType == "MapEngine") {
            mapEngineSetupScene(config)
        } else {
            quizEngineSetupScene(config)
        }
    }

    private fun toggleLoadingView(isLoading: Boolean) {
        binding.unityLoadingView.visibility = if (isLoading) View.VISIBLE else View.GONE
        // INVISIBLE hides the Unity view but keeps its layout space while loading.
        binding.unityView.visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Unity Event receivers
     */

    override fun unityIsReady() {
        super.unityIsReady()
        Timber.tag(TAG).d("unityIsReady")
        /**
         * flag that there is an active, ready unity window
         */
        UnityUtils.isUnityReady = true

        onUnityReadyCallback?.invoke()

    }

    override fun Engine_onWantsToClose() {
        super.Engine_onWantsToClose()
        Timber.tag(TAG).d("Engine_onWantsToClose")
    }

    override fun MapEngine_onPOISelection(json: String) {
        super.MapEngine_onPOISelection(json)
        Timber.tag(TAG).d("Tapped on POI: \n$json")

        onPOISelection?.invoke(json)
    }

    override fun MapEngine_onFingerTap() {
        // A tap that is not on a POI is passed on as a null selection, so the host can clear its
        // own selection.
        Timber.tag(TAG).d("Tapped on POI: null")
        onPOISelection?.invoke(null)
    }

    override fun MapEngine_onSceneLoaded(json: String) {
        toggleLoadingView(false)
        toggleUnitySetup?.invoke()

        Timber.tag(TAG).d("MapEngine_onSceneLoaded \n$json")
    }

    override fun MapEngine_onLevelChangeIntent(json: String) {
        onLevelChangeCallback?.invoke(json)
        Timber.tag(TAG).d("MapEngine_onLevelChangeIntent \n$json")
    }

    override fun MapEngine_onLevelLoaded(json: String) {
        toggleLoadingView(false)
        Timber.tag(TAG).d("MapEngine_onLevelLoaded \n$json")
    }

    override fun MapEngine_onStateChanged(json: String) {
        // optString yields an empty string for a missing key. The JSONObject constructor throws
        // JSONException on malformed JSON.
        val currentState = JSONObject(json).optString("currentState")
        val previousState = JSONObject(json).optString("previousState")
        // Navigation is stopped based on the previous state alone, whatever the new state is.
        if(MapEngineState.fromValue(previousState) == MapEngineState.Directions){
            onUnityDirectionChangeStopNavigation?.invoke()

        }
        Timber.tag(TAG).d("MapEngineState: $currentState")
    }

    override fun QuizEngine_onSceneLoaded(json: String) {
        toggleLoadingView(false)
        Timber.tag(TAG).d("QuizEngine_onSceneLoaded")
    }

    override fun QuizEngine_onStateChanged(json: String) {
        Timber.tag(TAG).d("QuizEngine_onStateChanged \n$json")

        val currentState = JSONObject(json).optString("currentState")
        val quizEngineState = QuizEngineState.fromValue(currentState)
        // Assigns the class field. The local of the same name shadows it, hence the explicit this.
        this.quizEngineState = quizEngineState

        when (quizEngineState) {
            QuizEngineState.Uninitialized -> {
            }
            QuizEngineState.Intro -> {

            }
            QuizEngineState.Start -> {
            }
            QuizEngineState.Hint1 -> {
            }
            QuizEngineState.Hint2 -> {
            }
            QuizEngineState.Hint3 -> {
            }
            QuizEngineState.Reveal -> {


            }
            QuizEngineState.Detail -> {
            }
            QuizEngineState.Gallery -> {
            }
        }
    }
}
