/*
 * Binds OtherCollaboratorsFragment's list, fast scroller, empty view and refresh layout from its
 * inflated layout, and clears them on unbind. bind finds each required view by id, casts it to the
 * field's widget type and assigns it to the target. The returned unbinder nulls the same four
 * fields once, and any later unbind call throws IllegalStateException.
 */
package com.lorbedor.presentation.ui.addressbook.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.view.RecyclerViewFastScroller;

public class OtherCollaboratorsFragment$$ViewBinder<T extends OtherCollaboratorsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the id is absent from the layout, and castView fails when the
    // view is not of the field's type; each failure message names the field, e.g. 'mRecyclerView'.
    target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_common_recycler, "field 'mRecyclerView'"), R.id.rv_common_recycler, "field 'mRecyclerView'");
    target.mFastScroller = (RecyclerViewFastScroller) finder.castView((View) finder.findRequiredView(source, R.id.fast_scroller, "field 'mFastScroller'"), R.id.fast_scroller, "field 'mFastScroller'");
    target.mEmptyLayout = (CommonEmptyLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_empty, "field 'mEmptyLayout'"), R.id.layout_empty, "field 'mEmptyLayout'");
    target.mRefreshLayout = (RefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.rfl_common_layout, "field 'mRefreshLayout'"), R.id.rfl_common_layout, "field 'mRefreshLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OtherCollaboratorsFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference releases the fragment and marks this unbinder as spent for the
      // guard above.
      target = null;
    }

    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mFastScroller = null;
      target.mEmptyLayout = null;
      target.mRefreshLayout = null;
    }
  }
}
