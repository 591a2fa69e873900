/*
 * An expandable list that takes every touch gesture for itself. While its content is scrolled away
 * from the top, it asks its parent not to intercept the gesture, so the list moves rather than the
 * parent. canScrollVertically makes that decision from the position of the first visible child.
 */
package io.belrenix.pop_app_android.v2.mapflow.listmode;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

public class BottomExpnadableSheetListView extends ExpandableListView {
    public BottomExpnadableSheetListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        if (canScrollVertically(this)) {
            // Keep the parent from taking over the gesture while the list can still scroll
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Returns false for a null list or one with no children. Otherwise it returns true unless
     * adapter position 0 is visible with its top edge at 0. Example: first visible position 0 with
     * child top -12 gives true, and position 0 with top 0 gives false.
     */
    public boolean canScrollVertically(AbsListView absListView){
        if (absListView == null) {
            return false;
        }

        if (absListView.getChildCount() > 0) {

            boolean notOnTop = true, atBottom = false;

            // getChildAt(0) cannot be null here because the child count was checked above.
            boolean childAlignWithParent = absListView.getFirstVisiblePosition() == 0 &&
                    absListView.getChildAt(0).getTop() == 0;

            if (childAlignWithParent){
                notOnTop = false;
            }

            // check if it's at bottom
            if (notOnTop && absListView.getLastVisiblePosition() == absListView.getChildCount()) {
                atBottom = true;
            }

            // atBottom can only be set when notOnTop is already true, so the value returned here
            // equals notOnTop.
            if (notOnTop || atBottom) {
                return true;
            }
            return false;
        }

        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercept every touch event so this view handles it itself
        return true;
    }
}
