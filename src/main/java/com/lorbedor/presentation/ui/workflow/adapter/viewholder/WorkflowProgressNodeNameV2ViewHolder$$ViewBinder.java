/*
 * Binds the single node name text view of the V2 name row by id and returns an unbinder that sets
 * it back to null. A required view that is missing or of the wrong type makes bind fail instead of
 * leaving the field null.
 */
package com.lorbedor.presentation.ui.workflow.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkflowProgressNodeNameV2ViewHolder$$ViewBinder<T extends WorkflowProgressNodeNameV2ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_node_name, "field 'mTvNodeName'");
    target.mTvNodeName = (TextView) finder.castView(view, R.id.tv_node_name, "field 'mTvNodeName'");
    return viewBinding;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WorkflowProgressNodeNameV2ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding is one-shot: after the first call target is null, so any further call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvNodeName = null;
    }
  }
}
