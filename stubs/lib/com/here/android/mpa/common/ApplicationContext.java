// Stand-in for the HERE Mobile SDK 3 (com.here.android.mpa, a vendor AAR on no registry), a map
// engine and renderer that cannot be had here; the members the app calls only. The engine's settings;
// there is no disk cache to size.
package com.here.android.mpa.common;

import android.content.Context;

public class ApplicationContext {
    private final Context context;
    private long diskCacheSize;

    public ApplicationContext(Context context) {
        this.context = context;
    }

    public ApplicationContext setDiskCacheSize(long size) {
        diskCacheSize = size;
        return this;
    }
}
