/*
 * Describes a document entry: its kind, display color, map name and optional extra text.
 */
package io.belrenix.pop_app_android.v2.homeflow.accounts.model

import androidx.annotation.ColorInt

data class DocInfo(
        val name: String,
        val docType: DocType,
        @ColorInt val color: Int,
        val popMapName: String,
        val docInfo: String? = null
)
