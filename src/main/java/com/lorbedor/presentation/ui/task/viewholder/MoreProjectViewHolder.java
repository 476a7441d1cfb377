/*
 * Inflates a "more projects" row and sends a click on the whole row to a listener, along with the
 * last bound CompanyProjectData. bind and setMoreClickListener only store references. The click
 * subscription made in the constructor reads both fields when a click happens, so they can be set
 * in either order.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.lorbedor.R;
import com.lorbedor.presentation.ui.task.interfaces.ProjectMoreExpandClickListener;
import com.lorbedor.presentation.ui.task.model.CompanyProjectData;

import rx.functions.Action1;

public class MoreProjectViewHolder extends RecyclerView.ViewHolder {

    private ProjectMoreExpandClickListener mMoreClickListener;

    private CompanyProjectData mCompanyProjectData;

    public MoreProjectViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_more_project, parent, false));
        ButterKnife.bind(this, itemView);
        RxView.clicks(itemView)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The row does nothing when clicked until both bind and
                        // setMoreClickListener have received non-null values.
                        if(mCompanyProjectData != null && mMoreClickListener != null) {
                            mMoreClickListener.onMoreExpandClick(mCompanyProjectData);
                        }
                    }
                });
    }

    public void bind(CompanyProjectData companyProjectData) {
        mCompanyProjectData = companyProjectData;
    }

    public void setMoreClickListener(ProjectMoreExpandClickListener moreClickListener) {
        mMoreClickListener = moreClickListener;
    }
}
