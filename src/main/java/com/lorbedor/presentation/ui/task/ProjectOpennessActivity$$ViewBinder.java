/*
 * Connects the six view fields of ProjectOpennessActivity to its layout and clears them again.
 * bind looks up each view by id with findRequiredView, casts it to the field's type and stores it,
 * then returns an InnerUnbinder that holds the activity. Calling unbind on that object nulls the
 * same fields and drops the activity reference.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ProjectOpennessActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.task.ProjectOpennessActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> innerUnbinder = createUnbinder(target);
    // findRequiredView fails when the id is missing from the layout, and the description string
    // names the field involved.
    target.rbPrivate = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_frag_task_project_visibility_private, "field 'rbPrivate'"), R.id.rb_frag_task_project_visibility_private, "field 'rbPrivate'");
    target.rlPrivate = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_frag_task_project_visibility_private, "field 'rlPrivate'"), R.id.rl_frag_task_project_visibility_private, "field 'rlPrivate'");
    target.mTvFragTaskProjectVisibilityPublic = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_frag_task_project_visibility_public, "field 'mTvFragTaskProjectVisibilityPublic'"), R.id.tv_frag_task_project_visibility_public, "field 'mTvFragTaskProjectVisibilityPublic'");
    target.rbPublic = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_frag_task_project_visibility_public, "field 'rbPublic'"), R.id.rb_frag_task_project_visibility_public, "field 'rbPublic'");
    target.tvPublicGroup = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_frag_task_project_visibility_public_group, "field 'tvPublicGroup'"), R.id.tv_frag_task_project_visibility_public_group, "field 'tvPublicGroup'");
    target.rlPublic = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_frag_task_project_visibility_public, "field 'rlPublic'"), R.id.rl_frag_task_project_visibility_public, "field 'rlPublic'");
    return innerUnbinder;
  }

  /**
   * Protected so that a subclass binder can supply an unbinder that also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.task.ProjectOpennessActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because target is set to null after the first, so each binding can
      // be cleared only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields that bind set, so the activity holds no view references after
     * unbinding.
     */
    protected void unbind(T target) {
      target.rbPrivate = null;
      target.rlPrivate = null;
      target.mTvFragTaskProjectVisibilityPublic = null;
      target.rbPublic = null;
      target.tvPublicGroup = null;
      target.rlPublic = null;
    }
  }
}
