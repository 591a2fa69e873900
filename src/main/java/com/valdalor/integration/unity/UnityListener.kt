/*
 * Defines the callbacks a Unity host implements, grouped by engine prefix, with most carrying a
 * JSON string. getUnityContext supplies an Android Context.
 */
package com.valdalor.integration.unity

import android.content.Context

interface UnityListener {
    fun unityIsReady()
    fun Engine_onWantsToClose()
    fun MapEngine_onPOISelection(json: String)
    fun MapEngine_onFingerTap()
    fun MapEngine_onSceneLoaded(json: String)
    fun MapEngine_onLevelLoaded(json: String)
    fun MapEngine_onLevelChangeIntent(json: String)
    fun MapEngine_onStateChanged(json: String)
    fun QuizEngine_onSceneLoaded(json: String)
    fun QuizEngine_onStateChanged(json: String)
    fun getUnityContext(): Context
}
