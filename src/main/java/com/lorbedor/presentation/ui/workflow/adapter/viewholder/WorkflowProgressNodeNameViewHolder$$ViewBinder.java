/*
 * Looks up the node name text view in a row by id, casts it and stores it in the holder's field,
 * returning an unbinder that later nulls the field. A missing or mistyped view makes the lookup
 * fail during bind.
 */
package com.lorbedor.presentation.ui.workflow.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkflowProgressNodeNameViewHolder$$ViewBinder<T extends WorkflowProgressNodeNameViewHolder> implements ViewBinder<T> {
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

  protected static class InnerUnbinder<T extends WorkflowProgressNodeNameViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against clearing twice: the first unbind() drops target, so a second one throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvNodeName = null;
    }
  }
}
