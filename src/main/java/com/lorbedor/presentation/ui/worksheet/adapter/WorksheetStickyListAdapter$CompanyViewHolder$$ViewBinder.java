/*
 * Looks up the company header holder's name text, expand arrow and loading spinner by id in the
 * source through the Finder, casts each to its field's type and stores it on the target. bind
 * returns an InnerUnbinder that later sets those same three fields back to null.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorksheetStickyListAdapter$CompanyViewHolder$$ViewBinder<T extends WorksheetStickyListAdapter.CompanyViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so it holds the target whose fields the next lines assign.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mTvCompanyName = finder.castView(finder.findRequiredView(source, R.id.tv_company_name, "field 'mTvCompanyName'"), R.id.tv_company_name, "field 'mTvCompanyName'");
    target.mIvExpandFlag = finder.castView(finder.findRequiredView(source, R.id.iv_expand_flag, "field 'mIvExpandFlag'"), R.id.iv_expand_flag, "field 'mIvExpandFlag'");
    target.mPbLoading = finder.castView(finder.findRequiredView(source, R.id.pb_loading, "field 'mPbLoading'"), R.id.pb_loading, "field 'mPbLoading'");
    return unbinder;
  }

  /**
   * Protected so a subclass can return its own InnerUnbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorksheetStickyListAdapter.CompanyViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target below makes a second unbind call fail here instead of repeating the work.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must null exactly the fields bind assigned, so the holder keeps no views after unbinding.
     */
    protected void unbind(T target) {
      target.mTvCompanyName = null;
      target.mIvExpandFlag = null;
      target.mPbLoading = null;
    }
  }
}
