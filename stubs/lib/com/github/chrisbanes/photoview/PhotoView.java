// Stand-in for com.github.chrisbanes.photoview.PhotoView (PhotoView, served only by JitPack; the
// Central forks use other packages): the other version's full-screen picture uses it only as the
// ImageView it loads the picture into. It shows the picture; pinch zoom is not rebuilt.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
