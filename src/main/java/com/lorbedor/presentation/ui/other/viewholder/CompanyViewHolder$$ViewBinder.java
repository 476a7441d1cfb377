/*
 * Wires CompanyViewHolder's three package-visible view fields to the views with ids
 * tv_company_name, iv_company_avatar and tv_due_tips. Each lookup is required and type-checked, so
 * a layout without one of these ids, or with the wrong widget type, fails at bind time, with a
 * message that names the field. The returned unbinder nulls the same fields and can be used only
 * once.
 */
package com.lorbedor.presentation.ui.other.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class CompanyViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.other.viewholder.CompanyViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent; the string names the field in that error.
    view = finder.findRequiredView(source, R.id.tv_company_name, "field 'mTvCompanyName'");
    target.mTvCompanyName = (TextView) finder.castView(view, R.id.tv_company_name, "field 'mTvCompanyName'");
    view = finder.findRequiredView(source, R.id.iv_company_avatar, "field 'mIvCompanyAvatar'");
    target.mIvCompanyAvatar = (ImageView) finder.castView(view, R.id.iv_company_avatar, "field 'mIvCompanyAvatar'");
    view = finder.findRequiredView(source, R.id.tv_due_tips, "field 'mTvDueTips'");
    target.mTvDueTips = (TextView) finder.castView(view, R.id.tv_due_tips, "field 'mTvDueTips'");
    return unbinder;
  }

  /**
   * The unbinder is created through a protected method, so a subclass binder can return an
   * unbinder that also clears its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.other.viewholder.CompanyViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind() throws instead of silently clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target after clearing it means the unbinder no longer holds the view holder.
      target = null;
    }

    protected void unbind(T target) {
      target.mTvCompanyName = null;
      target.mIvCompanyAvatar = null;
      target.mTvDueTips = null;
    }
  }
}
