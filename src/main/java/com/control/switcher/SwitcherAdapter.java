/*
 * Backs a RecyclerView list of Switchable entries and keeps one selected position, which starts at
 * -1, meaning none. Every selection path (row taps, next/prev, switchToId, setCurrentItem and
 * addItems) goes through switchToPos. That method checks the index, pushes the prev/next enable
 * state and the title to the single ItemClickListener, and only on an actual change redraws all
 * rows and reports the chosen item. Rows paint the selected position in one colour and the rest in
 * another.
 */
package com.control.switcher;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class SwitcherAdapter extends RecyclerView.Adapter<SwitcherAdapter.ItemViewHolder> {
    private final Context context;
    private List<Switchable> items;
    /**
     * Stays -1 until a valid switch happens, and it survives addItems, so replacing the list
     * reselects the same index if it is still in range.
     */
    private int selectedPos = -1;
    private ItemClickListener listener;
    private int selectedtextColor = Color.RED;
    private int textColor = Color.BLACK;

    public SwitcherAdapter(Context context) {
        this.context = context;
    }

    public void setTextColor(int textColor, int selectedtextColor) {
        this.textColor = textColor;
        this.selectedtextColor = selectedtextColor;
    }

    /**
     * Linear search for the first item whose id matches; indexOf then maps it back to a position
     * using equals. No list or no match leaves the selection as it was.
     */
    public void switchToId(int id) {
        if (items == null)
            return;
        for (Switchable item :
                items) {
            if (item.getId() == id) {
                switchToPos(items.indexOf(item));
                return;
            }
        }
    }

    public List<Switchable> getItems() {
        return items;
    }

    public void setItemClickListner(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the list by reference and reapplies the old selection. With selectedPos 2 and a new
     * five-item list, listeners get the title and button states for index 2, but onClickItem is
     * not fired because the index did not change. With -1, nothing happens.
     */
    public void addItems(List<Switchable> items) {
        this.items = items;
        notifyDataSetChanged();
        switchToPos(selectedPos);
    }

    public void setCurrentItem(Switchable current) {
        // indexOf returns -1 for an absent item, which switchToPos ignores; the 0 fallback for a
        // null list is also dropped by the null check there.
        switchToPos(items != null ? items.indexOf(current) : 0);
    }

    public void switchToPos(int selectedPos) {

        // Out-of-range requests, such as prev() at 0 asking for -1 or next() at the last index,
        // return here without touching state or listeners.
        if (items == null || items.isEmpty() || selectedPos < 0 || selectedPos >= items.size())
            return;

        // Button states and the title are pushed even when the index is unchanged, so switching to
        // the current position refreshes the header.
        if (listener != null) {
            listener.onDisablePrev(selectedPos == 0);
        }

        if (listener != null) {
            listener.onDisableNext(selectedPos == items.size() - 1);
        }

        if (listener != null) {
            listener.onUpdateTitle(items.get(selectedPos).getName());
        }

        // A full dataset refresh is used so that both the old and the new selected rows recolour.
        if (this.selectedPos != selectedPos) {
            this.selectedPos = selectedPos;
            notifyDataSetChanged();

            if (listener != null) {
                listener.onClickItem(items.get(selectedPos));
            }
        }
    }

    void next() {
        switchToPos(selectedPos + 1);
    }

    void prev() {
        switchToPos(selectedPos - 1);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        // Only called for positions below getItemCount, so items is non-null here.
        Switchable item = items.get(position);

        holder.nameView.setText(item.getName());
        holder.nameView.setTextColor(selectedPos == position ? selectedtextColor : textColor);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The position is read at click time from the holder's current layout position,
                // not captured from the bind-time argument.
                switchToPos(holder.getLayoutPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }


    /**
     * Callbacks fired by switchToPos. The booleans are true when the selection sits at the first
     * or the last index respectively.
     */
    public interface ItemClickListener {
        void onClickItem(Switchable item);

        void onDisablePrev(boolean b);

        void onDisableNext(boolean b);

        void onUpdateTitle(String name);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        final TextView nameView;

        ItemViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.nameView);
        }
    }
}
