/*
 * Extracts deep-link data: parseDeepLink takes what follows a /dl/ path prefix, and
 * parseDeepLinkParams Base64-decodes a value and splits it on ### into fields.
 */
package kt.belrenix.common.helpers

import android.net.Uri
import android.util.Base64

object DeepLinkUtils {

    @JvmStatic
    fun parseDeepLink( uri: Uri? ): String? {
        // A null uri, a null path or any other prefix gives null; /dl/abc gives abc.
        return uri?.path?.let {
            if ( it.startsWith( "/dl/" ) ) {
                it.replaceFirst("/dl/".toRegex(), "")
            } else {
                null
            }
        }
    }

    fun parseDeepLinkParams( longDeepLink: String ) : Array<String> {
        // Invalid Base64 makes Base64.decode throw IllegalArgumentException, and the bytes become
        // text in the platform default charset.
        val stringValue = String(Base64.decode(longDeepLink, Base64.DEFAULT))
        val params = stringValue.split("###".toRegex()).toTypedArray()
        // Number of leading params left once trailing empty ones are dropped
        val dropLast = params.reversed()
            .dropWhile { it == "" }
            .count()
        val fixedParams = params.take(dropLast).toTypedArray()
        // Only fields 1 and 2 are returned, trimmed of spaces and control characters, with missing
        // ones as empty strings. For example, decoded x###a ###b### splits to x, "a ", b and an
        // empty field, and gives a and b.
        return arrayOf(
            fixedParams.getOrNull(1)?.trim { it <= ' ' } ?: "",
            fixedParams.getOrNull(2)?.trim { it <= ' ' } ?: ""
        )
    }
}
