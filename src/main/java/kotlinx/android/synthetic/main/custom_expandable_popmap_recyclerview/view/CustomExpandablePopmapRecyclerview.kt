// The view properties that the Kotlin Android Extensions plugin (kotlinx.android.synthetic, no longer
// made) gave the layout custom_expandable_popmap_recyclerview, in its form: found by id under the view they are read on.
package kotlinx.android.synthetic.main.custom_expandable_popmap_recyclerview.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.belrenix.pop_app_android.R

val View.expanded_list: RecyclerView get() = findViewById(R.id.expanded_list)
