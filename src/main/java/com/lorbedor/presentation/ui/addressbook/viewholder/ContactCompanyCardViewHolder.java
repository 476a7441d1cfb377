/*
 * Fills one RecyclerView row showing a contact's card within a project: the project's company name
 * as a header, the person's name, the card's company, and five detail rows that collapse when
 * their value is empty. The constructor binds the view fields through ButterKnife, so bind can run
 * on every reuse of the row.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.data.model.net.contact.ContactProject;

public class ContactCompanyCardViewHolder extends RecyclerView.ViewHolder {

    TextView mTvCompanyName;
    TextView mTvName;
    LinearLayout mLlName;
    TextView mTvCompany;
    LinearLayout mLlCompany;
    TextView mTvDepartment;
    LinearLayout mLlDepartment;
    TextView mTvJob;
    LinearLayout mLlJob;
    TextView mTvJobNumber;
    LinearLayout mLlJobNumber;
    TextView mTvWorkLocation;
    LinearLayout mLlWorkLocation;
    TextView mTvWorkPhone;
    LinearLayout mLlWorkPhone;

    public ContactCompanyCardViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * contactProject and its mProjectCard must be non-null; fullName comes from the caller, not
     * from the card.
     */
    public void bind(ContactProject contactProject, String fullName) {
        mTvCompanyName.setText(contactProject.mCompanyName);
        mTvName.setText(fullName);
        // This reads the card's company name, while the header above uses the project's own
        // mCompanyName field.
        mTvCompany.setText(contactProject.mProjectCard.mCompanyName);
        // Each detail row follows one rule: a null or empty value hides the whole LinearLayout
        // with GONE, otherwise the row is shown and filled. For example, mDepartment "" collapses
        // the department row.
        if (TextUtils.isEmpty(contactProject.mProjectCard.mDepartment)) {
            mLlDepartment.setVisibility(View.GONE);
        } else {
            // Visibility is set in both branches because a reused row may still be GONE from an
            // earlier contact.
            mLlDepartment.setVisibility(View.VISIBLE);
            mTvDepartment.setText(contactProject.mProjectCard.mDepartment);
        }

        if (TextUtils.isEmpty(contactProject.mProjectCard.mJob)) {
            mLlJob.setVisibility(View.GONE);
        } else {
            mLlJob.setVisibility(View.VISIBLE);
            mTvJob.setText(contactProject.mProjectCard.mJob);
        }

        if (TextUtils.isEmpty(contactProject.mProjectCard.mJobNumber)) {
            mLlJobNumber.setVisibility(View.GONE);
        } else {
            mLlJobNumber.setVisibility(View.VISIBLE);
            mTvJobNumber.setText(contactProject.mProjectCard.mJobNumber);
        }

        if (TextUtils.isEmpty(contactProject.mProjectCard.mContactPhone)) {
            mLlWorkPhone.setVisibility(View.GONE);
        } else {
            mLlWorkPhone.setVisibility(View.VISIBLE);
            mTvWorkPhone.setText(contactProject.mProjectCard.mContactPhone);
        }

        if (TextUtils.isEmpty(contactProject.mProjectCard.mWorkSite)) {
            mLlWorkLocation.setVisibility(View.GONE);
        } else {
            mLlWorkLocation.setVisibility(View.VISIBLE);
            mTvWorkLocation.setText(contactProject.mProjectCard.mWorkSite);
        }
    }
}
