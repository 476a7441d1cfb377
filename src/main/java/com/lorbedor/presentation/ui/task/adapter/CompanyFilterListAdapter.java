/*
 * Shows a list of CompanyVM rows through CompanyFilterViewHolder. Each holder gets the
 * OnCheckedListener held when it is created. setData replaces the contents by copying, and getData
 * exposes the adapter's own list, so changes made through it show after the next notify.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.domain.viewdata.company.vm.CompanyVM;
import com.lorbedor.presentation.ui.task.viewholder.CompanyFilterViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CompanyFilterListAdapter extends RecyclerView.Adapter<CompanyFilterViewHolder> {

    private final List<CompanyVM> mCompanyVMList = new ArrayList<>();
    private CompanyFilterViewHolder.OnCheckedListener mOnCheckedListener;
    /**
     * Copies the elements into the final internal list, so later changes to the argument do not
     * affect the rows.
     */
    public void setData(List<CompanyVM> viewModels) {
        mCompanyVMList.clear();
        mCompanyVMList.addAll(viewModels);
        notifyDataSetChanged();
    }

    @Override
    public CompanyFilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The listener is passed at creation, so setOnCheckedListener affects only holders created
        // after it is set.
        return new CompanyFilterViewHolder(parent, mOnCheckedListener);
    }

    @Override
    public void onBindViewHolder(CompanyFilterViewHolder holder, int position) {
        CompanyVM companyVM = mCompanyVMList.get(position);
        holder.bind(companyVM);
    }

    @Override
    public int getItemCount() {
        return mCompanyVMList.size();
    }

    public CompanyVM getItem(int position) {
        return mCompanyVMList.get(position);
    }

    public List<CompanyVM> getData() {
        return mCompanyVMList;
    }

    public void setOnCheckedListener(CompanyFilterViewHolder.OnCheckedListener onCheckedListener) {
        mOnCheckedListener = onCheckedListener;
    }
}
