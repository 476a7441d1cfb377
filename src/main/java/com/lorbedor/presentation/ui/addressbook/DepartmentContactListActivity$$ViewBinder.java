/*
 * Binds four views from the activity's layout into its fields and returns an Unbinder that clears
 * them. bind looks up each id with findRequiredView, which fails when the view is absent, and then
 * casts the view to the field's type. InnerUnbinder holds the target until unbind runs once.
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

public class DepartmentContactListActivity$$ViewBinder<T extends DepartmentContactListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field, so a missing or wrongly typed view produces an error
    // that points to it.
    view = finder.findRequiredView(source, R.id.rv_department_contact, "field 'mRvDepartmentContact'");
    target.mRvDepartmentContact = finder.<RecyclerView>castView(view, R.id.rv_department_contact, "field 'mRvDepartmentContact'");
    view = finder.findRequiredView(source, R.id.fast_scroller, "field 'mFastScroller'");
    target.mFastScroller = finder.<RecyclerViewFastScroller>castView(view, R.id.fast_scroller, "field 'mFastScroller'");
    view = finder.findRequiredView(source, R.id.rfl_department_contact, "field 'mRflDepartmentContact'");
    target.mRflDepartmentContact = finder.<RefreshLayout>castView(view, R.id.rfl_department_contact, "field 'mRflDepartmentContact'");
    view = finder.findRequiredView(source, R.id.layout_empty, "field 'mLayoutEmpty'");
    target.mLayoutEmpty = finder.<CommonEmptyLayout>castView(view, R.id.layout_empty, "field 'mLayoutEmpty'");
    return unbinder;
  }

  /**
   * This is a protected factory, so a subclass binder can return an unbinder that also clears its
   * own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DepartmentContactListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind call throws, because the first call nulled target.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbind(target);
      // Dropping the reference stops the unbinder from keeping the activity reachable, and marks
      // the bindings as cleared.
      this.target = null;
    }

    /**
     * Every field assigned in bind is nulled here, so a field added there must also be cleared
     * here.
     */
    protected void unbind(T target) {
      target.mRvDepartmentContact = null;
      target.mFastScroller = null;
      target.mRflDepartmentContact = null;
      target.mLayoutEmpty = null;
    }
  }
}
