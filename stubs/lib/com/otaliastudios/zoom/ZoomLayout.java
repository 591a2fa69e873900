// Stand-in for ZoomLayout (com.otaliastudios:zoomlayout, not served by the registry): a container
// of one child that the user pans and zooms. Here a plain frame: the child is shown at its own size,
// with no pinch zoom or pan.
package com.otaliastudios.zoom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ZoomLayout extends FrameLayout {
    public ZoomLayout(Context context) {
        super(context);
    }

    public ZoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZoomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
