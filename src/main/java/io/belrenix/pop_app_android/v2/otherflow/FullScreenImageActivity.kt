/*
 * Shows one image full screen in a zoomable PhotoView, handing the string from the
 * "arg_image_file" extra to ImageUtils.load.
 */
package io.belrenix.pop_app_android.v2.otherflow

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.github.chrisbanes.photoview.PhotoView
import io.belrenix.pop_app_android.R
import kt.belrenix.common.helpers.ImageUtils

class FullScreenImageActivity: AppCompatActivity(R.layout.activity_image_v2) {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The extra is read as a nullable string and passed on unchanged.
    findViewById<PhotoView>(R.id.full_screen_image).let { view ->
      ImageUtils.load(
          view,
          intent.getStringExtra("arg_image_file"))
    }
  }
}
