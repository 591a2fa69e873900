// The view properties that the Kotlin Android Extensions plugin (kotlinx.android.synthetic, no longer
// made) gave the layout item_card_walk_stop, in its form: found by id under the view they are read on.
package kotlinx.android.synthetic.main.item_card_walk_stop.view

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.belrenix.pop_app_android.R

val View.no_items: TextView get() = findViewById(R.id.no_items)
val View.stopsRecyclerView: RecyclerView get() = findViewById(R.id.stopsRecyclerView)
