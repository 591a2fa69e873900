// Stand-in for the HERE Mobile SDK 3 (com.here.android.mpa, a vendor AAR on no registry), a map
// engine and renderer that cannot be had here; the members the app calls only. A marker's picture.
package com.here.android.mpa.common;

import android.graphics.Bitmap;

public class Image {
    private int resourceId;
    private Bitmap bitmap;

    public void setImageResource(int resourceId) {
        this.resourceId = resourceId;
        this.bitmap = null;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.resourceId = 0;
    }
}
