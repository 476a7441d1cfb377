/*
 * Shows a department list under a single fixed header row. Position 0 is always the header, and
 * position n shows mDataList entry n-1. Each item row is bound with its own department and the one
 * before it, or null for the first item. The same offset maps positions to the first character
 * shown in the fast-scroll bubble. The click listener is handed to holders when they are created,
 * so set it before any row is made.
 */
package com.lorbedor.presentation.ui.mine.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.presentation.ui.mine.viewholder.SelectDepartHeaderViewholder;
import com.lorbedor.presentation.ui.mine.viewholder.SelectDepartItemViewholder;
import com.lorbedor.presentation.util.view.RecyclerViewFastScroller;

import java.util.ArrayList;

public class SelectDepartmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements RecyclerViewFastScroller.BubbleTextGetter {

    public SelectDepartmentAdapter(ArrayList<SelectDepartment> dataList) {
        mDataList = dataList;
    }
    /**
     * The initializer runs before the constructor body, so the list passed in replaces it; passing
     * null makes getItemCount fail.
     */
    public ArrayList<SelectDepartment> mDataList = new ArrayList<>();
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_ITEM = 2;
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // Holders receive the listener current at creation, which is still null if it has not
            // been set yet.
            return new SelectDepartHeaderViewholder(parent, mOnRecyclerItemClickListener);
        } else {
            return new SelectDepartItemViewholder(parent, mOnRecyclerItemClickListener);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header holder is left unbound; only item rows receive data.
        if (!(holder instanceof SelectDepartHeaderViewholder) && holder instanceof SelectDepartItemViewholder) {
            SelectDepartItemViewholder viewholder = (SelectDepartItemViewholder) holder;
            // With the header offset, position 3 binds entry 2 and passes entry 1 as its
            // predecessor, while position 1 passes null.
            SelectDepartment currDepart = mDataList.get(position - 1);
            SelectDepartment preDepart = position - 2 >= 0 ? mDataList.get(position - 2) : null;
            viewholder.bind(currDepart, preDepart);
        }

        }

    @Override
    public int getItemCount() {
        // The extra row is the header, so an empty list still shows one row.
        return mDataList.size() + 1;
    }



    @Override
    public String getTextToShowInBubble(int pos) {
        // The header at position 0, and any position past the data, give an empty bubble.
        if(pos > 0 && pos <= mDataList.size()) {
            return mDataList.get(pos - 1).firstChar;
        }
        return "";
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        } else {
            return TYPE_ITEM;
        }
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerItemClickListener mOnRecyclerItemClickListener) {
        this.mOnRecyclerItemClickListener = mOnRecyclerItemClickListener;
    }
}
