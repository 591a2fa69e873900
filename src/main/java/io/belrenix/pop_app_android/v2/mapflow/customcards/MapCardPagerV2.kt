/*
 * A horizontal card carousel: a LinearLayout that inflates a layout holding a ViewPager2 and wires
 * it to a MapCardsPagerAdapter, a scale-and-fade page transformer and a margin decoration. Card
 * click, play, navigate and join callbacks are passed straight to the adapter. Page selections go
 * from pageCallBack into pagePosition and then to the listener given to setOnPageSelectedListener.
 * showCurrentPage writes the same field first, so moving the pager in code does not call that
 * listener again. setItems detaches the callback while the adapter takes a new list and reattaches
 * it once the list is committed.
 */
package io.belrenix.pop_app_android.v2.mapflow.customcards

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.annotation.DimenRes
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.v2.mapflow.model.DetailsStopTimeItem
import io.belrenix.pop_app_android.v2.mapflow.model.MapCard
import io.belrenix.pop_app_android.views.custom.CustomToggle
import kotlin.math.abs

class MapCardPagerV2 : LinearLayout {

    private var cardsPagerAdapter: MapCardsPagerAdapter? = null
    /**
     * -1 means no page has been seen yet, so the first onPageSelected(0) differs and reaches the
     * listener.
     */
    private var pagePosition = -1

    /**
     * Must be set before any page selection reaches pageCallBack; reading a lateinit property
     * before it is set throws.
     */
    private lateinit var pageListener: (Int) -> Unit

    private val pageCallBack = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Skips positions already recorded, including ones stored by showCurrentPage before it
            // moves the pager.
            if (pagePosition != position) {
                pagePosition = position
                pageListener.invoke(position)
            }
        }
    }

    constructor(context: Context?) : super(context) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    fun showCurrentPage(position: Int) {
        // -1 is ignored. Storing the position before setCurrentItem makes the resulting
        // onPageSelected see no change, so the page listener stays silent. Passing false jumps
        // without animation.
        if (position != -1 && pagePosition != position) {
            pagePosition = position
            findViewById<ViewPager2>(R.id.pagerView).setCurrentItem(position, false)
        }
    }

    /**
     * Returns null when position is at or beyond the list size, e.g. position 3 on a three-card
     * list.
     */
    fun getItemAtPosition(position: Int): MapCard? {
        (if (position < (cardsPagerAdapter?.currentList?.size ?: 0)) {
            cardsPagerAdapter?.currentList?.get(position)
        } else null)?.let {
            return it
        }
        return null
    }

    fun setItems(items: List<MapCard>) {
        // pageCallBack is first registered in the commit callback below, so no page events reach
        // the listener until a list has been committed. Detaching it here keeps page changes
        // caused by replacing the list away from the listener.
        findViewById<ViewPager2>(R.id.pagerView).unregisterOnPageChangeCallback(pageCallBack)
        cardsPagerAdapter?.submitList(items) {
            findViewById<ViewPager2>(R.id.pagerView).registerOnPageChangeCallback(pageCallBack)
        }
    }


    fun setOnClickItemListener(listener: (MapCard, ImageView) -> Unit) {
        cardsPagerAdapter?.setCardClickedListener(listener)
    }

    fun setOnPageSelectedListener(pageSelectedListener: (Int) -> Unit) {
        pageListener = pageSelectedListener
    }

    /**
     * Throws IllegalStateException if the adapter is null. The same applies to the two setters
     * below.
     */
    fun setOnPlayClickedListener(listener: (CustomToggle, MapCard, Boolean) -> Unit) {
        (cardsPagerAdapter ?: throw IllegalStateException("Adapter not initialized"))
            .setPlayClickedListener { toggle, card, isChecked ->
                listener.invoke(toggle, card, isChecked)
            }
    }

    fun setNavigateClickedListener(listener: (MapCard) -> Unit) {
        (cardsPagerAdapter ?: throw IllegalStateException("Adapter not initialized"))
            .setNavigateClickedListener {
                listener.invoke(it)
            }
    }

    fun setJoinWalkStopTourClickedListener(listener: (MapCard, DetailsStopTimeItem) -> Unit) {
        (cardsPagerAdapter ?: throw IllegalStateException("Adapter not initialized"))
            .setJoinTourClickedListener { mapCard, detailsStopTimeItem ->
                listener.invoke(mapCard, detailsStopTimeItem)
            }
    }


    /**
     * Hands out the same callback instance, so outside code can register or unregister exactly
     * this object.
     */
    fun getPageCallBack(): ViewPager2.OnPageChangeCallback {
        return pageCallBack
    }

    private fun initView() {
        inflate(context, R.layout.custom_card_pager_v2, this)
        cardsPagerAdapter = MapCardsPagerAdapter()
        findViewById<ViewPager2>(R.id.pagerView).let {
            // Keeps one neighbour on each side laid out, so the transformer can show the adjacent
            // cards at the edges.
            it.offscreenPageLimit = 1
            it.adapter = cardsPagerAdapter
            it.setPageTransformer(
                HorizontalPageTransformer(
                    context,
                    R.dimen.margin_standart_double_double
                )
            )
            it.addItemDecoration(
                HorizontalMarginItemDecoration(
                    context,
                    R.dimen.margin_standart_and_half
                )
            )
        }
    }

    fun updatePlayState(position: Int, isChecked: Boolean, isPreparing: Boolean) {
        // update toggle state and progress bar visibility when the adapter item is already in view:
        val isAttachedToWindow = this.visibility == View.VISIBLE
        // Looks for the page view whose tag equals the position. The lookup runs only while this
        // view is VISIBLE. If no bound view carries that tag, nothing changes.
        val cardView =
            if (isAttachedToWindow) findViewById<ViewPager2>(R.id.pagerView).findViewWithTag<View>(
                position
            ) else null
        cardView?.findViewById<CustomToggle>(R.id.card_point_play_pause_button)
            ?.setChecked(isChecked, false)
        cardView?.findViewById<ProgressBar>(R.id.card_point_prepare_progress)?.isVisible = isPreparing
    }

    fun refreshCard(position: Int) {
        // Makes the adapter rebind the card at this position.
        cardsPagerAdapter?.notifyItemChanged(position)
    }

    /**
     * Stacks the following pages behind the current one, smaller and faded.
     */
    class SliderTransformer : ViewPager2.PageTransformer {

        /**
         * Pages left of centre are left as they are. For position 1: elevation -1 draws it
         * beneath, scaleX 0.75, scaleY 0.8, shifted one page width left and 30px up, alpha 0.8.
         */
        override fun transformPage(page: View, position: Float) {
            if (position < 0) return

            ViewCompat.setElevation(page, -abs(position))

            // Scale the page down
            page.scaleX = 0.8f - 0.05f * position
            page.scaleY = 0.8f

            // Translate the page to the left
            page.translationX = -page.width * position

            // Translate the page upwards
            page.translationY = -30 * position

            // Fade the page relative to its position.
            page.alpha = 1.0f - 0.2f * position
        }
    }

    class HorizontalPageTransformer(context: Context, @DimenRes val pageTranslationDp: Int) :
        ViewPager2.PageTransformer {

        private val pageTranslationX: Int = context.resources.getDimensionPixelSize(pageTranslationDp)
        override fun transformPage(page: View, position: Float) {
            // Pulls neighbours toward the centre so they peek in. At position 1 the card moves
            // left by the dimension in pixels, scales to 0.85 and fades to 0.8. Position -1
            // mirrors this to the right.
            page.translationX = -pageTranslationX * position
            page.scaleY = 1 - 0.15f * abs(position)
            page.scaleX = 1 - 0.15f * abs(position)
            page.alpha = (1 - 0.2f * abs(position))
        }
    }


    class HorizontalMarginItemDecoration(context: Context, @DimenRes horizontalMarginInDp: Int) : RecyclerView.ItemDecoration(
        ) {
            private val horizontalMarginInPx: Int =
                context.resources.getDimensionPixelSize(horizontalMarginInDp)
            override fun getItemOffsets(
                outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
            ) {
                // Same margin on both sides. The bottom margin is a third of it by integer
                // division, e.g. 24px gives 8px.
                outRect.right = horizontalMarginInPx
                outRect.left = horizontalMarginInPx
                outRect.bottom = horizontalMarginInPx / 3
            }
        }
}
