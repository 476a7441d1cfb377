/*
 * Shows a list of companies with one holder per entry, and routes click events to an
 * OnCompanyItemClickListener that each holder receives when it is created. setCompanyList replaces
 * the whole list and redraws every row.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnCompanyItemClickListener;
import com.lorbedor.presentation.ui.worksheet.viewholder.SelectCompanyViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SelectCaompanyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty so getItemCount returns 0 before any list is supplied. getItemCount calls
     * size() with no null check, so setCompanyList needs a non-null list.
     */
    private List<Company> mCompanyList = new ArrayList<>();
    private OnCompanyItemClickListener mOnCompanyItemClickListener;

    public void setCompanyList(List<Company> companyList){
        mCompanyList = companyList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SelectCompanyViewHolder(parent,mOnCompanyItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SelectCompanyViewHolder){
            ((SelectCompanyViewHolder) holder).bind(mCompanyList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mCompanyList.size();
    }

    public void setOnCompanyItemClickListener(OnCompanyItemClickListener onCompanyItemClickListener) {
        mOnCompanyItemClickListener = onCompanyItemClickListener;
    }
}
