/*
 * Shows one choice in a quick-filter list as a checkbox, either a plain option (TaskProjectOption)
 * or a related record (WorksheetRecordListEntity), and reports it back through the adapter's
 * OnOptionRelevanceClickListener. bind stores the pair it shows. Both the row tap and the checkbox
 * change send those stored fields, so the listener gets whatever was bound last.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.presentation.ui.worksheet.adapter.QuickSelectOptionRelevanceListAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsCheckBox;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import rx.functions.Action1;

public class QuickSelectOptionRelevanceListViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_name)
    DrawableBoundsCheckBox mTvName;

    private final Context mContext;
    private QuickSelectOptionRelevanceListAdapter.OnOptionRelevanceClickListener onOptionRelevanceClickListener;

    /**
     * When both are set, bind shows the option. The listener always receives both references, and
     * either may be null.
     */
    private TaskProjectOption mOption;
    private WorksheetRecordListEntity mEntity;

    public QuickSelectOptionRelevanceListViewHolder(ViewGroup parent, final QuickSelectOptionRelevanceListAdapter.OnOptionRelevanceClickListener onOptionRelevanceClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_quick_filter_option_relevance_list, parent, false));
        ButterKnife.bind(this, itemView);

        mContext = parent.getContext();

        this.onOptionRelevanceClickListener = onOptionRelevanceClickListener;

        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (null != onOptionRelevanceClickListener) {
                    onOptionRelevanceClickListener.onOptionRelevanceClick(mOption, mEntity);
                }
            }
        });
    }

    public void bind(TaskProjectOption option, WorksheetRecordListEntity entity) {
        mOption = option;
        mEntity = entity;
        mTvName.setOnCheckedChangeListener(null);

        // When both are null, the checkbox keeps the text and checked state from its previous
        // bind.
        if (null != option) {
            mTvName.setText(option.value);
            mTvName.setChecked(option.isSelected);
        } else if (null != entity) {
            // A record's label is its title control, formatted for display with the holder's
            // context.
            String text = WorkSheetControlUtils.formatControlTitleValue(entity.getTitleControl(), mContext);
            mTvName.setText(text);
            mTvName.setChecked(entity.isSelected);
        }
        // Each bind replaces the earlier listener with a new one. It reads mOption and mEntity
        // when the change happens instead of capturing the arguments.
        mTvName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (null != onOptionRelevanceClickListener) {
                    onOptionRelevanceClickListener.onOptionRelevanceClick(mOption, mEntity);
                }
            }
        });
    }
}
