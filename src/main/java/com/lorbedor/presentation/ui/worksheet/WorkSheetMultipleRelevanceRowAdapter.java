/*
 * Displays the linked records of a multi-relation control in a load-more list, and can show the
 * control's description as a header row. getViewType gives view type -1 to position 0 when the
 * control has a non-empty description, and createHolder turns that into a description holder;
 * every other position gets a relation-row holder. bindView passes each row the record at its
 * position along with the shared state the adapter holds: permissions, relation controls, outer
 * position, source entity name and the fixed settings from the constructor. Setters update that
 * state and redraw the whole list, so rows already on screen are bound again with the new values.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.base.adapter.BaseLoadMoreRecyclerViewAdapter;
import com.lorbedor.presentation.ui.task.viewholder.WorkSheetSectionDescViewHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetRelevanceMultipleRowViewHolder;

import java.util.ArrayList;

public class WorkSheetMultipleRelevanceRowAdapter extends BaseLoadMoreRecyclerViewAdapter<WorksheetRecordListEntity, RecyclerView.ViewHolder> {

    /**
     * Handed to each row holder when it is created, not at bind time.
     */
    private final WorkSheetRecordDetailControlAdapter.OnRelevanceRowActionListener mOnRelevanceRowActionListener;
    private final String mCoverCid;
    private final WorkSheetView mWorkSheetView;
    private final String mAppId;
    private final int mControlType;
    private final boolean mCanClick;
    private final WorksheetTemplateControl mControl;
    /**
     * Final list that setRelationControls refills in place.
     */
    private final ArrayList<WorksheetTemplateControl> mRelationControls = new ArrayList<>();
    /**
     * Public and cleared in place by setDataList and updateDataList, which then pass this same
     * list object to setData.
     */
    public ArrayList<WorksheetRecordListEntity> mDataList = new ArrayList<>();
    private boolean mHasPermissionEdit;
    private boolean mHasCancelPermission;
    /**
     * Read both in createHolder and in bindView, so holders created before setRelationControls
     * were built with the old value.
     */
    private int mOutPosition;
    private String mSourceEntityName;

    public void setmHasPermissionEdit(boolean mHasPermissionEdit) {
        this.mHasPermissionEdit = mHasPermissionEdit;
        // Redraws every row so each one is bound again with the new edit permission.
        notifyDataSetChanged();
    }

    public WorkSheetMultipleRelevanceRowAdapter(Context context, WorkSheetRecordDetailControlAdapter.OnRelevanceRowActionListener snapShotActionListener,
                                            String coverCid, WorkSheetView workSheetStruct, String appId, int contorlType, boolean canClick, WorksheetTemplateControl control) {
        super(context);
        mOnRelevanceRowActionListener = snapShotActionListener;
        mCoverCid = coverCid;
        mWorkSheetView = workSheetStruct;
        mAppId = appId;
        mControlType = contorlType;
        mCanClick = canClick;
        mControl = control;
    }

    /**
     * Clears, then copies; null or empty input leaves no records, and the permissions are set
     * before setData so that redraw uses them.
     */
    public void setDataList(ArrayList<WorksheetRecordListEntity> dataList, boolean hasPermission, boolean hasCancelPermission) {
        mDataList.clear();
        if (dataList != null && !dataList.isEmpty()) {
            mDataList.addAll(dataList);
        }
        mHasPermissionEdit = hasPermission;
        mHasCancelPermission = hasCancelPermission;
        setData(mDataList);
    }

    /**
     * Same refresh as setDataList but leaves both permission flags as they were.
     */
    public void updateDataList(ArrayList<WorksheetRecordListEntity> dataList) {
        mDataList.clear();
        if (dataList != null && !dataList.isEmpty()) {
            mDataList.addAll(dataList);
        }
        setData(mDataList);
    }

    @Override
    protected void bindView(RecyclerView.ViewHolder holder, int position) {
        String desc = mControl != null ? mControl.mDesc : null;
        if (!TextUtils.isEmpty(desc)) {
        }

        // The holder's class, fixed by createHolder, decides which bind call runs.
        if (holder instanceof WorkSheetSectionDescViewHolder) {
            ((WorkSheetSectionDescViewHolder)holder).bind(mControl);
        } else if (holder instanceof WorkSheetRelevanceMultipleRowViewHolder) {
            ((WorkSheetRelevanceMultipleRowViewHolder)holder).bind(mDataList.get(position),
                    mHasPermissionEdit, mRelationControls, mOutPosition, mSourceEntityName,
                    mCoverCid, mWorkSheetView, mAppId, mControlType, mCanClick, mHasCancelPermission, mControl);
        }
    }

    @Override
    protected RecyclerView.ViewHolder createHolder(ViewGroup viewGroup, int viewType) {
        // -1 comes only from getViewType, for the description header.
        if (viewType == -1) {
            return new WorkSheetSectionDescViewHolder(viewGroup, false);
        } else {
            return new WorkSheetRelevanceMultipleRowViewHolder(viewGroup, mOnRelevanceRowActionListener, mOutPosition);
        }
    }

    @Override
    public int getViewType(int position) {
        String desc = mControl != null ? mControl.mDesc : null;
        // With description "abc", position 0 is -1 and the rest are 0; a null control or empty
        // description makes every position 0.
        if (!TextUtils.isEmpty(desc)) {
            if (position == 0) {
                return -1;
            } else {
                return 0;
            }
        }
        return 0;
    }

    public void setRelationControls(ArrayList<WorksheetTemplateControl> relationControls, int outPosition, String sourceEntityName) {
        mOutPosition = outPosition;
        mSourceEntityName = sourceEntityName;
        // Outer position and source name are always updated, but a null list keeps the previous
        // controls and skips the redraw, so those two values show only on the next bind.
        if (relationControls != null) {
            mRelationControls.clear();
            mRelationControls.addAll(relationControls);
            notifyDataSetChanged();
        }
    }

    public void setmHasPermissionCancel(boolean mHasPermissionCancel) {
        this.mHasCancelPermission = mHasPermissionCancel;
        // Redraws every row so each one is bound again with the new cancel permission.
        notifyDataSetChanged();
    }
}
