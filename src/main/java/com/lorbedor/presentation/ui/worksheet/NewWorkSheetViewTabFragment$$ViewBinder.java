/*
 * Looks up the views that the worksheet tab fragment needs from a layout source and stores each
 * one in the matching field on the fragment, then returns an unbinder that clears those same
 * fields. bind runs first. For each field it asks the Butter Knife Finder for a required view by
 * resource id and casts it to the field's declared type, so a missing id or a wrong widget class
 * fails at bind time rather than later. The returned InnerUnbinder holds the fragment until unbind
 * nulls every field that bind set and then drops its own reference.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.tabs.TabLayout;
import com.lorbedor.R;
import com.lorbedor.app.views.ControllableScrollViewPager;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

/**
 * Fields are reached through T, which is bounded by the fragment type, so the same binder also
 * serves any subclass of that fragment.
 */
public class NewWorkSheetViewTabFragment$$ViewBinder<T extends NewWorkSheetViewTabFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder comes from the overridable factory below, so a subclass binder can substitute
    // its own unbinder without rewriting the lookups.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Scratch holder that each lookup overwrites just before the assignment that follows it.
    View view;
    // findRequiredView throws an IllegalStateException when this id is absent from source. The
    // quoted field text is used only in that error message, so it should name the field being set.
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
    // castView's return type is inferred from the field being assigned, so the cast is checked
    // against that field's declared type. A view of another class makes it throw with this id and
    // field text in the message.
    target.mTabLayout = finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.iv_search, "field 'mIvSearch'");
    target.mIvSearch = finder.castView(view, R.id.iv_search, "field 'mIvSearch'");
    view = finder.findRequiredView(source, R.id.iv_filter, "field 'mIvFilter'");
    target.mIvFilter = finder.castView(view, R.id.iv_filter, "field 'mIvFilter'");
    view = finder.findRequiredView(source, R.id.iv_sort, "field 'mIvSort'");
    target.mIvSort = finder.castView(view, R.id.iv_sort, "field 'mIvSort'");
    view = finder.findRequiredView(source, R.id.iv_more, "field 'mIvMore'");
    target.mIvMore = finder.castView(view, R.id.iv_more, "field 'mIvMore'");
    view = finder.findRequiredView(source, R.id.tv_add_record, "field 'mTvAddRecord'");
    target.mTvAddRecord = finder.castView(view, R.id.tv_add_record, "field 'mTvAddRecord'");
    view = finder.findRequiredView(source, R.id.ll_bottom_action_bar, "field 'mLlBottomActionBar'");
    target.mLlBottomActionBar = finder.castView(view, R.id.ll_bottom_action_bar, "field 'mLlBottomActionBar'");
    view = finder.findRequiredView(source, R.id.iv_view_all, "field 'mIvViewAll'");
    target.mIvViewAll = finder.castView(view, R.id.iv_view_all, "field 'mIvViewAll'");
    // The id and the field name follow different patterns, so renaming either one means editing
    // both the lookup and the cast on this pair of lines.
    view = finder.findRequiredView(source, R.id.base_toolbar, "field 'myToolbar'");
    target.myToolbar = finder.castView(view, R.id.base_toolbar, "field 'myToolbar'");
    view = finder.findRequiredView(source, R.id.ll_screen_shot, "field 'mLlScreenShot'");
    target.mLlScreenShot = finder.castView(view, R.id.ll_screen_shot, "field 'mLlScreenShot'");
    view = finder.findRequiredView(source, R.id.ll_error, "field 'mLlError'");
    target.mLlError = finder.castView(view, R.id.ll_error, "field 'mLlError'");
    view = finder.findRequiredView(source, R.id.tv_apply_join, "field 'mTvApplyJoin'");
    target.mTvApplyJoin = finder.castView(view, R.id.tv_apply_join, "field 'mTvApplyJoin'");
    view = finder.findRequiredView(source, R.id.rl_view_action_bar, "field 'mRlViewActionBar'");
    target.mRlViewActionBar = finder.castView(view, R.id.rl_view_action_bar, "field 'mRlViewActionBar'");
    view = finder.findRequiredView(source, R.id.tv_record_num, "field 'mTvRecordNum'");
    target.mTvRecordNum = finder.castView(view, R.id.tv_record_num, "field 'mTvRecordNum'");
    view = finder.findRequiredView(source, R.id.iv_error, "field 'mIvError'");
    target.mIvError = finder.castView(view, R.id.iv_error, "field 'mIvError'");
    view = finder.findRequiredView(source, R.id.tv_error_msg, "field 'mTvErrorMsg'");
    target.mTvErrorMsg = finder.castView(view, R.id.tv_error_msg, "field 'mTvErrorMsg'");
    view = finder.findRequiredView(source, R.id.tv_edit_row, "field 'mTvEditRow'");
    target.mTvEditRow = finder.castView(view, R.id.tv_edit_row, "field 'mTvEditRow'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete'");
    target.mTvDelete = finder.castView(view, R.id.tv_delete, "field 'mTvDelete'");
    view = finder.findRequiredView(source, R.id.tv_action, "field 'mTvAction'");
    target.mTvAction = finder.castView(view, R.id.tv_action, "field 'mTvAction'");
    view = finder.findRequiredView(source, R.id.rl_list_action_bar, "field 'mRlListActionBar'");
    target.mRlListActionBar = finder.castView(view, R.id.rl_list_action_bar, "field 'mRlListActionBar'");
    view = finder.findRequiredView(source, R.id.iv_current_day, "field 'mIvCurrentDay'");
    target.mIvCurrentDay = finder.castView(view, R.id.iv_current_day, "field 'mIvCurrentDay'");
    view = finder.findRequiredView(source, R.id.tv_current_year_month, "field 'mTvCurrentYearMonth'");
    target.mTvCurrentYearMonth = finder.castView(view, R.id.tv_current_year_month, "field 'mTvCurrentYearMonth'");
    view = finder.findRequiredView(source, R.id.iv_no_scheduled, "field 'mIvNoScheduled'");
    target.mIvNoScheduled = finder.castView(view, R.id.iv_no_scheduled, "field 'mIvNoScheduled'");
    view = finder.findRequiredView(source, R.id.tv_no_scheduled_count, "field 'mTvNoScheduledCount'");
    target.mTvNoScheduledCount = finder.castView(view, R.id.tv_no_scheduled_count, "field 'mTvNoScheduledCount'");
    view = finder.findRequiredView(source, R.id.rl_no_scheduled, "field 'mRlNoScheduled'");
    target.mRlNoScheduled = finder.castView(view, R.id.rl_no_scheduled, "field 'mRlNoScheduled'");
    // The id is used exactly as spelled here and must match the layout resource of the same
    // spelling, or the lookup fails.
    view = finder.findRequiredView(source, R.id.tv_searech_field, "field 'mTvSearechField'");
    target.mTvSearechField = finder.castView(view, R.id.tv_searech_field, "field 'mTvSearechField'");
    view = finder.findRequiredView(source, R.id.ll_left_search_field, "field 'mLlLeftSearchField'");
    target.mLlLeftSearchField = finder.castView(view, R.id.ll_left_search_field, "field 'mLlLeftSearchField'");
    view = finder.findRequiredView(source, R.id.et_search_content, "field 'mEtSearchContent'");
    target.mEtSearchContent = finder.castView(view, R.id.et_search_content, "field 'mEtSearchContent'");
    view = finder.findRequiredView(source, R.id.iv_qr_search, "field 'mIvQrSearch'");
    target.mIvQrSearch = finder.castView(view, R.id.iv_qr_search, "field 'mIvQrSearch'");
    view = finder.findRequiredView(source, R.id.ll_search_right_content, "field 'mLlSearchRightContent'");
    target.mLlSearchRightContent = finder.castView(view, R.id.ll_search_right_content, "field 'mLlSearchRightContent'");
    view = finder.findRequiredView(source, R.id.ll_quick_search_layout, "field 'mLlQuickSearchLayout'");
    target.mLlQuickSearchLayout = finder.castView(view, R.id.ll_quick_search_layout, "field 'mLlQuickSearchLayout'");
    view = finder.findRequiredView(source, R.id.iv_drop_down, "field 'mIvDropDown'");
    target.mIvDropDown = finder.castView(view, R.id.iv_drop_down, "field 'mIvDropDown'");
    view = finder.findRequiredView(source, R.id.iv_clear_search, "field 'mIvClearSearch'");
    target.mIvClearSearch = finder.castView(view, R.id.iv_clear_search, "field 'mIvClearSearch'");
    view = finder.findRequiredView(source, R.id.rl_tab, "field 'mRlTab'");
    target.mRlTab = finder.castView(view, R.id.rl_tab, "field 'mRlTab'");
    // This is the one field stored without castView. Any view class is accepted for this id, and
    // the field receives it as a plain View.
    view = finder.findRequiredView(source, R.id.tab_shadow, "field 'mTabShadow'");
    target.mTabShadow = view;
    view = finder.findRequiredView(source, R.id.base_action_menu_view, "field 'mBaseActionMenuView'");
    target.mBaseActionMenuView = finder.castView(view, R.id.base_action_menu_view, "field 'mBaseActionMenuView'");
    view = finder.findRequiredView(source, R.id.iv_empty, "field 'mIvEmpty'");
    target.mIvEmpty = finder.castView(view, R.id.iv_empty, "field 'mIvEmpty'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'mTvEmpty'");
    target.mTvEmpty = finder.castView(view, R.id.tv_empty, "field 'mTvEmpty'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'");
    target.mLlEmpty = finder.castView(view, R.id.ll_empty, "field 'mLlEmpty'");
    view = finder.findRequiredView(source, R.id.tv_fixed_account_tips, "field 'mTvFixedAccountTips'");
    target.mTvFixedAccountTips = finder.castView(view, R.id.tv_fixed_account_tips, "field 'mTvFixedAccountTips'");
    view = finder.findRequiredView(source, R.id.ll_fixed_tips, "field 'mLlFixedTips'");
    target.mLlFixedTips = finder.castView(view, R.id.ll_fixed_tips, "field 'mLlFixedTips'");
    view = finder.findRequiredView(source, R.id.sv_error, "field 'mSvError'");
    target.mSvError = finder.castView(view, R.id.sv_error, "field 'mSvError'");
    // Only this returned object can later clear the fields. A caller that drops it has no other
    // way to release these views through this class.
    return unbinder;
  }

  /**
   * Factory hook. A subclass binder can override it to return an InnerUnbinder subclass whose
   * unbind(T) clears extra fields and also calls the inherited one.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Static, so it keeps no reference to the binder that created it, only to the target fragment.
   */
  protected static class InnerUnbinder<T extends NewWorkSheetViewTabFragment> implements Unbinder {
    /**
     * Set to null by unbind(), after which the fragment is no longer reachable from this unbinder.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws instead of quietly doing nothing, because the first call leaves
      // target null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Fields are cleared before the reference is dropped. Swapping this line and the next would
      // pass null into unbind(T) and fail on the first field write.
      unbind(target);
      target = null;
    }

    /**
     * Must null every field that bind assigns, in any order. A field left out keeps its view
     * reachable from the fragment after unbinding. It is protected so subclasses can extend it.
     */
    protected void unbind(T target) {
      target.mTabLayout = null;
      target.mViewPager = null;
      target.mIvSearch = null;
      target.mIvFilter = null;
      target.mIvSort = null;
      target.mIvMore = null;
      target.mTvAddRecord = null;
      target.mLlBottomActionBar = null;
      target.mIvViewAll = null;
      target.myToolbar = null;
      target.mLlScreenShot = null;
      target.mLlError = null;
      target.mTvApplyJoin = null;
      target.mRlViewActionBar = null;
      target.mTvRecordNum = null;
      target.mIvError = null;
      target.mTvErrorMsg = null;
      target.mTvEditRow = null;
      target.mTvDelete = null;
      target.mTvAction = null;
      target.mRlListActionBar = null;
      target.mIvCurrentDay = null;
      target.mTvCurrentYearMonth = null;
      target.mIvNoScheduled = null;
      target.mTvNoScheduledCount = null;
      target.mRlNoScheduled = null;
      target.mTvSearechField = null;
      target.mLlLeftSearchField = null;
      target.mEtSearchContent = null;
      target.mIvQrSearch = null;
      target.mLlSearchRightContent = null;
      target.mLlQuickSearchLayout = null;
      target.mIvDropDown = null;
      target.mIvClearSearch = null;
      target.mRlTab = null;
      target.mTabShadow = null;
      target.mBaseActionMenuView = null;
      target.mIvEmpty = null;
      target.mTvEmpty = null;
      target.mLlEmpty = null;
      target.mTvFixedAccountTips = null;
      target.mLlFixedTips = null;
      target.mSvError = null;
    }
  }
}
