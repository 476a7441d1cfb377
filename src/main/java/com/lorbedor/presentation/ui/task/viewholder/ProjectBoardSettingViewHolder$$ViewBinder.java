/*
 * Fills the one stage-title TextView of ProjectBoardSettingViewHolder from the inflated layout by
 * id, and clears it again on unbind. bind looks the view up through the Finder, casts it into the
 * holder's field and returns an InnerUnbinder that keeps the target until unbind runs.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ProjectBoardSettingViewHolder$$ViewBinder<T extends ProjectBoardSettingViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted text names the field in the error Butter Knife raises when the layout lacks this
    // id.
    view = finder.findRequiredView(source, R.id.tv_item_task_project_stage_title, "field 'mTvItemTaskProjectStageTitle'");
    target.mTvItemTaskProjectStageTitle = finder.castView(view, R.id.tv_item_task_project_stage_title, "field 'mTvItemTaskProjectStageTitle'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ProjectBoardSettingViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind sets target to null after the first call, so a second call lands here and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvItemTaskProjectStageTitle = null;
    }
  }
}
