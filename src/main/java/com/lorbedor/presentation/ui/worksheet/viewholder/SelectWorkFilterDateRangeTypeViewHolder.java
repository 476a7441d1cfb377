/*
 * Shows one date range type as a list row: its display name, and a check image visible only on the
 * selected type. The constructor inflates and binds the row and subscribes one click handler that
 * reports the holder's current layout position. The adapter calls bind with each row's type and
 * the selected one.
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
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetCustomFilterUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class SelectWorkFilterDateRangeTypeViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_selected)
    ImageView mIvSelected;
    public SelectWorkFilterDateRangeTypeViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_worksheet_filter_date_rangetype, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    // Position is read at click time, so it is right for the item a recycled
                    // holder currently shows.
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    public void bind(int rangetype, int selectType) {
        mTvName.setText(WorkSheetCustomFilterUtil.getRangeTypeFilterStr(rangetype));
        // Example: bind(3, 3) shows the check, and bind(3, 5) hides it with GONE; both paths set
        // visibility, so a recycled row never keeps the old mark.
        mIvSelected.setVisibility(rangetype == selectType ? View.VISIBLE : View.GONE);
    }
}
