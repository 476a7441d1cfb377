/*
 * Supplies a RecyclerView with company cards. Each row is a CompanyCardViewHolder bound to one
 * Company from the list, plus one username that every row shares. The edit callback is handed to
 * each holder when it is created. It must therefore be set with setCompanyCardItemAction before
 * rows are created; holders made earlier keep the value they got.
 */
package com.lorbedor.presentation.ui.mine.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.local.Company;

import java.util.List;

public class CompanyCardAdapter extends RecyclerView.Adapter<CompanyCardViewHolder> {

    private Context mContext;
    private CompanyCardViewHolder.onCompanyCardItemAction mCompanyCardItemAction;
    private List<Company> mCompanyList;
    private String mUsername;

    public CompanyCardAdapter(Context context, List<Company> companyList, String username) {
        mContext = context;
        mCompanyList = companyList;
        mUsername = username;
    }

    /**
     * The list given to the constructor is cleared and refilled in place, so it must be mutable.
     * One full refresh is then signalled.
     */
    public void setCompanyList(List<Company> companyList) {
        mCompanyList.clear();
        mCompanyList.addAll(companyList);
        notifyDataSetChanged();
    }

    @Override
    public CompanyCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes the current callback field, which may still be null; a null callback makes edit
        // clicks do nothing.
        return new CompanyCardViewHolder(mContext, parent, mCompanyCardItemAction);
    }

    @Override
    public void onBindViewHolder(CompanyCardViewHolder holder, int position) {
        holder.bind(mCompanyList.get(position), mUsername);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so isEmpty reports true.
        return mCompanyList != null ? mCompanyList.size() : 0;
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    public void setCompanyCardItemAction(CompanyCardViewHolder.onCompanyCardItemAction companyCardItemAction) {
        this.mCompanyCardItemAction = companyCardItemAction;
    }
}
