/*
 * Shows one filter option as a row with its name, a check mark and an optional delete tab. The
 * constructor inflates the row and sends clicks to the listener. bind sets the check from
 * isSelected and decides whether this row starts the group of deleted options.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class SelectWorkSheetFilterOptionViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_selected)
    ImageView mIvSelected;
    @BindView(R.id.tv_delete_tab)
    TextView mTvDeleteTab;
    @BindView(R.id.rl_name)
    RelativeLayout mRlName;

    public SelectWorkSheetFilterOptionViewHolder(ViewGroup parent, OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_worksheet_filter_option, parent, false));
        ButterKnife.bind(this, itemView);

        // Clicks are subscribed on the name container only, so taps on other parts of the row do
        // not reach the listener.
        RxViewUtil.clicks(mRlName).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }


    /**
     * For options A (kept), B (deleted) and C (deleted), the tab shows on B, because the option
     * before it was kept, and stays hidden on A and C.
     */
    public void bind(TaskProjectOption taskProjectOption, TaskProjectOption lastProjectOption) {
        mIvSelected.setVisibility(taskProjectOption.isSelected ? View.VISIBLE : View.GONE);
        mTvName.setText(taskProjectOption.value);

        if (!taskProjectOption.mIsDelete) {
            mTvDeleteTab.setVisibility(View.GONE);
        } else {
            // The first row has no predecessor, so a deleted option here always starts the deleted
            // group.
            if (getLayoutPosition() == 0) { // 第一个
                mTvDeleteTab.setVisibility(View.VISIBLE);
            } else if (getLayoutPosition() > 0 // 上一个条目
                    && lastProjectOption != null
                    && !lastProjectOption.mIsDelete) {
                mTvDeleteTab.setVisibility(View.VISIBLE);
            } else {
                // This branch covers a missing predecessor and a predecessor that is itself
                // deleted, so the tab appears once per run of deleted options.
                mTvDeleteTab.setVisibility(View.GONE);
            }
        }
    }

}
