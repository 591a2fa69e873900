package kt.belrenix.autoplay.model

/**
 * A lipsync beacon matches its point on uuid alone and carries the position to start at.
 */
enum class BeaconType(val description: String) {
    lipsync("lipsync")
}
