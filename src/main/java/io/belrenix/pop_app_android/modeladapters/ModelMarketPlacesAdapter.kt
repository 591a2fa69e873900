package io.belrenix.pop_app_android.modeladapters

import android.content.Context

import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.v2.marketplaceflow.model.DestinationListItem
import io.belrenix.pop_app_android.v2.marketplaceflow.model.ProductListItem

import kt.belrenix.marketplace.model.ProductsItemServer

object ModelMarketPlacesAdapter {
    /**
     * The header product has id -1 and takes only the location id and title from the server; every
     * other field is a fixed literal.
     */
    fun createHeaderProduct(context: Context, itemServer: ProductsItemServer): ProductListItem {
        return ProductListItem(
            -1,
            itemServer.location.id,
            "Tour in " + itemServer.location.title,
            "",
            "cover_image",
            "2 euro",
            0.9,
            "icon"
        )
    }

    /**
     * The "all destinations" entry uses -1 for both numeric ids, and only its label comes from
     * resources.
     */
    fun createHeaderProductLocation(context: Context): DestinationListItem {
        return DestinationListItem(
            -1,
            "description",
            context.getString(R.string.Label_all_destinations),
            -1,
            "name",
            "cover_image",
            "mainImg",
            0
        )
    }

}
