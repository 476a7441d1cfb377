/*
 * Shows one company card in a list. The constructor inflates item_company_card against the parent
 * without attaching it and fills the view fields through ButterKnife. bind then writes the
 * localized company name, the company code, the card's company, department and job, the username,
 * the creator label and a status. The status colour and text come from CompanyBiz. A click on the
 * edit icon reports the bound company and the row's layout position at click time to the action
 * given at construction.
 */
package com.lorbedor.presentation.ui.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.biz.CompanyBiz;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class CompanyCardViewHolder extends RecyclerView.ViewHolder {

    private Context mContext;
    private ViewGroup mViewGroup;
    private onCompanyCardItemAction mAction;

    TextView mTvNetworkTitle;
    TextView mTvStatus;
    ImageView mIvEdit;
    TextView mTvId;
    View mPermissionLayout;
    TextView mTvName;
    TextView mTvCompany;
    TextView mTvDepartment;
    TextView mTvProfession;
    TextView mTvCreator;

    public CompanyCardViewHolder(Context context, ViewGroup viewGroup, onCompanyCardItemAction action) {
        // Passing false leaves the view detached, because RecyclerView attaches it to the parent
        // itself.
        super(LayoutInflater.from(context).inflate(R.layout.item_company_card, viewGroup, false));
        mContext = context;
        mViewGroup = viewGroup;
        mAction = action;
        // Must run after super, because itemView only exists once the layout is inflated.
        ButterKnife.bind(this, itemView);
    }

    public void bind(final Company company, String username) {
        // A new click subscription is made on every bind. The handler captures this call's
        // company, but it reads the position only when the click happens.
        RxViewUtil.clicks(mIvEdit).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mAction != null) {
                    mAction.onEditClick(company, getLayoutPosition());
                }
            }
        });
        // The title comes from the language returned by LanguageUtil, not from companyCard.
        String title = company.getCompanyNameByLang(LanguageUtil.getLocalWebLang());
        mTvNetworkTitle.setText(title);
        // The company code fills the placeholder of the format string.
        mTvId.setText(mContext.getString(R.string.company_network_code_content, company.companyCode));
        // companyCard is dereferenced for these three lines, so it must not be null.
        mTvCompany.setText(company.companyCard.companyName);
        mTvDepartment.setText(company.companyCard.department);
        mTvProfession.setText(company.companyCard.job);
        mTvName.setText(username);
        // The creator label shows only when isCreate is true and is removed from the layout
        // otherwise.
        mTvCreator.setVisibility(company.isCreate ? View.VISIBLE : View.GONE);
        mTvStatus.setTextColor(ContextCompat.getColor(mContext, CompanyBiz.getCompanyStatusColorRes(company.companyStatus)));
        mTvStatus.setText(CompanyBiz.getCompanyStatusStringRes(company.companyStatus));
    }

    public interface onCompanyCardItemAction {
        void onEditClick(Company company, int position);
    }
}
