/*
 * Shows a list of SelectDepartment rows in a RecyclerView, binding each through
 * NewSelectDepartViewHolder together with three settings fixed at construction: multi-select,
 * company id and tree mode. onCreateViewHolder passes the listener held at that moment into each
 * new holder, so setOnDepartClickListener must run before the list first lays out. Holders already
 * built keep the listener they were given. setDataList swaps in a new list reference and redraws
 * every row.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.presentation.ui.worksheet.viewholder.NewSelectDepartViewHolder;

import java.util.ArrayList;
import java.util.List;

public class NewSelectDepartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the caller's list itself, not a copy, because the constructor and setDataList assign
     * the reference. Outside changes show up only after a notify call, and a null list is allowed
     * because getItemCount then reports 0.
     */
    public List<SelectDepartment> mDataList = new ArrayList<>();
    private final boolean mIsMulitipleSelect;
    private final String mCompanyId;
    //是否是多级联动
    private final boolean mIsTreeSelectMode;

    private OnDepartClickListener mOnDepartClickListener;

    public NewSelectDepartAdapter(List<SelectDepartment> dataList, boolean isMulitipleSelect, String companyId, boolean isTreeSelectMode) {
        mDataList = dataList;
        mIsMulitipleSelect = isMulitipleSelect;
        mCompanyId = companyId;
        mIsTreeSelectMode = isTreeSelectMode;
    }

    public void setDataList(List<SelectDepartment> list) {
        mDataList = list;
        // Rebinds every visible row with no item animations, because nothing is known about which
        // entries changed.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NewSelectDepartViewHolder(parent, mOnDepartClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NewSelectDepartViewHolder) {
            ((NewSelectDepartViewHolder) holder).bind(mDataList.get(position), mIsMulitipleSelect, mCompanyId, mIsTreeSelectMode);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    public void setOnDepartClickListener(OnDepartClickListener listener) {
        mOnDepartClickListener = listener;
    }

    /**
     * Click callbacks that the view holder receives at creation; they report the row position
     * rather than the SelectDepartment.
     */
    public interface OnDepartClickListener {
        void onSelectChange(int curPos);

        void onNextLevelClick(int curPos);
    }
}
