/*
 * Shows a row of tabs for department selection. A fixed first tab labelled with mFirstDefaultName
 * comes first, followed by one tab per DepartmentSelectTab. Each bind tells the holder whether its
 * tab is the last one. The click listener is captured when a holder is created, so it must be set
 * before the tabs are first laid out.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.local.DepartmentSelectTab;
import com.lorbedor.presentation.ui.worksheet.viewholder.NewDepartmentSelectTabsViewHolder;

import java.util.ArrayList;

public class NewDepartmentSelectTabsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnRecyclerItemClickListener mOnItemClickListener;

    private final ArrayList<DepartmentSelectTab> mDataList;

    private final String mFirstDefaultName;

    public NewDepartmentSelectTabsAdapter(ArrayList<DepartmentSelectTab> data, String firstDefaultName) {
        mDataList = data;
        mFirstDefaultName = firstDefaultName;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NewDepartmentSelectTabsViewHolder(parent, mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The count is size + 1, so position == size marks the last tab. With two tabs there are
        // three rows: row 2 binds mDataList.get(1) and is flagged last. With an empty list, row 0
        // is both the default tab and the last. With a null list, the null check short-circuits,
        // so size() is never called and row 0 is flagged last.
        if (holder instanceof NewDepartmentSelectTabsViewHolder) {
            // position 0 is the default first tab, the rest map to mDataList shifted by one
            DepartmentSelectTab tab = position == 0 ? null : mDataList.get(position - 1);
            ((NewDepartmentSelectTabsViewHolder) holder).bind(tab, mDataList == null || position == mDataList.size(), mFirstDefaultName);
        }
    }

    @Override
    public int getItemCount() {
        // The default first tab is always counted, so a null or empty list still shows one tab.
        return mDataList != null ? 1 + mDataList.size() : 1;
    }

    public void setOnItemClickListener(OnRecyclerItemClickListener recyclerItemClickListener) {
        this.mOnItemClickListener = recyclerItemClickListener;
    }


}
