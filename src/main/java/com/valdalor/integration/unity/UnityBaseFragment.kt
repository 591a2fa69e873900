/*
 * A base fragment hosts one Unity player that all instances share through a companion field, and
 * receives the player's callbacks. Subclasses call unitySetup with a container: it creates or
 * reuses the player, makes this fragment the listener, resumes the game and attaches the player
 * view. onPause and onResume forward to the player, and onResume registers the listener again.
 * onDestroy detaches the view and pauses the game but keeps the player. The callbacks here only
 * log, and the engine wrappers forward to the player.
 */
package com.valdalor.integration.unity

import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import android.content.Context
import androidx.fragment.app.Fragment
import com.unity3d.player.UnityPlayer
import timber.log.Timber

abstract class UnityBaseFragment : Fragment(), UnityListener {

    companion object {
        private const val TAG = "UnityBaseFragment"
        /**
         * Kept in the companion so the player outlives each fragment. Whichever instance most
         * recently called setListener receives its callbacks.
         */
        @JvmStatic
        var mUnityPlayer: CustomUnityPlayer? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Use the RGBX_8888 pixel format for the window.
        requireActivity().window.setFormat(2)
    }

    /**
     * Attaches the shared Unity player to [container], creating it if needed.
     *
     * Returns true if the player already existed before this call.
     */
    fun unitySetup(container: FrameLayout): Boolean {
        var result = false
        if (mUnityPlayer == null) {
            Timber.tag(TAG).i("Creating mUnityPlayer")
            result = false
            mUnityPlayer = CustomUnityPlayer(this)
        } else {
            // A reused player may still refer to an earlier activity, so Unity's current activity
            // is pointed at this fragment's activity.
            UnityPlayer.currentActivity = requireActivity()
            result = true
        }

        // Runs on both paths, so the fragment being set up becomes the callback target.
        mUnityPlayer?.setListener(this)
        mUnityPlayer?.resumeGame()

        // Remove the view from old parent container to allow us to recreate new one.
        val v = mUnityPlayer?.view
        // addView throws if the view still has a parent. removeAllViews empties the whole old
        // parent, not only the player view.
        if (v?.parent != null) {
            (v.parent as ViewGroup).removeAllViews()
        }

        val unityPlayerLayoutGuard = container

        // Setup a layout for holding the Unity player.
        unityPlayerLayoutGuard.addView(mUnityPlayer?.view, -1, -1)
        // Focus is requested only after the view sits in the new container.
        mUnityPlayer?.requestFocus()
        mUnityPlayer?.windowFocusChanged(true)
        return result
    }

    override fun onDestroy() {
        detachUnity()
        super.onDestroy()
    }

    /**
     * Does nothing when there is no player. Otherwise it empties the view's parent and pauses the
     * game, leaving the player in the companion field for the next unitySetup.
     */
    fun detachUnity() {
        if (mUnityPlayer != null) {
            val v = mUnityPlayer?.view
            if (v?.parent != null) {
                (v.parent as ViewGroup).removeAllViews()
            }
            mUnityPlayer?.pauseGame()
        }
    }

    override fun onPause() {
        mUnityPlayer?.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        mUnityPlayer?.resume()
        // Another instance may have taken over the shared listener while this one was paused, so
        // it registers itself again.
        mUnityPlayer?.setListener(this)
    }

    /**
     * Retrieves the Activity Context for Unity to use.
     */
    override fun getUnityContext(): Context {
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity.
        return requireActivity()
    }

    // Listeners
    override fun unityIsReady() {
        Timber.tag(TAG).d("unityIsReady")
    }

    override fun Engine_onWantsToClose() {
        Timber.tag(TAG).d("onWantsToClose")

    }

    override fun MapEngine_onPOISelection(json: String) {
        Timber.tag(TAG).d("onPOISelection: \n${json}")

    }

    override fun MapEngine_onFingerTap() {
        Timber.tag(TAG).d("onFingerTap")
    }

    override fun MapEngine_onSceneLoaded(json: String) {
        Timber.tag(TAG).d("onSceneLoaded \n${json}")
    }

    override fun MapEngine_onLevelLoaded(json: String) {
        Timber.tag(TAG).d("onLevelLoaded \n${json}")
    }

    override fun MapEngine_onLevelChangeIntent(json: String) {
        Timber.tag(TAG).d("onLevelChangeIntent \n${json}")
    }

    override fun MapEngine_onStateChanged(json: String) {
        Timber.tag(TAG).d("onStateChanged \n${json}")
    }

    override fun QuizEngine_onSceneLoaded(json: String) {
        Timber.tag(TAG).d("QUIZ: onSceneLoaded \n${json}")
    }

    override fun QuizEngine_onStateChanged(json: String) {
        Timber.tag(TAG).d("QUIZ: onStateChanged \n${json}")
    }

    // Unity player API
    fun clearGame() = mUnityPlayer?.clearGame()
    /**
     * Each wrapper evaluates to null when no player exists, so a call before unitySetup does
     * nothing.
     */
    fun mapEngineSetupScene(config: String) = mUnityPlayer?.setupScene(config)
    fun mapEngineLoadLevel(config: String) = mUnityPlayer?.loadLevel(config)
    fun mapEngineEnableDirections() = mUnityPlayer?.enableDirections()
    fun mapEngineSelectPOI(poiId: String) = mUnityPlayer?.selectPOI(poiId)
    fun mapEngineDeselectPOI() = mUnityPlayer?.deSelectPOI()
    fun mapEngineToggleLevelSelectionButton(enabled: Boolean) =
        mUnityPlayer?.toggleLevelSelectionButton(enabled)

    fun quizEngineSetupScene(jsonConfig: String) =
        mUnityPlayer?.quizEngineSetupScene(jsonConfig)
}
