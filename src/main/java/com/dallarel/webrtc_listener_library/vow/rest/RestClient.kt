/*
 * Builds a Retrofit client with one POST call, which sends a ListenerRoomInfoRequest as JSON and
 * gives back the parsed ListenerRoomInfoResponse as an RxJava 2 Single. The shared JSON settings
 * handle both directions, so keys the response class does not know are skipped.
 */
package com.dallarel.webrtc_listener_library.vow.rest

import com.dallarel.webrtc_listener_library.vow.rest.models.ListenerRoomInfoRequest
import com.dallarel.webrtc_listener_library.vow.rest.models.ListenerRoomInfoResponse
import com.dallarel.webrtc_listener_library.vow.utils.getJsonSerializer
import io.reactivex.Single
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The live-audio backend at baseUrl, which must end with '/'. An answer other than 2xx fails the
 * call with retrofit2.HttpException.
 */
class RestClient(private val baseUrl: String) {

    interface Api {
        /**
         * The path has no leading '/', so Retrofit adds it after baseUrl's path instead of
         * replacing that path.
         */
        @POST("listener_room_info")
        fun getListenerRoomInfo(@Body request: ListenerRoomInfoRequest): Single<ListenerRoomInfoResponse>
    }

    /**
     * Each call builds a new Retrofit instance. The Single sends nothing until it is subscribed,
     * and it runs on the subscribing thread.
     */
    fun create(): Api = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(getJsonSerializer().asConverterFactory("application/json".toMediaType()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(Api::class.java)
}
