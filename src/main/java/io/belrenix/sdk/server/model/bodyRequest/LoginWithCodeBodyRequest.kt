package io.belrenix.sdk.server.model.bodyRequest

import com.google.gson.annotations.SerializedName

/**
 * This class is used to send an operator unlock code
 */

class LoginWithCodeBodyRequest(@SerializedName("operator_unlock_code") val operatorUnlockCode: String,
                               @SerializedName("language_id") val languageId: String,
                               token: String, appName: String, os: String, installId: String, appVersion: String)
    : BaseBodyRequest(os, token, appName, installId, appVersion)
