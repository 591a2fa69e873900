package io.belrenix.sdk.server.model.bodyRequest

import com.google.gson.annotations.SerializedName

/**
 * This class is used to send user/pass
 */

class LoginBodyRequest(@SerializedName("u") val userName: String,
                       @SerializedName("p") val password: String,
                       @SerializedName("language_id") val languageId: String,
                       token: String, appName: String, os: String, installId: String, appVersion: String)
    : BaseBodyRequest(os, token, appName, installId, appVersion)
