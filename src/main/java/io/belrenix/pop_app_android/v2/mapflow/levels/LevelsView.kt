/*
 * Wraps the level list in a layout view. It inflates levelslayout into itself, attaches a
 * LevelAdapter, and forwards the adapter's full-list click indices to the listener passed to
 * setItems.
 */
package io.belrenix.pop_app_android.v2.mapflow.levels

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.v2.mapflow.model.MapLevel

class LevelsView : RelativeLayout {


    private var itemAdapter: LevelAdapter? = null
    private var layerListener: ((position:Int) -> Unit)? = null

    constructor(context: Context?): super(context) { initView() }
    constructor(context: Context?, attributeSet: AttributeSet?): super(context, attributeSet) { initView()  }
    constructor(context: Context?, attributeSet: AttributeSet?, defStyleAttr: Int): super(context, attributeSet, defStyleAttr) { initView() }

    private fun initView() {
        View.inflate(getContext(), R.layout.levelslayout,this)
        // The lambda reads layerListener at click time, so each setItems call replaces the
        // callback without creating a new adapter.
        itemAdapter = LevelAdapter{layerListener?.invoke(it)}
        this.findViewById<RecyclerView>(R.id.list).adapter = itemAdapter
    }

    fun setColor(color: Int) {
        itemAdapter?.setTextColor(color)
    }

    fun setItems(items:List<MapLevel>, position: Int = 0, onLayerChosen: (position: Int) -> Unit) {
        layerListener = onLayerChosen
        // The selection is made on the displayed list once the new one is in, which a changed
        // list reaches only after its diff.
        itemAdapter?.submitListWithHideableItems(items) {
            // position indexes the full items list. If that level is hidden, switchToLevel falls
            // back to displayed row 0, and an out-of-range position leaves the selection
            // unchanged. The isNotEmpty check keeps switchToLevel from throwing on an empty list.
            itemAdapter?.currentList?.run {
                if(this.isNotEmpty()) {
                    items.getOrNull(position)?.run {
                        itemAdapter?.switchToLevel(this)
                    }
                }
            }
        }
    }

}
