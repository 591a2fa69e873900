/*
 * onCreate starts one background executor and a local receiver that passes TF settings to the view
 * model. onViewCreated ties the view model's LiveData to the switch and label, and binds the
 * camera once the permission is held. Camera frames go to the view model's classifier on that
 * executor, and photo callbacks run there too. Recognition runs from onResume to onPause, and
 * onDestroy unregisters the receiver and stops the executor.
 */
package io.syvefen.popguidecameratf.fragments

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SwitchCompat
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import io.syvefen.popguidecameratf.R
import io.syvefen.popguidecameratf.utils.setVisible
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The camera: its preview, the shutter (a photo taken is sent to the activity as a local broadcast,
 * registerPhotoReceiver) and, when the tour's model is on, the label TensorFlow Lite sees in the
 * frames. The activity hands the model and labels over with updateTfSettings.
 */
class TensorFlowCameraxFragment : Fragment(R.layout.syvefen_camera_fragment) {

    /**
     * Scoped to this fragment, so the TF state outlives a rebuilt view but not the fragment.
     */
    private val tensorFlowViewModel: TensorFlowViewModel by viewModels()

    /**
     * One thread for analysis frames and photo callbacks, so they never run at the same time and
     * stay off the main thread.
     */
    private lateinit var cameraExecutor: ExecutorService
    /**
     * Stays null until bindCamera has bound the camera; takePhoto does nothing before then.
     */
    private var imageCapture: ImageCapture? = null

    /**
     * Registered for the fragment's whole life, not just its view's, so settings sent before the
     * view exists still reach the view model.
     */
    private val tfSettingsReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            tensorFlowViewModel.tfSettingsUpdate(intent)
        }
    }

    /**
     * Registered as a field because the launcher must exist before the fragment starts; on a grant
     * the view may already be gone, and then nothing is bound.
     */
    private val cameraPermissionRequest =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) view?.findViewById<PreviewView>(R.id.view_finder)?.post { bindCamera() }
            else Log.e(TAG, "Camera permission denied")
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cameraExecutor = Executors.newSingleThreadExecutor()
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(tfSettingsReceiver, IntentFilter(ACTION_TF_SETTINGS))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tfSwitch = view.findViewById<SwitchCompat>(R.id.tf_switch)
        val tfLabel = view.findViewById<TextView>(R.id.tf_label)

        tensorFlowViewModel.useTfLiveData.observe(viewLifecycleOwner) { tfSwitch.setVisible(it) }
        tensorFlowViewModel.isTfCheckedLiveData.observe(viewLifecycleOwner) {
            // Setting isChecked fires the change listener, which would pass the same value back to
            // tfSwitcherUpdate; the check skips that echo.
            if (tfSwitch.isChecked != it) tfSwitch.isChecked = it
            tfLabel.setVisible(it)
        }
        tensorFlowViewModel.labelTfLiveData.observe(viewLifecycleOwner) { tfLabel.text = it }
        tfSwitch.setOnCheckedChangeListener { _, checked -> tensorFlowViewModel.tfSwitcherUpdate(checked) }

        view.findViewById<ImageButton>(R.id.camera_capture_button).setOnClickListener { takePhoto() }

        // Asks for the permission only when it is missing; the grant callback then binds the
        // camera.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
            == PackageManager.PERMISSION_GRANTED) {
            // post defers binding until the view is attached, on the main thread.
            view.findViewById<PreviewView>(R.id.view_finder).post { bindCamera() }
        } else {
            cameraPermissionRequest.launch(Manifest.permission.CAMERA)
        }
    }

    override fun onResume() {
        super.onResume()
        tensorFlowViewModel.startRecognize()
    }

    override fun onPause() {
        super.onPause()
        tensorFlowViewModel.stopRecognize()
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(tfSettingsReceiver)
        // shutdown lets work already queued finish but takes no new frames or callbacks.
        cameraExecutor.shutdown()
    }

    /** Binds the preview, the shutter and the frames' analysis to the back camera. */
    private fun bindCamera() {
        // Returns when the view is gone, e.g. a permission grant arriving after it was destroyed.
        val viewFinder = view?.findViewById<PreviewView>(R.id.view_finder) ?: return
        val providerFuture = ProcessCameraProvider.getInstance(requireContext())
        providerFuture.addListener({
            // A host without a camera (or without CameraX's camera service) ends here: no picture.
            try {
                val cameraProvider = providerFuture.get()
                val preview = Preview.Builder().build()
                    .also { it.setSurfaceProvider(viewFinder.surfaceProvider) }
                val capture = ImageCapture.Builder()
                    .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                    .build()
                // KEEP_ONLY_LATEST drops frames that arrive while the analyzer is busy, so
                // classification never falls behind the camera.
                val analysis = ImageAnalysis.Builder()
                    .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                    .build()
                    .also {
                        // Closing each image through use is what lets CameraX deliver the next
                        // frame; a frame left open would stall analysis.
                        it.setAnalyzer(cameraExecutor) { image ->
                            image.use { tensorFlowViewModel.classifyImages(it) }
                        }
                    }
                // Clears any earlier binding before the three use cases are bound again.
                cameraProvider.unbindAll()
                // Tied to the view's lifecycle, so the camera stops when the view is destroyed.
                cameraProvider.bindToLifecycle(viewLifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA,
                    preview, capture, analysis)
                // Published only after binding succeeded, so a failed start leaves takePhoto doing
                // nothing.
                imageCapture = capture
            } catch (e: Exception) {
                Log.e(TAG, "Camera could not start", e)
            }
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    private fun takePhoto() {
        val capture = imageCapture ?: return
        // The application context, since the save callback may come after the fragment is gone.
        val context = requireContext().applicationContext
        // Each photo gets its own file, e.g. <filesDir>/camera/<millis>.jpg; mkdirs creates the
        // folder on first use.
        val photoFile = File(File(context.filesDir, PHOTO_DIR).apply { mkdirs() },
            "${System.currentTimeMillis()}.jpg")
        capture.takePicture(ImageCapture.OutputFileOptions.Builder(photoFile).build(), cameraExecutor,
            object : ImageCapture.OnImageSavedCallback {
                // Runs on cameraExecutor; the File travels in the intent as a Serializable extra.
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    LocalBroadcastManager.getInstance(context).sendBroadcast(
                        Intent(ACTION_PHOTO).putExtra(EXTRA_PHOTO, photoFile))
                }

                override fun onError(exception: ImageCaptureException) {
                    Log.e(TAG, "Photo capture failed", exception)
                }
            })
    }

    companion object {
        private const val TAG = "TensorFlowCamerax"
        private const val PHOTO_DIR = "camera"
        private const val ACTION_PHOTO = "io.syvefen.popguidecameratf.action.PHOTO"
        private const val ACTION_TF_SETTINGS = "io.syvefen.popguidecameratf.action.TF_SETTINGS"
        private const val EXTRA_PHOTO = "camera_extra_photo"

        /** The receiver gets each photo taken, as a File in the extra "camera_extra_photo". */
        fun registerPhotoReceiver(context: Context, receiver: BroadcastReceiver) {
            LocalBroadcastManager.getInstance(context).registerReceiver(receiver, IntentFilter(ACTION_PHOTO))
        }

        /**
         * Removes the receiver from every action it was registered for, not only photos.
         */
        fun unRegisterPhotoReceiver(context: Context, receiver: BroadcastReceiver) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver)
        }

        /** Hands the tour's model and labels to the camera (TensorFlowViewModel.tfSettingsUpdate). */
        fun updateTfSettings(context: Context, useTf: Boolean, tflite: File?, tfLabels: List<String>,
                             autoEnableTf: Boolean) {
            // tflite may be null; the labels are copied into an ArrayList because this extra takes
            // only that type.
            LocalBroadcastManager.getInstance(context).sendBroadcast(
                Intent(ACTION_TF_SETTINGS)
                    .putExtra("camera_extra_tensor_use_tf", useTf)
                    .putExtra("camera_extra_tensor_tffile", tflite)
                    .putStringArrayListExtra("camera_extra_tensor_tflabels", ArrayList(tfLabels))
                    .putExtra("camera_extra_tensor_enable", autoEnableTf))
        }
    }
}
