/*
 * Finds the three views of an OriganSelectorViewHolder row and assigns them to its fields, then
 * returns an Unbinder that nulls them. Each lookup is required, so a missing id fails at bind time
 * with the field named in the message. The unbinder can be used once.
 */
package com.lorbedor.presentation.ui.workflow.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class OriganSelectorViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.workflow.adapter.viewholder.OriganSelectorViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_type, "field 'mIvType'");
    target.mIvType = finder.castView(view, R.id.iv_type, "field 'mIvType'");
    view = finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'");
    target.mTvControlName = finder.castView(view, R.id.tv_control_name, "field 'mTvControlName'");
    // bottom_line is declared as a plain View, so the found view is assigned directly with no
    // cast.
    view = finder.findRequiredView(source, R.id.bottom_line, "field 'bottom_line'");
    target.bottom_line = view;
    return unbinder;
  }

  /**
   * Overridable so a subclass can clear extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.workflow.adapter.viewholder.OriganSelectorViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind nulls target, so a repeat call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears all three fields set in bind.
     */
    protected void unbind(T target) {
      target.mIvType = null;
      target.mTvControlName = null;
      target.bottom_line = null;
    }
  }
}
