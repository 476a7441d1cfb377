/*
 * A ButterKnife ViewBinder for WorkflowTodoActivity. bind finds three required views by id in
 * source, casts each one to its field's type and stores it on the target. The field descriptions
 * are passed along for use in lookup error messages. The returned InnerUnbinder holds the target
 * until unbind, which nulls those same three fields and then releases the target.
 */
package com.lorbedor.presentation.ui.workflow;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

public class WorkflowTodoActivity$$ViewBinder<T extends WorkflowTodoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> innerUnbinder = createUnbinder(target);
    target.mRecycler = (RecyclerView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.rv_common_recycler, "field 'mRecycler'"), R.id.rv_common_recycler, "field 'mRecycler'");
    target.mLayoutEmpty = (CommonEmptyLayout) finder.castView((android.view.View) finder.findRequiredView(source, R.id.layout_empty, "field 'mLayoutEmpty'"), R.id.layout_empty, "field 'mLayoutEmpty'");
    target.mRfLayout = (RefreshLayout) finder.castView((android.view.View) finder.findRequiredView(source, R.id.rfl_common_layout, "field 'mRfLayout'"), R.id.rfl_common_layout, "field 'mRfLayout'");
    return innerUnbinder;
  }

  /**
   * Protected so that a subclass binder can return its own unbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorkflowTodoActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * One-shot: target is nulled after the first call, so a second call throws
     * IllegalStateException.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * A hook that subclass unbinders can override to clear more fields. The final unbind() calls
     * it before dropping the target.
     */
    protected void unbind(T target) {
      target.mRecycler = null;
      target.mLayoutEmpty = null;
      target.mRfLayout = null;
    }
  }
}
