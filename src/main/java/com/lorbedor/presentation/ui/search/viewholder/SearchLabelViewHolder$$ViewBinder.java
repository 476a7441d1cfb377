/*
 * Binds the eight view fields of a SearchLabelViewHolder from a source view and returns an
 * Unbinder that clears them again. bind looks up each view by resource id through the Finder,
 * casts it to the field's type and assigns it to the target. The returned InnerUnbinder keeps that
 * target until unbind nulls the same eight fields, so calls must come as bind, then a single
 * unbind.
 */
package com.lorbedor.presentation.ui.search.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class SearchLabelViewHolder$$ViewBinder<T extends SearchLabelViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made first so it refers to the same target the lookups below write into;
    // createUnbinder is protected so a subclass can supply its own.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is absent from source, and the quoted description names the
    // field in that error; castView then turns the found View into the field's declared type.
    view = finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'");
    target.mTvType = finder.castView(view, R.id.tv_type, "field 'mTvType'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'mTvCount'");
    target.mTvCount = finder.castView(view, R.id.tv_count, "field 'mTvCount'");
    view = finder.findRequiredView(source, R.id.divider, "field 'mDivider'");
    // mDivider is declared as a plain View, so the found view is assigned without a cast.
    target.mDivider = view;
    view = finder.findRequiredView(source, R.id.tv_company, "field 'mTvCompany'");
    target.mTvCompany = finder.castView(view, R.id.tv_company, "field 'mTvCompany'");
    view = finder.findRequiredView(source, R.id.tv_more, "field 'mTvMore'");
    target.mTvMore = finder.castView(view, R.id.tv_more, "field 'mTvMore'");
    view = finder.findRequiredView(source, R.id.tv_only_search_title, "field 'mTvOnlySearchTitle'");
    target.mTvOnlySearchTitle = finder.castView(view, R.id.tv_only_search_title, "field 'mTvOnlySearchTitle'");
    view = finder.findRequiredView(source, R.id.layout_row_, "field 'mLayoutRow'");
    target.mLayoutRow = finder.castView(view, R.id.layout_row_, "field 'mLayoutRow'");
    view = finder.findRequiredView(source, R.id.layout_free_company_tip, "field 'mLayoutFreeCompanyTip'");
    target.mLayoutFreeCompanyTip = finder.castView(view, R.id.layout_free_company_tip, "field 'mLayoutFreeCompanyTip'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SearchLabelViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is cleared after the first call, so a second unbind throws instead of nulling the
      // fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Protected so a subclass can clear extra fields; it nulls every field that bind assigned.
     */
    protected void unbind(T target) {
      target.mTvType = null;
      target.mTvCount = null;
      target.mDivider = null;
      target.mTvCompany = null;
      target.mTvMore = null;
      target.mTvOnlySearchTitle = null;
      target.mLayoutRow = null;
      target.mLayoutFreeCompanyTip = null;
    }
  }
}
