/*
 * Shows one company as an expandable row with a name, an expand arrow and a loading spinner, and
 * toggles the row on click. The constructor inflates the row, binds the views and subscribes to
 * clicks. bind stores the current CompanyProjectData and redraws from its isLoading and isExpanded
 * flags. A click flips those flags on the stored data object, redraws, and then tells the listener
 * set through setCompanyInProjectListener to expand or collapse.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.lorbedor.R;
import com.lorbedor.presentation.ui.task.interfaces.CompanyInProjectClickListener;
import com.lorbedor.presentation.ui.task.model.CompanyProjectData;

import rx.functions.Action1;

public class CompanyInProjectViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_company_name)
    TextView mTvCompanyName;
    @BindView(R.id.iv_expand_flag)
    ImageView mIvExpandFlag;
    @BindView(R.id.pb_loading)
    ProgressBar mPbLoading;
    private CompanyInProjectClickListener mCompanyInProjectListener;
    /**
     * Last data passed to bind; the click handler changes flags on this object itself rather than
     * on a copy.
     */
    private CompanyProjectData mCompanyProjectData;

    public CompanyInProjectViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_company2, parent, false));
        ButterKnife.bind(this, itemView);
        RxView.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {

                // Clicks are ignored while a load is running, so the row cannot toggle again until
                // something clears isLoading.
                if (mCompanyProjectData.isLoading) {
                    return;
                }
                // Loading starts only when opening. From collapsed (isExpanded false), both flags
                // become true and the spinner shows. From expanded, isLoading becomes false and
                // isExpanded becomes false, so the arrow returns at once.
                mCompanyProjectData.isLoading = !mCompanyProjectData.isExpanded;
                mCompanyProjectData.isExpanded = !mCompanyProjectData.isExpanded;
                // Redraw before notifying, so the spinner or arrow already matches the new state
                // when the listener runs.
                bind(mCompanyProjectData);

                if (mCompanyInProjectListener != null) {
                    if (mCompanyProjectData.isExpanded) {
                        mCompanyInProjectListener.onExpanded(mCompanyProjectData);
                    } else {
                        mCompanyInProjectListener.onCollapsed(mCompanyProjectData);
                    }
                }
            }
        });
    }

    public void bind(CompanyProjectData companyProjectData) {
        mCompanyProjectData = companyProjectData;
        mTvCompanyName.setText(companyProjectData.mCompany.getCompanyName());
        // Only one of the spinner and the arrow shows at a time; while loading, the arrow is
        // hidden entirely.
        if (companyProjectData.isLoading) {
            mIvExpandFlag.setVisibility(View.GONE);
            mPbLoading.setVisibility(View.VISIBLE);
        } else {
            mPbLoading.setVisibility(View.GONE);
            mIvExpandFlag.setVisibility(View.VISIBLE);
            // Expanded rows use btn_task_detail_drop_down and collapsed rows use
            // btn_task_detail_drop_down2.
            mIvExpandFlag.setImageResource(companyProjectData.isExpanded ? R.drawable.btn_task_detail_drop_down : R.drawable.btn_task_detail_drop_down2);
        }
    }

    /**
     * May be null; clicks still toggle and redraw the row, and only the callback is skipped.
     */
    public void setCompanyInProjectListener(CompanyInProjectClickListener companyInProjectClickListener) {
        mCompanyInProjectListener = companyInProjectClickListener;
    }
}
