/*
 * Resolves Firebase dynamic links into a pair of values decoded from the link path, subscribes to
 * and unsubscribes from messaging topics, builds topic names from account data, and appends
 * analytics events to a local file. A link flows from parseDeepLinkSingle or parseDeepLink through
 * getDynamicLink, which keeps the path after "/dl/", to parseDeepLinkParams, which Base64-decodes
 * it and splits it on "###". Any failure along that path reaches the caller as empty strings
 * rather than an error.
 */
package io.belrenix.pop_app_android.repositories

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.util.Log
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.messaging.FirebaseMessaging
import io.belrenix.pop_app_android.storage.database.model.Account
import io.belrenix.pop_app_android.storage.database.model.PopMap
import io.belrenix.sdk.server.model.response.loginHandShakeResponses.LoginResponseServer
import io.reactivex.Single
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kt.LogEventFirebaseTracker

class FirebaseRepository @Inject constructor(
    private val context: Context,
    private val fbDeeplinks: FirebaseDynamicLinks,
    private val fbMessaging: FirebaseMessaging
) :
    LogEventFirebaseTracker.LogEventFirebaseListener {

    /**
     * Blocks the thread the outer Single runs on for up to one second. A timeout or error becomes
     * ("", ""), so subscribers always get a value.
     */
    fun parseDeepLinkSingle(dl: String) =
        Single.create<Pair<String, String>> { s ->
            s.onSuccess(
                Single.create<Pair<String, String>> { newSingle ->
                    parseDeepLink(dl) {
                        newSingle.onSuccess(it)
                    }
                }
                    .timeout(1, TimeUnit.SECONDS)
                    .onErrorReturn { Pair("", "") }
                    .blockingGet()
            )
        }

    /**
     * The pair holds the second and third "###"-separated fields of the decoded link, and the
     * first field is ignored.
     */
    fun parseDeepLink(dl: String, onCompleteListener: (Pair<String, String>) -> Unit) {
        getDynamicLink(dl) {
            val (ref, topic) = parseDeepLinkParams(it)
            onCompleteListener(Pair(ref, topic))
        }
    }

    fun subscribeToTopics(topics: Array<String>) = topics.forEach { fbMessaging.subscribeToTopic(it) }
    fun unsubscribeFromTopics(topics: Array<String>) = topics.forEach { fbMessaging.unsubscribeFromTopic(it) }

    /**
     * Each event becomes one line such as "name,timestamp:<millis>,key:value;" in .analytics.csv
     * under filesDir. createNewFile does nothing when the file already exists, so lines
     * accumulate.
     */
    override fun onLogEvent(name: String, bundle: Bundle) {
        val file = File(context.filesDir.path + File.separator + FILE_ANALYTICS)
        file.createNewFile()

        val sb = StringBuilder(name)
        sb.append(",timestamp:")
        sb.append(System.currentTimeMillis())

        bundle.keySet().forEach {
            sb.append(",")
            sb.append(it)
            sb.append(":")
            sb.append(bundle.get(it))
        }
        sb.append(";\n")
        file.appendText(sb.toString())
    }

    /**
     * Both a failed task and a link without a "/dl/" path hand "" to the listener.
     */
    private fun getDynamicLink(uri: String, onCompleteListener: (String) -> Unit) {
        Log.i("getDynamicLink", "started $uri")
        fbDeeplinks
            .getDynamicLink(Uri.parse(uri))
            .addOnCompleteListener { task ->
                if(task.isSuccessful) {
                    Log.i("getDynamicLink", "complete $uri")
                    onCompleteListener(parseDeepLink(task?.result?.link) ?: "")
                } else {
                    Log.i("getDynamicLink", "xz $uri")
                    onCompleteListener("")
                }
            }
    }

    /**
     * A null account yields an empty array, whatever popMaps holds. For example, appLang "en"
     * gives "app_lang_en", plus one "popmap_id_<id>" entry per map.
     */
    fun createFirebaseTopics(popMaps: List<PopMap>, appNameTag: String, appLang: String, account: Account?) =
        (account?.run {
            listOf(
                appNameTag,
                "app_lang_$appLang",
                "account_id_${id}",
                "operator_id_${operatorId}",
                "group_id_${groupId}"
            ) + popMaps.map { "popmap_id_${it.id}" }
        }?.toTypedArray() ?: arrayOf())

    /**
     * Builds the same topic shape from a server login response, treating null pop_maps as empty.
     */
    fun createFirebaseTopics(loginResponse: LoginResponseServer, appNameTag: String, appLang: String) =
        (loginResponse.account?.run {
            listOf(
                appNameTag,
                "app_lang_$appLang",
                "account_id_${id}",
                "operator_id_${operator_id}",
                "group_id_${group_id}"
            ) + (loginResponse.pop_maps ?: listOf()).map { "popmap_id_${it.id}" }
        }?.toTypedArray() ?: arrayOf())

    /**
     * For example, "/dl/abc" yields "abc". Because the path starts with "/dl/", replaceFirst
     * removes exactly that prefix.
     */
    private fun parseDeepLink(uri: Uri?): String? = if(uri?.path?.startsWith("/dl/") == true) {
        uri.path?.replaceFirst("/dl/".toRegex(), "")
    } else null

    /**
     * For example, "x###ref###news" gives ["ref", "news"]. An empty input splits to [""], which
     * dropLastWhile empties, so both fields default to "".
     */
    private fun parseDeepLinkParams(longDeepLink: String): Array<String> {
        val decoded = String(Base64.decode(longDeepLink, Base64.DEFAULT))
        return arrayOf(
            decoded.split("###".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray().elementAtOrElse(1) { "" }.trim(),
            decoded.split("###".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray().elementAtOrElse(2) { "" }.trim()
        )
    }

    companion object {
        const val FILE_ANALYTICS = ".analytics.csv"
    }
}
