/*
 * Binds the company list fragment's recycler view and refresh layout, found by the rv_company and
 * rfl_choose_company ids, onto its fields, and returns an unbinder that later clears them. bind
 * looks each view up in source and casts it to the field's type; the description string names the
 * field in any error.
 */
package com.lorbedor.presentation.ui.other;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;

public class CompanyListFragment$$ViewBinder<T extends CompanyListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rv_company, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.rv_company, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.rfl_choose_company, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.rfl_choose_company, "field 'mRefreshLayout'");
    return unbinder;
  }

  /**
   * Protected so a subclass can return an unbinder that also clears fields of its own.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CompanyListFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws because target is nulled after the first; nulling it also drops
      // this unbinder's reference to the fragment.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mRefreshLayout = null;
    }
  }
}
