/*
 * Wires TaskControlLineViewHolder's seven view fields to the views of a layout and clears them
 * again. bind looks up each id in source through the Finder, casts the found view into the
 * matching field of the target, and returns an InnerUnbinder that holds that target. The
 * unbinder's unbind later sets the same seven fields back to null. Binding must come before
 * unbinding, and each unbinder can be cleared only once.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class TaskControlLineViewHolder$$ViewBinder<T extends TaskControlLineViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before the lookups and returned at the end, keeping the target so
    // the same fields can be nulled later.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field name only labels the failure that findRequiredView raises when the id is
    // absent from source.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mIvIcon = finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
    view = finder.findRequiredView(source, R.id.rl_bg, "field 'mRlBg'");
    target.mRlBg = finder.castView(view, R.id.rl_bg, "field 'mRlBg'");
    view = finder.findRequiredView(source, R.id.constraint_left, "field 'mConstraintLeft'");
    target.mConstraintLeft = finder.castView(view, R.id.constraint_left, "field 'mConstraintLeft'");
    view = finder.findRequiredView(source, R.id.iv_expand, "field 'mIvExpand'");
    target.mIvExpand = finder.castView(view, R.id.iv_expand, "field 'mIvExpand'");
    view = finder.findRequiredView(source, R.id.iv_left_line, "field 'mIvLeftLine'");
    target.mIvLeftLine = finder.castView(view, R.id.iv_left_line, "field 'mIvLeftLine'");
    view = finder.findRequiredView(source, R.id.layout_content, "field 'mLayoutContent'");
    target.mLayoutContent = finder.castView(view, R.id.layout_content, "field 'mLayoutContent'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TaskControlLineViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call throws instead of passing
      // silently.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbind(target);
      target = null;
    }

    /**
     * Overridable, and nulls exactly the seven fields that bind assigned.
     */
    protected void unbind(T target) {
      target.mTvTitle = null;
      target.mIvIcon = null;
      target.mRlBg = null;
      target.mConstraintLeft = null;
      target.mIvExpand = null;
      target.mIvLeftLine = null;
      target.mLayoutContent = null;
    }
  }
}
