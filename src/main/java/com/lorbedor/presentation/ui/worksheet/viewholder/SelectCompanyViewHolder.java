/*
 * A RecyclerView row for one company, showing its name and an avatar chosen by whether it is a
 * friend company. The listener is stored in the constructor. Each bind subscribes a click handler
 * that passes the row position and the company just bound to onCompanyClick. mTvDueTips and
 * mVDivider are bound but not changed here.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnCompanyItemClickListener;

import rx.functions.Action1;

public class SelectCompanyViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_company_avatar)
    ImageView mIvCompanyAvatar;
    @BindView(R.id.tv_company_name)
    TextView mTvCompanyName;
    @BindView(R.id.tv_due_tips)
    TextView mTvDueTips;
    @BindView(R.id.v_divider)
    View mVDivider;

    private OnCompanyItemClickListener mOnCompanyItemClickListener;

    public SelectCompanyViewHolder(ViewGroup parent, OnCompanyItemClickListener onCompanyItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_company, parent, false));
        ButterKnife.bind(this, itemView);
        mOnCompanyItemClickListener = onCompanyItemClickListener;
    }

    public void bind(final Company company) {
        mTvCompanyName.setText(company.getCompanyName());
        // Asks for a fresh layout pass, since the new name can differ in length from the text this
        // recycled row showed before.
        mTvCompanyName.requestLayout();
        // Friend companies get the personal icon, and all others get the blue internet icon.
        mIvCompanyAvatar.setImageResource(company.isMyFriendCompany() ? R.drawable.ic_knowledge_personal : R.drawable.ic_internet_blue);

        // The handler captures this bind's company, so the callback receives the company shown
        // when the row was bound rather than looking it up by position.
        RxView.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // When no listener was given, clicks are ignored.
                if (mOnCompanyItemClickListener != null) {
                    mOnCompanyItemClickListener.onCompanyClick(getLayoutPosition(), company);
                }
            }
        });
    }
}
