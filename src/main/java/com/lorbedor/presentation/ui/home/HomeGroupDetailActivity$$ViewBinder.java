/*
 * ButterKnife view binder for HomeGroupDetailActivity. bind looks up the recycler view, the
 * refresh layout and the empty layout by id in the source and assigns them to the target's fields.
 * It returns an unbinder that holds the target and later sets the same three fields back to null,
 * and that unbinder may run only once.
 */
package com.lorbedor.presentation.ui.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

public class HomeGroupDetailActivity$$ViewBinder<T extends HomeGroupDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is not found and names the field in its message;
    // castView then converts the view to the field's type.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.cel, "field 'mEmptyLayout'");
    target.mEmptyLayout = finder.castView(view, R.id.cel, "field 'mEmptyLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends HomeGroupDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing target makes a second unbind call hit the exception above.
      target = null;
    }

    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mRefreshLayout = null;
      target.mEmptyLayout = null;
    }
  }
}
