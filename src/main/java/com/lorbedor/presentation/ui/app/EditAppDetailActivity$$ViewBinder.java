/*
 * Butter Knife binder for EditAppDetailActivity. bind finds the recycler view and toolbar by id
 * and assigns them to the activity's fields, and the returned unbinder nulls them again.
 */
package com.lorbedor.presentation.ui.app;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

// Generated code from Butter Knife. Do not modify!
public class EditAppDetailActivity$$ViewBinder<T extends EditAppDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with the quoted field description when the layout lacks the id.
    target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    target.mMyToolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.my_toolbar, "field 'mMyToolbar'"), R.id.my_toolbar, "field 'mMyToolbar'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends EditAppDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind a second time throws, because target is cleared after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mMyToolbar = null;
    }
  }
}
