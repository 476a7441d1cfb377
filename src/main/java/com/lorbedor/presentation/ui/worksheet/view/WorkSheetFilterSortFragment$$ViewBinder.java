/*
 * Binds the three view fields of WorkSheetFilterSortFragment to views in its inflated layout and
 * clears them again. bind() looks up each view by resource id and casts it to the field's widget
 * type, then returns an unbinder that remembers the target. Calling unbind() nulls the fields and
 * then the target, so a second call throws.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetFilterSortFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.view.WorkSheetFilterSortFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The field description passed with each id names the field in the error raised when a
    // required view is missing or has another type.
    target.mBtnReset = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.btn_reset, "field 'mBtnReset'"), R.id.btn_reset, "field 'mBtnReset'");
    target.mBtnConfirm = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm'"), R.id.btn_confirm, "field 'mBtnConfirm'");
    target.mIvBack = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'"), R.id.iv_back, "field 'mIvBack'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.view.WorkSheetFilterSortFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T t) {
      t.mBtnReset = null;
      t.mBtnConfirm = null;
      t.mIvBack = null;
    }
  }
}
