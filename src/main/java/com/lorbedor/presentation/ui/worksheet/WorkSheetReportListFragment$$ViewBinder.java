/*
 * Looks up each of the fragment's seven views by resource id in the source and stores it in the
 * matching field of the target. It then returns an InnerUnbinder that holds the target. Calling
 * unbind on that object later sets the same seven fields back to null, and a second call fails.
 */
package com.lorbedor.presentation.ui.worksheet;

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

public class WorkSheetReportListFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.WorkSheetReportListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if no view with this id exists, and castView fails if the view is not
    // of the field's type. The quoted field name appears in those error messages, so a layout that
    // lacks any of these ids stops binding at that view.
    view = finder.findRequiredView(source, R.id.empty_layout, "field 'mEmptyLayout'");
    target.mEmptyLayout = (CommonEmptyLayout) finder.castView(view, R.id.empty_layout, "field 'mEmptyLayout'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'mSwipeRefresh'");
    target.mSwipeRefresh = (RefreshLayout) finder.castView(view, R.id.swipe_refresh, "field 'mSwipeRefresh'");
    view = finder.findRequiredView(source, R.id.tv_new_record, "field 'mTvNewRecord'");
    target.mTvNewRecord = (TextView) finder.castView(view, R.id.tv_new_record, "field 'mTvNewRecord'");
    view = finder.findRequiredView(source, R.id.shadow_view, "field 'mShadowView'");
    // The shadow field is a plain View, so no cast is needed.
    target.mShadowView = view;
    view = finder.findRequiredView(source, R.id.ll_root, "field 'mLlRoot'");
    target.mLlRoot = (RelativeLayout) finder.castView(view, R.id.ll_root, "field 'mLlRoot'");
    view = finder.findRequiredView(source, R.id.tv_add_record, "field 'mTvAddRecord'");
    target.mTvAddRecord = (DrawableBoundsTextView) finder.castView(view, R.id.tv_add_record, "field 'mTvAddRecord'");
    return unbinder;
  }

  /**
   * A subclass binder can override this to return its own InnerUnbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.WorkSheetReportListFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks that unbinding already ran, so a second call throws instead of
      // clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mEmptyLayout = null;
      target.mRecyclerView = null;
      target.mSwipeRefresh = null;
      target.mTvNewRecord = null;
      target.mShadowView = null;
      target.mLlRoot = null;
      target.mTvAddRecord = null;
    }
  }
}
