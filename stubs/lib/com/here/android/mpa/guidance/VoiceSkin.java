// Stand-in for the HERE Mobile SDK 3 (com.here.android.mpa, a vendor AAR on no registry), a map
// engine and renderer that cannot be had here; the members the app calls only. The catalog here
// holds none.
package com.here.android.mpa.guidance;

public class VoiceSkin {
    private final long id;

    VoiceSkin(long id) {
        this.id = id;
    }
}
