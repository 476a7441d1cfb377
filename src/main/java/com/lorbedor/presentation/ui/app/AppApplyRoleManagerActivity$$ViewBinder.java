/*
 * Binds the view with id recycler_view onto AppApplyRoleManagerActivity.mRecyclerView and returns
 * an Unbinder that clears it again. bind looks the view up in source through the Finder, which
 * fails when the view is missing, then casts it to RecyclerView. unbind nulls the field and drops
 * the target.
 */
package com.lorbedor.presentation.ui.app;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class AppApplyRoleManagerActivity$$ViewBinder<T extends AppApplyRoleManagerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return an unbinder that also clears its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AppApplyRoleManagerActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind() nulls target, so calling it a second time throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRecyclerView = null;
    }
  }
}
