/*
 * Draws one task row as a ChildViewHolder: a title that is struck through for status 1, the
 * owner's avatar, colour tags, a time text, sub-task and checklist counters, unread and favorite
 * markers, and a status badge. The constructor inflates item_task_v2, binds the views and forwards
 * row clicks. bind then shows or hides the project title, subscribes to long clicks and calls
 * bindData, which sets every remaining view from the Task. Both click paths send itemView and the
 * layout position read at click time to listeners from the constructor, and each path checks its
 * listener for null.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lighters.library.expanddrag.ViewHolder.ChildViewHolder;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.presentation.biz.TaskBiz;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.tag.TagLabel;

import java.util.List;

import rx.functions.Action1;

public class TaskViewHolder extends ChildViewHolder {

    @Bind(R.id.fl_status)
    public FrameLayout mFlStatus;
    @Bind(R.id.iv_status)
    public ImageView mIvStatus;
    @Bind(R.id.fl_classify)
    public FrameLayout mFlClassify;
    @Bind(R.id.fl_task_content)
    public FrameLayout mFlTaskContent;
    @Bind(R.id.iv_avatar)
    public ImageView mIvAvatar;
    @Bind(R.id.tv_title)
    public TextView mTvTitle;
    @Bind(R.id.tv_expire)
    public TextView mTvExpire;
    @Bind(R.id.tv_sub_task)
    public TextView mTvSubTask;
    @Bind(R.id.tv_project_title)
    TextView mTvProjectTitle;
    @Bind(R.id.v_cover)
    View mVCover;
    @Bind(R.id.tv_new)
    TextView mTvNew;
    @Bind(R.id.iv_favorite)
    ImageView mIvFavorite;
    @Bind(R.id.tv_unread_count)
    TextView mTvUnreadCount;
    @Bind(R.id.tl_task_color_tag)
    TagLabel mTlTaskColorTag;
    @Bind(R.id.tv_check_item_num)
    TextView mTvCheckItemNum;

    /**
     * Taken from the parent; used for the unlinked-project string and for loading the avatar
     * image.
     */
    private final Context mContext;
    private final OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    private final OnRecyclerItemLongClickListener mOnRecyclerItemLongClickListener;

    public TaskViewHolder(ViewGroup parent, LayoutInflater inflater, OnRecyclerItemClickListener onRecyclerItemClickListener, OnRecyclerItemLongClickListener onRecyclerItemLongClickListener) {
        super(inflater.inflate(R.layout.item_task_v2, parent, false));
        mContext = parent.getContext();
        this.mOnRecyclerItemClickListener = onRecyclerItemClickListener;
        this.mOnRecyclerItemLongClickListener = onRecyclerItemLongClickListener;
        // Fills the @Bind fields from itemView; every later method reads those fields, so this
        // must run before any of them.
        ButterKnife.bind(this, itemView);
        // Row clicks are subscribed once per holder here, so a recycled holder keeps this single
        // subscription across binds.
        RxViewUtil.clicks(itemView)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mOnRecyclerItemClickListener != null) {
                            mOnRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                        }
                    }
                });
    }

    public void bind(Task mTask, boolean isShowProjectTitle) {
        // With the project title shown, a task with a null folder gets the
        // task_project_unlinked_task string; otherwise the folder's own name is used.
        if (isShowProjectTitle) {
            mTvProjectTitle.setVisibility(View.VISIBLE);
            String title;
            if (mTask.folder == null) {
                title = mContext.getString(R.string.task_project_unlinked_task);
            } else {
                title = mTask.folder.folder_name;
            }
            // A null or empty folder_name becomes "", so setText never receives null.
            mTvProjectTitle.setText(TextUtils.isEmpty(title) ? "" : title);
        } else {
            mTvProjectTitle.setVisibility(View.GONE);
        }
        // The handler passes the position current at click time, so a recycled holder reports its
        // new row, not the row it showed when this line ran.
        RxViewUtil.longClicks(itemView)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mOnRecyclerItemLongClickListener != null) {
                            mOnRecyclerItemLongClickListener.onItemLongClick(itemView, getLayoutPosition());
                        }
                    }
                });
        bindData(mTask);
    }

    private void bindData(final Task mTask) {
        // Both branches set every view they touch because holders are recycled: a row that last
        // showed a status-1 task must lose its strike-through and cover when rebound to another
        // status.
        if (mTask.task_status == 1) {
            // Adds the strike-through to the paint flags already set on the title.
            mTvTitle.setPaintFlags(mTvTitle.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //删除线
            mVCover.setVisibility(View.VISIBLE);
        } else {
            // Clears only the strike-through bit and keeps the others: flags of STRIKE_THRU |
            // ANTI_ALIAS become ANTI_ALIAS.
            mTvTitle.setPaintFlags(mTvTitle.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
            mVCover.setVisibility(View.GONE);
        }
        mTvNew.setVisibility(mTask.is_new_task ? View.VISIBLE : View.GONE);
        if (mTask.is_favorite) {
            mIvFavorite.setVisibility(View.VISIBLE);
        } else {
            mIvFavorite.setVisibility(View.GONE);
        }
        // charge_user must be non-null here, since its avatar field is read directly;
        // default_avatar is passed as the drawable resource for ImageLoader.
        ImageLoader.displayCircleImage(mContext, mTask.charge_user.avatar, R.drawable.default_avatar, mIvAvatar);
        mTvTitle.setText(mTask.task_name);
        mTvTitle.requestLayout();
        // 颜色标签
        List<Integer> colorTags = mTask.getColorTags();
        // getColorTags must return a list, not null; an empty list hides the label, otherwise the
        // label gets the whole list.
        if (colorTags.size() == 0) {
            mTlTaskColorTag.setVisibility(View.GONE);
        } else {
            mTlTaskColorTag.setVisibility(View.VISIBLE);
            mTlTaskColorTag.setColorList(colorTags);
        }

        // The time text comes from TaskBiz; an empty result hides mTvExpire, so the row shows no
        // blank line for it.
        SpannableString spannableString = TaskBiz.getTaskDuringTimeList(mTask);
        mTvExpire.setText(spannableString);
        if (TextUtils.isEmpty(spannableString)) {
            mTvExpire.setVisibility(View.GONE);
        } else {
            mTvExpire.setVisibility(View.VISIBLE);
        }
        // With completed_num 2 and sub_count 5 the text reads "2/5"; the text is also set when
        // sub_count is 0 and the view is hidden.
        mTvSubTask.setVisibility(mTask.sub_count > 0 ? View.VISIBLE : View.GONE);
        mTvSubTask.setText(mTask.completed_num + "/" + mTask.sub_count);
        // A count of 3 shows "3"; zero or a negative count hides the badge.
        if (mTask.new_message_count > 0) {
            mTvUnreadCount.setVisibility(View.VISIBLE);
            mTvUnreadCount.setText(String.valueOf(mTask.new_message_count));
        } else {
            mTvUnreadCount.setVisibility(View.GONE);
        }

        // Colour and icon both depend only on task_status == 1; every other status value gets the
        // second colour and the btn_finished icon.
        mFlStatus.setBackgroundColor(mTask.task_status == 1 ? 0xFF1976D2 : 0xFF4CAF50);
        mIvStatus.setImageResource(mTask.task_status == 1 ? R.drawable.ic_task_progress_white : R.drawable.btn_finished);

        // A checklist of 4 done out of 7 shows "4/7"; a totalItemCount of 0 or less hides the
        // counter.
        if (mTask.totalItemCount > 0) {
            mTvCheckItemNum.setVisibility(View.VISIBLE);
            mTvCheckItemNum.setText(mTask.completedItemCount + "/" + mTask.totalItemCount);
        } else {
            mTvCheckItemNum.setVisibility(View.GONE);
        }

    }
}
