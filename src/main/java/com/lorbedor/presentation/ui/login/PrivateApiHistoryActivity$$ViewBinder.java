/*
 * ButterKnife binder for the history screen. It finds R.id.recycler_view and assigns it to
 * mRecyclerView. The returned unbinder clears the field.
 */
package com.lorbedor.presentation.ui.login;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class PrivateApiHistoryActivity$$ViewBinder<T extends PrivateApiHistoryActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Throws if the layout has no R.id.recycler_view. getLayoutId returns
    // layout_only_recycler_view, which must contain that id.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PrivateApiHistoryActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Runs once only; calling it again throws "Bindings already cleared."
     */
    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mRecyclerView = null;
    }
  }
}
