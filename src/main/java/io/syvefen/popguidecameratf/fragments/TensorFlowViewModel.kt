/*
 * Runs image classification for camera frames and publishes a debounced label through LiveData.
 * tfSettingsUpdate builds the classifier from intent extras and sets the flags that gate
 * classification. startRecognize must come before classifyImages, because frames are only queued
 * onto the background handler it creates. Results return on that thread to processTfResults, and a
 * label is posted only once it passes the confidence and steadiness checks. stopRecognize drops
 * pending work and the handler, so later frames are ignored until startRecognize runs again.
 */
package io.syvefen.popguidecameratf.fragments

import android.app.Application
import android.content.Intent
import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import androidx.camera.core.ImageProxy
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import io.syvefen.popguidecameratf.tensorflow.java.Classifier
import io.syvefen.popguidecameratf.tensorflow.java.ImageUtils
import java.io.File
import java.io.IOException

class TensorFlowViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Gates classifyImages: frames are skipped only when this is false, so a value that was never
     * set (null) still lets frames through.
     */
    val isTfCheckedLiveData = MutableLiveData<Boolean>()
    val useTfLiveData = MutableLiveData<Boolean>()

    val labelTfLiveData = MutableLiveData<String>()

    private var classifierHandler: Handler? = null
    private var classifierHandlerThread: HandlerThread? = null
    private var classifier: Classifier? = null

    /**
     * Counts how many times each label has been seen since the last label change. It is read and
     * written only from the inference handler thread.
     */
    private val cachedClassificationMap = mutableMapOf<String, Int>()

    private fun createClassifier(tfModel: File?, tfLabels: List<String>) {
        try {
            classifier = Classifier.create(tfModel, tfLabels)
        } catch (e: IOException) {
            Log.e("createClassifier", "Failed to create classifier.")
            // Clearing the field means classifyImages skips every frame until a later update
            // succeeds.
            classifier = null
        }
    }

    /**
     * The frame is converted and cropped to the model's 299 x 299 input on the caller's thread,
     * before the classifier or handler is checked.
     */
    fun classifyImages(image: ImageProxy) {
        if (isTfCheckedLiveData.value == false) return
        val inputRGB = ImageUtils.convertImageProxyToRGB(image)
        val rotation = image.imageInfo.rotationDegrees
        val inputBitmap = ImageUtils.resizeCrop(inputRGB, 299, 299, rotation)

        classifier?.let {// input model size 299 x 299
            // A frame is dropped while a recognition is running, so at most one inference is in
            // flight. If startRecognize has not run, the handler is null and nothing is posted.
            if (!it.isRecognizing) classifierHandler?.post {
                val results = it.recognizeImage(inputBitmap)
                processTfResults(results)
            }
        }
    }

    fun tfSettingsUpdate(intent: Intent) {
        val tfFile = intent.getSerializableExtra("camera_extra_tensor_tffile") as File?
        val tfLabels: List<String> = intent.getStringArrayListExtra("camera_extra_tensor_tflabels")
            ?: emptyList()

        val isTensor = intent.getBooleanExtra("camera_extra_tensor_use_tf", false)
                && tfFile != null
                && tfFile.exists()
                && tfLabels.isNotEmpty()

        // If isTensor is false, the previous classifier stays in place; if creation fails, it is cleared.
        if (isTensor) createClassifier(tfFile, tfLabels)
        // Example: use_tf true, the file exists, labels are non-empty and creation succeeds, but
        // enable is false, so useTfLiveData is true and isTfCheckedLiveData is false.
        val isTfLoaded = isTensor && classifier != null

        useTfLiveData.value = isTfLoaded

        val isTfEnabled = intent.getBooleanExtra("camera_extra_tensor_enable", false)
        isTfCheckedLiveData.value = isTfEnabled && isTfLoaded
    }

    fun tfSwitcherUpdate(checked: Boolean) {
        isTfCheckedLiveData.value = checked
    }

    fun stopRecognize() {
        // Pending inference posts are discarded. quitSafely lets a message that is already running
        // finish.
        classifierHandler?.removeCallbacksAndMessages(null)
        classifierHandler = null
        classifierHandlerThread?.quitSafely()
    }

    fun startRecognize() {
        classifierHandlerThread = HandlerThread("inference").apply { start() }
        classifierHandler = Handler(classifierHandlerThread!!.looper)
    }

    /**
     * Runs on the inference thread. Processing stops entirely at the first result below 0.25
     * confidence or titled "unknown".
     */
    internal fun processTfResults(results: List<Classifier.Recognition>) {
        Log.e("tf results", results.toString())

        for (result in results){
            val obj = result.title
            if (result.confidence < CONFIDENCE_THRESHOLD) {
                return
            }
            if (obj == "unknown") return

            // debounce: a new label is shown only after it was seen STEADY_THRESHOLD times
            if (cachedClassificationMap.isEmpty()) {
                showResults(obj)
                val count = cachedClassificationMap[obj] ?: 0
                cachedClassificationMap[obj] = count + 1
            }else{
                val count = cachedClassificationMap[obj] ?: 0
                cachedClassificationMap[obj] = count + 1

                cachedClassificationMap[obj]?.let {
                    if (it >= STEADY_THRESHOLD) {
                        cachedClassificationMap.clear()
                        cachedClassificationMap[obj] = it
                        showResults(obj)

                    }
                }
            }
        }
    }

    private fun showResults(recognitionTitle: String) {
        // postValue is used because this is called from the handler thread, not the main thread.
        labelTfLiveData.postValue(recognitionTitle)
    }

    companion object{
        private const val CONFIDENCE_THRESHOLD = 0.25
        private const val STEADY_THRESHOLD = 2
    }
}
