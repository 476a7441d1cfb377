/*
 * Connects the activity's list, empty-state and refresh views to its fields, and clears them
 * again. bind looks up each view by id and fails at once if it is missing. It then casts the view
 * to the field's type, assigns it, and returns an InnerUnbinder that holds the target. That
 * unbinder can be used once: unbind nulls the three fields and then drops its target.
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

public class ProjectFolderSettingActivity$$ViewBinder<T extends ProjectFolderSettingActivity> implements ViewBinder<T> {
  protected static class InnerUnbinder<T extends ProjectFolderSettingActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Protected and separate from unbind(), so a subclass can clear more fields by overriding it.
     */
    protected void unbind(T target) {
      target.rvProject = null;
      target.vNoData = null;
      target.srlMain = null;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field description is used in the error message if the view is missing or of the
    // wrong type.
    view = finder.findRequiredView(source, R.id.rv_frag_task_project_list, "field 'rvProject'");
    target.rvProject = (RecyclerView) finder.castView(view, R.id.rv_frag_task_project_list, "field 'rvProject'");
    view = finder.findRequiredView(source, R.id.layout_no_data, "field 'vNoData'");
    target.vNoData = (CommonEmptyLayout) finder.castView(view, R.id.layout_no_data, "field 'vNoData'");
    view = finder.findRequiredView(source, R.id.srl_frag_task_project_list, "field 'srlMain'");
    target.srlMain = (RefreshLayout) finder.castView(view, R.id.srl_frag_task_project_list, "field 'srlMain'");
    return unbinder;
  }
}
