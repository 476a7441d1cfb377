/*
 * Populates a PostProjectViewHolder's name, selected-group and due-tips TextViews from its item
 * view. bind fetches each required id, casts it to TextView and assigns the field, then hands back
 * an InnerUnbinder bound to the holder. The unbinder's unbind nulls the three fields and the
 * stored holder, so a repeat call throws IllegalStateException.
 */
package com.lorbedor.presentation.ui.post.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class PostSelectableRangeAdapter$PostProjectViewHolder$$ViewBinder<T extends PostSelectableRangeAdapter.PostProjectViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_project_name, "field 'mTvProjectName'");
    target.mTvProjectName = finder.<TextView>castView(view, R.id.tv_project_name, "field 'mTvProjectName'");
    view = finder.findRequiredView(source, R.id.tv_selected_group_name, "field 'mTvSelectedGroupName'");
    target.mTvSelectedGroupName = finder.<TextView>castView(view, R.id.tv_selected_group_name, "field 'mTvSelectedGroupName'");
    // If tv_due_tips is missing, the lookup throws here; the two fields assigned above stay set
    // and no Unbinder is returned.
    view = finder.findRequiredView(source, R.id.tv_due_tips, "field 'mTvDueTips'");
    target.mTvDueTips = finder.<TextView>castView(view, R.id.tv_due_tips, "field 'mTvDueTips'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PostSelectableRangeAdapter.PostProjectViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvProjectName = null;
      target.mTvSelectedGroupName = null;
      target.mTvDueTips = null;
    }
  }
}
