/*
 * Describes one download: a source url, a local destination, an optional target for unpacking an
 * archive, and byte counts for total size and progress. The name is taken from the last non-empty
 * url segment. Equality and hashing cover every constructor field.
 */
package io.belrenix.sdk.download

import java.io.File

data class Downloadable(
    var url: String,
    var destination: File,
    var uid: String = "",
    var isArchive: Boolean = false,
    var size: Long = 0,
    var totalRead: Long = 0,
    var destinationUnArchive: File? = null
) {
    val name: String
        get() {
            val parts = url.split(Regex("/")).dropLastWhile {
                it.isEmpty()
            }.toTypedArray()
            return parts[parts.size - 1]
        }

    override fun toString(): String {
        return "$uid" + "_" + "$url" + "_" + totalRead
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Downloadable

        if (url != other.url) return false
        if (uid != other.uid) return false
        if (destination != other.destination) return false
        if (destinationUnArchive != other.destinationUnArchive) return false
        if (isArchive != other.isArchive) return false
        if (size != other.size) return false
        if (totalRead != other.totalRead) return false

        return true
    }

    /**
     * Every field is var and feeds the hash, so changing one (such as totalRead during progress)
     * means an instance stored as a hash key is no longer found.
     */
    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + uid.hashCode()
        result = 31 * result + destination.hashCode()
        result = 31 * result + (destinationUnArchive?.hashCode() ?: 0)
        result = 31 * result + isArchive.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + totalRead.hashCode()
        return result
    }
}
