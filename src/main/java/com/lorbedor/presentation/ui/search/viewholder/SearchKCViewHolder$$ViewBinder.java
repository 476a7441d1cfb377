/*
 * Connects a SearchKCViewHolder's icon, company, title, path and divider views to its row, and
 * later clears them. bind resolves the views in turn and returns an unbinder for the target. That
 * unbinder nulls all five fields on its first call.
 */
package com.lorbedor.presentation.ui.search.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;

public class SearchKCViewHolder$$ViewBinder<T extends SearchKCViewHolder> implements butterknife.internal.ViewBinder<T> {
  /**
   * A missing id stops binding at that field, and the quoted name identifies it in the error.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mIvIcon = finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
    view = finder.findRequiredView(source, R.id.tv_company, "field 'mTvCompany'");
    target.mTvCompany = finder.castView(view, R.id.tv_company, "field 'mTvCompany'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_path, "field 'mTvPath'");
    target.mTvPath = finder.castView(view, R.id.tv_path, "field 'mTvPath'");
    view = finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    // The divider field is typed View, so the found view is stored directly without castView.
    target.mVDivider = view;
    return unbinder;
  }

  /**
   * Subclass binders can override this factory to clear extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SearchKCViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first call, so a repeated unbind throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mIvIcon = null;
      target.mTvCompany = null;
      target.mTvTitle = null;
      target.mTvPath = null;
      target.mVDivider = null;
    }
  }
}
