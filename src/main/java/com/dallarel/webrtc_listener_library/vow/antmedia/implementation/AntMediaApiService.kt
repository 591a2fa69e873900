package com.dallarel.webrtc_listener_library.vow.antmedia.implementation

import com.dallarel.webrtc_listener_library.vow.utils.getJsonSerializer
import io.reactivex.Single
import java.io.IOException
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The streaming server's REST API, beside its signalling socket: a socket address
 * wss://host:port/App/websocket has its REST calls under https://host:port/App/rest/v2/.
 */
internal class AntMediaApiService(private val client: OkHttpClient = OkHttpClient()) {

    /** The viewer counts of a published stream. */
    fun getListenerCount(request: BroadcastStatsRequest): Single<BroadcastStatsResponse> = Single.fromCallable {
        val socket = request.serverAddress.replaceFirst("wss://", "https://").replaceFirst("ws://", "http://").toHttpUrl()
        val url = socket.newBuilder()
            .removePathSegment(socket.pathSize - 1)
            .addPathSegments("rest/v2/broadcasts")
            .addPathSegment(request.streamId)
            .addPathSegment("broadcast-statistics")
            .build()
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("Broadcast statistics: HTTP ${response.code}")
            getJsonSerializer().decodeFromString(BroadcastStatsResponse.serializer(), response.body!!.string())
        }
    }
}
