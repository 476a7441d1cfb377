/*
 * Shows one folder of task project options as a row with the control's name and a count of its
 * selected options. Row taps go to an optional OnRecyclerItemClickListener together with the
 * current layout position. The constructor inflates item_task_project_custom_label, binds the
 * views, then subscribes to row clicks; bind only fills in text and visibility. mLlTag is bound
 * but not used by this class.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.task.TaskOptionsInFolder;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class ProjectOptionViewHolder extends RecyclerView.ViewHolder {

    TextView mTvControlName;
    TextView mTvSelectedTagTips;
    LinearLayout mLlTag;

    private final OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    private final Context mContext;

    public ProjectOptionViewHolder(ViewGroup parent, OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_project_custom_label, parent, false));
        mOnRecyclerItemClickListener = onRecyclerItemClickListener;
        mContext = parent.getContext();
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mOnRecyclerItemClickListener != null) {
                            // The row view and the position read at click time are passed on, so a
                            // recycled holder reports its current row.
                            mOnRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                        }
                    }
                });
    }

    public void bind(final TaskOptionsInFolder taskOptionsInFolder) {
        // A null folder leaves the row showing whatever the previous bind set.
        if (taskOptionsInFolder != null) {
            // A name made only of digits, such as "123", is shown as blank. TextUtils.isDigitsOnly
            // also returns true for an empty string, so an empty name stays blank.
            mTvControlName.setText(TextUtils.isDigitsOnly(taskOptionsInFolder.controlName)?"":taskOptionsInFolder.controlName);
            int selectedTagCount = 0;
            // Counts the selected options. The options list must be non-null, or the loop throws.
            for (TaskProjectOption option : taskOptionsInFolder.options) {
                if (option.isSelected) {
                    selectedTagCount++;
                }
            }
            // For example, 2 of 5 options selected makes the tip visible and fills the format with
            // 2. With 0 selected the tip is hidden, but its text is still set.
            mTvSelectedTagTips.setVisibility(selectedTagCount == 0 ? View.GONE : View.VISIBLE);
            mTvSelectedTagTips.setText(String.format(mContext.getResources().getString(R.string.already_selected_some_tag_format), selectedTagCount));
        }
    }
}
