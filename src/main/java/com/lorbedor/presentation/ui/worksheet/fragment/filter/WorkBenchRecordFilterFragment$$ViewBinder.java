/*
 * Connects WorkBenchRecordFilterFragment to its layout by looking up the view with id rv_app_name
 * in the given source and storing it in the fragment's mRvApps field. bind() returns an
 * InnerUnbinder that holds the fragment; its unbind() clears that field and may run once, with a
 * second call throwing IllegalStateException.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkBenchRecordFilterFragment$$ViewBinder<T extends WorkBenchRecordFilterFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rv_app_name, "field 'mRvApps'");
    target.mRvApps = finder.castView(view, R.id.rv_app_name, "field 'mRvApps'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WorkBenchRecordFilterFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target marks this unbinder as spent, which is how the null check above
      // detects a repeated call.
      target = null;
    }

    protected void unbind(T target) {
      target.mRvApps = null;
    }
  }
}
