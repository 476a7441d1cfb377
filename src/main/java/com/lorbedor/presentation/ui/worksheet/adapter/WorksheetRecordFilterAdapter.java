/*
 * Lists template controls for filtering, one row per WorksheetTemplateControl. A control with a
 * positive selectedCount is given the holder built with the selected flag set, and every row is
 * bound with its control. A null list is treated as empty.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.adapter.BaseRecyclerViewAdapter;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorksheetRecordFilterViewHolder;

import java.util.ArrayList;

public class WorksheetRecordFilterAdapter extends BaseRecyclerViewAdapter<WorksheetRecordFilterViewHolder>
{
    private final int TYPE_NORMAL = 0;
    private final int TYPE_SELECTED = 1;

    private ArrayList<WorksheetTemplateControl> mControlArrayList;

    public WorksheetRecordFilterAdapter(ArrayList<WorksheetTemplateControl> controlArrayList)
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
    public void onBindViewHolder(final WorksheetRecordFilterViewHolder holder, int position)
    {
        // The base class binds first, then the control's data is applied.
        super.onBindViewHolder(holder, position);
        holder.bind(mControlArrayList.get(position));
    }

    @Override
    public int getItemCount()
    {
        // With a null list the count is 0, so the methods that index the list directly are never
        // reached.
        return mControlArrayList != null ? mControlArrayList.size() : 0;
    }

    @Override
    public int getItemViewType(int position)
    {
        WorksheetTemplateControl worksheetTemplateControl = mControlArrayList.get(position);
        // For example, a selectedCount of 3 gives TYPE_SELECTED, while 0 or a negative value gives
        // TYPE_NORMAL.
        if (worksheetTemplateControl.selectedCount > 0) {
            return TYPE_SELECTED;
        }
        else {
            return TYPE_NORMAL;
        }
    }
}
