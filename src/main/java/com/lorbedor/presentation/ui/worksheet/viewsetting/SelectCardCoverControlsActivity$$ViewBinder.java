/*
 * Connects the cover activity's mRecyclerView to R.id.recycler_view when binding, and sets it back
 * to null when unbinding.
 */
package com.lorbedor.presentation.ui.worksheet.viewsetting;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectCardCoverControlsActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCardCoverControlsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails at bind time if the layout has no such view, so setView never sees a
    // null list.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCardCoverControlsActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbind works only once, because target is cleared after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target= null;
    }

    /**
     * Resets the one field that bind assigned.
     */
    protected void unbind(T target) {
      target.mRecyclerView = null;
    }
  }
}
