package com.valdalor.integration.unity

import android.app.Activity
import android.util.Log
import androidx.fragment.app.Fragment
import com.unity3d.player.UnityPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The player takes the fragment's context for construction. It binds the fragment's activity as
 * the current activity in init.
 */
class CustomUnityPlayer(fragment: Fragment) : UnityPlayer(fragment.context) {

    companion object {
        private const val TAG = "CustomUnityPlayer"
        /**
         * Every outgoing message targets this single object name, so all method names below must
         * exist on it.
         */
        private const val UNITY_BRIDGE = "BRIDGE"

        @JvmStatic
        lateinit var instance: CustomUnityPlayer
            private set
    }

    private var listener: UnityListener? = null

    init {
        // The instance is published before currentActivity is set, so it is briefly visible
        // without the fragment's activity.
        instance = this
        // Bind the Unity player to the fragment's activity
        currentActivity = fragment.requireActivity()
    }

    fun setListener(listener: UnityListener) {
        this.listener = listener
    }

    fun setCurrentActivity(activity: Activity) {
        // This replaces the activity bound in init. Only the most recent call is kept.
        currentActivity = activity
    }

    override fun pause() {
        // Clearing the listener before super.pause() drops every Unity callback from here on.
        // setListener must be called again after resuming, or callbacks are only logged.
        listener = null
        super.pause()
    }

    // Callbacks below are forwarded to the listener on the main thread, only while it has a Unity context
    @Suppress("unused")
    fun unityIsReady() {
        Log.i(TAG, "Received: unityIsReady")
        // Every callback follows the same pattern: no listener or no unityContext means the event
        // is dropped, with only the log line left.
        listener?.let { uListener ->
            uListener.getUnityContext()?.let {
                // The listener was captured above, so a task queued just before pause() still
                // reaches it. unityContext is checked when the callback arrives, not when the task
                // runs on the main thread.
                CoroutineScope(Dispatchers.Main).launch { uListener.unityIsReady() }
            }
        }
    }

    @Suppress("unused")
    fun Engine_onWantsToClose() {
        Log.i(TAG, "Received: Engine_onWantsToClose")
        listener?.let { uListener ->
            uListener.getUnityContext()?.let {
                CoroutineScope(Dispatchers.Main).launch { uListener.Engine_onWantsToClose() }
            }
        }
    }

    @Suppress("unused")
    fun MapEngine_onPOISelection(poiData: String) {
        Log.i(TAG, "Received: MapEngine_onPOISelection")
        listener?.let { uListener ->
            uListener.getUnityContext()?.let {
                CoroutineScope(Dispatchers.Main).launch { uListener.MapEngine_onPOISelection(poiData) }
            }
        }
    }

    @Suppress("unused")
    fun MapEngine_onFingerTap() {
        Log.i(TAG, "Received MapEngine_onFingerTap")
        listener?.let { uListener ->
            uListener.getUnityContext()?.let {
                CoroutineScope(Dispatchers.Main).launch { uListener.MapEngine_onFingerTap() }
            }
        }
    }

    @Suppress("unused")
    fun MapEngine_onSceneLoaded(sceneData: String) {
        Log.i(TAG, "Received: MapEngine_onPOISelection")
        listener?.let { uListener ->
            uListener.getUnityContext()?.let {
                CoroutineScope(Dispatchers.Main).launch { uListener.MapEngine_onSceneLoaded(sceneData) }
            }
        }
    }
    
    @Suppress("unused")
    fun MapEngine_onLevelLoaded(levelData: String) {
        Log.i(TAG, "Received MapEngine_onLevelLoaded")
        listener?.let { uListener ->
            uListener.getUnityContext()?.let {
                CoroutineScope(Dispatchers.Main).launch { uListener.MapEngine_onLevelLoaded(levelData) }
            }
        }
    }

    @Suppress("unused")
    fun MapEngine_onLevelChangeIntent(levelData: String) {
        Log.i(TAG, "Received MapEngine_OnLevelChangeIntent")
        listener?.let { uListener ->
            uListener.getUnityContext()?.let {
                CoroutineScope(Dispatchers.Main).launch { uListener.MapEngine_onLevelChangeIntent(levelData) }
            }
        }
    }

    @Suppress("unused")
    fun MapEngine_onStateChanged(state: String) {
        Log.i(TAG, "Received MapEngine_onStateChanged")
        listener?.let { uListener ->
            uListener.getUnityContext()?.let {
                CoroutineScope(Dispatchers.Main).launch { uListener.MapEngine_onStateChanged(state) }
            }
        }
    }

    @Suppress("unused")
    fun QuizEngine_onSceneLoaded(sceneData: String) {
        Log.i(TAG, "Received MapEngine_onStateChanged")
        listener?.let { uListener ->
            uListener.getUnityContext()?.let {
                CoroutineScope(Dispatchers.Main).launch { uListener.QuizEngine_onSceneLoaded(sceneData) }
            }
        }
    }

    @Suppress("unused")
    fun QuizEngine_onStateChanged(state: String) {
        Log.i(TAG, "Received MapEngine_onStateChanged")
        listener?.let { uListener ->
            uListener.getUnityContext()?.let {
                CoroutineScope(Dispatchers.Main).launch { uListener.QuizEngine_onStateChanged(state) }
            }
        }
    }

    // CLEAR LAST SCENE
    fun clearGame() {
        Log.i(TAG, "clearGame")
        // Messages without an argument still pass a string, because every call goes through the
        // same three-string call.
        unitySendMessage("clearGame", "")
    }

    // PAUSE THE GAME
    fun pauseGame() {
        Log.i(TAG, "pauseGame ")
        unitySendMessage("pauseGame", "")
    }

    // RESUME THE GAME
    fun resumeGame() {
        Log.i(TAG, "resumeGame ")
        unitySendMessage("resumeGame", "")
    }

    /**
     * Setup the scene inside Unity using the given JSON config
     *
     * @param jsonConfig the json config that specifies the parameters to use in Unity
     */
    fun MapEngine_SetupScene(jsonConfig: String) {
        // The whole JSON config is written to the log, so its size and content appear in logcat.
        Log.i(TAG, "MapEngine_SetupScene: $jsonConfig")
        unitySendMessage("MapEngine_SetupScene", jsonConfig)
    }

    /**
     * Alias to [MapEngine_SetupScene]
     */
    @Suppress("unused")
    fun setupScene(jsonConfig: String) {
        MapEngine_SetupScene(jsonConfig)
    }

    /**
     * Load the given level inside Unity using the given JSON config
     *
     * @param jsonConfig the json config that specifies the level data to load
     */
    fun MapEngine_LoadLevel(jsonConfig: String) {
        Log.i(TAG, "MapEngine_LoadLevel: $jsonConfig")
        unitySendMessage("MapEngine_LoadLevel", jsonConfig)
    }

    /**
     * Alias to [MapEngine_LoadLevel]
     */
    @Suppress("unused")
    fun loadLevel(jsonConfig: String) {
        MapEngine_LoadLevel(jsonConfig)
    }

    /**
     * Select the POI with given POI ID
     *
     * @param poiId POI ID to be selected
     */
    fun MapEngine_SelectPOI(poiId: String) {
        Log.i(TAG, "MapEngine_SelectPOI: $poiId")
        unitySendMessage("MapEngine_SelectPOI", poiId)
    }

    /**
     * Alias to [MapEngine_SelectPOI]
     */
    @Suppress("unused")
    fun selectPOI(poiId: String) {
        MapEngine_SelectPOI(poiId)
    }

    /**
     * Deselect the current POI
     */
    fun MapEngine_DeSelectPOI() {
        Log.i(TAG, "MapEngine_DeSelectPOI")
        unitySendMessage("MapEngine_DeSelectPOI", "")
    }

    /**
     * Alias to [MapEngine_DeSelectPOI]
     */
    @Suppress("unused")
    fun deSelectPOI() {
        MapEngine_DeSelectPOI()
    }

    /**
     * Enable directions selection
     */
    fun MapEngine_EnableDirections() {
        Log.i(TAG, "MapEngine_EnableDirections")
        unitySendMessage("MapEngine_EnableDirections", "")
    }

    /**
     * Alias to [MapEngine_EnableDirections]
     */
    @Suppress("unused")
    fun enableDirections() {
        MapEngine_EnableDirections()
    }

    /**
     * Close directions selection
     */
    fun MapEngine_CloseDirections() {
        Log.i(TAG, "MapEngine_CloseDirections")
        unitySendMessage("MapEngine_CloseDirections", "")
    }

    /**
     * Alias to [MapEngine_CloseDirections]
     */
    @Suppress("unused")
    fun closeDirections() {
        MapEngine_CloseDirections()
    }

    /**
     * Enable the level selection button for the current loaded scene
     */
    fun MapEngine_EnableLevelSelectionButton() {
        Log.i(TAG, "MapEngine_EnableLevelSelectionButton")
        unitySendMessage("MapEngine_EnableLevelSelectionButton", "")
    }

    /**
     * Disable the level selection button for the current loaded scene
     */
    fun MapEngine_DisableLevelSelectionButton() {
        Log.i(TAG, "MapEngine_DisableLevelSelectionButton")
        unitySendMessage("MapEngine_DisableLevelSelectionButton", "")
    }

    /**
     * Toggles the level selection button for the current loaded scene
     *
     *  @param enabled true to enable the button, false to disable it
     */
    @Suppress("unused")
    fun toggleLevelSelectionButton(enabled: Boolean) {
        // This only chooses which message to send. Nothing here records the current button state.
        if (enabled) MapEngine_EnableLevelSelectionButton() else
            MapEngine_DisableLevelSelectionButton()
    }

    /**
     * Setup the scene inside QuizEngine using the given JSON config
     *
     * @param jsonConfig the json config that specifies the parameters to use in Unity
     */
    fun QuizEngine_SetupScene(jsonConfig: String) {
        Log.i(TAG, "QuizEngine_SetupScene: $jsonConfig")
        unitySendMessage("QuizEngine_SetupScene", jsonConfig)
    }

    /**
     * Alias to [QuizEngine_SetupScene]
     */
    @Suppress("unused")
    fun quizEngineSetupScene(jsonConfig: String) {
        QuizEngine_SetupScene(jsonConfig)
    }

    /**
     * Sends a message to the Unity bridge object through the static UnitySendMessage
     *
     * @param methodName method name to be called inside Unity
     * @param params params to be sent
     */
    private fun unitySendMessage(methodName: String, params: String) {
        Log.i(TAG, "UnitySendMessage: methodName $methodName")
        Log.i(TAG, "UnitySendMessage: params2 $params")
        Log.i(TAG, "UnitySendMessage: CustomUnityPlayer.UNITY_BRIDGE $UNITY_BRIDGE")
        // The method name is sent as a plain string, so a mismatch in spelling is not caught at
        // compile time.
        UnitySendMessage(UNITY_BRIDGE, methodName, params)
    }
}
