/*
 * A list row for one sub-task: the charge user's avatar, the title, a finish checkbox, a cover
 * view and an optional divider. The constructor inflates the layout, binds the fields, and
 * subscribes to item clicks and checkbox changes. It forwards both to OnSubTaskActionListener with
 * the row's layout position at event time. bind writes the checkbox while mTriggerListener is
 * false, so its own setChecked calls are not reported to the listener as user toggles.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class SubTaskViewHolder extends RecyclerView.ViewHolder {

    RoundedImageView mIvAvatar;
    CheckBox mCbFinish;
    TextView mTvTitle;
    View mVDivider;
    View mVCover;

    private Context mContext;
    /**
     * The checked-change subscriber forwards only while this is true. It defaults to false, so
     * changes before the first bind are not forwarded either.
     */
    private boolean mTriggerListener;
    private OnSubTaskActionListener mActionListener;

    public interface OnSubTaskActionListener {
        void onCheckedChanged(int position, boolean isChecked);
        void onClick(int position);
    }

    public SubTaskViewHolder(ViewGroup parent, boolean showDivider, OnSubTaskActionListener onSubTaskActionListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sub_task, parent, false));
        mContext = parent.getContext();
        mActionListener = onSubTaskActionListener;
        ButterKnife.bind(this, itemView);

        RxViewUtil.clicks(itemView)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mActionListener != null) {
                            // The position is read when the click happens, so it reflects where
                            // the row sits now, not where it was when the holder was created.
                            mActionListener.onClick(getLayoutPosition());
                        }
                    }
                });
        RxCompoundButton.checkedChanges(mCbFinish)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean isChecked) {
                        // Both a listener and the flag are required; with the flag false, a
                        // setChecked made during bind emits here but is dropped.
                        if (mActionListener != null && mTriggerListener) {
                            mActionListener.onCheckedChanged(getLayoutPosition(), isChecked);
                        }
                    }
                });
    }

    public void bind(Task task, boolean showDivider) {
        // task.charge_user is dereferenced, so it must be non-null for every task bound here.
        ImageLoader.displayAvatar(mContext, task.charge_user.avatar, mIvAvatar);
        mTvTitle.setText(task.task_name);

        // Suppress the checked-change callback while the state is set programmatically
        mTriggerListener = false;
        // A status of exactly 1 shows the task as finished: struck-through title, checked box and
        // visible cover. Any other value resets all three.
        if (task.task_status == 1) {
            // Only the strike-through bit is added, so other flags stay as they were.
            mTvTitle.setPaintFlags(mTvTitle.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            mCbFinish.setChecked(true);
            mVCover.setVisibility(View.VISIBLE);
        } else {
            // Clearing the bit is needed because holders are recycled; otherwise a struck-through
            // title from an earlier finished task would carry over.
            mTvTitle.setPaintFlags(mTvTitle.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            mCbFinish.setChecked(false);
            mVCover.setVisibility(View.GONE);
        }
        mTvTitle.getPaint().setAntiAlias(true);
        // Turned back on only after setChecked, so later user toggles reach onCheckedChanged.
        mTriggerListener = true;

        mVDivider.setVisibility(showDivider ? View.VISIBLE : View.GONE);
    }
}
