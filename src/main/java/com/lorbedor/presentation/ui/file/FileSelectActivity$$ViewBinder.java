/*
 * Binds FileSelectActivity's list view and empty view from the given source by resource id, then
 * returns an unbinder that sets both fields back to null; any new bound view needs a line in both
 * bind and InnerUnbinder.unbind.
 */
package com.lorbedor.presentation.ui.file;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class FileSelectActivity$$ViewBinder<T extends FileSelectActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_view, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    target.mEmptyView = finder.castView(view, R.id.empty_view, "field 'mEmptyView'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own InnerUnbinder, for example one that
   * clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends FileSelectActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first call, so a second unbind throws rather than clearing
      // the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mListView = null;
      target.mEmptyView = null;
    }
  }
}
