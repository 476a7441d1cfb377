/*
 * Child row of an expandable list that shows one Company with an icon and a name, and reports
 * clicks. bindCompany fills the views from the company. It also subscribes a click handler that
 * passes the current layout position and that company to the listener set through
 * setCompanyItemClickListener. The position, styleNo and size arguments are not read.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.lighters.library.expanddrag.ViewHolder.ChildViewHolder;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;

import rx.functions.Action1;

public class CompanyOfProjectViewHolder extends ChildViewHolder {
    @BindView(R.id.img_company_icon)
    public ImageView companyIcon;
    @BindView(R.id.tv_item_project_title)
    public TextView companyName;
    private OnCompanyItemClickListener mCompanyItemClickListener;


    public CompanyOfProjectViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindCompany(Company company, int position, int styleNo, int size) {
        // The handler captures the company from this call; if the listener is null at click time,
        // the click does nothing.
        RxView.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mCompanyItemClickListener != null) {
                    mCompanyItemClickListener.onCompanyItemClick(getLayoutPosition(), company);
                }
            }
        });
        // Any non-empty id other than "project_mine" gets the company icon; an empty id or
        // "project_mine" gets the personal icon.
        if (!TextUtils.isEmpty(company.companyId) && !TextUtils.equals("project_mine", company.companyId)) {
            companyIcon.setImageResource(R.drawable.contacts_company);
        } else {
            companyIcon.setImageResource(R.drawable.contacts_me);
        }
        if (company.isEnabled()) {
            companyName.setText(company.getCompanyName());
            companyName.setTextColor(companyIcon.getContext().getResources().getColor(R.color.text_main));
        } else {
            companyName.setText(company.getCompanyName() + companyIcon.getContext().getString(R.string.bracket_due));
            companyName.setTextColor(companyIcon.getContext().getResources().getColor(R.color.text_sub));
        }
        // Forced visible on each bind, whatever visibility the icon had before.
        companyIcon.setVisibility(View.VISIBLE);
    }

    public void setCompanyItemClickListener(OnCompanyItemClickListener companyItemClickListener) {
        mCompanyItemClickListener = companyItemClickListener;
    }

    /**
     * Receives the value of getLayoutPosition() at click time, together with the bound company.
     */
    public interface OnCompanyItemClickListener {
        void onCompanyItemClick(int adapterPosition, Company company);
    }
}
