/*
 * Shows one company in a pick list for installing an app, with a check icon on the selected
 * company. bind records whether an install is in progress; while it is, row clicks are not passed
 * to the listener and unselected names are drawn grey.
 */
package com.lorbedor.presentation.ui.app.viewholder;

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
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class SelectInstallAppCompanyViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_selected)
    ImageView mIvSelected;
    /**
     * Written by bind and read by the click handler, so the click block follows the most recent
     * bind.
     */
    private boolean mIstallIng;

    public SelectInstallAppCompanyViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_install_app_select_company, parent, false));
        ButterKnife.bind(this, itemView);

        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Clicks reach the listener only when one was given and no install is in progress.
                if (onRecyclerItemClickListener != null && !mIstallIng) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    public void bind(Company company, boolean istallIng) {
        mIstallIng = istallIng;
        itemView.setClickable(!mIstallIng);
        mIvSelected.setVisibility(company.isSelected ? View.VISIBLE : View.GONE);
        mTvName.setText(company.getCompanyName());
        // Example: during an install a selected company keeps text_main and an unselected one
        // turns text_gray_9e; outside an install every name uses text_main.
        if (istallIng) {
            mTvName.setTextColor(company.isSelected ? ResUtil.getColorRes(R.color.text_main) : ResUtil.getColorRes(R.color.text_gray_9e));
        } else {
            mTvName.setTextColor(ResUtil.getColorRes(R.color.text_main));
        }
    }
}
