/*
 * Row holder for an add-relevance entry. The constructor inflates the row, binds its views, sizes
 * the clickable area and wires its click, and bind switches the row between the control name and
 * mTvCardShowNumMax. The flag set by bind is read later by the click handler. A click therefore
 * reaches onAddRelevanceClick only when a listener was supplied and the last bind passed isShow as
 * false.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRowStagePageAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

import rx.functions.Action1;

public class WorkSheetStageViewAddRelevanceViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.ll_add_relevance)
    LinearLayout mLlAddRelevance;
    @BindView(R.id.tv_control_name)
    DrawableBoundsTextView mTvControlName;
    @BindView(R.id.tv_card_show_num_max)
    TextView mTvCardShowNumMax;

    /**
     * Set from isShow in bind; when true it shows mTvCardShowNumMax and blocks the add click.
     */
    private boolean mShowCanNotAdd;

    public WorkSheetStageViewAddRelevanceViewHolder(ViewGroup parent, final WorkSheetRowStagePageAdapter.OnRecordClickListener onRecordClickListener, boolean isItemLarge) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_worksheet_stage_relevance_row, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(mLlAddRelevance).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecordClickListener != null && !mShowCanNotAdd) {
                    onRecordClickListener.onAddRelevanceClick();
                }
            }
        });
        // Width is the screen width less twice dp2Px(24). On a 1080-pixel screen where dp2Px(24)
        // returns 72, that gives 936. Large items replace it with a fixed dp2Px(324).
        mLlAddRelevance.getLayoutParams().width = DisplayUtil.getScreenWidthPixel() - DisplayUtil.dp2Px(24) * 2;
        if (isItemLarge){
            mLlAddRelevance.getLayoutParams().width = DisplayUtil.dp2Px(324);
        }
    }

    public void bind(WorksheetTemplateControl worksheetTemplateControl, boolean isShow) {
        mShowCanNotAdd = isShow;
        if (mShowCanNotAdd) {
            mTvCardShowNumMax.setVisibility(View.VISIBLE);
            mTvControlName.setVisibility(View.GONE);
        } else {
            // With a null control, the name view keeps whatever visibility and text an earlier
            // bind left on this reused holder.
            if (worksheetTemplateControl != null) {
                mTvControlName.setVisibility(View.VISIBLE);
                mTvControlName.setText(worksheetTemplateControl.mControlName);
            }
            mTvCardShowNumMax.setVisibility(View.GONE);
        }
    }


}
