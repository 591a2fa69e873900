/*
 * Names a list of LocationServer entries as its own type. Every override forwards to ArrayList
 * unchanged, so order, duplicates and equals-based lookup work as in the base list.
 */
package kt.belrenix.marketplace.responses.destinationsResponse

import kt.belrenix.marketplace.model.LocationServer

class DestinationsResponseServer: ArrayList<LocationServer>() {

    override val size: Int
        get() = super.size

    override fun contains(element: LocationServer): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: LocationServer): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: LocationServer): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: LocationServer): Boolean {
        return super.remove(element)
    }

    /**
     * Throws IndexOutOfBoundsException for any index outside 0 until size.
     */
    override fun removeAt(index: Int): LocationServer {
        return super.removeAt(index)
    }
}
