/*
 * Binds the views of WorkSheetGradeViewRecordListFullScreenActivity. bind looks up twenty-two
 * required views by resource id in source through the Finder, casts each one to the declared type
 * of its field and stores it on the target. It then returns an InnerUnbinder that keeps the target
 * and later sets those same twenty-two fields back to null. Any view that gets a binding in bind
 * needs a matching line in InnerUnbinder.unbind.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.task.view.customView.MyHorizontalScrollview;
import com.lorbedor.presentation.ui.task.view.customView.MyVerticalScrollview;
import com.lorbedor.presentation.ui.worksheet.widget.MyDispatchRelativeLayout;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class WorkSheetGradeViewRecordListFullScreenActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.WorkSheetGradeViewRecordListFullScreenActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first but is returned only after every lookup succeeds.
    // findRequiredView fails when an id is absent from source, and castView fails when the view is
    // not of the field's type. The quoted field name goes into that error. If a lookup fails
    // partway through, the fields bound before it stay assigned.
    Unbinder unbinder = createUnbinder(target);
    target.mTvEditFiled = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_edit_filed, "field 'mTvEditFiled'"), R.id.tv_edit_filed, "field 'mTvEditFiled'");
    target.mLlEmpty = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'"), R.id.ll_empty, "field 'mLlEmpty'");
    target.mIvSearch = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_search, "field 'mIvSearch'"), R.id.iv_search, "field 'mIvSearch'");
    target.mIvFilter = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_filter, "field 'mIvFilter'"), R.id.iv_filter, "field 'mIvFilter'");
    target.mIvSort = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_sort, "field 'mIvSort'"), R.id.iv_sort, "field 'mIvSort'");
    target.mIvMore = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_more, "field 'mIvMore'"), R.id.iv_more, "field 'mIvMore'");
    // The layout must declare this id with DrawableBoundsTextView or a subclass, or the cast
    // fails.
    target.mTvAddRecord = (DrawableBoundsTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_add_record, "field 'mTvAddRecord'"), R.id.tv_add_record, "field 'mTvAddRecord'");
    target.mLlBottomActionBar = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_bottom_action_bar, "field 'mLlBottomActionBar'"), R.id.ll_bottom_action_bar, "field 'mLlBottomActionBar'");
    target.mLlBottomBar = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_bottom_bar, "field 'mLlBottomBar'"), R.id.ll_bottom_bar, "field 'mLlBottomBar'");
    target.mLlViewContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_view_container, "field 'mLlViewContainer'"), R.id.ll_view_container, "field 'mLlViewContainer'");
    target.mCardLoadMore = (CardView) finder.castView((View) finder.findRequiredView(source, R.id.card_load_more, "field 'mCardLoadMore'"), R.id.card_load_more, "field 'mCardLoadMore'");
    target.mRlContent = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_content, "field 'mRlContent'"), R.id.rl_content, "field 'mRlContent'");
    // The two scroll containers are cast to the custom scroll view classes, so the layout must
    // declare exactly those classes for these ids.
    target.mHorContainerView = (MyHorizontalScrollview) finder.castView((View) finder.findRequiredView(source, R.id.hor_container_view, "field 'mHorContainerView'"), R.id.hor_container_view, "field 'mHorContainerView'");
    target.mRightScrollview = (MyVerticalScrollview) finder.castView((View) finder.findRequiredView(source, R.id.right_scrollview, "field 'mRightScrollview'"), R.id.right_scrollview, "field 'mRightScrollview'");
    target.mRlChangeShowGrade = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_change_show_grade, "field 'mRlChangeShowGrade'"), R.id.rl_change_show_grade, "field 'mRlChangeShowGrade'");
    target.mRlFullScreen = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_full_screen, "field 'mRlFullScreen'"), R.id.rl_full_screen, "field 'mRlFullScreen'");
    target.mIvBottomShow = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_bottom_show, "field 'mIvBottomShow'"), R.id.iv_bottom_show, "field 'mIvBottomShow'");
    target.mRlShowBottomBar = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_show_bottom_bar, "field 'mRlShowBottomBar'"), R.id.rl_show_bottom_bar, "field 'mRlShowBottomBar'");
    target.mLlActionBar = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_action_bar, "field 'mLlActionBar'"), R.id.ll_action_bar, "field 'mLlActionBar'");
    // The root is cast to MyDispatchRelativeLayout, so a plain RelativeLayout at rl_my_root would
    // fail the cast.
    target.mRlMyRoot = (MyDispatchRelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_my_root, "field 'mRlMyRoot'"), R.id.rl_my_root, "field 'mRlMyRoot'");
    target.mEmptyLayout = (CommonEmptyLayout) finder.castView((View) finder.findRequiredView(source, R.id.empty_layout, "field 'mEmptyLayout'"), R.id.empty_layout, "field 'mEmptyLayout'");
    target.mLlTitle = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_title, "field 'mLlTitle'"), R.id.ll_title, "field 'mLlTitle'");
    return unbinder;
  }

  /**
   * This is protected, so a subclass binder can return its own InnerUnbinder subclass that also
   * clears any extra fields it binds.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound activity until unbind runs. After that, the null target marks the bindings as
   * released.
   */
  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.WorkSheetGradeViewRecordListFullScreenActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws here instead of clearing the fields again, because target was
      // set to null by the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The reference is dropped only after the fields are cleared. This lets the activity be
      // collected, and it makes any repeated call detectable.
      target = null;
    }

    /**
     * Clears exactly the fields that bind assigned. A subclass that overrides this should call
     * super so these fields are still released.
     */
    protected void unbind(T target) {
      target.mTvEditFiled = null;
      target.mLlEmpty = null;
      target.mIvSearch = null;
      target.mIvFilter = null;
      target.mIvSort = null;
      target.mIvMore = null;
      target.mTvAddRecord = null;
      target.mLlBottomActionBar = null;
      target.mLlBottomBar = null;
      target.mLlViewContainer = null;
      target.mCardLoadMore = null;
      target.mRlContent = null;
      target.mHorContainerView = null;
      target.mRightScrollview = null;
      target.mRlChangeShowGrade = null;
      target.mRlFullScreen = null;
      target.mIvBottomShow = null;
      target.mRlShowBottomBar = null;
      target.mLlActionBar = null;
      target.mRlMyRoot = null;
      target.mEmptyLayout = null;
      target.mLlTitle = null;
    }
  }
}
