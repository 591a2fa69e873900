package io.belrenix.pop_app_android.v2.cameraflow.model

import java.io.File

/**
 * Nothing here ties useTf to a non-null tflite or to non-empty tfLabels.
 */
data class CameraSettings(
    val tflite: File?,
    val tfLabels: List<String>,
    /**
     * Turn on TF automatically if able
     */
    val autoEnableTf: Boolean,
    /**
     * Whether TF is in use
     */
    val useTf: Boolean
){
}
