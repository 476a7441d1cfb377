/*
 * Shows worksheets as rows using ProjectTemplateViewHolder, which is built with a null second
 * argument. Binding runs the base adapter's binding step first and then shows the worksheet at
 * that position. A null list produces no rows.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import com.lorbedor.data.model.net.worksheet.WorkSheet;
import com.lorbedor.presentation.ui.base.adapter.BaseRecyclerViewAdapter;
import com.lorbedor.presentation.ui.task.viewholder.ProjectTemplateViewHolder;

import java.util.ArrayList;

public class AddWorksheetAdapter extends BaseRecyclerViewAdapter<ProjectTemplateViewHolder> {

    private ArrayList<WorkSheet> mWorkSheets;

    public AddWorksheetAdapter(ArrayList<WorkSheet> workSheets) {
        mWorkSheets = workSheets;
    }

    @Override
    public ProjectTemplateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProjectTemplateViewHolder(parent, null);
    }

    @Override
    public void onBindViewHolder(ProjectTemplateViewHolder holder, int position) {
        // The base class's bind work runs before the worksheet data is applied to the holder.
        super.onBindViewHolder(holder, position);
        holder.bind(mWorkSheets.get(position));
    }

    @Override
    public int getItemCount() {
        return mWorkSheets != null ? mWorkSheets.size() : 0;
    }
}
