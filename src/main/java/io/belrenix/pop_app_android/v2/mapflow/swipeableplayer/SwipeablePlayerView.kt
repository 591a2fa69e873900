/*
 * Shows a swipeable mini player whose state arrives through updatePlayer and is applied on the
 * main thread after a 500 ms debounce. Each applied state sets the title and the play/pause
 * button. It slides the motion layout to its end when playing or to its start when paused. Half a
 * second later, while playing, a ValueAnimator counts the elapsed-time label up toward the
 * duration. User input flows back through two single-slot listeners: play/pause taps and returns
 * to the start position report a boolean, and title taps report a click. Detaching from the window
 * cancels the counter and ends the state subscription.
 */
package io.belrenix.pop_app_android.v2.mapflow.swipeableplayer

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator

import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.motion.widget.TransitionAdapter
import androidx.constraintlayout.widget.ConstraintLayout

import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.v2.mapflow.viewstates.AudioPlayerState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.swipable_player.view.*

import kt.belrenix.common.utils.Utility

class SwipeablePlayerView : ConstraintLayout {

    private var playPauseListener: ((Boolean) -> Unit)? = null
    private var clickListener: (() -> Unit)? = null
    private var obsStateSubscription: Disposable? = null
    private val obsState: PublishSubject<AudioPlayerState> = PublishSubject.create<AudioPlayerState>()

    private var mProgressAnimator: ValueAnimator? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        initView()
    }

    fun setColors(color: Int) {
        // mutate gives this view its own drawable state, so the tint does not spread to other
        // views sharing the same background.
        swipeArea.background.mutate().setTint(color)
    }

    fun initView() {
        inflate(context, R.layout.swipable_player, this)

        swipePLayerTitle.setOnClickListener { clickListener?.invoke() }
        swipePLayerPlayPause.setOnClickListener {
            playPauseListener?.invoke(swipePLayerPlayPause.isChecked)
        }
        swipePLayerMotion.addTransitionListener(object : TransitionAdapter() {
            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                super.onTransitionCompleted(motionLayout, currentId)
                // Reaching swipeAreaStart reports pause, whether a swipe got there or the
                // transitionToStart that a paused state triggers.
                when (currentId) {
                    R.id.swipeAreaStart -> {
                        playPauseListener?.invoke(false)
                    }
                }
            }
        })

        // debounce keeps only the last state of a burst arriving within 500 ms and emits on a
        // background scheduler, hence observeOn before touching views.
        obsStateSubscription = obsState.debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe ({ state: AudioPlayerState ->
                    when (state.isPlaying) {
                        false -> swipePLayerMotion.transitionToStart()
                        true -> swipePLayerMotion.transitionToEnd()
                    }
                    swipePLayerTitle.text = state.title
                    swipePLayerPlayPause.setChecked(state.isPlaying, false)
                    postDelayed({
                        mProgressAnimator?.cancel()
                        when (state.isPlaying) {
                            true -> {
                                // The value rises one unit per millisecond. With progress 30000
                                // and duration 90000, it animates from 30000 to 90000 over 60000
                                // ms, after the 2000 ms start delay.
                                mProgressAnimator =
                                        ValueAnimator.ofInt(state.progress, state.duration).apply {
                                            interpolator = LinearInterpolator()
                                            // If progress already exceeds duration, the length
                                            // clamps to 0 and the label jumps straight to the end
                                            // value.
                                            duration = (state.duration - state.progress).coerceAtLeast(0).toLong()
                                            startDelay = 2000
                                            addUpdateListener { animation ->
                                                val progress: Int = animation.animatedValue as Int
                                                swipePLayerTime.text = Utility.getReadableTime(progress.toLong())
                                            }
                                        }
                                mProgressAnimator!!.start()
                            }

                            else -> {}
                        }
                    }, 500)
        })
    }

    fun addPlayPauseListener(playPauseListener: (Boolean) -> Unit) {
        this.playPauseListener = playPauseListener
    }

    fun addClickListener(click: () -> Unit) {
        this.clickListener = click
    }

    fun updatePlayer(state: AudioPlayerState) {
        obsState.onNext(state)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        mProgressAnimator?.cancel()
        mProgressAnimator = null

        obsStateSubscription?.dispose()
    }
}
