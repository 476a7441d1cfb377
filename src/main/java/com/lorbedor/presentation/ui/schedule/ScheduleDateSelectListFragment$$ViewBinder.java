/*
 * Assigns the fragment's recycler list and refresh layout fields from views looked up as required
 * by their resource ids, casting each one to the field's type. bind creates the unbinder before
 * assigning the fields and returns it. The unbinder works only once: it nulls both fields, then
 * drops its target, so a second unbind call throws IllegalStateException.
 */
package com.lorbedor.presentation.ui.schedule;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;

public class ScheduleDateSelectListFragment$$ViewBinder<T extends ScheduleDateSelectListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    target.mRvCommonRecycler = finder.castView(finder.findRequiredView(source, R.id.rv_common_recycler, "field 'mRvCommonRecycler'"), R.id.rv_common_recycler, "field 'mRvCommonRecycler'");
    target.mRflCommonLayout = finder.castView(finder.findRequiredView(source, R.id.rfl_common_layout, "field 'mRflCommonLayout'"), R.id.rfl_common_layout, "field 'mRflCommonLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ScheduleDateSelectListFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {this.target = target;}

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears every field that bind assigned; unbind() calls it before dropping the target
     * reference.
     */
    protected void unbind(T target) {
      target.mRvCommonRecycler = null;
      target.mRflCommonLayout = null;
    }
  }
}
