/*
 * Describes one product with its price, rating, info lists and optional time-based or digital
 * details; the trailing fields have defaults, so callers may omit them.
 */
package io.belrenix.pop_app_android.v2.marketplaceflow.model

import java.util.Date

/**
 * When gallery keeps its empty default, ProductDetailsItemHelper produces no downloads.
 */
data class ProductDetailsItem(
    val coverImage: String,
    val currency: String,
    val description: String,
    val fromPrice: String,
    val id: Int,
    val rating: Double,
    val title: String,
    val additionalInfo: List<AdditionalInfoItem>,
    val info: List<PurchaseItem>,
    val isTimeBased: Boolean=false,
    val calendarDate: Date? =null,
    val isDigital: Boolean = false,
    val remoteUrl: String? = null,
    val gallery: List<String> = emptyList()
)
