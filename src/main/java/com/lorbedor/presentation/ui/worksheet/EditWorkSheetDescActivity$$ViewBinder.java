/*
 * Binds EditWorkSheetDescActivity's description EditText by view id and returns an unbinder that
 * clears it. bind requires the et_work_sheet_desc view to exist in source, and the unbinder may be
 * used once.
 */
package com.lorbedor.presentation.ui.worksheet;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class EditWorkSheetDescActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.EditWorkSheetDescActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mEtWorkSheetDesc = finder.castView(finder.findRequiredView(source, R.id.et_work_sheet_desc, "field 'mEtWorkSheetDesc'"), R.id.et_work_sheet_desc, "field 'mEtWorkSheetDesc'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.EditWorkSheetDescActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, since target is nulled after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(final T target) {
      // Nulling the field drops the activity's reference to the view.
      target.mEtWorkSheetDesc = null;
    }
  }
}
