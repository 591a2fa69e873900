/*
 * Shows a full-screen alarm that blinks its container between white and red and sounds the alarm
 * until the right password is typed. Each change in the password field goes to the view model,
 * which updates alarmState. The observer then calls onBackPressed once canGoBack is true, and
 * onBackPressed leaves with RESULT_OK only when the view model allows it. onDestroy stops the
 * endless blink.
 */
package io.belrenix.pop_app_android.museum.alarm

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.EditText

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import dagger.hilt.android.AndroidEntryPoint

import io.belrenix.pop_app_android.R

@AndroidEntryPoint(AppCompatActivity::class)
class AlarmActivity : Hilt_AlarmActivity(R.layout.activity_alarm) {

    /**
     * Built on first access, which in onCreate is the soundTheAlarm call.
     */
    protected val alarmViewModel by lazy { ViewModelProvider(this).get(AlarmViewModel::class.java) }

    /**
     * Kept so onDestroy can cancel the infinite animation.
     */
    private var blinkAnimation: ValueAnimator? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        blinkScreen()

        // Set Password Watcher

        findViewById<EditText>(R.id.alarmPassword).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Sends the whole current text on every keystroke, so the view model re-checks the
            // full password each time.
            override fun onTextChanged(pwd: CharSequence, start: Int, before: Int, count: Int) {
                alarmViewModel.updatePassword(pwd.toString())
            }

        })

        // Sound alarm
        alarmViewModel.soundTheAlarm()

        // Observers For Can go back
        alarmViewModel.alarmState.observe(this) {
            // Lets the activity close itself as soon as the password matches, with no back press
            // needed.
            if (it.canGoBack) {
                onBackPressed()
            }
        }
    }

    override fun onBackPressed() {
        // While canGoBack is false, back presses are ignored, so the user can't leave the alarm.
        if (alarmViewModel.canGoBack()) {
            // Set before super so the caller receives RESULT_OK when the activity finishes.
            this.setResult(RESULT_OK)
            super.onBackPressed()
        }
    }

    private fun blinkScreen() {
        val colorFrom: Int = Color.WHITE
        val colorTo = Color.RED
        val colorAnimation: ValueAnimator =
            ValueAnimator.ofObject(ArgbEvaluator(), colorFrom, colorTo)
        // With REVERSE, one cycle is 500 ms white to red plus 500 ms back, so one blink per second
        // until cancelled.
        colorAnimation.duration = 500 // milliseconds
        colorAnimation.interpolator = LinearInterpolator()
        colorAnimation.repeatCount = ValueAnimator.INFINITE
        colorAnimation.repeatMode = ValueAnimator.REVERSE
        colorAnimation.addUpdateListener { animator ->
            findViewById<View>(R.id.alarmContainer).setBackgroundColor(animator.animatedValue as Int)
        }
        colorAnimation.start()
        blinkAnimation = colorAnimation
    }

    override fun onDestroy() {
        // Without cancel, the infinite repeat would keep running after the activity is gone.
        blinkAnimation?.removeAllUpdateListeners()
        blinkAnimation?.cancel()
        blinkAnimation = null
        super.onDestroy()
    }
}
