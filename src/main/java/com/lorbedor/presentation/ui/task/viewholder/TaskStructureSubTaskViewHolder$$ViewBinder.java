/*
 * Connects a TaskStructureSubTaskViewHolder to its name text, charger avatar, delete button and
 * right-hand layout. Each id is found in the source view, cast to the field's type and assigned.
 * The returned InnerUnbinder later nulls the same four fields.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class TaskStructureSubTaskViewHolder$$ViewBinder<T extends TaskStructureSubTaskViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first but handed back only after all four fields are set, so a
    // failing lookup leaves the caller with no unbinder.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_task_name, "field 'mTvTaskName'");
    target.mTvTaskName = finder.castView(view, R.id.tv_task_name, "field 'mTvTaskName'");
    view = finder.findRequiredView(source, R.id.iv_task_charger, "field 'mIvTaskCharger'");
    target.mIvTaskCharger = finder.castView(view, R.id.iv_task_charger, "field 'mIvTaskCharger'");
    view = finder.findRequiredView(source, R.id.tv_delete_task, "field 'mTvDeleteTask'");
    target.mTvDeleteTask = finder.castView(view, R.id.tv_delete_task, "field 'mTvDeleteTask'");
    view = finder.findRequiredView(source, R.id.rl_task_right, "field 'mRlTaskRight'");
    target.mRlTaskRight = finder.castView(view, R.id.rl_task_right, "field 'mRlTaskRight'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends TaskStructureSubTaskViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding is allowed once: after the fields are nulled the stored target is dropped, and a
      // repeat call throws IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvTaskName = null;
      target.mIvTaskCharger = null;
      target.mTvDeleteTask = null;
      target.mRlTaskRight = null;
    }
  }
}
