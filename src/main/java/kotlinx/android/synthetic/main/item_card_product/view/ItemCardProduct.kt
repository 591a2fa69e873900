// The view properties that the Kotlin Android Extensions plugin (kotlinx.android.synthetic, no longer
// made) gave the layout item_card_product, in its form: found by id under the view they are read on.
package kotlinx.android.synthetic.main.item_card_product.view

import android.view.View
import android.widget.TextView
import io.belrenix.pop_app_android.R

val View.card_point_price: TextView get() = findViewById(R.id.card_point_price)
