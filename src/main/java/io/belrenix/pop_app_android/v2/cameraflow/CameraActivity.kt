/*
 * Hosts the camera screen and a bottom sheet for naming, sharing and saving a captured photo.
 * Photo broadcasts from the camera fragment reach the view model only between onStart and onStop.
 * The view model answers through live data: a personal point fills and expands the sheet, a share
 * pair launches a chooser, and a result pair ends the activity.
 */
package io.belrenix.pop_app_android.v2.cameraflow

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jakewharton.rxbinding4.widget.textChanges
import dagger.android.AndroidInjection
import io.syvefen.popguidecameratf.fragments.TensorFlowCameraxFragment
import io.belrenix.pop_app_android.R
import kt.belrenix.common.helpers.AppColorUtils
import io.belrenix.pop_app_android.v2.BaseActivity
import io.belrenix.pop_app_android.v2.BaseViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

class CameraActivity : BaseActivity(R.layout.syvefen_camera_main) {

    /**
     * Tint for the sheet's buttons. It stays gray until branding arrives, and it is read only when
     * a personal point is rendered, so later branding does not recolor buttons already shown.
     */
    var color  = Color.GRAY

    private var nameChangesDisposable: Disposable? = null

    override fun getViewModel(): BaseViewModel = cameraViewModel

    /**
     * Lazy, so viewModelFactory is already injected when the base onCreate first calls
     * getViewModel.
     */
    internal val cameraViewModel: CameraViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(CameraViewModel::class.java)
    }

    private val photoReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            cameraViewModel.processPhotoIntent(intent)
        }
    }

    override fun onStart() {
        super.onStart()
        TensorFlowCameraxFragment.registerPhotoReceiver(this, photoReceiver)
    }

    override fun onStop() {
        super.onStop()
        TensorFlowCameraxFragment.unRegisterPhotoReceiver(this, photoReceiver)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate, because the base class resolves the view model, which
        // needs viewModelFactory.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        val sheetBehavior = BottomSheetBehavior.from(findViewById(R.id.BottomSheet_CameraMode))
        // The sheet starts hidden and is expanded only when a personal point arrives.
        sheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN


        cameraViewModel.initWithIntent(intent)
        cameraViewModel.brandingLiveData.observe(this) {
            color = AppColorUtils.getPrimaryColor(it)
        }

        cameraViewModel.cameraSettingsLiveData.observe(this) {
            TensorFlowCameraxFragment.updateTfSettings(this,
                it.useTf, it.tflite, it.tfLabels, it.autoEnableTf)

        }

        cameraViewModel.personalPointLiveData.observe(this) {
            val sheetBehavior = BottomSheetBehavior.from(findViewById(R.id.BottomSheet_CameraMode))
            sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            
            // Each new point replaces the previous name subscription, so an edit is not sent once
            // per earlier point.
            nameChangesDisposable?.dispose()
            // The chain skips the current text, trims input and debounces it. Typing "Oak" quickly
            // gives one addName("Oak") 200 ms after the last keystroke. Debounce emits off the
            // main thread, hence observeOn.
            nameChangesDisposable = findViewById<AppCompatEditText>(R.id.Label_PhotoEditName).textChanges()
                .skipInitialValue()
                .map { it.toString().trim() }
                .debounce(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    cameraViewModel.addName(it)
                }


            findViewById<ImageView>(R.id.buttonDelete).let { imageView ->
                imageView.drawable?.mutate()?.setTint(color)
                // Delete only hides the sheet and does not notify the view model.
                findViewById<ImageView>(R.id.buttonDelete).setOnClickListener {
                    val sheetBehavior2 = BottomSheetBehavior.from(
                        findViewById(R.id.BottomSheet_CameraMode)
                    )
                    sheetBehavior2.state = BottomSheetBehavior.STATE_HIDDEN
                }
            }

            findViewById<ImageView>(R.id.buttonShare).let { imageView ->
                imageView.drawable?.mutate()?.setTint(color)
                findViewById<ImageView>(R.id.buttonShare).setOnClickListener {
                    cameraViewModel.share()
                }
            }

            findViewById<Button>(R.id.Label_PhotoApprove).apply {
                // Approve is disabled and half transparent while the point's name is null or
                // blank. It is evaluated per emitted point, not per keystroke.
                isEnabled = !it.name.isNullOrBlank()
                alpha = if (it.name.isNullOrBlank()) 0.5f else 1f
            }
            findViewById<Button>(R.id.Label_PhotoApprove).setOnClickListener {
                cameraViewModel.savePersonalPoint()
            }


            // Each new point reloads its photo into the sheet's thumbnail.
            Glide.with(this)
                .load(it.photo)
                .into(findViewById<ImageView>(R.id.dialogThumbPhoto))
        }

        cameraViewModel.shareLiveData.observe(this) {
            val photoFile = it.first
            val name = it.second
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.type = "image/*"
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION // temp permission for receiving app to read this file
            intent.putExtra(Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(applicationContext, getString(R.string.app_name), photoFile))
            // The name is sent as a hashtag, so "Oak" becomes "#Oak".
            intent.putExtra(Intent.EXTRA_TEXT, "#" + name)
            startActivity(Intent.createChooser(intent, "Share"))
        }

        cameraViewModel.updateMapUserPointData.observe(this) {
            val resultCode = it.first
            val data = it.second
            // The result code and data go back to the caller before finish closes the screen.
            setResult(resultCode, data)
            finish()
        }
    }
}
