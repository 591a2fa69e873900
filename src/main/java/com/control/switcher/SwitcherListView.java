/*
 * A compound header-plus-list control: a title, left and right arrows, an open/close toggle and a
 * collapsible RecyclerView of Switchable entries. The constructors inflate the layout and wire up
 * a SwitcherAdapter whose callbacks land back here. Those callbacks set the title and dim and
 * disable the arrows at either end. On a changed selection they notify the SwitchItemListener and
 * collapse the list. The whole control hides itself when given one item or none, and show refuses
 * to reveal it unless the adapter holds more than one.
 */
package com.control.switcher;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class SwitcherListView extends RelativeLayout implements SwitcherAdapter.ItemClickListener {

    TextView itemName;
    ImageView button_right;
    ImageView button_left;
    ImageView button_open_close;
    /**
     * Fixed colours assigned by setColor; highLigtedColor marks the closed toggle and the selected
     * row.
     */
    private int nameColor;
    private int highLigtedColor;
    private RecyclerView listView;
    private SwitcherAdapter itemAdapter;
    /**
     * Tint for the arrows, the open toggle and unselected rows; it stays 0 until setColor runs.
     */
    private int mainColor;
    private SwitchItemListener switchListener;
    private SwitcherVisibilityListener visibilityListener;

    public SwitcherListView(Context context) {
        super(context);
        initView();
    }

    public SwitcherListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SwitcherListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The views exist from initView onward, so this can run any time after construction. mutate()
     * gives each ImageView its own drawable state, so the tint does not spread to other users of
     * the same resource. The adapter receives mainColor for normal rows and the grey highlight for
     * the selected one.
     */
    public void setColor(int mainColor) {
        this.mainColor = mainColor;

        nameColor = Color.parseColor("#121212");
        highLigtedColor = Color.parseColor("#aaaaaa");

        itemName.setTextColor(nameColor);
        button_left.getDrawable().mutate().setColorFilter(this.mainColor, PorterDuff.Mode.SRC_ATOP);
        button_right.getDrawable().mutate().setColorFilter(this.mainColor, PorterDuff.Mode.SRC_ATOP);
        button_open_close.getDrawable().mutate().setColorFilter(highLigtedColor, PorterDuff.Mode.SRC_ATOP);

        if (itemAdapter != null)
            itemAdapter.setTextColor(this.mainColor, highLigtedColor);
    }

    public void setOnSwitchlistener(SwitchItemListener switchListener) {
        this.switchListener = switchListener;
    }

    public void setSwitcherVisibilityListener(SwitcherVisibilityListener listener) {
        this.visibilityListener = listener;
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        // onVisibilityChanged also fires for changes on ancestors. The event is forwarded only
        // when the reported visibility equals this view's own, and isVisible is true only for
        // VISIBLE.
        if (visibilityListener != null && visibility == getVisibility()) {
            visibilityListener.onSwitcherVisibilityChanged(visibility == View.VISIBLE);
        }
    }

    /**
     * Runs from every constructor, so all view fields and the adapter are non-null once
     * construction ends. The adapter reports back through this view's ItemClickListener methods.
     */
    void initView() {
        inflate(getContext(), R.layout.switcherlayout, this);

        itemName = findViewById(R.id.itemName);
        listView = findViewById(R.id.list);
        button_right = findViewById(R.id.button_right);
        button_left = findViewById(R.id.button_left);
        button_open_close = findViewById(R.id.button_open_close);

        button_right.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                next();
            }
        });

        button_left.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                prev();
            }
        });

        button_open_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openClose();
            }
        });

        itemAdapter = new SwitcherAdapter(getContext());
        itemAdapter.setItemClickListner(this);
        listView.setAdapter(itemAdapter);
        listView.addItemDecoration(new SwitcherDividerItemDecoration(getContext()));
    }

    /**
     * The raw List is passed straight to the adapter, so its elements must be Switchable. One item
     * or fewer hides the whole control, yet an empty list still replaces the adapter's list. A
     * null list is ignored.
     */
    public void addItems(List list) {
        if (list == null) return;
        if (list.size() <= 1) hide();

        if (itemAdapter != null)
            itemAdapter.addItems(list);
    }

    public void setCurrentItem(Switchable current) {
        if (itemAdapter != null)
            itemAdapter.setCurrentItem(current);
    }

    void next() {
        if (itemAdapter != null)
            itemAdapter.next();
    }

    void prev() {
        if (itemAdapter != null)
            itemAdapter.prev();
    }

    /**
     * Chooses by the list's visibility: only GONE expands, while VISIBLE or INVISIBLE collapses.
     * The toggle takes mainColor while open and the grey highlight while closed.
     */
    void openClose() {
        if (listView.getVisibility() == View.GONE) {
            button_open_close.getDrawable().mutate().setColorFilter(mainColor, PorterDuff.Mode.SRC_ATOP);
            ViewAnimationUtils.expand(listView);
        } else {
            button_open_close.getDrawable().mutate().setColorFilter(highLigtedColor, PorterDuff.Mode.SRC_ATOP);
            ViewAnimationUtils.collapse(listView);
        }
    }

    /**
     * close and open are one-way versions of openClose that do nothing when the list is already in
     * the target state.
     */
    void close() {
        if (listView.getVisibility() == View.VISIBLE) {
            button_open_close.getDrawable().mutate().setColorFilter(highLigtedColor, PorterDuff.Mode.SRC_ATOP);
            ViewAnimationUtils.collapse(listView);
        }
    }

    void open() {
        if (listView.getVisibility() == View.GONE) {
            button_open_close.getDrawable().mutate().setColorFilter(mainColor, PorterDuff.Mode.SRC_ATOP);
            ViewAnimationUtils.expand(listView);
        }
    }

    @Override
    public void onUpdateTitle(String name) {
        itemName.setText(name);
    }

    @Override
    public void onClickItem(Switchable item) {
        if (switchListener != null) {
            switchListener.onItemSwitched(item);
        }
        close();
    }

    @Override
    public void onDisablePrev(boolean b) {
        // Disabled arrows also drop to half opacity; b is true at the first index for the left
        // arrow and at the last index for the right.
        button_left.setEnabled(!b);
        button_left.setAlpha(b ? 0.5f : 1f);
    }

    @Override
    public void onDisableNext(boolean b) {
        button_right.setEnabled(!b);
        button_right.setAlpha(b ? 0.5f : 1f);
    }

    /**
     * The id lookup goes through the adapter, and unknown ids leave the selection unchanged.
     */
    public void setCurrentItem(int id) {
        if (itemAdapter != null)
            itemAdapter.switchToId(id);
    }

    public SwitcherAdapter getItemAdapter() {
        return itemAdapter;
    }

    public void show() {
        // Needs more than one item to appear, matching the hide in addItems. It relies on initView
        // having created itemAdapter.
        if (getVisibility() != View.VISIBLE && itemAdapter.getItemCount() > 1)
            setVisibility(View.VISIBLE);
    }

    public void show(boolean show) {
        if (show)
            show();
        else
            hide();
    }

    public void hide() {
        if (getVisibility() == View.VISIBLE)
            setVisibility(View.GONE);
    }

    /**
     * Coming from hidden, show may still leave the control hidden when the adapter has one item or
     * none.
     */
    public void showHide() {
        if (getVisibility() == View.VISIBLE)
            hide();
        else show();
    }

    public interface SwitcherVisibilityListener {
        void onSwitcherVisibilityChanged(boolean isVisible);
    }

    public interface SwitchItemListener {
        void onItemSwitched(Switchable item);
    }
}
