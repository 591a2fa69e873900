/*
 * Shows a settings screen whose hidden panel opens when a password is typed, and hands data
 * export, data import and analytics export to the view model through a system folder picker. Each
 * picker is launched with its own request code, and onActivityResult routes the chosen folder URI
 * by that code. Saving checks the override base URL and stores it through the view model, then
 * relaunches the app after a short delay. Logging out relaunches it at once.
 */
package io.belrenix.pop_app_android.museum.setting

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.AndroidEntryPoint
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.databinding.ActivitySettingsOtherBinding
import io.belrenix.pop_app_android.museum.p2p.P2PActivity
import kotlin.system.exitProcess

@AndroidEntryPoint(AppCompatActivity::class)
class MuseumSettingsActivity : Hilt_MuseumSettingsActivity() {

    private val settingsViewModel: MuseumSettingsViewModel by lazy {
        ViewModelProvider(this).get(MuseumSettingsViewModel::class.java)
    }

    private lateinit var mBinding: ActivitySettingsOtherBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil
            .setContentView(this, R.layout.activity_settings_other)

        mBinding.passwordEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                text: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Typing the settings password reveals the hidden settings panel
                if (mBinding.passwordEditText.text.toString() == "<SETTINGS_PASSWORD>") {
                    // This runs on every text change, so the switcher moves to its next view each
                    // time the field's whole text equals the string.
                    mBinding.viewSwitcher.showNext()
                }
            }

            override fun afterTextChanged(s: Editable?) {}

        })

        // The field starts with the currently stored override, which may be empty.
        mBinding.overrideBaseUrlEditText.setText(settingsViewModel.overrideBaseUrl)

        mBinding.p2pButton.setOnClickListener {
            startActivity(Intent(this, P2PActivity::class.java))
        }

        mBinding.exportDataButton.setOnClickListener {
            // The picker returns a folder URI to onActivityResult under RC_EXPORT_FOLDER. The
            // import and analytics buttons follow the same pattern with their own codes.
            startActivityForResult(Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), RC_EXPORT_FOLDER)
        }

        mBinding.importDataButton.setOnClickListener {
            startActivityForResult(Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), RC_IMPORT_FOLDER)
        }

        mBinding.exportAnalyticsButton.setOnClickListener {
            startActivityForResult(Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), RC_EXPORT_ANALYTICS)
        }

        mBinding.logoutButton.setOnClickListener {
            // Logout is started in the view model, and then restart kills the process straight
            // away.
            settingsViewModel.logout()
            restart()
        }

        mBinding.saveButton.setOnClickListener {
            if (save()) {
                // The relaunch runs only when validation passed. It is posted to the main looper
                // to run 500 ms later, not inline.
                Handler(Looper.getMainLooper()).postDelayed({
                    restart()
                }, 500L)
            }
        }

        mBinding.actionButtonBack.setOnClickListener {
            finish()
        }

        settingsViewModel.logoutEvent.observe(this) {

        }

        settingsViewModel.progressEvent.observe(this) {
            // The progress view is shown while the view model reports true and is removed from
            // layout otherwise.
            mBinding.progress.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled picker gives no URI or a result other than RESULT_OK, and each branch below
        // then does nothing.
        val uri = data?.data
        if (requestCode == RC_EXPORT_FOLDER && resultCode == Activity.RESULT_OK && uri != null) {
            settingsViewModel.exportData(this, uri)
        }
        if (requestCode == RC_IMPORT_FOLDER && resultCode == Activity.RESULT_OK && uri != null) {
            settingsViewModel.importData(this, uri)
        }
        if (requestCode == RC_EXPORT_ANALYTICS && resultCode == Activity.RESULT_OK && uri != null) {
            settingsViewModel.exportAnalytics(this, uri)
        }
    }

    /**
     * An empty URL is accepted and stored as is. A non-empty one must match the WEB_URL pattern
     * and end in a slash. For example, a URL ending in "api" is rejected and one ending in "api/"
     * passes. On failure a toast is shown and false keeps the app from restarting.
     */
    private fun save(): Boolean {
        val baseUrl = mBinding.overrideBaseUrlEditText.text.toString()
        if (baseUrl != "" && !Patterns.WEB_URL.matcher(baseUrl).matches()) {
            showMessage("Url not valid")
            return false
        }
        if (baseUrl != "" && baseUrl.last() != '/') {
            showMessage("Url have to finish with /")
            return false
        }
        if (baseUrl !== settingsViewModel.overrideBaseUrl) {
            settingsViewModel.overrideBaseUrl = baseUrl
        }

        return true
    }

    // Relaunches the app in a fresh task and kills the current process
    private fun restart() {
        val mStartActivity = packageManager.getLaunchIntentForPackage(packageName)
        // NEW_TASK with CLEAR_TASK starts the launcher activity in a fresh task and clears the
        // existing one.
        mStartActivity?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        val mPendingIntentId = 0
        // FLAG_CANCEL_CURRENT drops any earlier pending intent with request code 0 before this one
        // is made.
        val mPendingIntent: PendingIntent = PendingIntent.getActivity(
            this,
            mPendingIntentId,
            mStartActivity,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        mPendingIntent.send()
        // The intent is sent before the process exits, so the new launch survives the end of this
        // process.
        exitProcess(0)
    }

    private fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    companion object {
        /**
         * Each picker needs its own code so that onActivityResult can tell the three results
         * apart.
         */
        private const val RC_EXPORT_FOLDER = 1
        private const val RC_IMPORT_FOLDER = 2
        private const val RC_EXPORT_ANALYTICS = 3
    }

}
