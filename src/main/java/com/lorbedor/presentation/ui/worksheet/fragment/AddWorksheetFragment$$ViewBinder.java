/*
 * Binds the three views that AddWorksheetFragment uses, looked up by resource id, and releases
 * them again. bind looks up each required view in the source, casts it to the field's type and
 * stores it on the target. It then returns an InnerUnbinder holding that target, and calling
 * unbind on it nulls the same three fields.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

public class AddWorksheetFragment$$ViewBinder<T extends AddWorksheetFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so that a subclass overriding createUnbinder can
    // supply its own clearing logic. The description string passed to each lookup names the field
    // in the message raised when the id is missing.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rv_common_recycler, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.rv_common_recycler, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.layout_empty, "field 'mLayoutEmpty'");
    target.mLayoutEmpty = finder.castView(view, R.id.layout_empty, "field 'mLayoutEmpty'");
    view = finder.findRequiredView(source, R.id.rfl_common_layout, "field 'mRflCommonLayout'");
    target.mRflCommonLayout = finder.castView(view, R.id.rfl_common_layout, "field 'mRflCommonLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AddWorksheetFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding works only once: the target is cleared after the first call, so a second call
      // throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mLayoutEmpty = null;
      target.mRflCommonLayout = null;
    }
  }
}
