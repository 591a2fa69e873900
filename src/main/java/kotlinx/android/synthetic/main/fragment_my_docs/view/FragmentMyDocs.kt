// The view properties that the Kotlin Android Extensions plugin (kotlinx.android.synthetic, no longer
// made) gave the layout fragment_my_docs, in its form: found by id under the view they are read on.
package kotlinx.android.synthetic.main.fragment_my_docs.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.belrenix.pop_app_android.R

val View.MAF_AccountDocsRecyclerView: RecyclerView get() = findViewById(R.id.MAF_AccountDocsRecyclerView)
