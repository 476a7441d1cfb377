/*
 * Connects the dialog fragment's four view fields to views found in an inflated layout, and clears
 * them again later. bind looks up each id as a required view, casts it to the field's type and
 * stores it on the target. It then returns an InnerUnbinder holding that target, and one call to
 * its unbind sets the same four fields back to null.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectWorkSheetOptionDialogFragment$$ViewBinder<T extends SelectWorkSheetOptionDialogFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The quoted field name is used only to describe the view in the error raised when a required
    // id is missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.btn_remove, "field 'mBtnRemove'");
    target.mBtnRemove = finder.castView(view, R.id.btn_remove, "field 'mBtnRemove'");
    view = finder.findRequiredView(source, R.id.tv_department_num, "field 'mTvDepartmentNum'");
    target.mTvDepartmentNum = finder.castView(view, R.id.tv_department_num, "field 'mTvDepartmentNum'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm'");
    target.mBtnConfirm = finder.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'");
    view = finder.findRequiredView(source, R.id.container, "field 'mContainer'");
    target.mContainer = finder.castView(view, R.id.container, "field 'mContainer'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SelectWorkSheetOptionDialogFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is dropped after the first unbind, so a second call fails here instead of
      // nulling the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mBtnRemove = null;
      target.mTvDepartmentNum = null;
      target.mBtnConfirm = null;
      target.mContainer = null;
    }
  }
}
