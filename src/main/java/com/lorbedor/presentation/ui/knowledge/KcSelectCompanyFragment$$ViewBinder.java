/*
 * Binds the recycler view and refresh layout of a KcSelectCompanyFragment from a source view, and
 * returns an unbinder that clears them again. bind looks up each id as required, casts the view to
 * the field's type and stores it on the target. The unbinder holds the target until unbind nulls
 * the same two fields, and it can do that only once.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;

public class KcSelectCompanyFragment$$ViewBinder<T extends KcSelectCompanyFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error naming the field when the id is not in the source, so a
    // layout without this id breaks binding at once.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return an unbinder that also clears its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends KcSelectCompanyFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is cleared after the first unbind, so a second call throws instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Nulls exactly the fields that bind set, in the same order, so the fragment holds no views
     * after unbinding.
     */
    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mRefreshLayout = null;
    }
  }
}
