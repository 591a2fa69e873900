// The view properties that the Kotlin Android Extensions plugin (kotlinx.android.synthetic, no longer
// made) gave the layout item_doc_info, in its form: found by id under the view they are read on.
package kotlinx.android.synthetic.main.item_doc_info.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import io.belrenix.pop_app_android.R

val View.icon_info_type: ImageView get() = findViewById(R.id.icon_info_type)
val View.infoName: TextView get() = findViewById(R.id.infoName)
val View.infoNamePopMapName: TextView get() = findViewById(R.id.infoNamePopMapName)
