/*
 * Binds fifteen views from the search layout to the matching fields of
 * WorksheetRecordSearchActivity and returns an unbinder that sets them back to null. bind looks up
 * each id with findRequiredView, which fails when the id is missing, and castView checks that the
 * view has the expected type. The InnerUnbinder returned from bind keeps the target only until
 * unbind runs, so unbind must be called once and no more.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

/**
 * T is bounded to the search activity so the fields can be assigned directly, and they must not be
 * private for that to compile.
 */
public class WorksheetRecordSearchActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.WorksheetRecordSearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any field is assigned, so bind still returns a usable
    // unbinder for the same target.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each line passes the field description twice so that a failed lookup or a failed cast names
    // the field in its error message.
    target.mIvFilter = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_filter, "field 'mIvFilter'"), R.id.iv_filter, "field 'mIvFilter'");
    target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    target.mIvBack = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'"), R.id.iv_back, "field 'mIvBack'");
    target.mEtSearch = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'"), R.id.et_search, "field 'mEtSearch'");
    target.mIvClearSearch = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_clear_search, "field 'mIvClearSearch'"), R.id.iv_clear_search, "field 'mIvClearSearch'");
    target.mIvQrcode = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_qrcode, "field 'mIvQrcode'"), R.id.iv_qrcode, "field 'mIvQrcode'");
    target.mTvRecordSize = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_record_size, "field 'mTvRecordSize'"), R.id.tv_record_size, "field 'mTvRecordSize'");
    target.mIvSort = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_sort, "field 'mIvSort'"), R.id.iv_sort, "field 'mIvSort'");
    target.mRlTop = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_top, "field 'mRlTop'"), R.id.rl_top, "field 'mRlTop'");
    target.mRefreshLayout = (RefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipe_refresh, "field 'mRefreshLayout'"), R.id.swipe_refresh, "field 'mRefreshLayout'");
    target.mClRoot = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.cl_root, "field 'mClRoot'"), R.id.cl_root, "field 'mClRoot'");
    target.mEmptyLayout = (CommonEmptyLayout) finder.castView((View) finder.findRequiredView(source, R.id.empty_layout, "field 'mEmptyLayout'"), R.id.empty_layout, "field 'mEmptyLayout'");
    target.mFlDrawerContainer = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_drawer_container, "field 'mFlDrawerContainer'"), R.id.fl_drawer_container, "field 'mFlDrawerContainer'");
    target.mDrawerLayout = (DrawerLayout) finder.castView((View) finder.findRequiredView(source, R.id.drawer_layout, "field 'mDrawerLayout'"), R.id.drawer_layout, "field 'mDrawerLayout'");
    target.mLlSearch = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_search, "field 'mLlSearch'"), R.id.ll_search, "field 'mLlSearch'");
    // All fifteen fields are now set; the caller keeps this unbinder if it wants to release the
    // views later.
    return unbinder;
  }

  /**
   * A subclass can override this to return its own unbinder that also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target between bind and unbind; the target field is the only state it has.
   */
  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.WorksheetRecordSearchActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call throws instead of clearing the
      // fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference releases the activity and marks this unbinder as spent.
      target = null;
    }

    /**
     * Clears exactly the fields that bind set, in the same order, so the views can be collected
     * with the activity.
     */
    protected void unbind(T target) {
      target.mIvFilter = null;
      target.mRecyclerView = null;
      target.mIvBack = null;
      target.mEtSearch = null;
      target.mIvClearSearch = null;
      target.mIvQrcode = null;
      target.mTvRecordSize = null;
      target.mIvSort = null;
      target.mRlTop = null;
      target.mRefreshLayout = null;
      target.mClRoot = null;
      target.mEmptyLayout = null;
      target.mFlDrawerContainer = null;
      target.mDrawerLayout = null;
      target.mLlSearch = null;
    }
  }
}
