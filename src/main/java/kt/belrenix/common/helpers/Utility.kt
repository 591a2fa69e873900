/*
 * Gathers stateless Android helpers in one object plus top-level extension functions: a device
 * language id, touch feedback on views, screen orientation, string, size and time formatting,
 * per-uid package storage under the app's files directory, connectivity checks and
 * runtime-permission dialogs. The package helpers build on one another: getPackagePath gives
 * filesDir/uid, getPackageDir and getPackageTarGz wrap that string, and isTourInstalled and
 * findPackageSizeOnDisk read the resulting directory. The permission helpers go through
 * handlePermissionNotGranted, which picks the rationale dialog or the settings dialog, and the
 * settings dialog ends in openSettings. No call depends on an earlier one, since nothing keeps
 * state between calls.
 */
package kt.belrenix.common.helpers

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.provider.Settings
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.DisplayMetrics
import android.util.Log
import android.util.Patterns
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.view.ViewTreeObserver
import android.webkit.MimeTypeMap
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.os.ConfigurationCompat
import java.io.File
import java.net.URI
import java.net.URISyntaxException
import java.text.DecimalFormat
import java.util.Locale
import kotlin.math.min
import kt.belrenix.common.R
import android.util.TypedValue
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle

object Utility {

    /**
     * returns an id for the language of the device's first locale, 0 when unknown
     */
    @JvmStatic
    val deviceLanguageId: Int
        get() {

            // Resources.getSystem() reads the system configuration, so the id follows the device
            // locale list rather than any locale the app sets for its own resources.
            val locales = ConfigurationCompat.getLocales(Resources.getSystem().configuration)
            // fall back
            if (locales.isEmpty) return 0

            // use the language of the first locale, without region specifiers:
            val currentLocale = locales[0]?.language

            // Only the language code is compared, so regional variants share an id: en-GB and
            // en-US both give 2, and zh-CN and zh-TW both give 6. A language not listed, or a null
            // language, falls to 0.
            return when {
                Locale.ITALIAN.language == currentLocale -> 1
                Locale.ENGLISH.language == currentLocale -> 2
                "es" == currentLocale -> 3
                Locale.FRENCH.language == currentLocale -> 4
                Locale.GERMAN.language == currentLocale -> 5
                Locale.CHINESE.language == currentLocale -> 6
                "pl" == currentLocale -> 7
                "ru" == currentLocale -> 8
                "pt" == currentLocale -> 9
                Locale.JAPANESE.language == currentLocale -> 10
                Locale.KOREAN.language == currentLocale -> 11
                "no" == currentLocale -> 12
                "nl" == currentLocale -> 13
                "hr" == currentLocale -> 14
                "bg" == currentLocale -> 15
                "cs" == currentLocale -> 16
                "tr" == currentLocale -> 17
                "da" == currentLocale -> 18
                "sv" == currentLocale -> 19
                "hu" == currentLocale -> 20
                "ro" == currentLocale -> 21
                "ca" == currentLocale -> 22
                "hi" == currentLocale -> 23
                else -> 0
            }
        }

    /**
     * Check if GPS or NETWORK provider is enabled
     */
    @JvmStatic
    fun isGPSEnabled(context: Context): Boolean {
        // Returns true when either provider is on, so a device with only network-based location
        // enabled still counts.
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    @JvmStatic
    fun addOpacityClickAnimation(vararg views: View?) {
        // Each argument goes to the single-view overload, which skips null entries.
        for (v in views) addOpacityClickAnimation(v)
    }

    @JvmStatic
    fun addOpacityClickAnimation(v: View?) {
        if (v == null) return

        // Replaces any touch listener already on the view. Returning false at the end leaves the
        // touch to the view, so normal click and long-click handling continues.
        v.setOnTouchListener { vIn: View, event: MotionEvent ->
            when (event.action) {
                // The view stays at half opacity while the finger is down or moving, even after it
                // slides off the view.
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                    vIn.alpha = 0.5f
                }
                // On release or cancel the view returns to full opacity.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    vIn.animate().alpha(1f).setDuration(200).start()
                    vIn.alpha = 1f
                }
                else -> {
                    // Any other action, such as a second pointer going down, also restores full
                    // opacity.
                    vIn.alpha = 1f
                }
            }
            false
        }
    }

    /**
     * changes the background drawable of a view for the duration of a click
     */
    @JvmStatic
    fun addBackgroundClickAnimation(v: View, @DrawableRes defaultBackground: Int, @DrawableRes clickedBackground: Int) {
        // Like the opacity variant, this replaces any touch listener already set on the view.
        v.setOnTouchListener { vIn: View, event: MotionEvent ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                // The pressed background is set only on ACTION_DOWN; MOVE events leave it in place
                // until UP or CANCEL.
                vIn.setBackgroundResource(clickedBackground)
            } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                vIn.setBackgroundResource(defaultBackground)
            }
            // Returning false keeps normal click delivery. UP or CANCEL restores the default
            // background.
            false
        }
    }

    @JvmStatic
    fun setProgressBarColors(progressBar: ProgressBar, progressColor: Int, backgroundColor: Int) {
        // The cast needs a LayerDrawable that has layers with ids android.R.id.progress and
        // android.R.id.background, or the cast or the mutate calls below throw.
        val drawable = progressBar.progressDrawable as LayerDrawable
        // mutate() gives this bar its own drawable state, so the color filter does not spread to
        // other bars built from the same drawable resource.
        val progress = drawable.findDrawableByLayerId(android.R.id.progress).mutate()
        // SRC_IN paints the layer in the given color while keeping the layer's own alpha shape.
        progress.setColorFilter(progressColor, PorterDuff.Mode.SRC_IN)
        val background = drawable.findDrawableByLayerId(android.R.id.background).mutate()
        background.setColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN)
    }

    @JvmStatic
    fun getExactScreenOrientation(activity: Activity): Int {
        // Rotation is relative to the device's natural orientation, so it is combined with the
        // current width and height to learn which way is natural.
        val display = activity.windowManager.defaultDisplay
        val rotation: Int = display.rotation
        val dm = DisplayMetrics()
        display.getMetrics(dm)
        val width = dm.widthPixels
        val height = dm.heightPixels
        val orientation: Int

        // if the device's natural orientation is portrait:
        orientation = if ((rotation == Surface.ROTATION_0
                        || rotation == Surface.ROTATION_180) && height > width ||
                (rotation == Surface.ROTATION_90
                        || rotation == Surface.ROTATION_270) && width > height
        ) {
            // Reached when rotation 0 or 180 shows a tall screen, or 90 or 270 shows a wide one,
            // meaning the natural orientation is portrait; rotation then maps directly, 90 giving
            // LANDSCAPE.
            when (rotation) {
                Surface.ROTATION_0 -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                Surface.ROTATION_90 -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                Surface.ROTATION_180 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                Surface.ROTATION_270 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                else -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        } else {
            // Natural-landscape devices shift by a quarter turn: a tablet wide at rotation 0
            // reports rotation 90 when held upright with height above width, and gets PORTRAIT. A
            // square display also lands here.
            when (rotation) {
                Surface.ROTATION_0 -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                Surface.ROTATION_90 -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                Surface.ROTATION_180 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                Surface.ROTATION_270 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                else -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
        }
        return orientation
    }

    @JvmStatic
    fun extractFilenameFromUrlString(urlString: String?): String {
        return if (TextUtils.isEmpty(urlString)) ""
        else Uri.parse(urlString)?.lastPathSegment ?: ""
    }

    @JvmStatic
    fun getNameFromPath(urlString: String): String {
        // Same lookup as extractFilenameFromUrlString, but a string with no path segment, such as
        // "/", throws IllegalStateException instead of returning "".
        return Uri.parse(urlString)?.lastPathSegment ?: throw IllegalStateException("Illegal path: $urlString")
    }

    @JvmStatic
    fun lighterColor(color: Int): Int {
        val hsl = FloatArray(3)
        ColorUtils.colorToHSL(color, hsl)
        // Only lightness changes, so hue and saturation stay; it is scaled by 1.3 and capped at
        // 1.0, e.g. 0.5 becomes 0.65, while 0.8 would reach 1.04 and is clamped to 1.0, which is
        // white.
        hsl[2] = min(hsl[2] * 1.3f, 1.0f)
        return ColorUtils.HSLToColor(hsl)
    }

    @JvmStatic
    fun getMimeType(filename: String?): String {
        // Null or empty names give "", not the wildcard.
        if (TextUtils.isEmpty(filename)) return ""
        // Kept for names with no dot, a trailing dot, or an extension MimeTypeMap does not know.
        var type = "*/*"
        // The isEmpty check above already ruled out null. The last dot wins, so "backup.tar.gz"
        // looks up "gz".
        val extensionIndex = filename!!.lastIndexOf(".")
        if (extensionIndex >= 0) {
            val extension = filename.substring(extensionIndex + 1)
            if (extension.isNotEmpty()) {
                type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: type
            }
        }
        return type
    }

    @JvmStatic
    fun isTourInstalled(context: Context, popMapUid: String): Boolean {
        // A tour counts as installed when the directory filesDir/uid exists, whatever it holds.
        return getPackageDir(context, popMapUid).exists()
    }

    @JvmStatic
    fun getPackagePath(context: Context, uid: String): String {
        // Every per-uid path starts here, e.g. uid "abc" gives "<filesDir>/abc"; the directory and
        // archive helpers below derive from this string.
        return context.filesDir.toString() + File.separator + uid
    }

    @JvmStatic
    fun getPackageDir(context: Context, popMapUid: String): File {
        return File(getPackagePath(context, popMapUid))
    }

    @JvmStatic
    fun getPackageTarGz(context: Context, popMapUid: String): File {
        // The archive sits beside the directory as the sibling uid.tar.gz, so its bytes are not
        // counted by findPackageSizeOnDisk.
        return File(getPackagePath(context, popMapUid) + ".tar.gz")
    }

    @JvmStatic
    fun findPackageSizeOnDisk(context: Context, popMapUid: String): Long {
        // Sums only the extracted directory; a missing directory gives 0.
        return folderSize(getPackageDir(context, popMapUid))
    }

    private fun folderSize(directory: File): Long {
        var length: Long = 0
        if (directory.exists()) {
            // Recurses into subdirectories and adds file lengths in bytes; directory entries
            // themselves add nothing.
            for (file in directory.listFiles()!!) {
                length += if (file.isFile) file.length()
                else folderSize(file)
            }
        }
        return length
    }

    private fun capitalize(s: String?): String {
        // Upper-cases the first character and lower-cases the rest in the default locale, e.g.
        // "hELLO" becomes "Hello"; null or empty gives "".
        return if (TextUtils.isEmpty(s)) ""
        else Character.toUpperCase(s!![0]) + s.substring(1).lowercase(Locale.getDefault())
    }

    @JvmStatic
    fun capitalizeAll(string: String): String {
        if (TextUtils.isEmpty(string)) return ""
        // Kotlin's split with limit 0 keeps every empty part, including trailing ones, so those
        // are dropped by hand below; inner empty parts from double spaces stay and come back as ""
        // from capitalize, keeping the double space.
        val split: List<String> = Regex(" ").split(string, 0)
        // drop trailing empty parts
        val partition: List<String> = (
                if (split.isNotEmpty()) {
                    // Walks back from the end to the last non-empty part; after previous() the
                    // iterator's nextIndex is that part's index, so res is the count to keep. For
                    // "hello  wORLD  " the parts are [hello, , wORLD, , ], the walk stops at index
                    // 2, res is 3 and the result is "Hello  World".
                    val iterator = split.listIterator(split.size)
                    var res = 0
                    while (iterator.hasPrevious()) {
                        if (iterator.previous().isNotEmpty()) {
                            res = iterator.nextIndex() + 1
                            break
                        }
                    }
                    // If every part is empty, as for "   ", res stays 0 and nothing is kept.
                    split.take(res)
                } else emptyList()
                )
        val sb = StringBuilder()
        // Each word is followed by one space, which the final substring strips off.
        for (s1 in partition.toTypedArray()) sb.append(capitalize(s1)).append(" ")
        // Covers the case where no part survived; the substring below would otherwise get an end
        // of -1.
        if (sb.isEmpty()) return ""
        return sb.substring(0, sb.length - 1)
    }

    @JvmStatic
    fun isValidEmail(email: String): Boolean {
        // Same rule as String.isEmailValid; Patterns.EMAIL_ADDRESS must match the whole string,
        // not only a part of it.
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    @JvmStatic
    fun getReadableTime(millis: Long): String {
        val sb = StringBuilder()
        // Hours are not wrapped at 24 and are shown only when non-zero, e.g. 3725000 ms gives
        // "01:02:05" while 125000 ms gives "02:05"; leftover milliseconds are truncated.
        val hours = (millis / (60 * 60 * 1000)).toInt()
        val min = ((millis % (60 * 60 * 1000)) / (60 * 1000)).toInt()
        val sec = (((millis % (60 * 60 * 1000)) % (60 * 1000)) / 1000).toInt()
        if (hours != 0) {
            sb.append(String.format("%02d", hours)).append(":")
        }
        sb.append(String.format("%02d", min)).append(":")
        sb.append(String.format("%02d", sec))
        return sb.toString()
    }

    @JvmStatic
    fun toSeconds(millis: Long): Int {
        // Gives only the seconds field, 0 to 59, not a total: 125000 ms gives 5, not 125.
        return (((millis % (60 * 60 * 1000)) % (60 * 1000)) / 1000).toInt()
    }

    @JvmStatic
    @Throws(URISyntaxException::class)
    fun getDomainName(url: String): String {
        val domain = URI(url).host!!
        return if (domain.startsWith("www.")) domain.substring(4) else domain
    }

    @JvmStatic
    fun getStringSizeFile(size: Long): String {
        // Divides by 1024 * 1024 and prints two decimals with no unit: 1572864 bytes gives "1.50".
        // DecimalFormat follows the default locale, so the separator may be a comma.
        val decimalFormat = DecimalFormat("0.00")
        val mb = 1024F * 1024F
        val sizeConvert = size / mb
        return decimalFormat.format(sizeConvert)
    }

    fun fromHtml(source: String): Spanned {
        // FROM_HTML_MODE_LEGACY separates block-level elements with blank lines.
        return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY)
    }

    /**
     * Cuts the text after [maxLine] lines and appends [expandText]
     */
    fun TextView.makeTextViewClickableResizable(maxLine: Int = 10, expandText: String = "More", viewMore: Boolean = true)
    {
        if (this.tag == null) {
            this.tag = this.text
        }
        val vto: ViewTreeObserver = this.viewTreeObserver
        // Line counts and line ends exist only after layout, so the cutting runs in a global
        // layout listener.
        vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val obs: ViewTreeObserver = this@makeTextViewClickableResizable.viewTreeObserver
                // The listener removes itself on its first call, so the text is cut once even
                // though setting it below causes another layout.
                obs.removeGlobalOnLayoutListener(this)

                val text: String

                if (maxLine == 0) {
                    val lineEndIndex = this@makeTextViewClickableResizable.layout.getLineEnd(0)
                    text = this@makeTextViewClickableResizable.text.subSequence(
                        0,
                        lineEndIndex - expandText.length + 1
                    ).toString() + " " + expandText
                } else if (maxLine > 0 && this@makeTextViewClickableResizable.lineCount >= maxLine) {
                    // With at least maxLine lines, the same arithmetic runs at the end of line
                    // maxLine - 1, the last line to keep.
                    val lineEndIndex = this@makeTextViewClickableResizable.layout.getLineEnd(maxLine - 1)
                    text = this@makeTextViewClickableResizable.text.subSequence(
                        0,
                        lineEndIndex - expandText.length + 1
                    ).toString() + " " + expandText
                } else {
                    // Fewer than maxLine lines, or a negative maxLine: the whole laid-out text is
                    // kept and the expand text is still appended.
                    val lineEndIndex = this@makeTextViewClickableResizable.layout.getLineEnd(
                        this@makeTextViewClickableResizable.layout.lineCount - 1
                    )
                    text = this@makeTextViewClickableResizable.text.subSequence(
                        0,
                        lineEndIndex
                    ).toString() + " " + expandText
                }

                // toString() above drops any spans, so the new text is plain; LinkMovementMethod
                // lets clickable spans in the view receive taps.
                this@makeTextViewClickableResizable.movementMethod = LinkMovementMethod.getInstance()
                this@makeTextViewClickableResizable.text = text
            }
        })
    }

    private fun addClickablePartTextViewResizable(
        strSpanned: Spanned,
        tv: TextView,
        maxLine: Int,
        spanableText: String,
        viewMore: Boolean
    ): SpannableStringBuilder {
        val ssb = SpannableStringBuilder(strSpanned)
        return ssb
    }

    fun isOnline(context: Context): Boolean {
        // as? gives null instead of throwing when the service is missing, and the method then
        // falls through to false.
        val connManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

        connManager?.let { connectivityManager ->
            val network = connectivityManager.activeNetwork
            // With no connected network, activeNetwork is null, capabilities come back null and
            // the result is false.
            val capabilities = connectivityManager.getNetworkCapabilities(network)

            capabilities?.let {
                // The answer rests on transport type alone: cellular, Wi-Fi or Ethernet returns
                // true at the first match and logs which one; any other transport gives false.
                when {
                    it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                        Log.i("Internet", "NetworkCapabilities.TRANSPORT_CELLULAR")
                        return true
                    }
                    it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                        Log.i("Internet", "NetworkCapabilities.TRANSPORT_WIFI")
                        return true
                    }
                    it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                        Log.i("Internet", "NetworkCapabilities.TRANSPORT_ETHERNET")
                        return true
                    }
                }
            }
        }
        return false
    }

    fun handlePermissionNotGranted(
        context: Context,
        shouldShowRationale: Boolean,
        rationaleMessage: String? = null,
        rationalePositiveButtonCallback: (() -> Unit)? = null,
        settingsMessage: String? = null
    ) {
        // shouldShowRationale picks the dialog; a null message for the chosen branch means no
        // dialog is shown at all.
        if (shouldShowRationale) {
            if (rationaleMessage != null) {
                showRationaleDialog(context, rationaleMessage, rationalePositiveButtonCallback)
            }
        } else {
            if (settingsMessage != null) {
                showGoToSettingsDialog(context, settingsMessage)
            }
        }
    }


    fun showRationaleDialog(
        context: Context,
        message: String,
        positiveButtonCallback: (() -> Unit)? = null
    ) {
        val builder = AlertDialog.Builder(context)
        builder.setMessage(message)
        // The callback runs only when the user taps Allow; Cancel, with its null listener, just
        // closes the dialog.
        builder.setPositiveButton(context.getString(R.string.BtnTitle_Allow)) { _, _ ->
            positiveButtonCallback?.invoke()
        }
        builder.setNegativeButton(context.getString(R.string.BtnTitle_Cancel), null)
        // Back press and taps outside do not dismiss it, so the user must pick one of the two
        // buttons.
        builder.setCancelable(false)
        builder.show()
    }


    fun showGoToSettingsDialog(context: Context, message: String) {
        val builder = AlertDialog.Builder(context)
        builder.setMessage(message)
        // The positive button goes through openSettings to this app's details screen.
        builder.setPositiveButton(context.getString(R.string.BtnTitle_Settings)) { _, _ ->
            openSettings(context)
        }
        builder.setNegativeButton(context.getString(R.string.BtnTitle_Cancel), null)
        builder.setCancelable(false)
        builder.show()
    }


    fun isPermissionGranted(context: Context, permission: String): Boolean {
        return ContextCompat.checkSelfPermission(context, permission) ==
                PackageManager.PERMISSION_GRANTED
    }


    fun needsPermissionFor(context: Context, permission: String): Boolean {
        // Exact negation of isPermissionGranted.
        return ContextCompat.checkSelfPermission(context, permission) !=
                PackageManager.PERMISSION_GRANTED
    }


    fun openSettings(context: Context) {
        try {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // The package URI points the settings screen at this app's own details page.
            val uri = Uri.fromParts("package", context.packageName, null)
            intent.data = uri
            context.startActivity(intent)
        } catch (e: Exception) {
            // Failures, such as no activity able to handle the intent, are only printed, so the
            // caller gets no signal.
            e.printStackTrace()
        }
    }

}

fun View.showKeyboard(){
    isFocusable = true
    // The soft keyboard is shown for a focused view, so focus is requested before showSoftInput.
    requestFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    imm?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun EditText.hideKeyboard() {
        // Works through the view's window token, so a detached EditText, which has none, cannot
        // hide the keyboard this way.
        val imm =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(windowToken, 0)
}

inline fun Fragment.isNotDestroyed(crossinline action: () -> Unit) {
    // viewLifecycleOwner may only be read while the fragment has a view, so this check must come
    // first.
    if (view != null) {
        val state = viewLifecycleOwner.lifecycle.currentState
        // The action runs only while the view lifecycle is CREATED or later; otherwise it is
        // skipped, not queued.
        if (state != Lifecycle.State.DESTROYED && state.isAtLeast(Lifecycle.State.CREATED)) {
            action()
        }
    }
}

fun Int.secToTime(): String {
    val sec = this%60
    val min = (this-sec)/60
    // From one hour up, hours are shown, e.g. 3725 seconds gives "01:02:05".
    if(min >= 60){
        val hour = min/60
        val minutes = min%60
        // From 24 hours a day count is prefixed, e.g. 90061 gives "1 days 01:01:01"; the word
        // stays "days" even for 1.
        if(hour >= 24){
            val days = hour/24
            val hours = hour%24
            return "%d days %02d:%02d:%02d".format(days, hours, minutes, sec)
        }
        return "%02d:%02d:%02d".format(hour, minutes, sec)
    }
    // Under an hour the hours field is a literal "00", e.g. 125 gives "00:02:05".
    return "00:%02d:%02d".format(min, sec)
}

fun Double.secToTime(): String{
    // toInt() truncates toward zero, so 59.9 gives "00:00:59".
    return this.toInt().secToTime()
}

fun Context.dpToPx(dp: Float): Int{
    // toInt() truncates: 10dp at density 2.625 is 26.25 px and returns 26.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).toInt()
}

fun String.isEmailValid(): Boolean {
    val target: CharSequence = this
    // Same rule as Utility.isValidEmail.
    return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches()
}
