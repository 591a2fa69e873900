/*
 * Gives non-UI code access to Context-bound parts of the app: string resources, build-flavour
 * flags, the device language, drawable lookup by name, and device details passed through from
 * DeviceInfoProvider. It also holds the two tables that convert between language tags and numeric
 * language ids, plus a lazily created installation id. The flavour flags and the version name are
 * read once, when the repository is constructed.
 */
package io.belrenix.pop_app_android.repositories

import android.content.Context
import androidx.annotation.StringRes
import io.belrenix.sdk.idprovider.InstallationId
import io.belrenix.pop_app_android.R
import kt.belrenix.common.helpers.DeviceInfoProvider
import java.util.Locale
import javax.inject.Inject

class AppResourceRepository @Inject constructor(
    val context: Context
) {
    /**
     * Read once at construction, while getAppVersion queries DeviceInfoProvider again on every
     * call.
     */
    var appVersionName: String? = kt.belrenix.common.helpers.DeviceInfoProvider.getAppVerstionName(context)


    /**
     * The value comes from the build's boolean resource, and the private setter keeps other
     * classes from changing it.
     */
    var isMoyocci: Boolean = context.resources.getBoolean(R.bool.build_flavour_moyocci)
        private set
    var isSyveFenMuseum: Boolean = context.resources.getBoolean(R.bool.build_flavour_syvefen_museum)
        private set

    val isSyveFen: Boolean = true

    fun getString(@StringRes id: Int): String {
        return context.getString(id)
    }

    fun getString(@StringRes id: Int, vararg formatArgs: Any): String {
        return context.getString(id, *formatArgs)
    }

    /**
     * id1's string is the format pattern and id2's string its only argument, so the pattern needs
     * a placeholder such as %s. Without one, the second string is silently ignored.
     */
    fun getString(@StringRes id1: Int, @StringRes id2: Int): String {
        return String.format(getString(id1), getString(id2))
    }

    /**
     * Returns the device's default locale language at call time, for example "en", not a per-app
     * setting.
     */
    fun getAppLang(): String {
        return Locale.getDefault().language
    }

    fun getAppName(): String {
        return context.getString(R.string.app_name)
    }

    fun getAppNameTag(): String {
        return context.getString(R.string.app_tag)
    }

    fun getLanguageId(tag: String): Int {
        // Inverse of getLanguageTag for the listed tags: "de" gives 5, and getLanguageTag(5) gives
        // "de". An empty tag gives 0, while any unlisted tag falls back to 2, the id of "en".
        return when (tag) {
            "en" -> 2
            "it" -> 1
            "es" -> 3
            "fr" -> 4
            "de" -> 5
            "ch" -> 6
            "pl" -> 7
            "ru" -> 8
            "pt" -> 9
            "jp" -> 10
            "ko" -> 11
            "no" -> 12
            "nl" -> 13
            "hr" -> 14
            "bg" -> 15
            "ks" -> 16
            "tr" -> 17
            "da" -> 18
            "sv" -> 19
            "hu" -> 20
            "ro" -> 21
            "ca" -> 22
            "hi" -> 23
            "" -> 0
            else -> 2
        }
    }

    fun getWifiInfo():String{
        return DeviceInfoProvider.getWifiInfo(context)
    }
    fun getBatteryPercentage():String{
        return DeviceInfoProvider.getBatteryPercentage(context)
    }
    fun getVolume():Pair<Int,Int>{
        return DeviceInfoProvider.getVolume(context)
    }
    fun changeVolume(newVolume:Int){
        // The new volume is passed on unchecked; no range is enforced here.
        return DeviceInfoProvider.changeVolume(context,newVolume)
    }
    fun isPlugged():Boolean{
        return DeviceInfoProvider.isPlugged(context)
    }
    fun getAppVersion():String{
        return DeviceInfoProvider.getAppVerstionName(context)
    }
    fun getImei():String{
        return DeviceInfoProvider.getImei(context)
    }

    fun getDrawableLanguageByTag(languageTag: String): Int {

        // For example, "fr" becomes "fr_round".
        val resName = "%s_round".format(languageTag)

        val id = getDrawableResByName(resName)
        // getIdentifier returns 0 when no drawable has that name, so an unknown tag shows
        // flag_null.
        return if (id > 0) id else R.drawable.flag_null
    }

    private fun getDrawableResByName(name: String): Int {
        // Looks the name up at runtime among this app package's drawables.
        return context.resources.getIdentifier(name, "drawable", context.packageName)
    }

    fun getLanguageTag(id: Int): String {
        // Any id outside 1 to 23, including 0, gives "", which getLanguageId maps back to 0.
        return when (id) {
            1 -> "it"
            2 -> "en"
            3 -> "es"
            4 -> "fr"
            5 -> "de"
            6 -> "ch"
            7 -> "pl"
            8 -> "ru"
            9 -> "pt"
            10 -> "jp"
            11 -> "ko"
            12 -> "no"
            13 -> "nl"
            14 -> "hr"
            15 -> "bg"
            16 -> "ks"
            17 -> "tr"
            18 -> "da"
            19 -> "sv"
            20 -> "hu"
            21 -> "ro"
            22 -> "ca"
            23 -> "hi"
            else -> ""
        }
    }

    // The other version's members.
    /** This installation's id, as the SDK sends it to the server (stored once in the app's files). */
    val installationId: String by lazy { InstallationId.getId(context) ?: InstallationId.getNewSessionId() }

    // The other version's members.
    /** The other version's login: the title and the text of its dialog when the server refuses the login. */
    fun getAuthErrorTitle(): String = getString(R.string.AlertTitle_LoginFailed)

    /**
     * Both texts come from string resources, so they follow the device locale.
     */
    fun getAuthErrorMessage(): String = getString(R.string.AlertDesc_LoginFailed)
}
