/*
 * Draws a divider drawable beneath every laid-out child of a RecyclerView, on top of the item
 * views. Each divider starts just below the child's bottom margin and is as tall as the drawable's
 * intrinsic height. It spans from the left padding to 16 pixels short of the right padding edge.
 */
package com.control.switcher;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SwitcherDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;

    public SwitcherDividerItemDecoration(Context context) {
        mDivider = context.getResources().getDrawable(R.drawable.line_divider);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight()-16;

        int childCount = parent.getChildCount();
        // Only currently attached children are visited, so rows scrolled off screen get no
        // divider.
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + mDivider.getIntrinsicHeight();

            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }
}
