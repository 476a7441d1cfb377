/*
 * Fills the fragment's three bound view fields by looking up each required view by id in the
 * source and casting it to the field's type. It returns an unbinder that holds the fragment and
 * later sets those same fields back to null.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class UploadedFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.knowledge.UploadedFragment> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before the lookups and keeps the target until unbind is called.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mLoadedListView = (androidx.recyclerview.widget.RecyclerView) finder.castView((View) finder.findRequiredView(source, com.lorbedor.R.id.recycler_view, "field 'mLoadedListView'"), com.lorbedor.R.id.recycler_view, "field 'mLoadedListView'");
    target.mEmptyTextView = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, com.lorbedor.R.id.tv_file_node_empty, "field 'mEmptyTextView'"), com.lorbedor.R.id.tv_file_node_empty, "field 'mEmptyTextView'");
    target.mEmptyView = (android.widget.LinearLayout) finder.castView((View) finder.findRequiredView(source, com.lorbedor.R.id.layout_file_node_empty, "field 'mEmptyView'"), com.lorbedor.R.id.layout_file_node_empty, "field 'mEmptyView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.knowledge.UploadedFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is set to null after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Protected so a subclass can clear extra fields; it nulls exactly the fields bound above.
     */
    protected void unbind(T target) {
      target.mLoadedListView = null;
      target.mEmptyTextView = null;
      target.mEmptyView = null;
    }
  }
}
