// Stand-in for com.stfalcon.imageviewer.loader.ImageLoader (StfalconImageViewer, served only by
// JitPack): how the viewer (StfalconImageViewer, a stand-in) has the caller load each picture.
package com.stfalcon.imageviewer.loader;

import android.widget.ImageView;

public interface ImageLoader<T> {
    void loadImage(ImageView imageView, T image);
}
