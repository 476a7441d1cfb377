/*
 * Binds three views of the fragment's layout into the fragment's fields and clears them again
 * later. bind looks up each view by id through the Finder, casts it to the field's type and
 * returns an unbinder that holds the fragment. A required view that is missing makes the lookup
 * fail with the quoted field name. Calling unbind on the returned object nulls the same three
 * fields once, and a second call throws IllegalStateException.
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

public class SelectExternalPortalUserFragment$$ViewBinder<T extends SelectExternalPortalUserFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // createUnbinder is protected, so a subclass binder can return its own InnerUnbinder that also
    // clears its extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup passes the view id and the field description twice, once to find the view and
    // once to cast it, so an error names the field that failed.
    target.mRvAddressBook = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_address_book, "field 'mRvAddressBook'"), R.id.rv_address_book, "field 'mRvAddressBook'");
    target.mRflAddressBook = (RefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.rfl_address_book, "field 'mRflAddressBook'"), R.id.rfl_address_book, "field 'mRflAddressBook'");
    target.mLlRoot = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_root, "field 'mLlRoot'"), R.id.ll_root, "field 'mLlRoot'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SelectExternalPortalUserFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The fields are cleared before the target reference is dropped; the null target then marks
      // this unbinder as spent.
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRvAddressBook = null;
      target.mRflAddressBook = null;
      target.mLlRoot = null;
    }
  }
}
