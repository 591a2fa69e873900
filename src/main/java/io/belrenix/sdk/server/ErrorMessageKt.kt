/*
 * Converts Retrofit failures into exceptions whose messages come from the server's JSON error
 * body.
 */
@file:JvmName("ErrorMessageKt")

package io.belrenix.sdk.server

import android.util.Log
import com.google.gson.Gson
import java.net.UnknownHostException
import retrofit2.HttpException

/**
 * Inline, so block may call suspend functions; HttpException becomes IllegalStateException with
 * the parsed text, and other exceptions pass through unchanged.
 */
@Throws(UnknownHostException::class)
inline fun <R> catchHttpError(block: () -> R): R {
    return try {
        block()
    }   catch (httpError: HttpException) {
        throw IllegalStateException(parseHttpErrorMessage(httpError))
    }   catch (ex: UnknownHostException) {
        throw UnknownHostException("Check internet!!!")
    }
}

// Builds a readable message from the JSON error body, falling back to the exception message.
fun parseHttpErrorMessage(httpError: HttpException): String {
   return try {
        httpError.response()?.errorBody()?.string()?.let {
            val error = Gson().fromJson(it, ErrorMessage::class.java)
            (error.message?:"") + (error.errors?: listOf()).joinToString(", ") + (error.error?:"")
        } ?: "Http error!!! ${httpError.message?:""}"
    }   catch (ex: Exception) {
        Log.e("Parse http error", ex.message ?: "")
        "Http error!!! ${httpError.message?:""}"
    }
}
