package kt.belrenix.common.utils

/**
 * Whether a file on disk is the one named by the MD5 of its content: the same object as the SDK's.
 */
typealias MD5 = io.belrenix.sdk.download.MD5
