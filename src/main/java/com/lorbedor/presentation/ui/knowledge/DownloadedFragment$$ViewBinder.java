/*
 * Attaches the fragment's three view fields to views found by id and detaches them again on
 * unbind. bind fills each field in turn through the Finder, whose findRequiredView call is given a
 * description of the field to report if the view is missing. It returns an InnerUnbinder that
 * keeps the fragment until unbind sets those fields back to null.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class DownloadedFragment$$ViewBinder<T extends DownloadedFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mLoadedListView'");
    target.mLoadedListView = finder.castView(view, R.id.recycler_view, "field 'mLoadedListView'");
    view = finder.findRequiredView(source, R.id.tv_file_node_empty, "field 'mEmptyTextView'");
    target.mEmptyTextView = finder.castView(view, R.id.tv_file_node_empty, "field 'mEmptyTextView'");
    view = finder.findRequiredView(source, R.id.layout_file_node_empty, "field 'mEmptyView'");
    target.mEmptyView = finder.castView(view, R.id.layout_file_node_empty, "field 'mEmptyView'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends DownloadedFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first call drops the target reference.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mLoadedListView = null;
      target.mEmptyTextView = null;
      target.mEmptyView = null;
    }
  }
}
