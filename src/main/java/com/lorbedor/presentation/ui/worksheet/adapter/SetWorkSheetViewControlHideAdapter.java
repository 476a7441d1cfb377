/*
 * Lists worksheet template controls in SetWorkSheetViewControlHideViewHolder rows, each bound with
 * its control only. The nested OnControlCheckedChangeListener is handed to holders at creation and
 * carries an int source id back to the caller. The adapter itself keeps no checked state and does
 * not rebind on that callback.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.viewholder.SetWorkSheetViewControlHideViewHolder;

import java.util.ArrayList;

public class SetWorkSheetViewControlHideAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<WorksheetTemplateControl> mDataList = new ArrayList<>();

    public SetWorkSheetViewControlHideAdapter(ArrayList<WorksheetTemplateControl> dataList) {
        mDataList = dataList;
    }
    /**
     * Read only in onCreateViewHolder, so it has to be set before rows are created.
     */
    private OnControlCheckedChangeListener mOnControlCheckedChangeListener;
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SetWorkSheetViewControlHideViewHolder(parent, mOnControlCheckedChangeListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SetWorkSheetViewControlHideViewHolder) {
            ((SetWorkSheetViewControlHideViewHolder) holder).bind(mDataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public void setOnControlCheckedChangeListener(OnControlCheckedChangeListener listener){
        this.mOnControlCheckedChangeListener = listener;
    }

    /**
     * A single-method callback; the holder that calls it decides what sourceId holds.
     */
    public interface OnControlCheckedChangeListener{
       void onCheckChange(int sourceId);
    }
}
