/*
 * Looks up nine views of a new-contact item by resource id and stores them on a
 * NewContactViewHolder, then returns an Unbinder that later sets the same fields back to null.
 * bind creates the unbinder first and then fills each field. InnerUnbinder keeps the target and
 * clears it on the one unbind call it allows.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class NewContactViewHolder$$ViewBinder<T extends NewContactViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, so it already holds the target while the fields
    // are still empty. createUnbinder is protected, so a subclass can return its own unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with an error naming the field if source has no view with that id.
    // castView then fails if the view is not of the field's type, so a layout change breaks here
    // and not later at use.
    target.mIvAvatar = finder.castView(finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'"), R.id.iv_avatar, "field 'mIvAvatar'");
    target.mTvOperate = finder.castView(finder.findRequiredView(source, R.id.tv_operate, "field 'mTvOperate'"), R.id.tv_operate, "field 'mTvOperate'");
    target.mTvRefuse = finder.castView(finder.findRequiredView(source, R.id.tv_refuse, "field 'mTvRefuse'"), R.id.tv_refuse, "field 'mTvRefuse'");
    target.mTvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
    target.mJobInfo = finder.castView(finder.findRequiredView(source, R.id.job_info, "field 'mJobInfo'"), R.id.job_info, "field 'mJobInfo'");
    target.mTvCompany = finder.castView(finder.findRequiredView(source, R.id.tv_company, "field 'mTvCompany'"), R.id.tv_company, "field 'mTvCompany'");
    target.mTvProfession = finder.castView(finder.findRequiredView(source, R.id.tv_profession, "field 'mTvProfession'"), R.id.tv_profession, "field 'mTvProfession'");
    target.mTvApplyInfo = finder.castView(finder.findRequiredView(source, R.id.tv_apply_info, "field 'mTvApplyInfo'"), R.id.tv_apply_info, "field 'mTvApplyInfo'");
    // mDivider is a plain View, so no cast is needed.
    target.mDivider = finder.findRequiredView(source, R.id.view_divider, "field 'mDivider'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends NewContactViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because the first one dropped the target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Clears exactly the nine fields that bind assigns. A field added to bind must also be
      // cleared here.
      target.mIvAvatar = null;
      target.mTvOperate = null;
      target.mTvRefuse = null;
      target.mTvName = null;
      target.mJobInfo = null;
      target.mTvCompany = null;
      target.mTvProfession = null;
      target.mTvApplyInfo = null;
      target.mDivider = null;
    }
  }
}
