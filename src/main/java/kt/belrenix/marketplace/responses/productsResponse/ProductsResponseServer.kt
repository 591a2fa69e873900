package kt.belrenix.marketplace.responses.productsResponse

import kt.belrenix.marketplace.model.ProductsItemServer

/**
 * The shop's products, a JSON array.
 */
class ProductsResponseServer : ArrayList<ProductsItemServer>()
