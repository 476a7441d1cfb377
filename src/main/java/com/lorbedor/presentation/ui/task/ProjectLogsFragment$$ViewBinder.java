/*
 * Binds and releases the view references of a ProjectLogsFragment. bind looks up the RecyclerView
 * by id in the given source and stores it on the fragment, and the unbinder it returns later
 * clears that field. The unbinder holds the fragment only until its first unbind call.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ProjectLogsFragment$$ViewBinder<T extends ProjectLogsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent from the source, so the layout must contain
    // this view rather than leave the field null.
    view = finder.findRequiredView(source, R.id.id_stickynavlayout_innerscrollview, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.id_stickynavlayout_innerscrollview, "field 'mRecyclerView'");

    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ProjectLogsFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first call, so a second unbind throws here instead of clearing
      // fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRecyclerView = null;

    }
  }
}
