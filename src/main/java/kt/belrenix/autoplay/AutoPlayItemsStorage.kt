/*
 * Returns a string paired with the autoplay items for a uid and level.
 */
package kt.belrenix.autoplay

import kt.belrenix.autoplay.model.AutoPlayItem

interface AutoPlayItemsStorage {
    @Throws(InterruptedException::class)
    fun find(uid: String, levelId: Int): Pair<String, List<AutoPlayItem>>
}
