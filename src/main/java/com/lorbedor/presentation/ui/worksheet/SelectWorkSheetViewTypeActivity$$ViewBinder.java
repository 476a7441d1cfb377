/*
 * Connects SelectWorkSheetViewTypeActivity.mRecyclerView to the R.id.recycler_view view and
 * returns an Unbinder that clears the field again.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectWorkSheetViewTypeActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.SelectWorkSheetViewTypeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the layout has no R.id.recycler_view; the field name in the
    // message identifies which binding was missing.
    target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.SelectWorkSheetViewTypeActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding works once: a second call finds target null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Protected so a subclass can clear more fields; it is called only through the final unbind().
     */
    protected void unbind(T target) {
      target.mRecyclerView = null;
    }
  }
}
