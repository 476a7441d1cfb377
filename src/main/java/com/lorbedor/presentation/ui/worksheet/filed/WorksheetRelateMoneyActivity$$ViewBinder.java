/*
 * Attaches the relate-money activity's list, add button and empty-state layout to their fields,
 * and returns an unbinder that nulls all three; a second unbind throws.
 */
package com.lorbedor.presentation.ui.worksheet.filed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorksheetRelateMoneyActivity$$ViewBinder<T extends WorksheetRelateMoneyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup is required and cast to the field's declared type: RecyclerView, TextView and
    // LinearLayout in turn.
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    target.mTvAdd = finder.castView(finder.findRequiredView(source, R.id.tv_add, "field 'mTvAdd'"), R.id.tv_add, "field 'mTvAdd'");
    target.mLlEmpty = finder.castView(finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'"), R.id.ll_empty, "field 'mLlEmpty'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own InnerUnbinder subtype that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorksheetRelateMoneyActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference marks the bindings as cleared for the check above, and stops the
      // unbinder from holding on to the activity.
      target = null;
    }

    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mTvAdd = null;
      target.mLlEmpty = null;
    }
  }
}
