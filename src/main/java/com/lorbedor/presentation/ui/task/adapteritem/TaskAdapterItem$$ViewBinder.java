/*
 * Looks up each view of a task row by resource id and assigns it to the matching field of a
 * TaskAdapterItem, then returns an unbinder that later nulls those same fields. bind creates the
 * unbinder through the overridable createUnbinder before any lookup, then fills the fields one by
 * one. The quoted field names are the descriptions handed to Finder so that a missing or mistyped
 * view can be reported by field. Unbinding works only once: the unbinder drops its target
 * reference, and a second call throws.
 */
package com.lorbedor.presentation.ui.task.adapteritem;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.tag.TagLabel;

public class TaskAdapterItem$$ViewBinder<T extends TaskAdapterItem> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // If any later lookup throws, this unbinder is never returned, so the caller gets no partial
    // binding handle.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mFlStatus = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_status, "field 'mFlStatus'"), R.id.fl_status, "field 'mFlStatus'");
    target.mIvStatus = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_status, "field 'mIvStatus'"), R.id.iv_status, "field 'mIvStatus'");
    target.mFlClassify = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_classify, "field 'mFlClassify'"), R.id.fl_classify, "field 'mFlClassify'");
    target.mFlTaskContent = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_task_content, "field 'mFlTaskContent'"), R.id.fl_task_content, "field 'mFlTaskContent'");
    target.mIvAvatar = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'"), R.id.iv_avatar, "field 'mIvAvatar'");
    target.mTvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mTvExpire = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_expire, "field 'mTvExpire'"), R.id.tv_expire, "field 'mTvExpire'");
    target.mTvSubTask = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sub_task, "field 'mTvSubTask'"), R.id.tv_sub_task, "field 'mTvSubTask'");
    target.mTvProjectTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_project_title, "field 'mTvProjectTitle'"), R.id.tv_project_title, "field 'mTvProjectTitle'");
    // mVCover is declared as a plain View, so the found view is assigned without going through
    // castView.
    target.mVCover = (View) finder.findRequiredView(source, R.id.v_cover, "field 'mVCover'");
    target.mTvNew = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_new, "field 'mTvNew'"), R.id.tv_new, "field 'mTvNew'");
    target.mIvFavorite = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_favorite, "field 'mIvFavorite'"), R.id.iv_favorite, "field 'mIvFavorite'");
    target.mTvUnreadCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_unread_count, "field 'mTvUnreadCount'"), R.id.tv_unread_count, "field 'mTvUnreadCount'");
    target.mTlTaskColorTag = (TagLabel) finder.castView((View) finder.findRequiredView(source, R.id.tl_task_color_tag, "field 'mTlTaskColorTag'"), R.id.tl_task_color_tag, "field 'mTlTaskColorTag'");
    target.mTvCheckItemNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_check_item_num, "field 'mTvCheckItemNum'"), R.id.tv_check_item_num, "field 'mTvCheckItemNum'");
    return unbinder;
  }

  /**
   * A subclass of this binder can override this to return an InnerUnbinder subclass that also
   * clears fields of its own.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Owns the only reference it keeps to the target, from bind until the first unbind call.
   */
  protected static class InnerUnbinder<T extends TaskAdapterItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind a second time is treated as a usage error and throws instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the reference after the fields are nulled is what makes the guard above fire on a
      // repeat call, and it stops this unbinder from keeping the item alive.
      target = null;
    }

    /**
     * This must null exactly the fields that bind assigns, so any view added to bind needs a
     * matching line here.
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
