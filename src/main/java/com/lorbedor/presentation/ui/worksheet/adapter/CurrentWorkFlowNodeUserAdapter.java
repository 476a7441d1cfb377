/*
 * Shows a list of Contact entries, one CurrentWorkFlowNodeUserViewHolder per row. The listener
 * from setOnCurrentFlowNodeUserListener is handed to each holder when the holder is created. It
 * therefore has to be set before rows are first laid out. Holders made earlier keep whatever
 * listener was current when they were built.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.worksheet.viewholder.CurrentWorkFlowNodeUserViewHolder;

import java.util.ArrayList;

public class CurrentWorkFlowNodeUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<Contact> mDataList = new ArrayList<>();

    private OnCurrentFlowNodeUserListener mCurrentFlowNodeUserListener;

    /**
     * The caller's list object is kept, not copied, so edits the caller makes to it appear here
     * after a notify call.
     */
    public CurrentWorkFlowNodeUserAdapter(ArrayList<Contact> dataList) {
        this.mDataList = dataList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CurrentWorkFlowNodeUserViewHolder(parent, mCurrentFlowNodeUserListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CurrentWorkFlowNodeUserViewHolder) {
            ((CurrentWorkFlowNodeUserViewHolder) holder).bind(mDataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // A null list is shown as zero rows rather than failing.
        return mDataList != null ? mDataList.size() : 0;
    }

    public void setOnCurrentFlowNodeUserListener(OnCurrentFlowNodeUserListener currentFlowNodeUserListener) {
        this.mCurrentFlowNodeUserListener = currentFlowNodeUserListener;
    }

    /**
     * Rows report a selection change through this callback with their adapter position.
     */
    public interface OnCurrentFlowNodeUserListener {
        void onItemSelectChanged(int position);
    }
}
