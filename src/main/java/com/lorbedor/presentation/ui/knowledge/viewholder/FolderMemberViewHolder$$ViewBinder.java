/*
 * Looks up the five views of a FolderMemberViewHolder by id, casts each to its field type and
 * assigns it. It then returns an InnerUnbinder that nulls the same fields. The avatar is assigned
 * as a RoundedImageView, so the iv_avatar view in the layout must be of that type for castView to
 * succeed.
 */
package com.lorbedor.presentation.ui.knowledge.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class FolderMemberViewHolder$$ViewBinder<T extends FolderMemberViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.iv_action, "field 'mIvAction'");
    target.mIvAction = finder.castView(view, R.id.iv_action, "field 'mIvAction'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_des, "field 'mTvDes'");
    target.mTvDes = finder.castView(view, R.id.tv_des, "field 'mTvDes'");
    view = finder.findRequiredView(source, R.id.admin_text, "field 'mAdminText'");
    target.mAdminText = finder.castView(view, R.id.admin_text, "field 'mAdminText'");
    return unbinder;
  }

  /**
   * This is protected so that a subclass binder can return its own InnerUnbinder subclass, whose
   * override of unbind(T) clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FolderMemberViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference marks the bindings as released, and the holder is no longer
      // reachable through this unbinder.
      target = null;
    }

    protected void unbind(T target) {
      target.mIvAvatar = null;
      target.mIvAction = null;
      target.mTvName = null;
      target.mTvDes = null;
      target.mAdminText = null;
    }
  }
}
