/*
 * Wires three views from a MyContactActivity layout into the activity's fields and returns an
 * unbinder that clears them again. bind creates the unbinder first. It then, for each field, looks
 * up a required view by id in source, casts it to the field's type and assigns it. The unbinder
 * keeps the target only until the first unbind call, so a second call throws.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.view.View;

import butterknife.Unbinder;

import com.lorbedor.R;

@SuppressWarnings({"UnusedReturnValue", "unchecked", "ConstantConditions"})
public class MyContactActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.addressbook.MyContactActivity> implements butterknife.internal.ViewBinder<T> {
  @Override
  public butterknife.Unbinder bind(final butterknife.internal.Finder finder, final T target, Object source) {
    com.lorbedor.presentation.ui.addressbook.MyContactActivity$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The text argument names the field being bound and is used in the error raised when the id is
    // missing from the layout.
    view = finder.findRequiredView(source, R.id.dl_addressbook, "field 'mDlAddressbook'");
    target.mDlAddressbook = finder.castView(view, R.id.dl_addressbook, "field 'mDlAddressbook'");
    view = finder.findRequiredView(source, R.id.fl_filter, "field 'mFlFilter'");
    target.mFlFilter = finder.castView(view, R.id.fl_filter, "field 'mFlFilter'");
    view = finder.findRequiredView(source, R.id.toolbar_base, "field 'mContactToolBar'");
    target.mContactToolBar = finder.castView(view, R.id.toolbar_base, "field 'mContactToolBar'");
    return unbinder;
  }

  // The method is protected so a binder for a subclass can return its own unbinder that clears
  // extra fields.
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.addressbook.MyContactActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a double unbind fails loudly instead of
      // silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The reference is dropped after the fields are nulled, which releases the activity and arms
      // the check above.
      this.target = null;
    }

    protected void unbind(T target) {
      target.mDlAddressbook = null;
      target.mFlFilter = null;
      target.mContactToolBar = null;
    }
  }
}
