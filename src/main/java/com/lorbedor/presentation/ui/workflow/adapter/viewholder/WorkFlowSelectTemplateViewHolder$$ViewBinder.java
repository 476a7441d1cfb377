/*
 * Connects the single value text view of a template row to the holder's mTvValue field, and
 * returns an unbinder that sets it back to null. The unbinder keeps the target only until its
 * first unbind.
 */
package com.lorbedor.presentation.ui.workflow.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkFlowSelectTemplateViewHolder$$ViewBinder<T extends WorkFlowSelectTemplateViewHolder> implements ViewBinder<T> {
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Looks the id up as a required view and casts it to the field's TextView type.
    view = finder.findRequiredView(source, R.id.tv_value, "field 'mTvValue'");
    target.mTvValue = finder.castView(view, R.id.tv_value, "field 'mTvValue'");
    return unbinder;
  }

  protected static class InnerUnbinder<T extends WorkFlowSelectTemplateViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a repeated unbind, which would find the target already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvValue = null;
    }
  }
}
