/*
 * Starts app screens and outside apps through Intents for any caller that holds a Context. Screens
 * inside the app get their input as one string extra (HTML, a link or a file path). Outside
 * actions use implicit Intents: view, send-to, dial and settings. The methods handle a missing
 * target app in different ways. Some catch ActivityNotFoundException, call checks resolveActivity
 * first, and the rest start with no guard. The methods share no state and can be called in any
 * order.
 */
package io.belrenix.pop_app_android.apputils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.Log
import io.belrenix.pop_app_android.museum.alarm.AlarmActivity
import io.belrenix.pop_app_android.v2.launchflow.lauch.LaunchActivity
import java.io.File
import kt.belrenix.common.helpers.Utility
import kt.belrenix.common.pdf.DocumentViewerActivity
import kt.belrenix.common.webview.WebActivity
import timber.log.Timber

object IntentHelper {
    @JvmStatic
    fun openOperatorInfoScreen(context: Context, content: String?) {
        // The content goes under the HTML key, so WebActivity gets markup rather than a URL, and a
        // null content is put as a null extra.
        val intent = Intent(context, WebActivity::class.java)
        intent.putExtra("ARG_STRING_HTML", content)
        context.startActivity(intent)
    }

    @JvmStatic
    fun openWebView(context: Context, link: String?) {
        // Same screen as openOperatorInfoScreen, but the string is keyed as a link.
        val intent = Intent(context, WebActivity::class.java)
        intent.putExtra("ARG_STRING_LINK", link)
        context.startActivity(intent)
    }

    @JvmStatic
    fun openExternalBrowser(context: Context, url: String) {

        val intent = Intent(Intent.ACTION_VIEW)

        val link: String = if (!url.startsWith("https://") && !url.startsWith("http://")) {
            "http://$url"
        } else {
            url
        }

        intent.data = Uri.parse(link)


        // With no app to view the link, the failure is only logged at debug level and the caller
        // gets no signal.
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Timber.d("ActivityNotFoundException to open url %s", link)
        }
    }

    /**
     * Unlike openExternalBrowser, a missing mail app is reported through onError, which does
     * nothing by default. ACTION_SENDTO with a mailto URI is answered only by apps that handle
     * mailto.
     */
    fun sendEmail(requireContext: Context, email: String, onError: () -> Unit = {}) {
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse("mailto:$email")
        try {
            requireContext.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            onError()
        }
    }

    @JvmStatic
    fun call(context: Context, phone: String) {
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$phone")
        // Checks for a dialer before starting, so on a device without one nothing happens.
        // ACTION_DIAL only fills in the number and needs no call permission.
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        }
    }

    @JvmStatic
    fun openPdf(context: Context, filePath: String?) {
        val intent = Intent(context, DocumentViewerActivity::class.java)
        intent.putExtra("ARG_FILE_PATH_PDF", filePath)
        context.startActivity(intent)
    }

    @JvmStatic
    fun openTransportMap(context: Context, filePath: String?) {
        // File(null) throws NullPointerException, so filePath must not be null even though its
        // type allows it.
        val file = File(filePath)

        if (file.exists()) {
            // The MIME type found for the file name picks the viewer: JPEG or PNG go to the image
            // viewer, PDF goes to the PDF viewer, and anything else is only logged. A file that
            // does not exist does nothing.
            when (Utility.getMimeType(file.name)) {
                "image/jpeg", "image/png" -> {
                    openFullScreenImage(context, file.path)
                }
                "application/pdf" -> {
                    openPdf(context, file.path)
                }
                else -> {
                    Log.e("transportmap", "unsupported")
                }
            }
        }
    }

    fun openStore(context: Context) {
        try {
            // The market URI names this app's own package, so the store opens this app's page.
            // Without a store app the failure is only logged.
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=${context.packageName}")
                )
            )
        } catch (e: ActivityNotFoundException) {
            Timber.d("ActivityNotFoundException to open store")
        }
    }

    @JvmStatic
    fun openFullScreenImage(context: Context, filePath: String?) {
        // Same activity as openPdf; the two differ only in the extra key that carries the path.
        val intent = Intent(context, DocumentViewerActivity::class.java)
        intent.putExtra("ARG_FILE_IMAGE_PATH", filePath)
        context.startActivity(intent)
    }

    fun openNotificationSettings(context: Context) {
        val intent = Intent()
        // Opens the system details page for this app's package and has no guard against a missing
        // handler.
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        val uri = Uri.fromParts("package", context.packageName, null)
        intent.data = uri
        context.startActivity(intent)
    }

    fun openAlarm(context: Context) {
        context.startActivity(Intent(context, AlarmActivity::class.java))
    }

    // The other version's members.
    /** The other version's start (LaunchActivity) in a new task, going to its login. */
    fun forceLoginScreen(context: Context) {
        // CLEAR_TASK with NEW_TASK empties the existing task, so LaunchActivity becomes its only
        // activity, and the start also works from a non-Activity context.
        context.startActivity(Intent(context, LaunchActivity::class.java).putExtra("arg_force_login", true)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }

    /** The same, logging in by the activation link it is given. */
    fun forceLoginScreenWithDL(context: Context, deeplink: String) {
        // The deeplink becomes the intent data as parsed, since Uri.parse does not check the
        // string.
        context.startActivity(Intent(context, LaunchActivity::class.java).setData(Uri.parse(deeplink))
            .putExtra("arg_force_login", true).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }

    // The other version's members.
    /**
     * The other version's camera (its own screen set, named by class) for the tour of this uid; the
     * map refreshes when the camera answers with its result.
     */
    fun openCamera(activity: Activity, popMapUid: String?) {
        // The class is named by a string, so a missing class fails only at runtime. 341 is the
        // request code that the caller's onActivityResult has to match.
        activity.startActivityForResult(Intent().setClassName(activity, "io.belrenix.pop_app_android.v2.cameraflow.CameraActivity")
            .putExtra("camera_arg_pop_map_uid", popMapUid), 341)
    }
}
