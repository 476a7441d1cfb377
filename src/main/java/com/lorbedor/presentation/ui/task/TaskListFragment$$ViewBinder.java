/*
 * Looks up the fragment's five views by resource id in the given source, casts each to its field's
 * type and stores it on the target. It then returns an unbinder that sets the same five fields
 * back to null. findRequiredView is given a field description to use in its failure message when
 * an id is missing. The unbinder holds the target only until its first unbind, so a second call
 * throws.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.view.dropdownmenu.TaskFilterDropMenu;

public class TaskListFragment$$ViewBinder<T extends TaskListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before the lookups, so the one returned refers to the same target
    // that gets filled.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mSrl = finder.castView(finder.<View>findRequiredView(source, R.id.srl, "field 'mSrl'"), R.id.srl, "field 'mSrl'");
    target.mRvTask = finder.castView(finder.<View>findRequiredView(source, R.id.rv_task, "field 'mRvTask'"), R.id.rv_task, "field 'mRvTask'");
    target.mEmptyTaskLayout = finder.castView(finder.<View>findRequiredView(source, R.id.cep_no_task, "field 'mEmptyTaskLayout'"), R.id.cep_no_task, "field 'mEmptyTaskLayout'");
    target.mEmptyFilterResultLayout = finder.castView(finder.<View>findRequiredView(source, R.id.cep_no_filter_task, "field 'mEmptyFilterResultLayout'"), R.id.cep_no_filter_task, "field 'mEmptyFilterResultLayout'");
    target.mTaskFilterDropMenu = finder.castView(finder.<View>findRequiredView(source, R.id.drop_menu_filter, "field 'mTaskFilterDropMenu'"), R.id.drop_menu_filter, "field 'mTaskFilterDropMenu'");
    return unbinder;
  }

  /**
   * Subclasses can override this hook to return an unbinder that clears additional fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TaskListFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target after the first unbind makes a repeated call fail with
      // IllegalStateException instead of running twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This must null exactly the fields that bind assigns, so that no view reference outlives the
     * view hierarchy.
     */
    protected void unbind(T target) {
      target.mSrl = null;
      target.mRvTask = null;
      target.mEmptyTaskLayout = null;
      target.mEmptyFilterResultLayout = null;
      target.mTaskFilterDropMenu = null;
    }
  }
}
