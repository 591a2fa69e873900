/*
 * Enumerates three map kinds: indoor, outdoor and Unity.
 */
package kt.belrenix.common.models

enum class MapSdk {
    INDOOR, OUTDOOR, UNITY
}
