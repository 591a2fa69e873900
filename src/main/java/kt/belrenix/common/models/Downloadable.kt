/*
 * Describes one file to download: its url, a uid, the target file, an expected size, an optional
 * unpack location with an archive flag, and a running totalRead count. Equality and hashCode cover
 * all seven of these fields, including totalRead, so changing any of them changes the instance's
 * hash.
 */
package kt.belrenix.common.models

import java.io.File

class Downloadable {

    var url: String
    var uid: String
    var destination: File
    var size: Long = 0
    var destinationUnArchive: File? = null
    var isArchive = false

    var totalRead: Long = 0

    // last non-empty path segment of the url
    val name: String
        get() {
            // Trailing empty parts are dropped, so "a/b/file.zip/" splits to ["a","b","file.zip"]
            // and gives "file.zip". A url made only of slashes leaves no parts, and the index
            // lookup then throws.
            val parts = url.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            return parts[parts.size - 1]
        }

    constructor(url: String, uid: String, destinationSource: File, size: Long) {
        this.url = url
        this.uid = uid
        this.destination = destinationSource
        this.size = size
    }

    constructor(url: String, uid: String, destinationSource: File) {
        this.url = url
        this.uid = uid
        this.destination = destinationSource
    }

    constructor(url: String, destinationSource: File) {
        this.url = url
        this.destination = destinationSource
        // uid is empty here, and size stays 0, as it does in the three-argument constructor.
        this.uid = ""
    }


    override fun toString(): String {
        // Joins uid, url and bytes read with underscores, giving for example "id_url_0" before any
        // data arrives.
        return uid + "_" + url + "_" + totalRead
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        val that = other as Downloadable

        if (url != that.url) return false
        if (uid != that.uid) return false
        if (destination != that.destination) return false
        if (destinationUnArchive != that.destinationUnArchive) return false
        if (isArchive != that.isArchive) return false
        if (size != that.size) return false
        return totalRead == that.totalRead
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + uid.hashCode()
        result = 31 * result + destination.hashCode()
        result = 31 * result + if (destinationUnArchive != null) destinationUnArchive!!.hashCode() else 0
        result = 31 * result + isArchive.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + totalRead.hashCode()
        return result
    }
}
