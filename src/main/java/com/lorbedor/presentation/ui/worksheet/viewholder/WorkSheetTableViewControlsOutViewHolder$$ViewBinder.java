/*
 * Binds the row holder's recycler view and color strip to views found by id through a Finder, then
 * returns an unbinder that later clears them. The bind method looks up each required view, casts
 * it where the field has a specific type, and assigns it to the target. The unbinder keeps the
 * target only until unbind is called, which nulls both fields and drops its reference, so a second
 * unbind throws.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetTableViewControlsOutViewHolder$$ViewBinder<T extends WorkSheetTableViewControlsOutViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.v_color, "field 'mVColor'");
    target.mVColor = view;
    return unbinder;
  }

  /**
   * Protected hook so that a subclass binder can supply its own unbinder type, which also clears
   * the subclass's fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetTableViewControlsOutViewHolder> implements Unbinder {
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
      target.mRecyclerView = null;
      target.mVColor = null;
    }
  }
}
