/*
 * Two download modes, LIGHT and FULL, each with no extra data.
 */
package io.belrenix.sdk.download;

public enum DownloadType {
    LIGHT, FULL
}
