/*
 * Maps marketplace server responses (products, locations, product details, availability and
 * orders) into UI list and detail items for the marketplace flow. Prices become currency strings,
 * formatted with the device's default locale and the server's currency code. Product details merge
 * two sources of purchasable items: the first non-empty availability day and the static options
 * list. Availability items carry real slot data, while option items get one slot with null time,
 * date, freePlaces and slotId. Header rows use id -1 ("-1" for orders), and "yyyy-MM-dd" date keys
 * are parsed with an English locale.
 */
package io.belrenix.pop_app_android.modeladapters

import android.content.Context

import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.v2.marketplaceflow.model.DestinationListItem
import io.belrenix.pop_app_android.v2.marketplaceflow.model.ProductListItem

import kt.belrenix.marketplace.model.ProductsItemServer
import io.belrenix.pop_app_android.storage.detailstorage.model.v60.Coords
import io.belrenix.pop_app_android.v2.marketplaceflow.model.AdditionalInfoItem
import io.belrenix.pop_app_android.v2.marketplaceflow.model.OrderListItem
import io.belrenix.pop_app_android.v2.marketplaceflow.model.ProductDetailsItem
import io.belrenix.pop_app_android.v2.marketplaceflow.model.PurchaseItem
import io.belrenix.pop_app_android.v2.marketplaceflow.model.PurchaseSlot
import io.belrenix.pop_app_android.v2.marketplaceflow.model.TicketCategoryItem
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Currency
import java.util.Date
import java.util.Locale
import kt.belrenix.marketplace.model.LocationServer
import kt.belrenix.marketplace.responses.bookings.OrderResponseServer
import kt.belrenix.marketplace.responses.productsAvailabilityResponse.ProductsAvailabilityResponseServer
import kt.belrenix.marketplace.responses.productsDetailsResponse.ProductsDetailsResponseServer

/**
 * Builds placeholder header rows with id -1. Only the location id and title come from the product;
 * the other values are fixed strings.
 */
object ModelMarketPlacesAdapter {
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
     * Only the title is localized, from the string resource Label_all_destinations. The other
     * fields are fixed strings, -1 ids and a product count of 0.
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

/**
 * fromPrice is a localized currency string: for example from_price 25.0 with code EUR prints per
 * the default locale, such as "€25.00". Currency.getInstance throws IllegalArgumentException for
 * an unknown code. coords is set only when both lat and lng are non-null.
 */
fun ProductsItemServer.toProductListItem() = ProductListItem(
    id = id,
    locationId =  location.id,
    title = title,
    description = description,
    coverImage = cover_image,
    fromPrice = NumberFormat.getCurrencyInstance()
        .apply {
            // The label is needed because inside apply a bare currency means the NumberFormat's
            // own currency property, not the product's.
            currency = Currency.getInstance(this@toProductListItem.currency.code)
        }.format(from_price),
    rating = rating,
    icon = price_icon,
    coords = lat?.let { late -> lng?.let { lngg -> Coords(late, lngg) } }
)

/**
 * Copies location fields one to one, renaming snake_case server names to the UI item's names.
 */
fun LocationServer.toDestinationListItem() = DestinationListItem(
    id = id,
    description = description,
    title = title,
    syvefenId = syvefen_id,
    countryName = country_name,
    coverImage = cover_image,
    mainImage = main_image,
    productCount = product_count
)


/**
 * additionalInfo always holds the same four sections with fixed English titles and icons, and the
 * product's text as their descriptions.
 */
fun ProductsDetailsResponseServer.toProductDetails(): ProductDetailsItem {
    // info is the availability items followed by the option items; for example a first non-empty
    // day with 2 bookings plus 3 options gives 5 PurchaseItems. Availability items take the price
    // of the first ticket category of the first slot, or 0.0 if there is none, while option items
    // use from_price. calendarDate is parsed from that same first non-empty day's key. With null
    // or all-empty availability, info holds only options and calendarDate is null.
    return ProductDetailsItem(
        coverImage = cover_image,
        currency = currency.code,
        description = description,
        fromPrice = NumberFormat.getCurrencyInstance()
            .apply {
                // Same label as in toProductListItem: inside apply, currency would otherwise mean
                // the NumberFormat's property.
                currency = Currency.getInstance(this@toProductDetails.currency.code)
            }.format(from_price),
        id = id,
        rating = rating,
        title = title,
        additionalInfo = listOf(
            AdditionalInfoItem(
                drawableId = R.drawable.v2_ic_itinerary,
                title = "Your itinerary",
                description = itinerary
            ),
            AdditionalInfoItem(
                drawableId = R.drawable.v2_ic_check,
                title = "Inclusions",
                description = inclusions
            ),
            AdditionalInfoItem(
                drawableId = R.drawable.v2_ic_file,
                title = "Know before you go",
                description = before_you_go
            ),
            AdditionalInfoItem(
                drawableId = R.drawable.v2_ic_pill,
                title = "Covid 19 Measures",
                description = covid_measures
            )
        ),
        info = (this.availability?.values
            // Only the first day that has availability is used
            ?.firstOrNull { it.isNotEmpty() }?.map { bookingsServer ->
                PurchaseItem(
                    name = bookingsServer.name,
                    title = bookingsServer.title,
                    description = bookingsServer.description,
                    price = bookingsServer.slots.firstOrNull()?.ticket_categories?.firstOrNull()?.price
                        ?: 0.0,
                    currency = this.currency.code,
                    purchaseSlots = bookingsServer.slots.map { slot ->
                        PurchaseSlot(
                            name = bookingsServer.name,
                            purchaseId = this.id,
                            optionId = bookingsServer.id,
                            ticketCategories = slot.ticket_categories.map { ticketCategory ->
                                TicketCategoryItem(
                                    id = ticketCategory.id,
                                    name = ticketCategory.name,
                                    price = ticketCategory.price,
                                    currency = this.currency.code,
                                    amount = 0
                                )
                            },
                            freePlaces = slot.free_places,
                            time = slot.time,
                            date = slot.date,
                            slotId = slot.id
                        )
                    }
                )
            } ?: listOf())
        +
        (this.options ?: listOf()).map { bookingsServer ->
            PurchaseItem(
                name = bookingsServer.name,
                title = bookingsServer.title,
                description = bookingsServer.description,
                price = from_price,
                currency = this.currency.code,
                listOf(
                    PurchaseSlot(
                        name = bookingsServer.name,
                        purchaseId = this.id,
                        optionId = bookingsServer.id,
                        ticketCategories = bookingsServer.ticket_categories.map { ticketCategory ->
                                TicketCategoryItem(
                                    id = ticketCategory.id,
                                    name = ticketCategory.name,
                                    price = ticketCategory.price,
                                    currency = this.currency.code,
                                    amount = 0
                                )
                            },
                        freePlaces = null,
                        time = null,
                        date = null,
                        slotId = null
                    )
                )
            )
        },
        isTimeBased = time_based,
        calendarDate = this.availability?.entries?.firstOrNull { it.value.isNotEmpty() }?.key
            ?.let { SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(it) },
        isDigital = digital_goods,
        remoteUrl = remote_url ?: "",
        gallery = gallery
    )
}

/**
 * Returns the date of the first availability entry paired with its bookings as PurchaseItems. An
 * empty response throws IllegalStateException. The caller's purchaseId and currency are copied
 * into every slot and ticket category, and every amount starts at 0.
 */
fun ProductsAvailabilityResponseServer.toAvailabilePurhaseItem(
    purchaseId: Int,
    currency: String
): Pair<Date, List<PurchaseItem>> {
    // The key of the first entry holds the date of its availability list
    val key = this.entries.firstOrNull()
        ?: throw IllegalStateException("Availability can't be empty")
    // The date key is parsed as yyyy-MM-dd in an English locale; a key in any other form makes
    // SimpleDateFormat.parse throw ParseException.
    return (SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(key.key)
        ?: throw IllegalStateException("Availability date problem")) to
            key.value.map { bookingsServer ->
                PurchaseItem(
                    name = bookingsServer.name,
                    title = bookingsServer.title,
                    description = bookingsServer.description,
                    price = bookingsServer.slots.firstOrNull()?.ticket_categories?.firstOrNull()?.price
                        ?: 0.0,
                    currency = currency,
                    purchaseSlots = bookingsServer.slots.map { slot ->
                        PurchaseSlot(
                            name = bookingsServer.name,
                            purchaseId = purchaseId,
                            optionId = bookingsServer.id,
                            ticketCategories = slot.ticket_categories.map { ticketCategory ->
                                TicketCategoryItem(
                                    id = ticketCategory.id,
                                    name = ticketCategory.name,
                                    price = ticketCategory.price,
                                    currency = currency,
                                    amount = 0
                                )
                            },
                            freePlaces = slot.free_places,
                            time = slot.time,
                            date = slot.date,
                            slotId = slot.id
                        )
                    }
                )
            }
}
/**
 * amount totals the quantities per ticket category name, in order of each name's first appearance.
 * For example Adult 2, Child 1, Adult 1 gives "3 Adult, 1 Child". With no products, title and
 * coverImage fall back to empty strings.
 */
fun OrderResponseServer.toOrderListItem() = OrderListItem(
    id = id,
    title = products.firstOrNull()?.title ?: "",
    coverImage = products.firstOrNull()?.cover_image ?: "",
    date = created_at,
    amount = ticket_categories.distinctBy { it.name }.map { category ->
        "${ticket_categories.filter { it.name == category.name }.sumOf { it.quantity }} ${category.name}"
    }.joinToString(", ")
)
/**
 * Header row for the order list: only the title is real, and the id is the string "-1" with every
 * other field empty.
 */
fun createHeaderOrderListItem(name: String) = OrderListItem(
    id = "-1" /*cant be null*/,
    title = name,
    date = "",
    coverImage = "",
    amount = ""
)
