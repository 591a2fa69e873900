/*
 * Declares an empty internal class with no members or behaviour.
 */
package kt.belrenix.common.models

internal class DownloadableExternalSyntheticBackport0
