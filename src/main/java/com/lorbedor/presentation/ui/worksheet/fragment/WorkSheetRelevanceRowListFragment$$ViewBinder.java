/*
 * Binds the fragment's eight view fields to child views found by resource id in the given source,
 * and returns an unbinder that sets the same eight fields back to null. Each view is looked up and
 * then cast to the field's type, so a missing id or a view of another type stops binding with an
 * error that names the field. The fields may be read only between bind and unbind, and an unbinder
 * can clear them once.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class WorkSheetRelevanceRowListFragment$$ViewBinder<T extends WorkSheetRelevanceRowListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The text names the field, so the error raised for a missing view or a failed cast says which
    // field could not be bound.
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'mTvDesc'");
    target.mTvDesc = finder.castView(view, R.id.tv_desc, "field 'mTvDesc'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.empty_layout, "field 'mEmptyLayout'");
    target.mEmptyLayout = finder.castView(view, R.id.empty_layout, "field 'mEmptyLayout'");
    view = finder.findRequiredView(source, R.id.tv_add_record, "field 'mTvAddRecord'");
    target.mTvAddRecord = finder.castView(view, R.id.tv_add_record, "field 'mTvAddRecord'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'mSwipeRefresh'");
    target.mSwipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'mSwipeRefresh'");
    view = finder.findRequiredView(source, R.id.rl_qrcode, "field 'mRlQrcode'");
    target.mRlQrcode = finder.castView(view, R.id.rl_qrcode, "field 'mRlQrcode'");
    view = finder.findRequiredView(source, R.id.tv_num_of_hided, "field 'mTvNumOfHided'");
    target.mTvNumOfHided = finder.castView(view, R.id.tv_num_of_hided, "field 'mTvNumOfHided'");
    view = finder.findRequiredView(source, R.id.rl_root, "field 'mRlRoot'");
    target.mRlRoot = finder.castView(view, R.id.rl_root, "field 'mRlRoot'");
    return unbinder;
  }

  /**
   * Protected so a subclass can return its own InnerUnbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetRelevanceRowListFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is set to null after the first unbind, so this check turns a repeat call into
      // an error.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must null exactly the fields that bind assigns, so a new bound view needs a line in both
     * places.
     */
    protected void unbind(T target) {
      target.mTvDesc = null;
      target.mRecyclerView = null;
      target.mEmptyLayout = null;
      target.mTvAddRecord = null;
      target.mSwipeRefresh = null;
      target.mRlQrcode = null;
      target.mTvNumOfHided = null;
      target.mRlRoot = null;
    }
  }
}
