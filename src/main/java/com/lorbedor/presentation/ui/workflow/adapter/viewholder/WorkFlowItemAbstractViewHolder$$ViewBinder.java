/*
 * Connects the name and value text views of a control row to the holder's fields, and returns an
 * unbinder that later clears them. Each id is looked up as a required view in the source and cast
 * to TextView before it is stored.
 */
package com.lorbedor.presentation.ui.workflow.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkFlowItemAbstractViewHolder$$ViewBinder<T extends WorkFlowItemAbstractViewHolder> implements ViewBinder<T> {
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_value, "field 'mTvValue'");
    target.mTvValue = finder.castView(view, R.id.tv_value, "field 'mTvValue'");
    return unbinder;
  }

  protected static class InnerUnbinder<T extends WorkFlowItemAbstractViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Throws on a second call, since target is cleared after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears both fields so the holder no longer refers to its views; being protected, this can be
     * overridden to clear more.
     */
    protected void unbind(T target) {
      target.mTvName = null;
      target.mTvValue = null;
    }
  }
}
