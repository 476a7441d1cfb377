/*
 * Shows one CompanyViewHolder row per company, mapping each position directly to the same list
 * index. Clicks go to the listener set through setOnCompanyItemClickListener.
 */
package com.lorbedor.presentation.ui.addressbook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnCompanyItemClickListener;
import com.lorbedor.presentation.ui.addressbook.viewholder.CompanyViewHolder;

import java.util.List;

public class CompanyAdapter extends RecyclerView.Adapter<CompanyViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<Company> mCompanyList;
    private OnCompanyItemClickListener mOnCompanyItemClickListener;

    public CompanyAdapter(Context context, List<Company> list) {
        mContext = context;
        // The list is stored by reference and must be non-null, since getItemCount calls size() on
        // it.
        mCompanyList = list;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public CompanyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes the flags true, false, the reverse of what AddressBookAdapter passes for its
        // company rows.
        return new CompanyViewHolder(mInflater.inflate(R.layout.item_company, parent, false), true, false);
    }

    @Override
    public void onBindViewHolder(CompanyViewHolder holder, int position) {
        final Company company = mCompanyList.get(position);
        holder.bind(company);
        // The listener is set on every bind, so one set after the list appears still reaches rows
        // as they are bound again.
        holder.setOnCompanyItemClickListener(mOnCompanyItemClickListener);
    }

    @Override
    public int getItemCount() {
        return mCompanyList.size();
    }
    public void setOnCompanyItemClickListener(OnCompanyItemClickListener onCompanyItemClickListener) {
        mOnCompanyItemClickListener = onCompanyItemClickListener;
    }
}
