/*
 * Turns a list of strings into rows of radio buttons and checks only the row at mCheckedPosition.
 * Row taps are reported by layout position to a MenuItemClickListener. The owner sets the checked
 * position first and the items second, because only setItems triggers a rebind.
 */
package com.lorbedor.presentation.util.view.dropdownmenu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

import java.util.ArrayList;
import java.util.List;

public class DropDownItemAdapter extends RecyclerView.Adapter<DropDownItemAdapter.DropDownItemViewHolder> {

    /**
     * Starts empty, so getItemCount is 0 until setItems is called.
     */
    private List<String> mItems = new ArrayList<>();
    /**
     * -1 matches no position, so no row is checked.
     */
    private int mCheckedPosition = -1;
    private Context mContext;
    private MenuItemClickListener mMenuItemClickListener;

    public DropDownItemAdapter(Context context) {
        this.mContext = context;
    }

    public void setItems(List<String> items) {
        this.mItems = items;
        notifyDataSetChanged();
    }

    @Override
    public DropDownItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DropDownItemViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(DropDownItemViewHolder holder, int position) {
        holder.bind(mItems.get(position), position == mCheckedPosition);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    class DropDownItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.drb_text) DrawableBoundsRadioButton mText;

        /**
         * Inflating with attachToRoot false gives the row the parent's layout params and leaves
         * attaching it to RecyclerView.
         */
        DropDownItemViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_drop_down_items, parent, false));
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at tap time, so a listener set after the holders exist
                    // still gets clicks; with no listener set, taps do nothing.
                    if (mMenuItemClickListener != null) {
                        mMenuItemClickListener.onItemClick(getLayoutPosition());
                    }
                }
            });
        }

        void bind(String text, boolean isChecked) {
            mText.setText(text);
            mText.setChecked(isChecked);
        }
    }

    /**
     * Does not notify the adapter, so the new mark shows only on the next rebind, such as the one
     * setItems triggers.
     */
    public void setCheckedPosition(int checkedPosition) {
        mCheckedPosition = checkedPosition;
    }

    public void setMenuItemClickListener(MenuItemClickListener menuItemClickListener) {
        mMenuItemClickListener = menuItemClickListener;
    }
}
