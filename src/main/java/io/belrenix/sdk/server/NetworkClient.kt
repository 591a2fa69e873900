/*
 * Sets up one OkHttp and Retrofit stack in the constructor and wraps each ApiService call in a
 * suspend function. Each wrapper calls the shared apiService and returns the parsed response. A
 * server-reported failure becomes an IllegalStateException, and so does a Retrofit HttpException,
 * using parseHttpErrorMessage for the message. An UnknownHostException is thrown again with a
 * fixed message. The retrofit and apiService fields are assigned once in init and never
 * reassigned, so every call goes through the same client, interceptors and disk cache.
 */
package io.belrenix.sdk.server

import android.content.Context

import com.google.gson.GsonBuilder

import io.belrenix.sdk.server.model.bodyRequest.DetailsBodyRequest
import io.belrenix.sdk.server.model.bodyRequest.GuidesInfoBodyRequest
import io.belrenix.sdk.server.model.bodyRequest.HandShakeBodyRequest
import io.belrenix.sdk.server.model.bodyRequest.LoginBodyRequest
import io.belrenix.sdk.server.model.bodyRequest.LoginWithCodeBodyRequest
import io.belrenix.sdk.server.model.response.detailsResponse.DetailsResponseServer
import io.belrenix.sdk.server.model.response.guidesInfoResponse.GuidesInfoResponseServer
import io.belrenix.sdk.server.model.response.loginHandShakeResponses.DeeplinkResponseServer
import io.belrenix.sdk.server.model.response.loginHandShakeResponses.LoginResponseServer
import io.belrenix.sdk.server.model.response.loginHandShakeResponses.ServerHandshakeResponseServer

import java.io.File
import java.net.UnknownHostException

import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The applicationContext is used only to find the cache directory, and baseUrl goes straight to
 * Retrofit, which rejects a base URL that does not end in a slash.
 */
class NetworkClient(
    applicationContext: Context,
    baseUrl: String,
    addLogging: Boolean = false
) {
    private val retrofit: Retrofit
    private val apiService: ApiService

    init {
        var okClient: OkHttpClient.Builder = OkHttpClient.Builder()
        // When enabled, the logging interceptor is added before HeaderInterceptor, so it logs each
        // request before that header is added, and at BODY level it logs full request and response
        // bodies.
        if (addLogging) {
            val logging = HttpLoggingInterceptor()
            logging.level = HttpLoggingInterceptor.Level.BODY
            okClient = okClient.addInterceptor(logging)
        }
        // The cache is 50 * 1024 * 1024 = 52,428,800 bytes in an http_cache folder under the app
        // cache directory. The product fits in an Int before toLong, so nothing overflows.
        okClient = okClient.addInterceptor(HeaderInterceptor())

            // for caching
            .cache(
                Cache(
                    File(applicationContext.cacheDir, "http_cache"),
                    (50 * 1024 * 1024).toLong()
                )
            )

        // Gson is built with default settings, so response JSON maps onto the model classes by
        // field name.
        retrofit = Retrofit.Builder()
            // base url
            .baseUrl(baseUrl)
            // response parser
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
            .client(okClient.build())
            .build()

        // The single generated service is shared by every wrapper below.
        apiService = retrofit.create(ApiService::class.java)
    }


    suspend fun login(
        body: LoginBodyRequest
    ): LoginResponseServer {
        try {
            val response = apiService.login(body)
            // This throws only when success is false and failure_reason has text. If success is
            // false and the reason is null or empty, the response is returned as is, so callers
            // must still check success.
            if (!response.success && response.failure_reason.isNullOrEmpty().not()) {
                throw IllegalStateException(response.failure_reason)
            }
            return response
        } catch (e: HttpException) {
            // An HttpException from Retrofit, as for a non-2xx status, is replaced by an
            // IllegalStateException carrying the parsed message.
            throw IllegalStateException(parseHttpErrorMessage(e))
        } catch (e: UnknownHostException) {
            // The new exception carries only the fixed text, and the original host details are not
            // kept.
            throw UnknownHostException("Check internet!!!")
        }
    }

    /* user code flow -> login will handle by code */
    suspend fun login(
        body: LoginWithCodeBodyRequest
    ): LoginResponseServer {
        try {
            // Same checks as the other login overload, sent with the code-based request body.
            val response = apiService.login(body)
            if (!response.success && response.failure_reason.isNullOrEmpty().not()) {
                throw IllegalStateException(response.failure_reason)
            }
            return response
        } catch (e: HttpException) {
            throw IllegalStateException(parseHttpErrorMessage(e))
        } catch (e: UnknownHostException) {
            throw UnknownHostException("Check internet!!!")
        }
    }

    suspend fun handshake(
        body: HandShakeBodyRequest
    ): ServerHandshakeResponseServer {
        try {
            // Uses the same failure rule as login: a failed response with no reason is returned,
            // not thrown.
            val response = apiService.handshake(body)
            if (!response.success && response.failure_reason.isNullOrEmpty().not()) {
                throw IllegalStateException(response.failure_reason)
            }
            return response
        } catch (e: HttpException) {
            throw IllegalStateException(parseHttpErrorMessage(e))
        } catch (e: UnknownHostException) {
            throw UnknownHostException("Check internet!!!")
        }
    }

    suspend fun popmapDetails(
        body: DetailsBodyRequest
    ): DetailsResponseServer {
        try {
            // The service method is popMapDetails, and it follows the same error mapping as the
            // other calls.
            val response = apiService.popMapDetails(body)
            if (!response.success && response.failure_reason.isNullOrEmpty().not()) {
                throw IllegalStateException(response.failure_reason)
            }
            return response
        } catch (e: HttpException) {
            throw IllegalStateException(parseHttpErrorMessage(e))
        } catch (e: UnknownHostException) {
            throw UnknownHostException("Check internet!!!")
        }
    }

    suspend fun allGuidesInfo(
        body: GuidesInfoBodyRequest
    ): GuidesInfoResponseServer {
        try {
            // Uses the same failure and exception mapping as the other body-based calls.
            val response = apiService.allGuidesInfo(body)
            if (!response.success && response.failure_reason.isNullOrEmpty().not()) {
                throw IllegalStateException(response.failure_reason)
            }
            return response
        } catch (e: HttpException) {
            throw IllegalStateException(parseHttpErrorMessage(e))
        } catch (e: UnknownHostException) {
            throw UnknownHostException("Check internet!!!")
        }
    }

    suspend fun parseDynamicLink(
        hostUrl: String,
        dynamicLink: String
    ): DeeplinkResponseServer {
        try {
            // The hostUrl is passed per call alongside the link, not taken from baseUrl.
            val response = apiService.parseDynamicLink(hostUrl, dynamicLink)
            // Unlike the other wrappers, any false success throws here, with a fixed message, and
            // failure_reason is not read.
            if (!response.success) {
                throw IllegalStateException("Can't parse dynamic link")
            }
            return response
        } catch (e: HttpException) {
            throw IllegalStateException(parseHttpErrorMessage(e))
        } catch (e: UnknownHostException) {
            throw UnknownHostException("Check internet!!!")
        }
    }

    class HeaderInterceptor : Interceptor {
        /**
         * header replaces any earlier value under the same name, so every request leaves with
         * exactly one ContentServer-Type header set to application/json.
         */
        override fun intercept(chain: Interceptor.Chain): Response {
            var request = chain.request()
            request = request.newBuilder()
                .header("ContentServer-Type", "application/json").build()
            return chain.proceed(request)
        }
    }
}
