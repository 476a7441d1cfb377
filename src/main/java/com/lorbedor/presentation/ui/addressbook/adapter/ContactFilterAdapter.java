/*
 * Lists contact filter choices as checkable labels: row 0 is "all", row 1 is the friends filter,
 * and each later row is one company from the supplied list. onBindViewHolder picks the row kind
 * with getItemViewType and checks the label whose kind matches the current ContactFilter type, and
 * for companies also the matching companyId. The holder reports clicks to
 * OnFilterItemClickListener as type 0, 1 or 2, with the company only for type 2. The listener must
 * be set before holders are created, since onCreateViewHolder copies it into each new holder.
 */
package com.lorbedor.presentation.ui.addressbook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.addressbook.model.ContactFilter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsCheckBox;

import java.util.List;

import rx.functions.Action1;

public class ContactFilterAdapter extends RecyclerView.Adapter<ContactFilterAdapter.CheckableLabelViewHolder> {

    /**
     * Row kinds double as filter type codes: onBindViewHolder compares them with
     * ContactFilter.getType, and clicks report the same 0, 1 and 2 values.
     */
    private static final int ITEM_TYPE_ALL = 0;
    private static final int ITEM_TYPE_FRIEND = 1;
    private static final int ITEM_TYPE_COMPANY = 2;

    private Context mContext;
    private LayoutInflater mInflater;
    private List<Company> mCompanyList;
    private ContactFilter mContactFilter;
    private OnFilterItemClickListener mFilterItemClickListener;

    public ContactFilterAdapter(Context mContext, List<Company> mCompanyList, ContactFilter mContactFilter) {
        this.mContext = mContext;
        this.mCompanyList = mCompanyList;
        this.mContactFilter = mContactFilter;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public CheckableLabelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CheckableLabelViewHolder checkableLabelViewHolder = new CheckableLabelViewHolder(mInflater.inflate(R.layout.item_checkable_label, parent, false));
        // Holders keep the listener they were created with, so a later setFilterItemClickListener
        // call does not reach holders that already exist.
        checkableLabelViewHolder.setClickListener(mFilterItemClickListener);
        return checkableLabelViewHolder;
    }

    @Override
    public void onBindViewHolder(CheckableLabelViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case ITEM_TYPE_ALL:
                holder.bind(mContext.getString(R.string.all), mContactFilter.getType() == ITEM_TYPE_ALL, true);
                break;
            case ITEM_TYPE_FRIEND:
                holder.bind(mContext.getString(R.string.lorbedor_friends, OemTypeEnumBiz.mCurrentAppName), mContactFilter.getType() == ITEM_TYPE_FRIEND, false);
                break;
            case ITEM_TYPE_COMPANY:
                // the first two rows are "all" and "friends"
                Company company = mCompanyList.get(position - 2);
                // A company row is checked only when the filter is of company type and has a
                // company whose companyId equals this row's; that companyId must be non-null here
                // or equals throws.
                holder.bind(company, mContactFilter.getType() == ITEM_TYPE_COMPANY && mContactFilter.getCompany() != null && mContactFilter.getCompany().companyId.equals(company.companyId));
        }
    }

    @Override
    public int getItemCount() {
        // Two fixed rows come before the companies, so 3 companies give 5 rows, and an empty list
        // still shows "all" and friends.
        return mCompanyList.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return ITEM_TYPE_ALL;
        } else if (position == 1) {
            return ITEM_TYPE_FRIEND;
        } else {
            return ITEM_TYPE_COMPANY;
        }
    }

    public static class CheckableLabelViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.chb_label)
        DrawableBoundsCheckBox mChbLabel;

        private OnFilterItemClickListener mClickListener;

        public CheckableLabelViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final Company company, boolean isChecked) {
            mChbLabel.setText(company.getCompanyName());
            mChbLabel.setChecked(isChecked);

            // Each bind subscribes again to clicks on the same checkbox; the callback reads
            // mClickListener when the click arrives, so with a null listener clicks do nothing.
            RxViewUtil.clicks(mChbLabel).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (mClickListener != null) {
                        mClickListener.onFilterClick(2, company);
                    }
                }
            });
        }

        /**
         * Used for the two fixed rows; isAll decides whether a click reports type 0 (all) or type
         * 1 (friends), both with a null company.
         */
        public void bind(String cname, boolean isChecked, final boolean isAll) {
            mChbLabel.setText(cname);
            mChbLabel.setChecked(isChecked);

            RxViewUtil.clicks(mChbLabel).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (mClickListener != null) {
                        if (isAll) {
                            mClickListener.onFilterClick(0, null);
                        } else {
                            mClickListener.onFilterClick(1, null);
                        }
                    }
                }
            });
        }

        public void setClickListener(OnFilterItemClickListener clickListener) {
            mClickListener = clickListener;
        }
    }

    public interface OnFilterItemClickListener {
        void onFilterClick(int type, Company company);
    }

    public void setFilterItemClickListener(OnFilterItemClickListener filterItemClickListener) {
        mFilterItemClickListener = filterItemClickListener;
    }
}
