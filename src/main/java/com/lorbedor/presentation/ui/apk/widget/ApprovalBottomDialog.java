package com.lorbedor.presentation.ui.apk.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;

import java.util.ArrayList;

/**
 * Bottom sheet for choosing the company whose approval and attendance the HR page shows. The
 * current company is ticked, and a dot marks the others that have approvals to do.
 */
public class ApprovalBottomDialog extends BottomSheetDialog {

    private final ArrayList<Company> mCompanies;
    private final String mCurrentCompanyId;
    private final ItemClickListener mItemClickListener;

    private ApprovalBottomDialog(Builder builder) {
        super(builder.mContext);
        mCompanies = builder.mCompanies != null ? builder.mCompanies : new ArrayList<Company>();
        mCurrentCompanyId = builder.mCurrentCompanyId;
        mItemClickListener = builder.mItemClickListener;
        View contentView = LayoutInflater.from(builder.mContext).inflate(R.layout.dialog_approval_bottom, null);
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(builder.mContext));
        recyclerView.setAdapter(new CompanyAdapter());
        setContentView(contentView);
        setCanceledOnTouchOutside(true);
    }

    private class CompanyAdapter extends RecyclerView.Adapter<CompanyViewHolder> {

        @Override
        public CompanyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CompanyViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_approval_company, parent, false));
        }

        @Override
        public void onBindViewHolder(CompanyViewHolder holder, int position) {
            final Company company = mCompanies.get(position);
            boolean isCurrent = TextUtils.equals(company.companyId, mCurrentCompanyId);
            holder.mTvCompanyName.setText(company.getCompanyName());
            holder.mIvSelected.setVisibility(isCurrent ? View.VISIBLE : View.GONE);
            holder.mIvDot.setVisibility(!isCurrent && company.unreadCount > 0 ? View.VISIBLE : View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(company);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return mCompanies.size();
        }
    }

    private static class CompanyViewHolder extends RecyclerView.ViewHolder {
        final TextView mTvCompanyName;
        final ImageView mIvSelected;
        final ImageView mIvDot;

        CompanyViewHolder(View itemView) {
            super(itemView);
            mTvCompanyName = (TextView) itemView.findViewById(R.id.tv_company_name);
            mIvSelected = (ImageView) itemView.findViewById(R.id.iv_selected);
            mIvDot = (ImageView) itemView.findViewById(R.id.iv_dot);
        }
    }

    public interface ItemClickListener {
        void onItemClick(Company company);
    }

    public static class Builder {
        private final Context mContext;
        private ArrayList<Company> mCompanies;
        private String mCurrentCompanyId;
        private ItemClickListener mItemClickListener;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setCompanies(ArrayList<Company> companies) {
            mCompanies = companies;
            return this;
        }

        public Builder setCurrentCompanyId(String currentCompanyId) {
            mCurrentCompanyId = currentCompanyId;
            return this;
        }

        public Builder setItemClickListener(ItemClickListener itemClickListener) {
            mItemClickListener = itemClickListener;
            return this;
        }

        public ApprovalBottomDialog show() {
            ApprovalBottomDialog dialog = new ApprovalBottomDialog(this);
            dialog.show();
            return dialog;
        }
    }
}
