/*
 * Connects LoadingFragment's task list and empty-state views from a layout source and later clears
 * them. bind looks up each view by id, fails if it is missing, casts it to the field's type and
 * stores it, then returns an unbinder that holds the fragment. unbind nulls both view fields and
 * drops the fragment reference, so calling it a second time throws.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class LoadingFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.knowledge.LoadingFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent; the quoted field text only names the field in
    // that error.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mLoadListView'");
    target.mLoadListView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'mLoadListView'");
    view = finder.findRequiredView(source, R.id.layout_file_node_empty, "field 'mEmptyView'");
    target.mEmptyView = (LinearLayout) finder.castView(view, R.id.layout_file_node_empty, "field 'mEmptyView'");
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass can return an unbinder that also clears fields of its own.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.knowledge.LoadingFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mLoadListView = null;
      target.mEmptyView = null;
    }
  }
}
