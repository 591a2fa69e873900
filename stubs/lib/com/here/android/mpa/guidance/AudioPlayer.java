// Stand-in for the HERE Mobile SDK 3 (com.here.android.mpa, a vendor AAR on no registry), a map
// engine and renderer that cannot be had here; the members the app calls only.
package com.here.android.mpa.guidance;

public class AudioPlayer {
    private AudioPlayerDelegate delegate;

    public void setDelegate(AudioPlayerDelegate delegate) {
        this.delegate = delegate;
    }
}
