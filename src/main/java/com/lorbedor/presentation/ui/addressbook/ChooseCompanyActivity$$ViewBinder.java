/*
 * Butter Knife binder for ChooseCompanyActivity. bind finds the refresh layout and the company
 * list, casts them, and assigns them to the activity's package-visible fields. The returned
 * unbinder later nulls both fields, and it can do so only once.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;

public class ChooseCompanyActivity$$ViewBinder<T extends ChooseCompanyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails and names the field if the layout lacks this id.
    target.mRflChooseCompany = (RefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.rfl_choose_company, "field 'mRflChooseCompany'"), R.id.rfl_choose_company, "field 'mRflChooseCompany'");
    target.mRvCompany = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_company, "field 'mRvCompany'"), R.id.rv_company, "field 'mRvCompany'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ChooseCompanyActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because the first call already cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Releases the two views that bind assigned.
     */
    protected void unbind(T target) {
      target.mRflChooseCompany = null;
      target.mRvCompany = null;
    }
  }
}
