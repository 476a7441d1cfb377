/*
 * Binds eight views from the layout into the filter fragment's fields and returns an unbinder that
 * clears them again. Each view is looked up by resource id and cast to its field's type; the
 * quoted field name is what the error message reports if a required view is missing. The unbinder
 * keeps a reference to the fragment until `unbind()` runs, and then drops it.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorksheetRecordFilterFragment2$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.filter.WorksheetRecordFilterFragment2> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, but it is returned only after every view has been
    // found and assigned.
    InnerUnbinder<T> innerUnbinder = createUnbinder(target);
    View view;
    // `findRequiredView` throws if the id is not in the layout, so binding stops at the first
    // missing view.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.fl_top, "field 'mFlTop'");
    target.mFlTop = finder.castView(view, R.id.fl_top, "field 'mFlTop'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_file_node_empty, "field 'mTvFileNodeEmpty'");
    target.mTvFileNodeEmpty = finder.castView(view, R.id.tv_file_node_empty, "field 'mTvFileNodeEmpty'");
    view = finder.findRequiredView(source, R.id.tv_deleted, "field 'mTvDeleted'");
    target.mTvDeleted = finder.castView(view, R.id.tv_deleted, "field 'mTvDeleted'");
    view = finder.findRequiredView(source, R.id.recycler_view_deleted, "field 'mRecyclerViewDeleted'");
    target.mRecyclerViewDeleted = finder.castView(view, R.id.recycler_view_deleted, "field 'mRecyclerViewDeleted'");
    view = finder.findRequiredView(source, R.id.nested_scroll, "field 'mNestedScroll'");
    target.mNestedScroll = finder.castView(view, R.id.nested_scroll, "field 'mNestedScroll'");
    return innerUnbinder;
  }

  /**
   * This is a protected hook, so a subclass binder can return its own `InnerUnbinder` subclass
   * that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.filter.WorksheetRecordFilterFragment2> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because `target` is set to null after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This must clear the same eight fields that `bind` assigns, so the fragment does not keep
     * views after they are released.
     */
    protected void unbind(T target) {
      target.mIvBack = null;
      target.mTvTitle = null;
      target.mFlTop = null;
      target.mRecyclerView = null;
      target.mTvFileNodeEmpty = null;
      target.mTvDeleted = null;
      target.mRecyclerViewDeleted = null;
      target.mNestedScroll = null;
    }
  }
}
