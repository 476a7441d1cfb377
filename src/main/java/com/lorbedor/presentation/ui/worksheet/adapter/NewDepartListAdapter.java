/*
 * Shows SelectDepartment entries, one NewDepartListViewHolder per row. Every bind passes the
 * department, the fixed company id and a search-mode flag. setDataList swaps the list, and
 * setSearchKeyWords switches search mode. Both call notifyDataSetChanged, so every visible row
 * rebinds with the new state. The item click listener is captured when a holder is created, so it
 * must be set before rows are first shown.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.presentation.ui.worksheet.viewholder.NewDepartListViewHolder;

import java.util.ArrayList;
import java.util.List;

public class NewDepartListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Search mode is true only while the last keywords given were non-empty.
     */
    private boolean mIsSearchMode;

    public List<SelectDepartment> mDataList = new ArrayList<>();

    private final String mCompanyId;

    private OnDepartClickListener mOnDepartClickListener;

    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    public void setDataList(List<SelectDepartment> dataList) {
        this.mDataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * TextUtils.isEmpty treats null and "" alike. For example, "sales" turns search mode on, while
     * null or "" turns it off.
     */
    public void setSearchKeyWords(String keywords) {
        this.mIsSearchMode = !TextUtils.isEmpty(keywords);
        notifyDataSetChanged();
    }

    /**
     * The list is kept by reference; the company id is fixed for the adapter's lifetime.
     */
    public NewDepartListAdapter(List<SelectDepartment> data, String companyId) {
        mDataList = data;
        mCompanyId = companyId;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NewDepartListViewHolder(parent, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every row gets the same company id and search flag, along with its own department.
        if (holder instanceof NewDepartListViewHolder) {
            ((NewDepartListViewHolder) holder).bind(mDataList.get(position), mCompanyId, mIsSearchMode);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows as zero rows.
        return mDataList == null ? 0 : mDataList.size();
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.mOnRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    public interface OnDepartClickListener {

        void onNextLevelClick(int position);

        void onSelectChange(int position);

    }
}
