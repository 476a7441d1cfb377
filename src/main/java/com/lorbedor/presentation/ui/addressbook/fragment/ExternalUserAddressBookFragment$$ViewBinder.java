/*
 * Binds ExternalUserAddressBookFragment's recycler view and refresh layout by id and clears them
 * on unbind. bind returns an unbinder holding the target; its unbind nulls both fields and then
 * drops the target.
 */
package com.lorbedor.presentation.ui.addressbook.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;

public class ExternalUserAddressBookFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.addressbook.fragment.ExternalUserAddressBookFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup requires the view to exist and to match the field type; otherwise the finder
    // reports an error naming the quoted field.
    view = finder.findRequiredView(source, R.id.rv_address_book, "field 'mRvAddressBook'");
    target.mRvAddressBook = (RecyclerView) finder.castView(view, R.id.rv_address_book, "field 'mRvAddressBook'");
    view = finder.findRequiredView(source, R.id.rfl_address_book, "field 'mRflAddressBook'");
    target.mRflAddressBook = (RefreshLayout) finder.castView(view, R.id.rfl_address_book, "field 'mRflAddressBook'");
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can return its own InnerUnbinder subclass, whose unbind(T) can
   * clear more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.addressbook.fragment.ExternalUserAddressBookFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind twice throws because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRvAddressBook = null;
      target.mRflAddressBook = null;
    }
  }
}
