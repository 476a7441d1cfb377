/*
 * Connects InviteContactsFragment to its layout by finding the recycler view, refresh layout and
 * no-permission layout by id, casting each one, and storing it in the fragment's package-visible
 * fields. bind returns an unbinder that later sets those same three fields back to null.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;

public class InviteContactsFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.addressbook.InviteContactsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from the inflated layout, and the quoted field
    // name is what that failure reports.
    view = finder.findRequiredView(source, R.id.rv_common_recycler, "field 'mRvCommonRecycler'");
    target.mRvCommonRecycler = (RecyclerView) finder.castView(view, R.id.rv_common_recycler, "field 'mRvCommonRecycler'");
    view = finder.findRequiredView(source, R.id.rfl_common_layout, "field 'mRflCommonLayout'");
    target.mRflCommonLayout = (RefreshLayout) finder.castView(view, R.id.rfl_common_layout, "field 'mRflCommonLayout'");
    view = finder.findRequiredView(source, R.id.contact_no_permission_layout, "field 'mContactNoPermissionLayout'");
    target.mContactNoPermissionLayout = (LinearLayout) finder.castView(view, R.id.contact_no_permission_layout, "field 'mContactNoPermissionLayout'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.addressbook.InviteContactsFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target after the first call makes a second unbind throw instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRvCommonRecycler = null;
      target.mRflCommonLayout = null;
      target.mContactNoPermissionLayout = null;
    }
  }
}
