/*
 * Binds the filter sheet's clear button and recycler view by id into its fields, and returns an
 * unbinder that nulls both again. bind creates the unbinder, then resolves each required view
 * through the finder and casts it to the field's type. unbind can run once per binding: after the
 * first call the stored target is null and a repeat throws IllegalStateException.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetFilterDialogFragment$$ViewBinder<T extends WorkSheetFilterDialogFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mBtnClear = finder.castView((View) finder.findRequiredView(source, R.id.btn_clear, "field 'mBtnClear'"), R.id.btn_clear, "field 'mBtnClear'");
    target.mRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetFilterDialogFragment> implements Unbinder {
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

    /**
     * Clears the same two fields that bind assigned, so a destroyed view is not held through them.
     */
    protected void unbind(T target) {
      target.mBtnClear = null;
      target.mRecyclerView = null;
    }
  }
}
