/*
 * Binds the history-list fragment's view fields to views in an inflated layout and clears them
 * again. bind looks up eleven views by id through the Finder, casts each one to its field type and
 * assigns it on the target. It then returns an InnerUnbinder that holds the target. Calling unbind
 * on that object nulls the same eleven fields once; a second call throws IllegalStateException.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.ImageView;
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

public class WorkSheetRecordHistroyListFragment$$ViewBinder<T extends WorkSheetRecordHistroyListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup. Each findRequiredView call fails with an
    // exception if its id is absent from the layout, so no unbinder is returned in that case.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.empty_layout, "field 'mEmptyLayout'");
    target.mEmptyLayout = (CommonEmptyLayout) finder.castView(view, R.id.empty_layout, "field 'mEmptyLayout'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'mSwipeRefresh'");
    target.mSwipeRefresh = (RefreshLayout) finder.castView(view, R.id.swipe_refresh, "field 'mSwipeRefresh'");
    view = finder.findRequiredView(source, R.id.tv_new_record, "field 'mTvNewRecord'");
    target.mTvNewRecord = (TextView) finder.castView(view, R.id.tv_new_record, "field 'mTvNewRecord'");
    view = finder.findRequiredView(source, R.id.shadow_view, "field 'mShadowView'");
    // The shadow view is stored as a plain View, so no castView step is needed for it.
    target.mShadowView = view;
    view = finder.findRequiredView(source, R.id.ll_root, "field 'mLlRoot'");
    target.mLlRoot = (RelativeLayout) finder.castView(view, R.id.ll_root, "field 'mLlRoot'");
    view = finder.findRequiredView(source, R.id.tv_add_record, "field 'mTvAddRecord'");
    target.mTvAddRecord = (DrawableBoundsTextView) finder.castView(view, R.id.tv_add_record, "field 'mTvAddRecord'");
    view = finder.findRequiredView(source, R.id.tv_record_size, "field 'mTvRecordSize'");
    target.mTvRecordSize = (TextView) finder.castView(view, R.id.tv_record_size, "field 'mTvRecordSize'");
    view = finder.findRequiredView(source, R.id.iv_statistics, "field 'mIvStatistics'");
    target.mIvStatistics = (ImageView) finder.castView(view, R.id.iv_statistics, "field 'mIvStatistics'");
    view = finder.findRequiredView(source, R.id.iv_sort, "field 'mIvSort'");
    target.mIvSort = (ImageView) finder.castView(view, R.id.iv_sort, "field 'mIvSort'");
    view = finder.findRequiredView(source, R.id.iv_filter, "field 'mIvFilter'");
    target.mIvFilter = (ImageView) finder.castView(view, R.id.iv_filter, "field 'mIvFilter'");
    return unbinder;
  }

  /**
   * This is a protected factory, so a subclass binder can return its own InnerUnbinder subclass
   * that also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetRecordHistroyListFragment> implements Unbinder {
    /**
     * This field is set to null after the first unbind and serves as the marker that the bindings
     * are already cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The fields are cleared through the overridable hook first, and only then is the target
      // reference dropped.
      unbind(target);
      target = null;
    }

    /**
     * This nulls the same eleven fields that bind assigns, so the fragment holds no view
     * references after its view is destroyed.
     */
    protected void unbind(T target) {
      target.mEmptyLayout = null;
      target.mRecyclerView = null;
      target.mSwipeRefresh = null;
      target.mTvNewRecord = null;
      target.mShadowView = null;
      target.mLlRoot = null;
      target.mTvAddRecord = null;
      target.mTvRecordSize = null;
      target.mIvStatistics = null;
      target.mIvSort = null;
      target.mIvFilter = null;
    }
  }
}
