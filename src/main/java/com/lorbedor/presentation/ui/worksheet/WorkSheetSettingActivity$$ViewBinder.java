/*
 * Connects the activity's @BindView fields to their views by id and clears them again afterwards.
 * bind creates an InnerUnbinder for the target first, then looks up each id in source through the
 * Finder, casts it to the field's type and stores it on the target. The returned unbinder is the
 * only handle for clearing those fields. It nulls the fields once; a second call fails.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.rd.PageIndicatorView;

public class WorkSheetSettingActivity$$ViewBinder<T extends WorkSheetSettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created before any lookup and returned once all fields are set. If a lookup throws, the
    // unbinder is never returned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with the given field description when the id is missing from source.
    // castView fails when the view is not of the field's type.
    target.mEtName = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_work_sheet_name, "field 'mEtName'"), R.id.et_work_sheet_name, "field 'mEtName'");
    target.mLlName = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_name, "field 'mLlName'"), R.id.ll_name, "field 'mLlName'");
    target.mViewPagerIcon = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.view_pager_icon, "field 'mViewPagerIcon'"), R.id.view_pager_icon, "field 'mViewPagerIcon'");
    target.mViewPagerIndicator = (PageIndicatorView) finder.castView((View) finder.findRequiredView(source, R.id.view_pager_indicator, "field 'mViewPagerIndicator'"), R.id.view_pager_indicator, "field 'mViewPagerIndicator'");
    target.mTvDescEmpty = (DrawableBoundsTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_desc_empty, "field 'mTvDescEmpty'"), R.id.tv_desc_empty, "field 'mTvDescEmpty'");
    target.mTvWorksheetDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_worksheet_desc, "field 'mTvWorksheetDesc'"), R.id.tv_worksheet_desc, "field 'mTvWorksheetDesc'");
    target.mIvArrow = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_arrow, "field 'mIvArrow'"), R.id.iv_arrow, "field 'mIvArrow'");
    target.mRlDesc = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_desc, "field 'mRlDesc'"), R.id.rl_desc, "field 'mRlDesc'");
    target.mLlDesc = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_desc, "field 'mLlDesc'"), R.id.ll_desc, "field 'mLlDesc'");
    target.mTvEditFiled = (DrawableBoundsTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_edit_filed, "field 'mTvEditFiled'"), R.id.tv_edit_filed, "field 'mTvEditFiled'");
    target.mTvCopyWorksheet = (DrawableBoundsTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_copy_worksheet, "field 'mTvCopyWorksheet'"), R.id.tv_copy_worksheet, "field 'mTvCopyWorksheet'");
    target.mLlDeleteWorksheet = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_delete_worksheet, "field 'mLlDeleteWorksheet'"), R.id.ll_delete_worksheet, "field 'mLlDeleteWorksheet'");
    target.mRlSystemBg = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_system_bg, "field 'mRlSystemBg'"), R.id.rl_system_bg, "field 'mRlSystemBg'");
    target.mRlCustomBg = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_custom_bg, "field 'mRlCustomBg'"), R.id.rl_custom_bg, "field 'mRlCustomBg'");
    target.mLlSelectIconPage = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_select_icon_page, "field 'mLlSelectIconPage'"), R.id.ll_select_icon_page, "field 'mLlSelectIconPage'");
    target.mTvIconType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_icon_type, "field 'mTvIconType'"), R.id.tv_icon_type, "field 'mTvIconType'");
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target between bind and unbind. Nulling the reference afterwards marks the bindings
   * as cleared.
   */
  protected static class InnerUnbinder<T extends WorkSheetSettingActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of silently clearing fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Set to null only after the fields are cleared, so the next call hits the check above.
      target = null;
    }

    /**
     * Nulls every field that bind set, so the activity stops referring to those views.
     */
    protected void unbind(T target) {
      target.mEtName = null;
      target.mLlName = null;
      target.mViewPagerIcon = null;
      target.mViewPagerIndicator = null;
      target.mTvDescEmpty = null;
      target.mTvWorksheetDesc = null;
      target.mIvArrow = null;
      target.mRlDesc = null;
      target.mLlDesc = null;
      target.mTvEditFiled = null;
      target.mTvCopyWorksheet = null;
      target.mLlDeleteWorksheet = null;
      target.mRlSystemBg = null;
      target.mRlCustomBg = null;
      target.mLlSelectIconPage = null;
      target.mTvIconType = null;
    }
  }
}
