/*
 * Declares the Retrofit HTTP API as suspend POST calls. Each method sends a request model, mostly
 * as a JSON body, and returns the deserialized response model. A non-2xx status is raised as
 * Retrofit's HttpException.
 */
package io.belrenix.sdk.server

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
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

interface ApiService {
    /**
     * Relative paths like this one resolve against the base URL of the Retrofit instance.
     */
    @POST("server_handshake")
    suspend fun handshake(@Body body: HandShakeBodyRequest): ServerHandshakeResponseServer

    /**
     * Posts to the full URL passed on each call instead of a relative path, sending dynamicLink as
     * the form field dynamic_link.
     */
    @FormUrlEncoded
    @POST
    suspend fun parseDynamicLink(@Url url: String, @Field("dynamic_link") dynamicLink: String): DeeplinkResponseServer

    @POST("login")
    suspend fun login(@Body body: LoginBodyRequest): LoginResponseServer

    /**
     * Overload of login for code-based sign-in; it hits the same endpoint and differs only in the
     * body type serialized.
     */
    @POST("login")
    suspend fun login(@Body body: LoginWithCodeBodyRequest): LoginResponseServer

    @POST("all_guides_gps_position")
    suspend fun allGuidesInfo(@Body body: GuidesInfoBodyRequest): GuidesInfoResponseServer

    @POST("pop_map_details")
    suspend fun popMapDetails(@Body body: DetailsBodyRequest): DetailsResponseServer
}
