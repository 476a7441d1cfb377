/*
 * Connects AddressSystemFiledFragment's three view fields to views in its layout and clears them
 * again. bind looks up each view by id, casts it to the field's type and stores it on the target,
 * returning an unbinder that remembers the target. Calling unbind on that unbinder nulls the same
 * fields and forgets the target.
 */
package com.lorbedor.presentation.ui.addressbook.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;

public class AddressSystemFiledFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.addressbook.fragment.AddressSystemFiledFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent, and castView fails on a wrong view type; the
    // quoted field name is used in those error messages.
    view = finder.findRequiredView(source, R.id.rv_address_book, "field 'mRvAddressBook'");
    target.mRvAddressBook = (RecyclerView) finder.castView(view, R.id.rv_address_book, "field 'mRvAddressBook'");
    view = finder.findRequiredView(source, R.id.rfl_address_book, "field 'mRflAddressBook'");
    target.mRflAddressBook = (RefreshLayout) finder.castView(view, R.id.rfl_address_book, "field 'mRflAddressBook'");
    view = finder.findRequiredView(source, R.id.ll_root, "field 'mLlRoot'");
    target.mLlRoot = (LinearLayout) finder.castView(view, R.id.ll_root, "field 'mLlRoot'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.addressbook.fragment.AddressSystemFiledFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, since the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
