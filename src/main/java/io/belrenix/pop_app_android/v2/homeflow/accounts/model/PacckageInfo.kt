/*
 * Carries one package's map id, state, name, install flag and size in bytes for list display.
 */
package io.belrenix.pop_app_android.v2.homeflow.accounts.model

import io.belrenix.pop_app_android.v2.homeflow.home.model.PopMapStatus

class PacckageInfo (
        val popmapId: Int,
        val popmapUid: String,
        val popmapState: PopMapStatus,
        val popmapName: String,
        val popmapInstalling: Boolean,
        val packageSize: Long
)
