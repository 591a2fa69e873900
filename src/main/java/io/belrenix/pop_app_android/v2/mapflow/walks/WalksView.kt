/*
 * A RelativeLayout that inflates walkslayout into itself and hosts a single WalksAdapter on the
 * layout's list RecyclerView. Every constructor calls initView, which builds the adapter with
 * lambdas that forward to the listener fields. setItems swaps those fields and submits the list,
 * so callbacks change without a new adapter. Until setItems is called, taps do nothing because the
 * fields are null.
 */
package io.belrenix.pop_app_android.v2.mapflow.walks

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.v2.mapflow.model.MapWalkItem

class WalksView : RelativeLayout {

    private var itemAdapter: WalksAdapter? = null
    private var bookListener: ((MapWalkItem) -> Unit)? = null
    private var moreListener: ((MapWalkItem) -> Unit)? = null

    constructor(context: Context?) : super(context) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initView()
    }

    private fun initView() {
        // Passing this as the root attaches the inflated views as children, which lets the
        // findViewById call below find the list.
        View.inflate(context, R.layout.walkslayout, this)
        itemAdapter = WalksAdapter(
            {
                bookListener?.invoke(it)
            },
            {
                moreListener?.invoke(it)
            }
        )
        findViewById<RecyclerView>(R.id.list).adapter = itemAdapter
    }

    fun setItems(
        items: List<MapWalkItem>,
        onBook: (MapWalkItem) -> Unit,
        onMore: (MapWalkItem) -> Unit
    ) {
        // The adapter lambdas read these fields at click time, so rows already on screen also use
        // the new callbacks.
        bookListener = onBook
        moreListener = onMore
        // ListAdapter compares the new list with the current one and updates only the rows that
        // changed; submitting the same list instance again is ignored.
        itemAdapter?.submitList(items)
    }
}
