/*
 * Binds the sub-task holder's five view fields from the source by id, each looked up as required.
 * Avatar, checkbox and title are cast to their widget types. Divider and cover are stored as plain
 * View. The returned unbinder nulls all five on its first unbind and throws on any later call.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class SubTaskViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.task.viewholder.SubTaskViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mIvAvatar = finder.castView(finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'"), R.id.iv_avatar, "field 'mIvAvatar'");
    target.mCbFinish = finder.castView(finder.findRequiredView(source, R.id.cb_finish, "field 'mCbFinish'"), R.id.cb_finish, "field 'mCbFinish'");
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    // Divider and cover fields are plain View, so these two lookups skip the castView step.
    target.mVDivider = finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    target.mVCover = finder.findRequiredView(source, R.id.v_cover, "field 'mVCover'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.task.viewholder.SubTaskViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the five fields set in bind, so the holder keeps no view references after
     * unbinding.
     */
    protected void unbind(T target) {
      target.mIvAvatar = null;
      target.mCbFinish = null;
      target.mTvTitle = null;
      target.mVDivider = null;
      target.mVCover = null;
    }
  }
}
