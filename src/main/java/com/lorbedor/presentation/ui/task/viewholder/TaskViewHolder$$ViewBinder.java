/*
 * Binds the fifteen views of a task row to TaskViewHolder fields by resource id and returns an
 * Unbinder that nulls them again. bind does one findRequiredView per field followed by castView to
 * the field's declared type, apart from the plain View field, which is stored as found. The
 * InnerUnbinder holds the target until its single permitted unbind call and throws on any later
 * one.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.tag.TagLabel;

public class TaskViewHolder$$ViewBinder<T extends TaskViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created first through createUnbinder, so a subclass binder can supply its own InnerUnbinder
    // subtype.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // A single local is reused for every lookup; each found view is cast and copied into its field
    // before the next lookup replaces it.
    View view;
    // Each lookup passes the field description so a missing id or wrong view type fails with a
    // message naming that field.
    view = finder.findRequiredView(source, R.id.fl_status, "field 'mFlStatus'");
    target.mFlStatus = (FrameLayout) finder.castView(view, R.id.fl_status, "field 'mFlStatus'");
    view = finder.findRequiredView(source, R.id.iv_status, "field 'mIvStatus'");
    target.mIvStatus = (ImageView) finder.castView(view, R.id.iv_status, "field 'mIvStatus'");
    view = finder.findRequiredView(source, R.id.fl_classify, "field 'mFlClassify'");
    target.mFlClassify = (FrameLayout) finder.castView(view, R.id.fl_classify, "field 'mFlClassify'");
    view = finder.findRequiredView(source, R.id.fl_task_content, "field 'mFlTaskContent'");
    target.mFlTaskContent = (FrameLayout) finder.castView(view, R.id.fl_task_content, "field 'mFlTaskContent'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = (ImageView) finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_expire, "field 'mTvExpire'");
    target.mTvExpire = (TextView) finder.castView(view, R.id.tv_expire, "field 'mTvExpire'");
    view = finder.findRequiredView(source, R.id.tv_sub_task, "field 'mTvSubTask'");
    target.mTvSubTask = (TextView) finder.castView(view, R.id.tv_sub_task, "field 'mTvSubTask'");
    view = finder.findRequiredView(source, R.id.tv_project_title, "field 'mTvProjectTitle'");
    target.mTvProjectTitle = (TextView) finder.castView(view, R.id.tv_project_title, "field 'mTvProjectTitle'");
    // mVCover is declared as a plain View, so the found view is stored directly with no castView
    // step.
    view = finder.findRequiredView(source, R.id.v_cover, "field 'mVCover'");
    target.mVCover = view;
    view = finder.findRequiredView(source, R.id.tv_new, "field 'mTvNew'");
    target.mTvNew = (TextView) finder.castView(view, R.id.tv_new, "field 'mTvNew'");
    view = finder.findRequiredView(source, R.id.iv_favorite, "field 'mIvFavorite'");
    target.mIvFavorite = (ImageView) finder.castView(view, R.id.iv_favorite, "field 'mIvFavorite'");
    view = finder.findRequiredView(source, R.id.tv_unread_count, "field 'mTvUnreadCount'");
    target.mTvUnreadCount = (TextView) finder.castView(view, R.id.tv_unread_count, "field 'mTvUnreadCount'");
    // TagLabel is a project view class; castView checks that the view under tl_task_color_tag is
    // of that type.
    view = finder.findRequiredView(source, R.id.tl_task_color_tag, "field 'mTlTaskColorTag'");
    target.mTlTaskColorTag = (TagLabel) finder.castView(view, R.id.tl_task_color_tag, "field 'mTlTaskColorTag'");
    view = finder.findRequiredView(source, R.id.tv_check_item_num, "field 'mTvCheckItemNum'");
    target.mTvCheckItemNum = (TextView) finder.castView(view, R.id.tv_check_item_num, "field 'mTvCheckItemNum'");
    return unbinder;
  }

  /**
   * Overridable factory; returning a subclass of InnerUnbinder lets a subclass binder clear extra
   * fields of its own.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the holder only so unbind can clear its view fields; after the first unbind the
   * reference is dropped.
   */
  protected static class InnerUnbinder<T extends TaskViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind on the same Unbinder throws IllegalStateException, since target was
      // already set to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls each of the fifteen fields assigned in bind; a field added to bind has to be added
     * here too or it keeps its view after unbinding.
     */
    protected void unbind(T target) {
      target.mFlStatus = null;
      target.mIvStatus = null;
      target.mFlClassify = null;
      target.mFlTaskContent = null;
      target.mIvAvatar = null;
      target.mTvTitle = null;
      target.mTvExpire = null;
      target.mTvSubTask = null;
      target.mTvProjectTitle = null;
      target.mVCover = null;
      target.mTvNew = null;
      target.mIvFavorite = null;
      target.mTvUnreadCount = null;
      target.mTlTaskColorTag = null;
      target.mTvCheckItemNum = null;
    }
  }
}
