/*
 * Lists worksheet controls with an optional type icon and tells each row whether it is the last
 * non-system control right before a system field begins. The icon flag is fixed at construction,
 * and the click listener is passed to holders only when they are created.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.viewholder.SelectCardShowControlsViewHolder;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import java.util.ArrayList;

public class SelectCardShowControlsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<WorksheetTemplateControl> mDataList = new ArrayList<>();
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    private final boolean mShowTypeIcon;

    public SelectCardShowControlsAdapter(ArrayList<WorksheetTemplateControl> dataList,boolean showTypeIcon){
        mDataList = dataList;
        mShowTypeIcon = showTypeIcon;
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return  new SelectCardShowControlsViewHolder(parent,mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SelectCardShowControlsViewHolder){
            // True only for a non-system control directly followed by a system one, and the size
            // check keeps position + 1 in range. Example with [custom, custom, system]: position 0
            // is false because the next control is custom, position 1 is true, and position 2 is
            // false as the last row.
            boolean beforeSystemField = position < mDataList.size() -1
                    && !WorkSheetControlUtils.checkIsSystemFiled(mDataList.get(position).mControlId)
                    && WorkSheetControlUtils.checkIsSystemFiled(mDataList.get(position + 1).mControlId);
            ((SelectCardShowControlsViewHolder) holder).bind(mDataList.get(position),mShowTypeIcon,beforeSystemField);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows, so binding never indexes it.
        return mDataList == null ? 0 :  mDataList.size();

    }

    public void setOnRecyclerClickListener(OnRecyclerItemClickListener listener) {
        mOnRecyclerItemClickListener = listener;
    }
}
