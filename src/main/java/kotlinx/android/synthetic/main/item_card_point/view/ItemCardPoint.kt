// The view properties that the Kotlin Android Extensions plugin (kotlinx.android.synthetic, no longer
// made) gave the layout item_card_point, in its form: found by id under the view they are read on.
package kotlinx.android.synthetic.main.item_card_point.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.views.custom.CustomToggle

val View.card_point_image: ImageView get() = findViewById(R.id.card_point_image)
val View.card_point_mark: TextView get() = findViewById(R.id.card_point_mark)
val View.card_point_mark_icon: ImageView get() = findViewById(R.id.card_point_mark_icon)
val View.card_point_navigatemebutton: TextView get() = findViewById(R.id.card_point_navigatemebutton)
val View.card_point_play_pause_button: CustomToggle get() = findViewById(R.id.card_point_play_pause_button)
val View.card_point_title: TextView get() = findViewById(R.id.card_point_title)
