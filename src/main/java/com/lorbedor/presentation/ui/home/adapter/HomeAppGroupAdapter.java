/*
 * Shows HomeAppGroup items as HomeAppGroupViewHolder rows inside an enclosing list. Each holder
 * gets the click listener when it is created. At bind time it also gets the outer position passed
 * to the constructor and its own position, so OnItemClickListener callbacks can report both
 * indexes. A null list counts as empty.
 */
package com.lorbedor.presentation.ui.home.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.apk.HomeAppGroup;
import com.lorbedor.presentation.ui.home.viewholder.HomeAppGroupViewHolder;

import java.util.ArrayList;

public class HomeAppGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<HomeAppGroup> mDataList = new ArrayList();
    private final HomeAppGroupListAdapter.OnItemClickListener mOnItemClickListener;
    /**
     * This is the index of this inner list within the enclosing list. It is fixed for the
     * adapter's lifetime and passed unchanged to every bind.
     */
    private final int mOutpos;

    public HomeAppGroupAdapter(ArrayList<HomeAppGroup> dataList, HomeAppGroupListAdapter.OnItemClickListener onItemClickListener, int outPos) {
        mDataList = dataList;
        mOnItemClickListener = onItemClickListener;
        mOutpos = outPos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeAppGroupViewHolder(parent, mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HomeAppGroupViewHolder) {
            // The same mOutpos is paired with each row's own position, so a click on the third
            // group of outer row 1 reports outPos 1 and pos 2.
            final HomeAppGroup data = mDataList.get(position);
            ((HomeAppGroupViewHolder) holder).bind(data, mOutpos, position);

        }
    }

    @Override
    public int getItemCount() {
        return mDataList != null ? mDataList.size() : 0;
    }

}
