/*
 * Binds the five view fields of WorkSheetApplyMemberViewholder (avatar, agree, reject, name,
 * inviter) by resource id, and returns an unbinder that sets them back to null. Each field is
 * found with findRequiredView and cast to its declared type with castView. The InnerUnbinder from
 * createUnbinder keeps the target until unbind clears every field.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class WorkSheetApplyMemberViewholder$$ViewBinder<T extends WorkSheetApplyMemberViewholder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before the lookups; a missing required id throws and stops the remaining
    // assignments.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
      view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
      target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
      view = finder.findRequiredView(source, R.id.tv_agree, "field 'mTvAgree'");
      target.mTvAgree = finder.castView(view, R.id.tv_agree, "field 'mTvAgree'");
      view = finder.findRequiredView(source, R.id.tv_reject, "field 'mTvReject'");
      target.mTvReject = finder.castView(view, R.id.tv_reject, "field 'mTvReject'");
      view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
      target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
      view = finder.findRequiredView(source, R.id.tv_inviter, "field 'mTvInviter'");
      target.mTvInviter = finder.castView(view, R.id.tv_inviter, "field 'mTvInviter'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply an InnerUnbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetApplyMemberViewholder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Clearing is allowed only once; a second call throws because target was set to null after
      // the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
        target.mIvAvatar = null;
        target.mTvAgree = null;
        target.mTvReject = null;
        target.mTvName = null;
        target.mTvInviter = null;
    }
  }
}
