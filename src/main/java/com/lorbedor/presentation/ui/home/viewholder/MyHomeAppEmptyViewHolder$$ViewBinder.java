/*
 * Copies six views from the empty-state home layout into the fields of a MyHomeAppEmptyViewHolder,
 * looking each one up by resource id. bind fills the fields and returns an InnerUnbinder, and a
 * single call to its unbind nulls them all and releases the holder. Five fields are cast to their
 * declared types, while the divider is stored as a plain View.
 */
package com.lorbedor.presentation.ui.home.viewholder;

import android.view.View;

import butterknife.Unbinder;

import com.lorbedor.R;

public class MyHomeAppEmptyViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.home.viewholder.MyHomeAppEmptyViewHolder> implements butterknife.internal.ViewBinder<T> {
  /**
   * findRequiredView throws if an id is missing from source. The quoted field name appears only in
   * that error message.
   */
  @Override public butterknife.Unbinder bind(final butterknife.internal.Finder finder, final T target, Object source) {
    // The unbinder is created first, so an overriding createUnbinder receives the target before
    // any field is set.
    com.lorbedor.presentation.ui.home.viewholder.MyHomeAppEmptyViewHolder$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ll_iv_tv, "field 'mLlIvTv'");
    target.mLlIvTv = finder.castView(view, R.id.ll_iv_tv, "field 'mLlIvTv'");
    view = finder.findRequiredView(source, R.id.rl_root_container, "field 'mRlRootContainer'");
    target.mRlRootContainer = finder.castView(view, R.id.rl_root_container, "field 'mRlRootContainer'");
    view = finder.findRequiredView(source, R.id.divider, "field 'mDivider'");
    // There is no castView here because mDivider is declared as View, so the found view is
    // assigned directly.
    target.mDivider = view;
    view = finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'");
    target.mLlContainer = finder.castView(view, R.id.ll_container, "field 'mLlContainer'");
    view = finder.findRequiredView(source, R.id.tv_join_company, "field 'mTvJoinCompany'");
    target.mTvJoinCompany = finder.castView(view, R.id.tv_join_company, "field 'mTvJoinCompany'");
    view = finder.findRequiredView(source, R.id.tv_create_company, "field 'mTvCreateCompany'");
    target.mTvCreateCompany = finder.castView(view, R.id.tv_create_company, "field 'mTvCreateCompany'");
    return unbinder;
  }

  /**
   * Subclasses may override this to return an unbinder that clears further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.home.viewholder.MyHomeAppEmptyViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws, because the first call nulls target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same six fields that bind assigned.
     */
    protected void unbind(T target) {
      target.mLlIvTv = null;
      target.mRlRootContainer = null;
      target.mDivider = null;
      target.mLlContainer = null;
      target.mTvJoinCompany = null;
      target.mTvCreateCompany = null;
    }
  }
}
