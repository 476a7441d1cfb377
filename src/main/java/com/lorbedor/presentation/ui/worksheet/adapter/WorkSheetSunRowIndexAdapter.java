/*
 * Shows index entries for sub-rows. It starts empty and is filled by setSunRowOutPosition, which
 * swaps in a SunRowData list and redraws. Each row is bound with its data and its own position.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.worksheet.SunRowData;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetSunRowIndexViewHolder;

import java.util.ArrayList;

public class WorkSheetSunRowIndexAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Stays null until setSunRowOutPosition runs, and getItemCount treats null as zero rows.
     */
    private ArrayList<SunRowData> mSunRowDatas;
    private int mSunRowOutRowPosition;
    private boolean mHasPermissionEdit;
    private final Context mContext;

    public WorkSheetSunRowIndexAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WorkSheetSunRowIndexViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WorkSheetSunRowIndexViewHolder) {
            ((WorkSheetSunRowIndexViewHolder) holder).bind(mSunRowDatas.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return mSunRowDatas != null ? mSunRowDatas.size() : 0;
    }

    /**
     * Stores the outer row position, the sub-row list and the edit permission, then calls
     * notifyDataSetChanged so every row rebinds against the new list. Passing null clears the view
     * to zero rows.
     */
    public void setSunRowOutPosition(int position, ArrayList<SunRowData> sunRowDatas, boolean hasPermissionEdit) {
        mSunRowOutRowPosition = position;
        mSunRowDatas = sunRowDatas;
        mHasPermissionEdit = hasPermissionEdit;
        notifyDataSetChanged();
    }
}
