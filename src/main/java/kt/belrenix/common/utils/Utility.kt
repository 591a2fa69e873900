package kt.belrenix.common.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.DisplayMetrics
import android.util.Patterns
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.view.ViewTreeObserver
import android.webkit.MimeTypeMap
import android.widget.ProgressBar
import android.widget.RadioGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.os.ConfigurationCompat
import java.io.File
import java.net.URI
import java.net.URISyntaxException
import java.text.DecimalFormat
import java.util.Locale
import kotlin.math.min

object Utility {

    private val LOG_TAG = "Utility"
    /**
     * Returns an id for the language of the device's first locale, or 0 if the language is
     * unknown or no locale is set
     */
    @JvmStatic
    fun getDeviceLanguageId(): Int {
        // Uses the system configuration, so a locale set only on the app's own resources is not
        // seen here.
        val configuration = Resources.getSystem().configuration
        val languages = ConfigurationCompat.getLocales(configuration)
        if (languages.isEmpty) {
            return 0
        }
        val lang = languages[0]?.language
        // Languages not listed map to 0, the same value as having no locale.
        return when (lang) {
            Locale.ITALIAN.language -> 1
            Locale.ENGLISH.language -> 2
            "es" -> 3
            Locale.FRENCH.language -> 4
            Locale.GERMAN.language -> 5
            Locale.CHINESE.language -> 6
            "pl" -> 7
            "ru" -> 8
            "pt" -> 9
            Locale.JAPANESE.language -> 10
            Locale.KOREAN.language -> 11
            "no" -> 12
            "nl" -> 13
            "hr" -> 14
            "bg" -> 15
            "cs" -> 16
            "tr" -> 17
            "da" -> 18
            "sv" -> 19
            "hu" -> 20
            "ro" -> 21
            "ca" -> 22
            "hi" -> 23
            else -> 0
        }
    }

    /** Checks if the specified [context] has a network location provider  */
    @JvmStatic
    fun hasNetworkModule(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Checks that the provider exists, whether or not the user has enabled it.
        return locationManager.allProviders.any { it == LocationManager.NETWORK_PROVIDER }
    }

    /** Checks if the specified [context] has a GPS location provider  */
    @JvmStatic
    fun hasGpsModule(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.allProviders.any { it == LocationManager.GPS_PROVIDER }
    }

    /** Checks if the GPS or the network location provider of the device is enabled  */
    @JvmStatic
    fun isGPSEnabled(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // True when either provider is enabled, so network-only location also counts.
        return (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))
    }

    /** Checks if the `ACCESS_FINE_LOCATION` permissions has been approved  */
    @JvmStatic
    fun isFineLocationApproved(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    /** Checks if the app is approved to check the device location */
    fun isGpsApproved(context: Context): Boolean {
        return isFineLocationApproved(context)
    }


    /** Enables or disables a view depending on the state of a boolean variable  */
    @JvmStatic
    fun enableDisableView(view: View?, buttonState: Boolean) {
        if (view == null) {
            return
        }
        // Nothing is changed when the view is already in the requested state, so its alpha is left
        // as it is.
        val isEnabled = if (view is RadioGroup && view.childCount > 0) view.getChildAt(0).isEnabled else view.isEnabled
        if (buttonState && !isEnabled) {
            enableView(view)
        } else if (!buttonState && isEnabled) {
            disableView(view)
        }

    }

    /** Enable the input [View] if disabled  */
    private fun enableView(view: View?) {
        if (view == null) {
            return
        }
        // For a `RadioGroup` only the direct children are toggled and dimmed to 0.5. The group
        // itself keeps its state.
        if (view is RadioGroup) {
            val radioGroup = view
            val children = radioGroup.childCount
            for (i in 0 until children) {
                radioGroup.getChildAt(i).isEnabled = true
                radioGroup.getChildAt(i).alpha = 1f
            }
        } else {
            view.isEnabled = true
            view.alpha = 1f
        }
    }

    /** Disable the input [View] if enabled  */
    private fun disableView(view: View?) {
        if (view == null) {
            return
        }
        if (view is RadioGroup) {
            val radioGroup = view
            val children = radioGroup.childCount
            for (i in 0 until children) {
                radioGroup.getChildAt(i).isEnabled = false
                radioGroup.getChildAt(i).alpha = 0.5f
            }
        } else {
            view.isEnabled = false
            view.alpha = 0.5f
        }
    }

    /** Add a opacity click animation that applies an opacity change when the views is pressed   */
    @JvmStatic
    fun addOpacityClickAnimation(vararg views: View) {
        for (view in views) {
            addOpacityClickAnimation(view as View?)
        }
    }

    /** Add a opacity click animation that applies an opacity change when the view is pressed  */
    @JvmStatic
    fun addOpacityClickAnimation(view: View?) {
        if (view == null) {
            return
        }
        view.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    v.animate().alpha(1f).setDuration(200).start()
                    v.alpha = 1f
                }
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> v.alpha = 0.5f
                else -> v.alpha = 1f
            }
            // Returning false leaves the event unconsumed, so click listeners on the view still
            // fire.
            false
        }
    }

    /** Add a background click animation that applies an background change when the view is pressed  */
    @JvmStatic
    fun addBackgroundClickAnimation(view: View, defaultBackground: Int, clickedBackground: Int) {
        view.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                v.setBackgroundResource(clickedBackground)
            } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                v.setBackgroundResource(defaultBackground)
            }
            false
        }
    }

    /** Changes the [progressColor] and [backgroundColor] of the input [progressBar].  */
    @JvmStatic
    fun setProgressBarColors(progressBar: ProgressBar, @ColorInt progressColor: Int, @ColorInt backgroundColor: Int) {
        // The progress drawable must be a `LayerDrawable`, or the cast throws.
        val progressDrawable = progressBar.progressDrawable as LayerDrawable

        // `mutate()` gives this bar its own drawable state, so the filter doesn't tint other views
        // that load the same resource.
        progressDrawable.findDrawableByLayerId(android.R.id.progress)
            .mutate()
            .setColorFilter(progressColor, PorterDuff.Mode.SRC_IN)

        progressDrawable.findDrawableByLayerId(android.R.id.background)
            .mutate()
            .setColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN)
    }

    /**
     * Get the exact screen orientation based on the screen rotation of a specified [activity].
     */
    @JvmStatic
    fun getExactScreenOrientation(activity: Activity): Int {
        val display = activity.windowManager.defaultDisplay
        val rotation = display.rotation
        val width: Int
        val height: Int
        val displayMetrics = DisplayMetrics().also { display.getMetrics(it) }
        width = displayMetrics.widthPixels
        height = displayMetrics.heightPixels

        // The device's natural orientation is portrait
        return if ((rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) && height > width ||
            (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) && width > height) {
            when (rotation) {
                Surface.ROTATION_0 -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                Surface.ROTATION_90 -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                Surface.ROTATION_180 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                Surface.ROTATION_270 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                else -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        } else {
            // The device's natural orientation is landscape
            when (rotation) {
                Surface.ROTATION_0 -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                Surface.ROTATION_90 -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                Surface.ROTATION_180 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                Surface.ROTATION_270 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                else -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
        }
    }

    /** Extracts the filename from [urlString]  */
    @JvmStatic
    fun extractFilenameFromUrlString(urlString: String?): String {
        if (TextUtils.isEmpty(urlString)) {
            return ""
        }
        val uri = Uri.parse(urlString)
        // Returns an empty string when the URL has no path segment.
        return uri.lastPathSegment ?: ""
    }

    /** Extracts the filename from the path set as [urlString]  */
    @JvmStatic
    fun getNameFromPath(urlString: String): String {
        val uri = Uri.parse(urlString)
        // Throws when the path has no segments, for example an empty string.
        return uri?.lastPathSegment ?: throw IllegalStateException("Illegal path: $urlString")
    }

    /** [color] luminance priority increase  */
    @ColorInt
    @JvmStatic
    fun lighterColor(@ColorInt color: Int): Int {
        val hslValues = FloatArray(3)
        ColorUtils.colorToHSL(color, hslValues)
        // Lightness is scaled by 1.3 and capped at 1: 0.5 becomes 0.65, and 0.8 becomes 1.0
        // (white).
        hslValues[2] = min(hslValues[2] * 1.3f, 1f)
        return ColorUtils.HSLToColor(hslValues)
    }

    @JvmStatic
    fun getMimeType(filename: String?): String {
        if (TextUtils.isEmpty(filename)) return ""
        val lastIndexOf = filename!!.lastIndexOf(".")
        if (lastIndexOf >= 0) {
            val extName = filename.substring(lastIndexOf + 1)
            if (extName.isNotEmpty()) {
                val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extName)
                if (mimeType != null) return mimeType
            }
        }
        return "*/*"
    }

    /** Returns `true` if the input [popMapUid] of a cultural tour is present on disk  */
    @JvmStatic
    fun isTourInstalled(context: Context, popMapUid: String): Boolean {
        return getPackageDir(context, popMapUid).exists()
    }

    /** Returns the absolute [String] path of the input [uid] of a cultural tour  */
    @JvmStatic
    fun getPackagePath(context: Context, uid: String): String {
        // `uid` is joined as-is under the app's private files directory.
        return context.filesDir.toString() + File.separator + uid
    }

    /** Returns the absolute [File] path of the input [popMapUid] of a cultural tour  */
    @JvmStatic
    fun getPackageDir(context: Context, popMapUid: String): File {
        return File(getPackagePath(context, popMapUid))
    }

    /**
     * Returns the absolute [File] path of the tar.gz related to the input [popMapUid] of a
     * cultural tour.
     */
    @JvmStatic
    fun getPackageTarGz(context: Context, popMapUid: String): File {
        // The archive sits next to the tour folder, as "<uid>.tar.gz" in the same directory.
        return File("${getPackagePath(context, popMapUid)}.tar.gz")
    }

    /** Compute the size of the input [popMapUid] folder on disk  */
    @JvmStatic
    fun findPackageSizeOnDisk(context: Context, popMapUid: String): Long {
        val dir = getPackageDir(context, popMapUid)
        return folderSize(dir)
    }

    /**
     * Adds up the sizes of regular files in every subfolder. A missing directory gives 0.
     */
    private fun folderSize(directory: File): Long {
        var length: Long = 0
        if (directory.exists()) {
            for (file in directory.listFiles()) {
                if (file.isFile)
                    length += file.length()
                else
                    length += folderSize(file)
            }
        }
        return length
    }


    /**
     * Returns a string with the first character capitalized, and the rest of the string converted
     * to lower case.
     */
    private fun capitalize(string: String): String {
        return if (TextUtils.isEmpty(string)) ""
        else Character.toUpperCase(string[0]).toString() + string.substring(1).toLowerCase()
    }

    /**
     * Capitalizes each space-separated word of the string, dropping the trailing spaces
     */
    @JvmStatic
    fun capitalizeAll(string: String): String {
        if (TextUtils.isEmpty(string)) return ""
        // The split is on single spaces, and only trailing empty pieces are dropped. Inner double
        // spaces and leading spaces survive, so "hello  WORLD " becomes "Hello  World".
        val words = string.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val result = StringBuilder()
        for (s in words) {
            result.append(capitalize(s))
            result.append(" ")
        }
        // Reached with a string of spaces only, where every piece was dropped.
        if (result.isEmpty()) return ""
        return result.substring(0, result.length - 1)
    }

    /**
     * Returns `true` if [email] is a valid e-mail address
     */
    @JvmStatic
    fun isValidEmail(email: String): Boolean {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    @JvmStatic
    fun getReadableTime(millis: Long): String {
        val builder = StringBuilder()
        // For 3,725,000 ms this gives "01:02:05", and for 65,000 ms it gives "01:05". Hours are
        // not wrapped at 24.
        val hours = (millis / (1000 * 60 * 60)).toInt()
        val minutes = (millis % (1000 * 60 * 60) / (1000 * 60)).toInt()
        val seconds = (millis % (1000 * 60 * 60) % (1000 * 60) / 1000).toInt()
        if (hours != 0) {
            builder.append(String.format("%02d", hours)).append(":")
        }
        builder.append(String.format("%02d", minutes)).append(":")
                .append(String.format("%02d", seconds))
        return builder.toString()
    }

    @JvmStatic
    fun toSeconds(time: Long): Int {
        // Only the seconds within the current minute: 65,000 ms gives 5.
        return (time % (1000 * 60 * 60) % (1000 * 60) / 1000).toInt()
    }

    /**
     * Returns the host of the URL [url] without a leading `www.`
     */
    @Throws(URISyntaxException::class)
    @JvmStatic
    fun getDomainName(url: String): String {
        // The URL must contain a host, since a null host cannot be held in this non-null String.
        val domain: String = URI(url).host
        return if (domain.startsWith("www.")) domain.substring(4) else domain
    }

    @JvmStatic
    fun getStringSizeFile(size: Long): String {
        val df = DecimalFormat("0.00")
        // Size in bytes shown as MiB with two decimals: 1,572,864 gives "1.50". The decimal
        // separator follows the default locale.
        return df.format((size / (1024f * 1024f)).toDouble())
    }

    /**
     * Converts a string in html text
     */
    fun fromHtml(source: String): Spanned {
        // `FROM_HTML_MODE_LEGACY` keeps the parsing of the one-argument call used before API 24.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(source)
        }
    }

    /**
     * Truncates the text to [maxLine] lines once laid out and appends [expandText] at the end
     *
     * @param maxLine    the number of lines kept before [expandText]
     * @param expandText the text appended at the end
     * @param viewMore   not used
     */
    fun TextView.makeTextViewClickableResizable(maxLine: Int = 10, expandText: String = "More", viewMore: Boolean = true) {
        // The tag keeps the text from before the first call. Later calls find the tag set and
        // leave it unchanged.
        if (tag == null) {
            tag = text
        }
        val vto = this.viewTreeObserver
        vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

            override fun onGlobalLayout() {
                val obs: ViewTreeObserver?
                val text: String
                obs = this@makeTextViewClickableResizable.viewTreeObserver
                // The listener is removed before `setText` below, because setting the text lays
                // the view out again and would otherwise cut the text a second time.
                obs.removeGlobalOnLayoutListener(this)
                if (maxLine == 0) {
                    val lineEndIndex = this@makeTextViewClickableResizable.layout.getLineEnd(0)
                    // With `maxLine` 0 the text is cut at the end of the first line. The cut
                    // leaves room for `expandText`: a line ending at 120 with "More" (4) keeps
                    // characters 0 to 116, then adds " More".
                    text = this@makeTextViewClickableResizable.text.subSequence(0, lineEndIndex - expandText.length + 1).toString() + " " + expandText
                } else if (maxLine > 0 && this@makeTextViewClickableResizable.lineCount >= maxLine) {
                    val lineEndIndex = this@makeTextViewClickableResizable.layout.getLineEnd(maxLine - 1)
                    text = this@makeTextViewClickableResizable.text.subSequence(0, lineEndIndex - expandText.length + 1).toString() + " " + expandText
                } else {
                    // When the text has fewer lines than `maxLine`, the whole text is kept and
                    // `expandText` is still appended.
                    val lineEndIndex = this@makeTextViewClickableResizable.layout.getLineEnd(this@makeTextViewClickableResizable.layout.lineCount - 1)
                    text = this@makeTextViewClickableResizable.text.subSequence(0, lineEndIndex).toString() + " " + expandText
                }

                // Lets links and clickable spans in the text react to touches.
                this@makeTextViewClickableResizable.movementMethod = LinkMovementMethod.getInstance()

                this@makeTextViewClickableResizable.setText(text)

            }
        })

    }

    private fun addClickablePartTextViewResizable(strSpanned: Spanned, tv: TextView,
                                                  maxLine: Int, spanableText: String, viewMore: Boolean): SpannableStringBuilder {
        return SpannableStringBuilder(strSpanned)
    }
}
