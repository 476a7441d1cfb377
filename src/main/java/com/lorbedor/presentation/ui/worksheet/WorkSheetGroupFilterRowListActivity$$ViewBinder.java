/*
 * Binds the views of WorkSheetGroupFilterRowListActivity for ButterKnife. bind looks up each view
 * id in source through the Finder, casts the view to its field's type and stores it in the
 * activity's field, then returns an Unbinder. The InnerUnbinder holds the activity until unbind is
 * called. It then sets those same fields back to null and drops its reference, so unbind works
 * once and a second call throws.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

/**
 * Generic over T so the same lookups serve subclasses of the activity; the fields written are the
 * ones declared in WorkSheetGroupFilterRowListActivity.
 */
public class WorkSheetGroupFilterRowListActivity$$ViewBinder<T extends WorkSheetGroupFilterRowListActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup; if a lookup throws, it is never returned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an exception when the id is absent from source, so every id here
    // must exist in the inflated layout. The quoted field name is used in that message, and
    // castView checks the view against the field's type.
    view = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'myToolbar'"), R.id.toolbar, "field 'myToolbar'");
    target.myToolbar = (Toolbar) view;
    view = finder.castView(finder.findRequiredView(source, R.id.tv_searech_field, "field 'mTvSearechField'"), R.id.tv_searech_field, "field 'mTvSearechField'");
    target.mTvSearechField = (TextView) view;
    view = finder.castView(finder.findRequiredView(source, R.id.iv_drop_down, "field 'mIvDropDown'"), R.id.iv_drop_down, "field 'mIvDropDown'");
    target.mIvDropDown = (ImageView) view;
    view = finder.castView(finder.findRequiredView(source, R.id.ll_left_search_field, "field 'mLlLeftSearchField'"), R.id.ll_left_search_field, "field 'mLlLeftSearchField'");
    target.mLlLeftSearchField = (LinearLayout) view;
    view = finder.castView(finder.findRequiredView(source, R.id.et_search_content, "field 'mEtSearchContent'"), R.id.et_search_content, "field 'mEtSearchContent'");
    target.mEtSearchContent = (EditText) view;
    view = finder.castView(finder.findRequiredView(source, R.id.iv_clear_search, "field 'mIvClearSearch'"), R.id.iv_clear_search, "field 'mIvClearSearch'");
    target.mIvClearSearch = (ImageView) view;
    view = finder.castView(finder.findRequiredView(source, R.id.iv_qr_search, "field 'mIvQrSearch'"), R.id.iv_qr_search, "field 'mIvQrSearch'");
    target.mIvQrSearch = (ImageView) view;
    view = finder.castView(finder.findRequiredView(source, R.id.ll_search_right_content, "field 'mLlSearchRightContent'"), R.id.ll_search_right_content, "field 'mLlSearchRightContent'");
    target.mLlSearchRightContent = (LinearLayout) view;
    view = finder.castView(finder.findRequiredView(source, R.id.ll_quick_search_layout, "field 'mLlQuickSearchLayout'"), R.id.ll_quick_search_layout, "field 'mLlQuickSearchLayout'");
    target.mLlQuickSearchLayout = (LinearLayout) view;
    view = finder.castView(finder.findRequiredView(source, R.id.iv_filter, "field 'mIvFilter'"), R.id.iv_filter, "field 'mIvFilter'");
    target.mIvFilter = (ImageView) view;
    view = finder.castView(finder.findRequiredView(source, R.id.iv_sort, "field 'mIvSort'"), R.id.iv_sort, "field 'mIvSort'");
    target.mIvSort = (ImageView) view;
    view = finder.castView(finder.findRequiredView(source, R.id.iv_more, "field 'mIvMore'"), R.id.iv_more, "field 'mIvMore'");
    target.mIvMore = (ImageView) view;
    view = finder.castView(finder.findRequiredView(source, R.id.ll_bottom_action_bar, "field 'mLlBottomActionBar'"), R.id.ll_bottom_action_bar, "field 'mLlBottomActionBar'");
    target.mLlBottomActionBar = (LinearLayout) view;
    view = finder.castView(finder.findRequiredView(source, R.id.tv_record_num, "field 'mTvRecordNum'"), R.id.tv_record_num, "field 'mTvRecordNum'");
    target.mTvRecordNum = (TextView) view;
    view = finder.castView(finder.findRequiredView(source, R.id.rl_view_action_bar, "field 'mRlViewActionBar'"), R.id.rl_view_action_bar, "field 'mRlViewActionBar'");
    target.mRlViewActionBar = (RelativeLayout) view;
    view = finder.castView(finder.findRequiredView(source, R.id.frame_container, "field 'mFrameContainer'"), R.id.frame_container, "field 'mFrameContainer'");
    target.mFrameContainer = (FrameLayout) view;
    view = finder.castView(finder.findRequiredView(source, R.id.fl_drawer_container, "field 'mFlDrawerContainer'"), R.id.fl_drawer_container, "field 'mFlDrawerContainer'");
    target.mFlDrawerContainer = (FrameLayout) view;
    view = finder.castView(finder.findRequiredView(source, R.id.drawer_layout, "field 'mDrawerLayout'"), R.id.drawer_layout, "field 'mDrawerLayout'");
    target.mDrawerLayout = (DrawerLayout) view;
    view = finder.castView(finder.findRequiredView(source, R.id.tv_edit_row, "field 'mTvEditRow'"), R.id.tv_edit_row, "field 'mTvEditRow'");
    target.mTvEditRow = (TextView) view;
    view = finder.castView(finder.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete'"), R.id.tv_delete, "field 'mTvDelete'");
    target.mTvDelete = (TextView) view;
    view = finder.castView(finder.findRequiredView(source, R.id.tv_action, "field 'mTvAction'"), R.id.tv_action, "field 'mTvAction'");
    target.mTvAction = (TextView) view;
    view = finder.castView(finder.findRequiredView(source, R.id.rl_list_action_bar, "field 'mRlListActionBar'"), R.id.rl_list_action_bar, "field 'mRlListActionBar'");
    target.mRlListActionBar = (RelativeLayout) view;
    view = finder.castView(finder.findRequiredView(source, R.id.tv_add_record, "field 'mTvAddRecord'"), R.id.tv_add_record, "field 'mTvAddRecord'");
    // The view with tv_add_record must be a DrawableBoundsTextView in the layout, not just a
    // TextView, or this cast fails.
    target.mTvAddRecord = (DrawableBoundsTextView) view;
    // Calling unbind on the returned object clears the same fields that were set above.
    return unbinder;
  }

  /**
   * Protected factory so a subclass binder can return its own InnerUnbinder subclass that also
   * clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetGroupFilterRowListActivity> implements Unbinder {
    /**
     * Becomes null after the first unbind, which is how a repeated call is detected.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws IllegalStateException instead of clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The overridable per-field clear runs before the target reference is dropped.
      unbind(target);
      target = null;
    }

    /**
     * Nulls each field that bind assigned, in the same order, so the activity keeps no view
     * references after unbinding; a field added to bind must be added here too.
     */
    protected void unbind(T target) {
      target.myToolbar = null;
      target.mTvSearechField = null;
      target.mIvDropDown = null;
      target.mLlLeftSearchField = null;
      target.mEtSearchContent = null;
      target.mIvClearSearch = null;
      target.mIvQrSearch = null;
      target.mLlSearchRightContent = null;
      target.mLlQuickSearchLayout = null;
      target.mIvFilter = null;
      target.mIvSort = null;
      target.mIvMore = null;
      target.mLlBottomActionBar = null;
      target.mTvRecordNum = null;
      target.mRlViewActionBar = null;
      target.mFrameContainer = null;
      target.mFlDrawerContainer = null;
      target.mDrawerLayout = null;
      target.mTvEditRow = null;
      target.mTvDelete = null;
      target.mTvAction = null;
      target.mRlListActionBar = null;
      target.mTvAddRecord = null;
    }
  }
}
