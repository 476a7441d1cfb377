/*
 * Wires the two child views of a filter row holder into its fields and clears them again on
 * request. bind looks up the text view and the checkbox by id in the given source, casts each one
 * to its field type and returns an unbinder that holds the same holder. Calling unbind on that
 * object nulls both fields, and it can only be done once.
 */
package com.lorbedor.presentation.ui.worksheet.adapter.filter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorksheetFilterAdapter$ViewHolder$$ViewBinder<T extends WorksheetFilterAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  @NonNull
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field name is used only in the error raised when the id is missing or the view
    // found there has another type.
    view = finder.findRequiredView(source, R.id.tv_value, "field 'mTvValue'");
    target.mTvValue = (TextView) finder.castView(view, R.id.tv_value, "field 'mTvValue'");
    view = finder.findRequiredView(source, R.id.cb_check_item, "field 'mCbCheckItem'");
    target.mCbCheckItem = (AppCompatCheckBox) finder.castView(view, R.id.cb_check_item, "field 'mCbCheckItem'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorksheetFilterAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already nulled and throws, so each unbinder can be used only
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvValue = null;
      target.mCbCheckItem = null;
    }
  }
}
