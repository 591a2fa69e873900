/*
 * Describes one product in full, with its availability, options, category, currency, location,
 * media, prices and text sections, on top of the shared base response. Its availability has the
 * same key-to-list shape as ProductsAvailabilityResponseServer.
 */
package kt.belrenix.marketplace.responses.productsDetailsResponse

import kt.belrenix.marketplace.model.AvailabilityServer
import kt.belrenix.marketplace.model.CategoryServer
import kt.belrenix.marketplace.model.CurrencyServer
import kt.belrenix.marketplace.model.LocationServer
import kt.belrenix.marketplace.model.OptionServer
import kt.belrenix.marketplace.responses.MarketPlaceBaseServerResponseServer

/**
 * availability and options are nullable but have no default, so every constructor call must pass
 * them, even as null. remote_url is the only parameter that can be left out. The generated equals,
 * hashCode and copy use only these constructor properties and ignore any state of the base class.
 */
data class ProductsDetailsResponseServer (val availability : Map<String, List<AvailabilityServer>>?,
                                          val options : List<OptionServer>?,
                                          val before_you_go : String,
                                          val category : CategoryServer,
                                          val cover_image : String,
                                          val covid_measures : String,
                                          val currency : CurrencyServer,
                                          val description : String,
                                          val from_price : Double,
                                          val gallery : List<String>,
                                          val id : Int,
                                          val inclusions : String,
                                          val itinerary : String,
                                          val location : LocationServer,
                                          val rating : Double,
                                          val title : String,
                                          val time_based : Boolean,
                                          val digital_goods : Boolean,
                                          val remote_url : String? = null ) : MarketPlaceBaseServerResponseServer() {

}
