package kt.belrenix.server

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.gson.GsonBuilder
import io.belrenix.sdk.server.parseHttpErrorMessage
import io.reactivex.Single
import java.net.UnknownHostException
import kt.belrenix.server.model.bodyRequest.GuidesInfoBodyRequest
import kt.belrenix.server.model.bodyRequest.TourStopJoinBodyRequest
import kt.belrenix.server.model.bodyRequest.TourStopSeatsBodyRequest
import kt.belrenix.server.model.response.BaseServerResponseServer
import kt.belrenix.server.model.response.guidesInfoResponse.GuidesInfoResponseServer
import kt.belrenix.server.model.response.tourStopSeatsResponse.TourStopSeatsResponseServer
import okhttp3.OkHttpClient
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The older client of the tour server (io.belrenix.sdk.server.NetworkClient is its newer form), as
 * RxJava 2 Singles that run on the subscribing thread. A failed HTTP status reaches callers as
 * IllegalStateException with the server's message, an unknown host as
 * UnknownHostException("Check internet!!!"). Guides and seats fail with the server's reason when it
 * answers success false; a join comes back as the server's answer, refused or not.
 */
class NetworkClient(baseUrl: String) {

    /**
     * NetworkModule builds the client with no arguments: the base URL is then the app's setting
     * belrenix_server_base_url.
     */
    constructor() : this(applicationContext().let { context ->
        context.getString(context.resources.getIdentifier("belrenix_server_base_url", "string", context.packageName))
    })

    private val apiService: ApiService = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .client(OkHttpClient.Builder().build())
        .build()
        .create(ApiService::class.java)

    fun guidesInfoSingle(body: GuidesInfoBodyRequest): Single<GuidesInfoResponseServer> =
        apiService.guidesInfo(body).failOnRefusal()

    fun tourStopSeatsSingle(body: TourStopSeatsBodyRequest): Single<TourStopSeatsResponseServer> =
        apiService.tourStopSeats(body).failOnRefusal()

    fun tourStopJoinSingle(body: TourStopJoinBodyRequest): Single<BaseServerResponseServer> =
        apiService.tourStopJoin(body).withCallersErrors()

    private fun <T : BaseServerResponseServer> Single<T>.failOnRefusal(): Single<T> = withCallersErrors().map {
        if (!it.success) throw IllegalStateException(it.failure_reason ?: "The server refused the request")
        it
    }

    private fun <T> Single<T>.withCallersErrors(): Single<T> = onErrorResumeNext { error: Throwable ->
        Single.error(
            when (error) {
                is HttpException -> IllegalStateException(parseHttpErrorMessage(error))
                is UnknownHostException -> UnknownHostException("Check internet!!!")
                else -> error
            }
        )
    }
}

/**
 * The application's context, which the client and the body factory are not handed: Firebase, which
 * the app starts before anything else runs, holds it.
 */
internal fun applicationContext(): Context = FirebaseApp.getInstance().applicationContext
