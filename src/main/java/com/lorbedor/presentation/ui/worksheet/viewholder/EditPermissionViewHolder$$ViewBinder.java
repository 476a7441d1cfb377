/*
 * Assigns the name text and selection icon of an EditPermissionViewHolder from its views by
 * resource id, failing with the field name if either is missing or of the wrong type. It returns
 * an unbinder that nulls both fields once.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class EditPermissionViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.EditPermissionViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before the lookups and returned at the end; it holds the target until unbind() is
    // called.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.iv_selected, "field 'mIvSelected'");
    target.mIvSelected = finder.castView(view, R.id.iv_selected, "field 'mIvSelected'");
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can return an unbinder that clears its own extra
   * fields too.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * unbind() may run only once: it clears both fields and drops the target, and a second call
   * throws IllegalStateException.
   */
  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.EditPermissionViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Must list the same fields as bind(), so no view reference outlives unbinding.
     */
    protected void unbind(T target) {
      target.mTvName = null;
      target.mIvSelected = null;
    }
  }
}
