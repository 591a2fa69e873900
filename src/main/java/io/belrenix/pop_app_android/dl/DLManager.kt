/*
 * Turns a scanned code or a launch link into login credentials, or reports that the text is some
 * other code. processDLScan sends links whose host differs from hostDL to FirebaseRepository. It
 * sends links on hostDL to the SDK's dynamic-link parser, and that data must then decode.
 * processDlAppStart sends a launch URI to FirebaseRepository, or otherwise reads and clears the
 * clipboard. Both run on the IO dispatcher, where blocking on the returned Single is allowed, and
 * turn exceptions into a NOTICE PgError. decodeBarcodeOrDL is their shared decoder for Base64 text
 * wrapped in ### markers.
 */
package io.belrenix.pop_app_android.dl

import android.content.Context
import android.net.Uri
import android.util.Base64

import androidx.core.content.ContextCompat

import arrow.core.Either

import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.apputils.clearClipboard
import io.belrenix.pop_app_android.apputils.getClipBoardText
import io.belrenix.pop_app_android.common.framework.error.PgError
import io.belrenix.pop_app_android.repositories.FirebaseRepository
import io.belrenix.sdk.BelrenixSdk

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DLManager @Inject constructor(private val belrenixSdk: BelrenixSdk, private val firebaseRepository: FirebaseRepository) {

    /**
     * DL carries the trimmed user name and password. OtherCases carries the raw scanned or
     * clipboard text, for a caller that handles non-credential codes another way.
     */
    sealed class Result {
        data class DL(val userName: String, val password: String) : Result()
        data class OtherCases(val code: String) : Result()
    }

    suspend fun processDLScan(context: Context, scanResult: String, hostDL: String): Either<PgError, Result> = withContext(Dispatchers.IO) {
        return@withContext try {
            // Text that parses to no host gives null, which also differs from hostDL, so it goes
            // to FirebaseRepository too.
            if (Uri.parse(scanResult).host != hostDL) {
                val credentials = firebaseRepository.parseDeepLinkSingle(scanResult).blockingGet()

                Either.Right(Result.DL(credentials.first.trim(), credentials.second.trim()))
            } else {
                // Link on the deep link host: resolved through the SDK
                val uri = context.getString(R.string.dynamic_string_host_dl, ContextCompat.getString(context, R.string.host_vox_deep_link))
                val result = belrenixSdk.parseDynamicLink(uri, scanResult)
                // A false success flag becomes a Left error rather than OtherCases.
                if (result.success) {
                    var credentials: Pair<String, String>? = null
                    val decodedString = result.data
                    val userName: String
                    val password: String
                    // SDK data that doesn't decode to credentials is another kind of code.
                    credentials = decodeBarcodeOrDL(decodedString)
                    if (credentials != null) {
                        userName = credentials.first
                        password = credentials.second
                    } else {
                        return@withContext Either.Right(Result.OtherCases(scanResult))
                    }

                    Either.Right(Result.DL(userName.trim(), password.trim()))

                } else {
                    // The IllegalArgumentException only carries the reason inside PgError; nothing
                    // throws it.
                    Either.Left(PgError(PgError.Severity.NOTICE, PgError.Category.BELRENIX_ACCOUNT, PgError.Domain.IO, IllegalArgumentException("Success false")))
                }
            }
        } catch (e: Exception) {
            // Any exception, including one rethrown by blockingGet or from the SDK, ends as a Left
            // instead of escaping to the caller.
            Either.Left(PgError(PgError.Severity.NOTICE, PgError.Category.BELRENIX_ACCOUNT, PgError.Domain.IO, e))
        }
    }

    suspend fun processDlAppStart(context: Context, uri: String? = null): Either<PgError, Result> = withContext(Dispatchers.IO) {
        return@withContext try {
            // A null URI, an empty one, or the literal {firebase_uri} all fall back to the
            // clipboard.
            if (uri != null && uri.isNotEmpty() && uri != "{firebase_uri}") {
                val credentials = firebaseRepository.parseDeepLinkSingle(uri).blockingGet()
                Either.Right(Result.DL(credentials.first.trim(), credentials.second.trim()))
            } else {
                // The clipboard is cleared straight after reading, whether or not its text
                // decodes, so a later start won't read the same code again.
                val dataFromClipboard = getClipBoardText(context)
                clearClipboard(context)
                var credentials: Pair<String, String>? = null
                credentials = decodeBarcodeOrDL(dataFromClipboard)

                var userName = ""
                var password = ""

                if (credentials != null) {
                    userName = credentials.first
                    password = credentials.second
                } else if (dataFromClipboard.isNotEmpty()) {
                    // An empty clipboard holds no code: the empty credentials below log in to nothing.
                    return@withContext Either.Right(Result.OtherCases(dataFromClipboard))
                }

                Either.Right(Result.DL(userName.trim(), password.trim()))
            }
        } catch (e: Exception) {
            Either.Left(PgError(PgError.Severity.NOTICE, PgError.Category.BELRENIX_ACCOUNT, PgError.Domain.IO, e))
        }
    }

    /**
     * Example: text that decodes to ###user###pw### splits into ["", "user", "pw", ""], giving
     * (user, pw). Text that is not valid Base64 throws IllegalArgumentException and yields null.
     * An empty string decodes to no bytes and fails the length check.
     */
    private fun decodeBarcodeOrDL(barcode: String): Pair<String, String>? {
        return try {
            // The bytes are read with the platform default charset, which is UTF-8 on Android.
            val converString = String(Base64.decode(barcode, Base64.DEFAULT))
            // Length above 3 rejects a bare ###, where the start and end markers overlap. ######
            // passes and gives two empty fields.
            if (converString.length > 3 && converString.startsWith("###") && converString.endsWith("###")) {
                val splitStr = converString.split("###")
                // At least three pieces means two fields after the leading empty one; any fields
                // past the second are ignored.
                if (splitStr.size >= 3)
                    return Pair(splitStr[1], splitStr[2])
                else
                    return null
            } else {
                null
            }
        } catch (exception: IllegalArgumentException) {
            null
        }
    }
}
