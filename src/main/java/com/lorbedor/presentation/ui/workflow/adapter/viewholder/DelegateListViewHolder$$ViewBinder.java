/*
 * Finds the six row views of a DelegateListViewHolder and assigns them to its package-private
 * fields, then returns an Unbinder that sets the same fields back to null. bind must run before
 * the holder reads any of these fields. Every lookup is required, so a missing id or a view of the
 * wrong type fails inside the Finder at bind time instead of showing up later as a null field.
 * Unbinding works once only: the inner unbinder drops its target after clearing it.
 */
package com.lorbedor.presentation.ui.workflow.adapter.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class DelegateListViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.workflow.adapter.viewholder.DelegateListViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.item_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.item_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.item_head_img, "field 'cvHeadImage'");
    target.cvHeadImage = finder.castView(view, R.id.item_head_img, "field 'cvHeadImage'");
    view = finder.findRequiredView(source, R.id.item_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.item_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.item_deletagiontime, "field 'tvDelegationTime'");
    target.tvDelegationTime = finder.castView(view, R.id.item_deletagiontime, "field 'tvDelegationTime'");
    view = finder.findRequiredView(source, R.id.tv_dead_line, "field 'tvDeadLine'");
    target.tvDeadLine = finder.castView(view, R.id.tv_dead_line, "field 'tvDeadLine'");
    view = finder.findRequiredView(source, R.id.btn_finish, "field 'btnFinish'");
    target.btnFinish = finder.castView(view, R.id.btn_finish, "field 'btnFinish'");
    return unbinder;
  }

  /**
   * Kept as a separate overridable factory so a subclass can return an unbinder that also clears
   * fields of its own.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.workflow.adapter.viewholder.DelegateListViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already nulled by the last step of the first call, so it
      // throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * A subclass that overrides this must still call it so that these six fields are released.
     */
    protected void unbind(T target) {
      target.tvTitle = null;
      target.cvHeadImage = null;
      target.tvName = null;
      target.tvDelegationTime = null;
      target.tvDeadLine = null;
      target.btnFinish = null;
    }
  }
}
