/*
 * Renders one row of a multi-level picker. bind shows the title and uses the row's level to decide
 * whether the radio indicator and click cover appear and whether the row can be expanded. The
 * constructor wires three tap regions. Taps on mLlRight or the left cover mark the bound entity
 * checked before notifying the listener, while the right cover only notifies. The view passed to
 * the listener (itemView, mRbChecked or mLlCoverRight) tells which region was hit.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import rx.functions.Action1;

public class MultipleLevelSelectRowViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.rb_checked)
    RadioButton mRbChecked;
    @BindView(R.id.tv_row_name)
    TextView mTvRowName;
    @BindView(R.id.iv_right_arrow)
    ImageView mIvRightArrow;
    @BindView(R.id.rl_rb)
    RelativeLayout mRlRb;
    @BindView(R.id.ll_right)
    LinearLayout mLlRight;
    @BindView(R.id.ll_cover_left)
    View mLlCoverLeft;
    @BindView(R.id.ll_cover_right)
    View mLlCoverRight;
    @BindView(R.id.ll_click_cover)
    LinearLayout mLlClickCover;

    /**
     * Set by bind and changed by the tap handlers, so bind has to run before the first tap.
     */
    private WorksheetRecordListEntity mEntity;
    private final Context mContext;

    public MultipleLevelSelectRowViewHolder(ViewGroup parent, final OnRecyclerItemClickListener mOnRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_multiple_level_data, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        RxViewUtil.clicks(mLlRight).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Writing isChecked onto the model lets a later bind restore the radio state after
                // the row is recycled.
                mEntity.isChecked = true;
                mRbChecked.setChecked(true);
                if (mOnRecyclerItemClickListener != null) {
                    mOnRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
        RxViewUtil.clicks(mLlCoverLeft).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mEntity.isChecked = true;
                mRbChecked.setChecked(true);
                if (mOnRecyclerItemClickListener != null) {
                    mOnRecyclerItemClickListener.onItemClick(mRbChecked, getLayoutPosition());
                }
            }
        });
        RxViewUtil.clicks(mLlCoverRight).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnRecyclerItemClickListener != null) {
                    mOnRecyclerItemClickListener.onItemClick(mLlCoverRight, getLayoutPosition());
                }
            }
        });
    }

    public void bind(WorksheetRecordListEntity entity, boolean enableChecked, int level, int levelCount) {
        mEntity = entity;
        // Uses the formatted title control when one exists and falls back to mTitle otherwise.
        String name = entity.getTitleControl() != null ? WorkSheetControlUtils.formatControlTitleValue(entity.getTitleControl(), mContext) : entity.mTitle;
        mTvRowName.setText(name);
        int checkedLevel = entity.level;
        boolean canChecked = true;
        //设置是否可选中
        if (enableChecked) {
            //层级不超过起始层级时不可选中
            canChecked = !(level > 0 && checkedLevel <= level);
            // canChecked is false only when level is above 0 and the row's level is at most level;
            // with level 2, rows at levels 1 and 2 hide the radio and cover while a level 3 row
            // shows them.
            mRbChecked.setVisibility(canChecked ? View.VISIBLE : View.GONE);
            mLlClickCover.setVisibility(canChecked ? View.VISIBLE : View.GONE);
        } else {
            mRbChecked.setVisibility(View.GONE);
            mLlClickCover.setVisibility(View.GONE);
        }
        //判断是否需要选中
        mRbChecked.setChecked(entity.isChecked);
        // The radio ignores direct taps, so its state changes only through the row handlers and
        // bind.
        mRbChecked.setClickable(false);
        //判断能否展开
        boolean enable = true;
        //看是否在开始和结束层级内定义
        if (levelCount != 0 && checkedLevel > levelCount) {
            // A levelCount of 0 means no limit; with levelCount 3, a row at level 4 cannot be
            // expanded.
            enable = false;
        }
        if (!enableChecked) {
            mLlRight.setEnabled(true);
        } else {
            mLlRight.setEnabled(enable);
        }
        // enable is computed whether or not selection is on, so the arrow stays hidden past
        // levelCount even while mLlRight remains enabled.
        mIvRightArrow.setVisibility((entity.mChidEntitiesCount > 0 && enable) ? View.VISIBLE : View.GONE);
        // The right cover follows the arrow, so it only catches taps on rows that can be expanded.
        mLlCoverRight.setVisibility(mIvRightArrow.getVisibility());
    }
}
