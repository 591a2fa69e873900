// The view properties that the Kotlin Android Extensions plugin (kotlinx.android.synthetic, no longer
// made) gave the layout custom_expandable_popmap_listview, in its form: found by id under the view they are read on.
package kotlinx.android.synthetic.main.custom_expandable_popmap_listview.view

import android.view.View
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.v2.mapflow.listmode.BottomExpnadableSheetListView

val View.expanded_list: BottomExpnadableSheetListView get() = findViewById(R.id.expanded_list)
