/*
 * Shows the related rows of one relation control as a drop-down list. Each row is bound with the
 * control's relation sub-controls, the link permission and the table-view flag. setDataList
 * supplies all of these per refresh; until it is called the list is empty. The outer position is
 * passed to each holder together with the relevance-row listener.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetRowDropDownViewHolder;

import java.util.ArrayList;

public class WorkSheetRowDropDownAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty and is replaced by reference in setDataList; a null list gives zero rows.
     */
    ArrayList<WorkSheetRelevanceRowData> mDataList = new ArrayList<>();
    boolean mAllowLink = false;
    private ArrayList<WorksheetTemplateControl> mRelationControls;
    private WorksheetTemplateControl mControl;

    private int mOutPosition;
    private final WorkSheetRecordDetailControlAdapter.OnRelevanceRowActionListener mOnRelevanceRowActionListener;
    private final boolean mIsTableView;


    public WorkSheetRowDropDownAdapter(WorkSheetRecordDetailControlAdapter.OnRelevanceRowActionListener onRelevanceRowActionListener, boolean isTableView) {
        mOnRelevanceRowActionListener = onRelevanceRowActionListener;
        mIsTableView = isTableView;
    }

    /**
     * worksheetTemplateControl must not be null, since its relationControls is read directly. The
     * list is kept by reference, so later changes to the caller's list appear after the next
     * notify.
     */
    public void setDataList(ArrayList<WorkSheetRelevanceRowData> list, boolean allowLink, WorksheetTemplateControl worksheetTemplateControl, int outPosition) {
        mDataList = list;
        mAllowLink = allowLink;
        mRelationControls = worksheetTemplateControl.relationControls;
        mControl = worksheetTemplateControl;
        mOutPosition = outPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The outer position is the view type, so holders are only reused for the same outer position.
        return mOutPosition;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Holders capture mOutPosition at creation. Since it is the view type, a holder is only
        // reused while setDataList keeps the same outer position.
        return new WorkSheetRowDropDownViewHolder(parent, mOnRelevanceRowActionListener, mOutPosition);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every row gets the same link flag, relation controls, control and table-view flag; only
        // the row data differs.
        if (holder instanceof WorkSheetRowDropDownViewHolder) {
            ((WorkSheetRowDropDownViewHolder) holder).bind(mDataList.get(position), mAllowLink, mRelationControls, mControl, mIsTableView);
        }
    }

    @Override
    public int getItemCount() {
        // Null-safe, because setDataList may store a null list.
        return mDataList == null ? 0 : mDataList.size();
    }
}
