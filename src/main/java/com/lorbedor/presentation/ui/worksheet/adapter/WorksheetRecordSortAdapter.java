/*
 * Lists template controls for choosing a sort field, reusing the filter row holder. Controls whose
 * mIsSelected is true get the holder built with the selected flag, and each row is bound through
 * bindSort. A KEY_UPDATE_STATE payload refreshes only a row's selected state, reading the
 * control's current mIsSelected, without a full bind.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.adapter.BaseRecyclerViewAdapter;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorksheetRecordFilterViewHolder;

import java.util.ArrayList;
import java.util.List;

public class WorksheetRecordSortAdapter extends BaseRecyclerViewAdapter<WorksheetRecordFilterViewHolder>
{

    /**
     * Payload token that a caller passes to notifyItemChanged(position, KEY_UPDATE_STATE) to
     * request only a state refresh.
     */
    public final static String KEY_UPDATE_STATE = "update_state";

    private final int TYPE_NORMAL = 0;
    private final int TYPE_SELECTED = 1;

    private ArrayList<WorksheetTemplateControl> mControlArrayList;

    public WorksheetRecordSortAdapter(ArrayList<WorksheetTemplateControl> controlArrayList)
    {
        mControlArrayList = controlArrayList;
    }

    @Override
    public WorksheetRecordFilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Any type other than TYPE_NORMAL builds the selected holder.
        if (viewType == TYPE_NORMAL) {
            return new WorksheetRecordFilterViewHolder(parent, false);
        }
        else {
            return new WorksheetRecordFilterViewHolder(parent, true);
        }
    }

    @Override
    public void onBindViewHolder(final WorksheetRecordFilterViewHolder holder, int position, List<Object> payloads)
    {
        // An empty payload list means a full bind, which is delegated to the base class.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        }
        else {
            for (Object payload : payloads) {
                // Only KEY_UPDATE_STATE is acted on. Other payloads leave the row unchanged.
                if (KEY_UPDATE_STATE.equals(payload)) {
                    holder.updateState(mControlArrayList.get(position).mIsSelected);
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(final WorksheetRecordFilterViewHolder holder, int position)
    {
        // The base class binds first, then the sort-specific data from the control is applied.
        super.onBindViewHolder(holder, position);
        holder.bindSort(mControlArrayList.get(position));
    }

    @Override
    public int getItemCount()
    {
        // With a null list the count is 0, so the methods that index the list are never reached.
        return mControlArrayList != null ? mControlArrayList.size() : 0;
    }

    @Override
    public int getItemViewType(int position)
    {
        WorksheetTemplateControl worksheetTemplateControl = mControlArrayList.get(position);
        // The holder type follows mIsSelected: true gives TYPE_SELECTED (1), and false gives
        // TYPE_NORMAL (0).
        if (worksheetTemplateControl.mIsSelected) {
            return TYPE_SELECTED;
        }
        else {
            return TYPE_NORMAL;
        }
    }
}
