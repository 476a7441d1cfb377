/*
 * Looks up the scroll view and the draggable layout of a ProjectBoardSettingActivity by resource
 * id, casts them and stores them in its package-visible fields. It returns an unbinder that later
 * sets both fields back to null. bind must run on a target before those fields are used, and the
 * returned InnerUnbinder keeps that target until unbind clears it.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.draggedlinearlayout.MDA_DraggedLinearLayout;

public class ProjectBoardSettingActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.task.ProjectBoardSettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made through createUnbinder, so a subclass can supply its own.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView looks the view up in source, and the description string names the field in
    // any error it raises.
    view = finder.findRequiredView(source, R.id.dll_frag_task_project_stage, "field 'dllMain'");
    target.dllMain = finder.castView(view, R.id.dll_frag_task_project_stage, "field 'dllMain'");
    view = finder.findRequiredView(source, R.id.sv_frag_task_project_stage, "field 'svMain'");
    target.svMain = finder.castView(view, R.id.sv_frag_task_project_stage, "field 'svMain'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.task.ProjectBoardSettingActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call finds target already null and throws, so each binding can be cleared
      // only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.dllMain = null;
      target.svMain = null;
    }
  }
}
