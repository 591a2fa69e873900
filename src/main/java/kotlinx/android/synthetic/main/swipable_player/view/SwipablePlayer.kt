// The view properties that the Kotlin Android Extensions plugin (kotlinx.android.synthetic, no longer
// made) gave the layout swipable_player, in its form: found by id under the view they are read on.
package kotlinx.android.synthetic.main.swipable_player.view

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.views.custom.CustomToggle

val View.swipeArea: View get() = findViewById(R.id.swipeArea)
val View.swipePLayerMotion: MotionLayout get() = findViewById(R.id.swipePLayerMotion)
val View.swipePLayerPlayPause: CustomToggle get() = findViewById(R.id.swipePLayerPlayPause)
val View.swipePLayerTime: TextView get() = findViewById(R.id.swipePLayerTime)
val View.swipePLayerTitle: TextView get() = findViewById(R.id.swipePLayerTitle)
