/*
 * Wires the four widget fields of WorkSheetCardFiledSettingViewHolder to views found by id in a
 * given source, and returns an unbinder that later nulls those same fields. bind looks up each
 * view as required and casts it to the field's type. InnerUnbinder keeps the target until its one
 * allowed unbind runs.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;

public class WorkSheetCardFiledSettingViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetCardFiledSettingViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    // The field-name string goes into the lookup's error message, so a missing id is reported
    // against mIvType. castView then converts the found View to the field's declared type.
    target.mIvType = finder.castView((View) finder.findRequiredView(source, R.id.iv_type, "field 'mIvType'"), R.id.iv_type, "field 'mIvType'");
    target.mTvControlName = finder.castView((View) finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'"), R.id.tv_control_name, "field 'mTvControlName'");
    target.mSbChecked = finder.castView((View) finder.findRequiredView(source, R.id.sb_checked, "field 'mSbChecked'"), R.id.sb_checked, "field 'mSbChecked'");
    // The divider field is a plain View, so its lookup needs no cast.
    target.mDivider = finder.findRequiredView(source, R.id.divider, "field 'mDivider'");
    return unbinder;
  }

  /**
   * This factory is overridable, so a subclass can return an unbinder that also clears its own
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetCardFiledSettingViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind fails here instead of touching a released target. Setting target to null
      // after clearing the fields is what makes this check work.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mIvType = null;
      target.mTvControlName = null;
      target.mSbChecked = null;
      target.mDivider = null;
    }
  }
}
