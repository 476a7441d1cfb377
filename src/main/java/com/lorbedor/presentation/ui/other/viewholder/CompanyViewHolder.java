/*
 * Holds one company row. The constructor inflates item_company and lets ButterKnife fill the name,
 * avatar and due-tips views. bind() then styles the row from the company's enabled and
 * friend-company flags and routes clicks to the listener with the row's position.
 */
package com.lorbedor.presentation.ui.other.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnCompanyItemClickListener;

import rx.functions.Action1;

public class CompanyViewHolder extends RecyclerView.ViewHolder {

    TextView mTvCompanyName;
    ImageView mIvCompanyAvatar;
    TextView mTvDueTips;

    private final OnCompanyItemClickListener mOnCompanyItemClickListener;

    public CompanyViewHolder(ViewGroup parent, OnCompanyItemClickListener onCompanyItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_company, parent, false));
        // This must run after super() has set itemView, and before any bind() call, or the three
        // view fields are still null.
        ButterKnife.bind(this, itemView);
        mOnCompanyItemClickListener = onCompanyItemClickListener;
    }

    public void bind(final Company company) {
        mTvCompanyName.setText(company.getCompanyName());
        // The due tips show only for disabled companies. The row and its texts take the same
        // enabled state, so the disabled styling and the tip always agree.
        mTvDueTips.setVisibility(company.isEnabled() ? View.GONE : View.VISIBLE);
        itemView.setEnabled(company.isEnabled());
        mTvCompanyName.setEnabled(company.isEnabled());
        mTvDueTips.setEnabled(company.isEnabled());
        mTvCompanyName.requestLayout();

        // Friend companies get the personal icon; all others get the internet icon.
        mIvCompanyAvatar.setImageResource(company.isMyFriendCompany() ? R.drawable.ic_knowledge_personal : R.drawable.ic_internet_blue);

        // Each bind subscribes again. RxView.clicks installs its own click listener, so the newest
        // subscription, with the newest company, takes over the view. A disabled itemView delivers
        // no touch clicks.
        RxView.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnCompanyItemClickListener != null) {
                    // The position is read at click time, not bind time, so it stays correct after
                    // the list shifts. A null listener makes clicks do nothing.
                    mOnCompanyItemClickListener.onCompanyClick(getLayoutPosition(), company);
                }
            }
        });
    }
}
