/*
 * Attaches the five views of a ProjectMemberViewHolder row to the holder's package-private fields
 * by resource id, and returns an Unbinder that can later clear them. bind looks up each id as a
 * required view and casts it to the field's type. A layout that lacks one of these ids, or holds a
 * view of another type, therefore fails during bind rather than when the field is first used. The
 * returned Unbinder works once and clears exactly the fields that bind set.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class ProjectMemberViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.task.viewholder.ProjectMemberViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so that it wraps the same target whose fields are
    // filled in below.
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

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.task.viewholder.ProjectMemberViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target marks an unbinder that has already run, so a second unbind() throws
      // IllegalStateException instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls each of the five fields that bind assigned, so that after unbind the holder no longer
     * references the row's views.
     */
    protected void unbind(T target) {
      target.mIvAvatar = null;
      target.mIvAction = null;
      target.mTvName = null;
      target.mTvDes = null;
      target.mAdminText = null;
    }
  }
}
