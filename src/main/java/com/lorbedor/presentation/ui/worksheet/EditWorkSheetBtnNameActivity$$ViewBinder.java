/*
 * Binds and releases the name EditText of EditWorkSheetBtnNameActivity by view id. bind looks the
 * view up in source and assigns it to the target's field, and the returned unbinder sets the field
 * back to null.
 */
package com.lorbedor.presentation.ui.worksheet;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class EditWorkSheetBtnNameActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.EditWorkSheetBtnNameActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the layout has no et_work_sheet_btn_name view, so a successful
    // bind never leaves the field unset.
    target.mEtWorkSheetBtnName = finder.castView(finder.findRequiredView(source, R.id.et_work_sheet_btn_name, "field 'mEtWorkSheetBtnName'"), R.id.et_work_sheet_btn_name, "field 'mEtWorkSheetBtnName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.EditWorkSheetBtnNameActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws, because target is cleared after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(final T target) {
      target.mEtWorkSheetBtnName = null;
    }
  }
}
