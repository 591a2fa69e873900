package io.belrenix.pop_app_android.museum.kiosk

import android.app.ActivityManager
import android.content.DialogInterface
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.guardanis.applock.AppLock
import com.guardanis.applock.services.PINLockService
import io.belrenix.pop_app_android.R

/**
 * The museum kiosk's host activity base. When the museum home finds that the app lock asks for an
 * unlock (a PIN enrolled from the account's admin code, last typed longer ago than the lock's
 * window), it calls [lockActivity]: the task is pinned to the screen (lock task mode), so the
 * device stays in the app, and the PIN is asked over it. The right PIN records the unlock and
 * lets the device out of lock task mode; a wrong one is refused and the kiosk stays locked.
 */
abstract class LockActivity : AppCompatActivity() {

    private var pinDialog: AlertDialog? = null

    fun lockActivity() {
        val activityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        if (activityManager.lockTaskModeState == ActivityManager.LOCK_TASK_MODE_NONE) {
            startLockTask()
        }
        // One prompt at a time, however often the home screen asks.
        if (pinDialog?.isShowing == true) return

        val pinField = EditText(this).apply {
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
            hint = getString(R.string.Label_AdminCode)
        }
        pinDialog = AlertDialog.Builder(this)
            .setTitle(R.string.Label_KioskLocked)
            .setView(pinField)
            .setCancelable(false)
            .setPositiveButton(R.string.BtnTitle_Unlock, null)
            .create()
            .apply {
                // Set after show, so that a wrong PIN does not close the dialog.
                setOnShowListener {
                    getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener { unlock(pinField) }
                }
                show()
            }
    }

    private fun unlock(pinField: EditText) {
        val pin = pinField.text.toString()
        if (AppLock.getInstance(this).getLockService(PINLockService::class.java).authenticate(this, pin)) {
            pinDialog?.dismiss()
            stopLockTask()
        } else {
            pinField.text.clear()
            pinField.error = getString(R.string.AlertDesc_WrongAdminCode)
        }
    }
}
