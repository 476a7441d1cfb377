/*
 * Binds the company RecyclerView of a MyContactFilterFragment layout into its field and returns an
 * unbinder that clears it. The lookup is required, so a layout without that id fails during bind.
 * The unbinder holds the fragment only until its first unbind, and a second call throws.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.view.View;

import butterknife.Unbinder;

import com.lorbedor.R;

@SuppressWarnings({"UnusedReturnValue", "unchecked", "ConstantConditions"})
public class MyContactFilterFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.addressbook.MyContactFilterFragment> implements butterknife.internal.ViewBinder<T> {
  @Override
  public butterknife.Unbinder bind(final butterknife.internal.Finder finder, final T target, Object source) {
    com.lorbedor.presentation.ui.addressbook.MyContactFilterFragment$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The text names the field for the error raised if the id is absent from the view.
    view = finder.findRequiredView(source, R.id.rv_company, "field 'mRvCompany'");
    target.mRvCompany = finder.castView(view, R.id.rv_company, "field 'mRvCompany'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.addressbook.MyContactFilterFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target shows unbind already ran once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mRvCompany = null;
    }
  }
}
