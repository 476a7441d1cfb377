/*
 * Binds the single tips TextView of an AddTaskTagViewHolder from its inflated layout and returns
 * an unbinder that clears that field again.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

// Generated code from Butter Knife. Do not modify!
public class AddTaskTagViewHolder$$ViewBinder<T extends AddTaskTagViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails instead of returning null when the id is absent, so the layout must
    // contain tv_add_tag_tips.
    view = finder.findRequiredView(source, R.id.tv_add_tag_tips, "field 'mTvAddTagTips'");
    target.mTvAddTagTips = finder.castView(view, R.id.tv_add_tag_tips, "field 'mTvAddTagTips'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends AddTaskTagViewHolder> implements Unbinder {
    /**
     * Held until unbind runs; the null afterwards marks the bindings as cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The binder works only once: a second unbind finds target already null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvAddTagTips = null;
    }
  }
}
