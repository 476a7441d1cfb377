/*
 * A RecyclerView row for one company job, showing the job's pinYin value as an initial, the job
 * name, and a check mark from isSelected. A click only reports the row position to the listener.
 * The mark changes only when bind runs again.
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

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.local.CompanyJob;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class SelectJobViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_initial)
    TextView mTvInitial;
    @BindView(R.id.tv_job_name)
    TextView mTvJobName;
    @BindView(R.id.iv_selected)
    ImageView mIvSelected;

    public SelectJobViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListenr) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_role_jobs, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // With no listener the click is dropped.
                if (null != onRecyclerItemClickListenr) {
                    onRecyclerItemClickListenr.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    public void bind(CompanyJob companyJob,boolean showInitial) {
        // Uses INVISIBLE rather than GONE so the initial keeps its space, which keeps job names
        // aligned whether or not the initial shows.
        mTvInitial.setVisibility(showInitial ?View.VISIBLE:View.INVISIBLE  );
        mTvInitial.setText(companyJob.pinYin);
        mTvJobName.setText(companyJob.job_name);
        // The mark is GONE, not merely hidden, for unselected jobs.
        mIvSelected.setVisibility(companyJob.isSelected ? View.VISIBLE : View.GONE);
    }
}
