/*
 * Shows one Task as a row built from the item_task_v2 layout, copying its fields into views on
 * each bind. The view fields are assigned by TaskAdapterItem$$ViewBinder, and bindData
 * dereferences every one of them, so they must be bound first. Each optional view is set to either
 * VISIBLE or GONE on every path, so no state from an earlier bind remains on screen.
 */
package com.lorbedor.presentation.ui.task.adapteritem;

import android.graphics.Paint;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.domain.viewdata.task.vm.TaskVM;
import com.lorbedor.presentation.biz.TaskBiz;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.view.tag.TagLabel;

import java.util.List;

public class TaskAdapterItem extends BaseAdapterItem<TaskVM> {

    public FrameLayout mFlStatus;

    public ImageView mIvStatus;

    public FrameLayout mFlClassify;

    public FrameLayout mFlTaskContent;

    public ImageView mIvAvatar;

    public TextView mTvTitle;

    public TextView mTvExpire;

    public TextView mTvSubTask;

    /**
     * Fields from here on are package-private, which the binder in the same package can still
     * assign.
     */
    TextView mTvProjectTitle;

    View mVCover;

    TextView mTvNew;

    ImageView mIvFavorite;

    TextView mTvUnreadCount;

    TagLabel mTlTaskColorTag;

    TextView mTvCheckItemNum;

    public TaskAdapterItem() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_task_v2;
    }

    @Override
    public void setViews() {

    }

    @Override
    public void bind(List<TaskVM> list, TaskVM taskVM, int position, boolean isScrolling) {
        Task data = taskVM.getData();
        bindData(data);
    }

    private void bindData(Task data) {

        if (data.task_status == 1) {//完成状态
            // This adds only the strike-through bit, while the other branch clears only that bit;
            // both keep the rest.
            mTvTitle.setPaintFlags(mTvTitle.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            mVCover.setVisibility(View.VISIBLE);
        } else {
            mTvTitle.setPaintFlags(mTvTitle.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            mVCover.setVisibility(View.GONE);
        }

        mTvNew.setVisibility(data.is_new_task ? View.VISIBLE : View.GONE);
        if (data.is_favorite)
            mIvFavorite.setVisibility(View.VISIBLE);
        else
            mIvFavorite.setVisibility(View.GONE);
        // data.charge_user is dereferenced directly, so a task without one fails here;
        // default_avatar is the resource passed in alongside the avatar URL.
        ImageLoader.displayCircleImage(mView.getContext(), data.charge_user.avatar, R.drawable.default_avatar, mIvAvatar);
        mTvTitle.setText(data.task_name);
        // Asks for a new layout pass after the title text changes.
        mTvTitle.requestLayout();


        List<Integer> colorList = data.getColorTags();
        // getColorTags is called for its size with no null check, so it must return a list,
        // possibly empty.
        if (colorList.size() == 0)
            mTlTaskColorTag.setVisibility(View.GONE);
        else {
            mTlTaskColorTag.setVisibility(View.VISIBLE);
            mTlTaskColorTag.setColorList(colorList);
        }

        SpannableString taskDuringTime = TaskBiz.getTaskDuringTimeList(data);
        mTvExpire.setText(taskDuringTime);
        // TextUtils.isEmpty is true for null and for zero length, so either result hides the
        // expiry line.
        if (TextUtils.isEmpty(taskDuringTime))
            mTvExpire.setVisibility(View.GONE);
        else
            mTvExpire.setVisibility(View.VISIBLE);


        mTvSubTask.setVisibility(data.sub_count > 0 ? View.VISIBLE : View.GONE);
        // The text is set even while hidden; with completed_num 2 and sub_count 5 it reads "2/5".
        mTvSubTask.setText(data.completed_num + "/" + data.sub_count);

        if (data.new_message_count > 0) {
            mTvUnreadCount.setVisibility(View.VISIBLE);
            mTvUnreadCount.setText(String.valueOf(data.new_message_count));
        } else
            mTvUnreadCount.setVisibility(View.GONE);


        // task_status 1 picks 0xff1976d2 and the progress icon; every other status value picks
        // 0xff4caf50 and btn_finished.
        mFlStatus.setBackgroundColor(data.task_status == 1 ? 0xff1976d2 : 0xff4caf50);
        mIvStatus.setImageResource(data.task_status == 1 ? R.drawable.ic_task_progress_white : R.drawable.btn_finished);
        // With 3 of 4 check items done this shows "3/4"; a total of zero or less hides the
        // counter.
        if (data.totalItemCount > 0) {
            mTvCheckItemNum.setVisibility(View.VISIBLE);
            mTvCheckItemNum.setText(data.completedItemCount + "/" + data.totalItemCount);
        } else
            mTvCheckItemNum.setVisibility(View.GONE);
    }

}
