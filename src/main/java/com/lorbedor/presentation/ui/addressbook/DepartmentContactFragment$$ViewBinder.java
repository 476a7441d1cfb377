/*
 * Binds DepartmentContactFragment's list, refresh layout, fast scroller and empty view to views
 * found by ID in the inflated layout, and returns an Unbinder that sets them back to null. Every
 * lookup runs inside bind, so the fields are usable once bind returns. The Unbinder keeps the
 * fragment until its single unbind call.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.view.RecyclerViewFastScroller;

public class DepartmentContactFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.addressbook.DepartmentContactFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    DepartmentContactFragment$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the ID is absent, and castView fails when the view has another
    // type. The field name is used in both errors.
    target.mRvDepartmentContact = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_department_contact, "field 'mRvDepartmentContact'"), R.id.rv_department_contact, "field 'mRvDepartmentContact'");
    // Cast to the app's RefreshLayout, so the layout must use that class at this ID.
    target.mRflDepartmentContact = (RefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.rfl_department_contact, "field 'mRflDepartmentContact'"), R.id.rfl_department_contact, "field 'mRflDepartmentContact'");
    target.mFastScroller = (RecyclerViewFastScroller) finder.castView((View) finder.findRequiredView(source, R.id.fast_scroller, "field 'mFastScroller'"), R.id.fast_scroller, "field 'mFastScroller'");
    target.mLayoutEmpty = (CommonEmptyLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_empty, "field 'mLayoutEmpty'"), R.id.layout_empty, "field 'mLayoutEmpty'");
    return unbinder;
  }

  /**
   * Kept as a separate method so a subclass binder can return its own unbinder.
   */
  protected DepartmentContactFragment$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new DepartmentContactFragment$$ViewBinder.InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.addressbook.DepartmentContactFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind a second time throws instead of passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Releasing the target lets the fragment be collected even if something keeps this unbinder.
      target = null;
    }

    /**
     * Nulls every bound field so no view outlives its layout through the fragment.
     */
    protected void unbind(T target) {
      target.mRvDepartmentContact = null;
      target.mRflDepartmentContact = null;
      target.mFastScroller = null;
      target.mLayoutEmpty = null;
    }
  }
}
