/*
 * Looks up six views by id in the source, casts each to its declared type and stores it on the
 * target activity's fields. It then returns an unbinder that later sets those same six fields back
 * to null. The unbinder keeps the target only until its first unbind, so the bindings can be
 * cleared once and a second call throws.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class WorkSheetRowOwnerActivity$$ViewBinder<T extends WorkSheetRowOwnerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each view is fetched as required, so with the Butter Knife finder a layout lacking this id
    // makes binding fail here instead of leaving the field null. The quoted string names the field
    // in that failure message.
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = (RoundedImageView) finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = (TextView) finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_company_name, "field 'mTvCompanyName'");
    target.mTvCompanyName = (TextView) finder.castView(view, R.id.tv_company_name, "field 'mTvCompanyName'");
    view = finder.findRequiredView(source, R.id.tv_profession, "field 'mTvProfession'");
    target.mTvProfession = (TextView) finder.castView(view, R.id.tv_profession, "field 'mTvProfession'");
    view = finder.findRequiredView(source, R.id.tv_replace, "field 'mTvReplace'");
    target.mTvReplace = (TextView) finder.castView(view, R.id.tv_replace, "field 'mTvReplace'");
    view = finder.findRequiredView(source, R.id.ll_root, "field 'mLlRoot'");
    target.mLlRoot = (LinearLayout) finder.castView(view, R.id.ll_root, "field 'mLlRoot'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetRowOwnerActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, and throwing makes a repeated unbind an error
      // rather than a silent no-op.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference releases the activity and arms the guard above for any later call.
      target = null;
    }

    /**
     * This must list the same fields that bind sets, so that no view reference outlives unbinding.
     */
    protected void unbind(T target) {
      target.mIvAvatar = null;
      target.mTvName = null;
      target.mTvCompanyName = null;
      target.mTvProfession = null;
      target.mTvReplace = null;
      target.mLlRoot = null;
    }
  }
}
