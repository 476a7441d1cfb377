/*
 * Lists the TaskProjectOption choices of one quick-search option filter. The outer position comes
 * from the constructor and is replaced on each setDatalist call, which also copies the options
 * into the adapter's own list and redraws. Each QuickOptionItemViewHolder row is bound to one
 * option and that outer position, and reports choices through the listener shared by all rows.
 */
package com.lorbedor.presentation.ui.worksheet.adapter.filed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.presentation.ui.worksheet.adapter.QuickSearchFiledAdapter;
import com.lorbedor.presentation.ui.worksheet.viewholder.quicksearch.QuickOptionItemViewHolder;

import java.util.ArrayList;

public class QuickOptionItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private ArrayList<TaskProjectOption> mDataList = new ArrayList<>();
    private int mOutPosition;
    private final QuickSearchFiledAdapter.OnFilterValuesUpdateListener mOnFilterValuesUpdateListener;

    public QuickOptionItemAdapter(int outPosition, QuickSearchFiledAdapter.OnFilterValuesUpdateListener listener	) {
        this.mOutPosition = outPosition;
        this.mOnFilterValuesUpdateListener = listener;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new QuickOptionItemViewHolder(viewGroup, mOnFilterValuesUpdateListener);
    }

    public void setOutPosition() {

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Every row gets the same outer position; the holder receives no index of its own.
        if (viewHolder instanceof QuickOptionItemViewHolder) {
            ((QuickOptionItemViewHolder) viewHolder).bind(mDataList.get(i), mOutPosition);
        }
    }


    @Override
    public int getItemCount() {
        // mDataList is never reassigned after construction, so the count is simply its size.
        return mDataList == null ? 0 : mDataList.size();
    }

    public void setDatalist(ArrayList<TaskProjectOption> list, int outPosition) {
        this.mOutPosition = outPosition;
        // The options are copied, so the caller's list can change later without affecting the
        // rows; a null list throws in addAll after clear has already emptied the adapter.
        mDataList.clear();
        mDataList.addAll(list);
        notifyDataSetChanged();
    }
}
