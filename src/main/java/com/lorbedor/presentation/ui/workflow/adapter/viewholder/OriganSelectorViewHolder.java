/*
 * Shows one company name in a selector list. The constructor inflates a shared filter-item layout
 * and binds its views. It then hides that layout's type icon and bottom line, adds a left inset to
 * the text, and subscribes item clicks. bind only changes the text. Because of that, everything
 * the constructor sets stays the same for every item this holder later shows.
 */
package com.lorbedor.presentation.ui.workflow.adapter.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;

import rx.functions.Action1;

public class OriganSelectorViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.iv_type)
    ImageView mIvType;
    @Bind(R.id.tv_control_name)
    TextView mTvControlName;
    @Bind(R.id.bottom_line)
    View bottom_line;

    public OriganSelectorViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_work_sheet_filter_select_filed, parent, false));
        ButterKnife.bind(this, itemView);
        // Set once here and never reset in bind, so every row of this holder type hides both
        // views.
        mIvType.setVisibility(View.GONE);
        bottom_line.setVisibility(View.GONE);
        // Converts 16 dp to pixels for the left padding; top, right and bottom padding are set to
        // zero.
        mTvControlName.setPadding(DisplayUtil.dip2px(parent.getContext(), 16.0F), 0, 0, 0);
        // Subscribed once per holder rather than per bind. getLayoutPosition() is read at click
        // time, so a recycled holder reports the position it shows now.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    /**
     * Only the text changes per item; a null company throws here.
     */
    public void bind(Company company) {
        mTvControlName.setText(company.getCompanyName());
    }
}
