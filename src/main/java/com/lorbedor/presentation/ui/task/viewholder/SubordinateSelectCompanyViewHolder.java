/*
 * A row in a company picker that shows a company's name and highlights the one matching the
 * selected id. Item-view clicks are forwarded with the current layout position to the
 * OnRecyclerItemClickListener given at construction, and a null listener ignores them. bind sets
 * the text color on every call.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class SubordinateSelectCompanyViewHolder extends RecyclerView.ViewHolder {

    TextView mTvCompanyName;

    public SubordinateSelectCompanyViewHolder(ViewGroup parent, OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subordinate_selct_company, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (onRecyclerItemClickListener != null) {
                            onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                        }
                    }
                });
    }

    public void bind(Company data, String selectCompanyId) {
        mTvCompanyName.setText(data.getCompanyName());
        // equals is called on data.companyId, so that id must be non-null. A null or different
        // selectCompanyId simply falls to the text_main branch.
        if (data.companyId.equals(selectCompanyId)) {
            mTvCompanyName.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
        } else {
            // Both branches set a color, so a recycled row never keeps the blue_lorbedor highlight
            // from the company it showed before.
            mTvCompanyName.setTextColor(ResUtil.getColorRes(R.color.text_main));
        }
    }
}
