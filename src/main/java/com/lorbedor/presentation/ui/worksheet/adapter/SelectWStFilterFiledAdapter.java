/*
 * Shows worksheet controls as a list of filter field choices. The list starts empty and is
 * replaced wholesale by setDataList, which redraws all rows. Taps go to the listener handed to
 * each holder when it is built.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.viewholder.SelectWStFilterFiledViewHolder;

import java.util.ArrayList;

public class SelectWStFilterFiledAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<WorksheetTemplateControl> mDataList = new ArrayList<>();
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    public void setDataList(ArrayList<WorksheetTemplateControl> list) {
        // The given list is stored as is, so later changes the caller makes to it need another
        // notify before they appear.
        this.mDataList = list;
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Set the listener through setOnItemClickListener before data arrives, since holders keep
        // the one current at creation.
        return new SelectWStFilterFiledViewHolder(parent, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SelectWStFilterFiledViewHolder) {
            ((SelectWStFilterFiledViewHolder) holder).bind(mDataList.get(position));
        }

    }

    @Override
    public int getItemCount() {
        // A null list passed to setDataList is tolerated and shows no rows.
        return mDataList == null ? 0 : mDataList.size();
    }

    public void setOnItemClickListener(OnRecyclerItemClickListener mOnRecyclerItemClickListener) {
        this.mOnRecyclerItemClickListener = mOnRecyclerItemClickListener;
    }
}
