/*
 * Compound player widget that inflates its own layout, lets the user pick one of several text
 * items and reports play, pause and seek actions to callbacks set by the caller. PlayerItemAdapter
 * holds the item list and the selected index. Its selection callback copies the chosen text into
 * the label, and its click callback collapses the list through transformView. Progress arrives
 * through updatePlayProgress, which after a delay shows or hides the expanded player and drives
 * the seek bar with a ValueAnimator, holding updates back while the view is detached.
 */
package io.belrenix.pop_app_android.v2.detailsflow.expandableplayerview

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import com.google.android.material.transition.MaterialContainerTransform
import io.belrenix.pop_app_android.R
import kotlin.math.max
import kt.belrenix.common.utils.Utility

class ExpandablePlayerView : ConstraintLayout {

    /**
     * Created in initView, so it is ready once any constructor returns; addItems and the play
     * button click read it.
     */
    private lateinit var itemAdapter: PlayerItemAdapter
    /**
     * Null until the first transformView call, so at first neither state matches and the first
     * transition is always applied.
     */
    private var currentState: State? = null
    /**
     * Receives the selected index, with true from the play button or false from the pause button.
     */
    private var playPauseListener: ((Int, Boolean) -> Unit)? = null
    /**
     * Receives the seek bar progress when the user lifts the thumb, in the same units as the
     * duration passed to updatePlayProgress.
     */
    private var seekListener: ((Int) -> Unit)? = null


    /**
     * SHOW_CHOSEN_PLAY_ITEM shows the label of the selected item; EXPAND_PLAY_ITEMS hides that
     * label and shows the full list.
     */
    enum class State {
        SHOW_CHOSEN_PLAY_ITEM,
        EXPAND_PLAY_ITEMS,
    }


    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    fun initColor(color: Int) {
        // mutate() gives each view its own drawable state, so the tint does not spread to other
        // views sharing the same background drawable.
        findViewById<AppCompatImageView>(R.id.play).background.mutate().setTint(color)
        findViewById<ConstraintLayout>(R.id.playItemsContainer).background.mutate().setTint(color)
        findViewById<ConstraintLayout>(R.id.playerExpandedFull).background.mutate().setTint(color)
    }

    /**
     * Called from every constructor. Inflating with this view as root attaches the layout's
     * children here, which is why findViewById on this view works afterwards.
     */
    fun initView() {
        ConstraintLayout.inflate(context, R.layout.expandable_player_layout, this)

        // Selecting an item copies its text into the label, and tapping a row in the list
        // collapses back to the chosen-item state.
        itemAdapter = PlayerItemAdapter(textChangeListener = {
            findViewById<TextView>(R.id.playItemTextView).text = it.second
        }, onClick = {
                transformView(
                    State.SHOW_CHOSEN_PLAY_ITEM
                )
            })

        findViewById<RecyclerView>(R.id.playItemsExpandedRecyclerView).apply {
            adapter = itemAdapter
        }



        // Tapping the label opens the full list so another item can be picked.
        findViewById<TextView>(R.id.playItemTextView).setOnClickListener {
            transformView(
                State.EXPAND_PLAY_ITEMS
            )
        }

        // A single item plays directly; several items are first shown as the chosen item
        findViewById<AppCompatImageView>(R.id.play).setOnClickListener {
            val itemSize = itemAdapter.items.size
            // With three items and currentState null, the first tap only shows the chosen item and
            // a second tap starts playback. With zero items neither branch runs.
            if (currentState == State.SHOW_CHOSEN_PLAY_ITEM || itemSize == 1) {
                playPauseListener?.invoke(itemAdapter.selectedPos, true)
            } else if (itemSize >= 2) {
                transformView(State.SHOW_CHOSEN_PLAY_ITEM)
            }
        }

        findViewById<AppCompatImageView>(R.id.audio_play_pause).setOnClickListener {
            playPauseListener?.invoke(itemAdapter.selectedPos, false)
        }
        findViewById<SeekBar>(R.id.audio_seekbar).setOnSeekBarChangeListener(
            object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                }

                override fun onStartTrackingTouch(bar: SeekBar?) {
                    // Stops the progress animation so it does not move the thumb while the user
                    // drags it.
                    mProgressAnimator?.cancel()
                }

                override fun onStopTrackingTouch(bar: SeekBar?) {
                    // The cancelled animator is not restarted here; the thumb moves again only on
                    // the next updatePlayProgress call.
                    seekListener?.invoke(bar?.progress ?: 0)
                }

            }
        )
    }


    fun addItems(items: List<String>) {
        itemAdapter.addItems(items)
    }

    fun addPlayPauseListener(playPauseListener: (Int, Boolean) -> Unit) {
        this.playPauseListener = playPauseListener
    }

    fun addSeekListener(seekListener: (Int) -> Unit) {
        this.seekListener = seekListener
    }

    /**
     * Only toggles visibility. playItemsContainer is made visible for SHOW_CHOSEN_PLAY_ITEM but is
     * not hidden by either branch, and asking for the current state returns early.
     */
    private fun transformView(state: State) {
        Log.i("state", state.name)
        if (state == currentState) return
        when (state) {
            State.SHOW_CHOSEN_PLAY_ITEM -> {
                findViewById<ConstraintLayout>(R.id.playItemsContainer).visibility = View.VISIBLE
                findViewById<TextView>(R.id.playItemTextView).visibility = View.VISIBLE
                findViewById<RecyclerView>(R.id.playItemsExpandedRecyclerView).visibility =
                    View.GONE
            }
            State.EXPAND_PLAY_ITEMS -> {
                findViewById<TextView>(R.id.playItemTextView).visibility = View.GONE
                findViewById<RecyclerView>(R.id.playItemsExpandedRecyclerView).visibility =
                    View.VISIBLE
            }
        }
        currentState = state
    }

    /**
     * Must be called before the visibility change so the transition captures both the old and the
     * new layout. A scrim colour of 0 leaves no overlay during the morph.
     */
    private fun beginDelayedTransformView(start: View, target: View) {
        TransitionManager.beginDelayedTransition(
            this, MaterialContainerTransform().apply {
                startView = start
                endView = target
                scrimColor = 0
                addTarget(target)
            }
        )
    }

    /**
     * Cancelled before each new update and replaced whenever the player is shown, so this field
     * holds at most one running animator.
     */
    internal var mProgressAnimator: ValueAnimator? = null

    // Newest progress update that came due while detached; it is posted again on attach.
    private var deferredProgressUpdate: Runnable? = null

    /**
     * The work is posted 500 ms later on this view's handler. Example: progress 30000, duration
     * 90000 and show true give an animator that starts after a further 2 s and counts from 30000
     * to 90000 over 60000 ms, one unit per millisecond. If progress exceeds duration, the length
     * clamps to 0.
     */
    fun updatePlayProgress(isPreparing: Boolean, show: Boolean, progress: Int, duration: Int) {
        // lateinit lets the Runnable refer to itself, so it can store itself for replay while the
        // view is detached.
        lateinit var update: Runnable
        update = Runnable {
            if (!isAttachedToWindow) {
                // Overwrites any earlier deferred update, so only the newest one is replayed.
                deferredProgressUpdate = update
                return@Runnable
            }
            showPrepare(isPreparing)
            showPlayer(show)
            mProgressAnimator?.cancel()
            if (show) {
                mProgressAnimator = ValueAnimator.ofInt(progress, duration).also {
                    it.interpolator = LinearInterpolator()
                    it.duration = max(0, duration - progress).toLong()
                    it.startDelay = 2 * 1000L
                    it.addUpdateListener { animation ->
                        val p = animation.animatedValue as Int
                        updatePlayingProgress(p, duration)
                    }
                }
                mProgressAnimator!!.start()
            } else {
                // When the player is hidden, the seek bar and time labels are set once to the
                // given values, without animation.
                updatePlayingProgress(progress, duration)
            }
        }
        postDelayed(update, 500)

    }

    internal fun showPrepare(preparing: Boolean) {
        findViewById<ProgressBar>(R.id.prepare_progress).visibility =
            if (preparing) View.VISIBLE else View.GONE
    }


    internal fun updatePlayingProgress(progress: Int, duration: Int) {
        findViewById<SeekBar>(R.id.audio_seekbar).apply {
            // Sets max before progress so that a progress above the old max is not clamped by the
            // SeekBar.
            max = duration
            this.progress = progress
        }

        findViewById<TextView>(R.id.audio_progress).text = Utility.getReadableTime(progress.toLong())
        findViewById<TextView>(R.id.audio_duration).text = Utility.getReadableTime(duration.toLong())
    }

    internal fun showPlayer(show: Boolean) {
        // Each branch acts only on a real visibility change, so repeated calls with the same flag
        // start no new transition.
        if (show && findViewById<ConstraintLayout>(R.id.playerExpandedFull).visibility != VISIBLE) {
            beginDelayedTransformView(
                findViewById(R.id.play),
                findViewById(R.id.playerExpandedFull)
            )
            findViewById<ConstraintLayout>(R.id.playerExpandedFull).visibility = View.VISIBLE
        }
        if (!show && findViewById<ConstraintLayout>(R.id.playerExpandedFull).visibility == VISIBLE) {
            beginDelayedTransformView(
                findViewById(R.id.playerExpandedFull),
                findViewById(R.id.play)
            )
            findViewById<ConstraintLayout>(R.id.playerExpandedFull).visibility = View.GONE
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Clears the field before posting. If the view is detached again before the update runs,
        // the update stores itself afresh.
        deferredProgressUpdate?.let {
            deferredProgressUpdate = null
            post(it)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the animator from updating views while off-window; the next shown update creates a
        // new one.
        mProgressAnimator?.cancel()
        mProgressAnimator = null
    }

}
