/*
 * Declares the Retrofit endpoint that posts a ListenerRoomInfoRequest body to listener_room_info
 * and emits the parsed ListenerRoomInfoResponse as an RxJava Single.
 */
package com.alrivio.vow.rest

import com.alrivio.vow.rest.models.ListenerRoomInfoRequest
import com.alrivio.vow.rest.models.ListenerRoomInfoResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface ListenerRestApi {

    @POST("listener_room_info")
    fun getListenerRoomInfo(@Body roomInfoRequest: ListenerRoomInfoRequest)
            : Single<ListenerRoomInfoResponse>

}
