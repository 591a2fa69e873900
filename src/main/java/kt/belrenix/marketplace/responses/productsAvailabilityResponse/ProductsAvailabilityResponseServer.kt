/*
 * Names a map from string keys to lists of AvailabilityServer as its own type. Every override
 * forwards to HashMap unchanged, so key order is unspecified and get returns null for an absent
 * key.
 */
package kt.belrenix.marketplace.responses.productsAvailabilityResponse

import kt.belrenix.marketplace.model.AvailabilityServer

class ProductsAvailabilityResponseServer  : HashMap<String, List<AvailabilityServer>>(){

    override val size: Int
        get() = super.size

    override fun containsKey(key: String): Boolean {
        return super.containsKey(key)
    }

    override fun containsValue(value: List<AvailabilityServer>): Boolean {
        return super.containsValue(value)
    }

    override fun get(key: String): List<AvailabilityServer>? {
        return super.get(key)
    }

    /**
     * The entries, keys and values properties are live views backed by the map, so removing
     * through them removes the mapping itself.
     */
    override val entries: MutableSet<MutableMap.MutableEntry<String, List<AvailabilityServer>>>
        get() = super.entries

    override val keys: MutableSet<String>
        get() = super.keys

    override fun getOrDefault(key: String, defaultValue: List<AvailabilityServer>): List<AvailabilityServer> {
        return super.getOrDefault(key, defaultValue)
    }

    override val values: MutableCollection<List<AvailabilityServer>>
        get() = super.values

    /**
     * Removes the key only when its current list equals the given one, compared element by
     * element.
     */
    override fun remove(key: String, value: List<AvailabilityServer>): Boolean {
        return super.remove(key, value)
    }

    override fun remove(key: String): List<AvailabilityServer>? {
        return super.remove(key)
    }
}
