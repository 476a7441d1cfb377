/*
 * Looks up the five views the search screen needs from the source and stores them in the
 * activity's package-visible fields, then returns an unbinder that later sets those same fields
 * back to null.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SearAddressActivity$$ViewBinder<T extends SearAddressActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mToolbarBase = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_base, "field 'mToolbarBase'"), R.id.toolbar_base, "field 'mToolbarBase'");
    target.mDl = (DrawerLayout) finder.castView((View) finder.findRequiredView(source, R.id.dl, "field 'mDl'"), R.id.dl, "field 'mDl'");
    target.mSearchView = (SearchView) finder.castView((View) finder.findRequiredView(source, R.id.search_view, "field 'mSearchView'"), R.id.search_view, "field 'mSearchView'");
    target.mRvFilter = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_filter, "field 'mRvFilter'"), R.id.rv_filter, "field 'mRvFilter'");
    target.textview_no_data = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.textview_no_data, "field 'textview_no_data'"), R.id.textview_no_data, "field 'textview_no_data'");
    return unbinder;
  }

  /**
   * A subclass binder can override this to return an unbinder that also clears its own extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SearAddressActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Setting target to null after the fields are cleared makes a second unbind call throw
      // instead of running again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mToolbarBase = null;
      target.mDl = null;
      target.mSearchView = null;
      target.mRvFilter = null;
      target.textview_no_data = null;
    }
  }
}
