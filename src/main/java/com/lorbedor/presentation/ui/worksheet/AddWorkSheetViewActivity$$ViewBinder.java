/*
 * Connects every bound view field of AddWorkSheetViewActivity to the view with the matching
 * resource id, and returns an Unbinder that clears those fields again. bind looks each id up in
 * the given source, fails if the view is missing or of the wrong type, and assigns it to the
 * target's field. The InnerUnbinder keeps the target and, on its only permitted unbind, nulls the
 * same fields and releases the target.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

/**
 * Generic over the activity type, so a subclass of AddWorkSheetViewActivity is bound with the same
 * field assignments.
 */
public class AddWorkSheetViewActivity$$ViewBinder<T extends AddWorkSheetViewActivity> implements ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, which fails with a message naming the field when the id is
   * missing from the source. castView then checks the view against the declared field type. The
   * unbinder is created before the lookups and returned after all of them succeed.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The order of assignments carries no meaning; each field is set independently from its own
    // resource id.
    target.mEtViewName = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_view_name, "field 'mEtViewName'"), R.id.et_view_name, "field 'mEtViewName'");
    target.mIvViewType = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_view_type, "field 'mIvViewType'"), R.id.iv_view_type, "field 'mIvViewType'");
    target.mTvViewTypeName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_view_type_name, "field 'mTvViewTypeName'"), R.id.tv_view_type_name, "field 'mTvViewTypeName'");
    target.mLlViewType = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_view_type, "field 'mLlViewType'"), R.id.ll_view_type, "field 'mLlViewType'");
    target.mTvGroupFiledTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_group_filed_title, "field 'mTvGroupFiledTitle'"), R.id.tv_group_filed_title, "field 'mTvGroupFiledTitle'");
    target.mTvStageGroupFiled = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_stage_group_filed, "field 'mTvStageGroupFiled'"), R.id.tv_stage_group_filed, "field 'mTvStageGroupFiled'");
    target.mLlStageViewGroupFiled = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_stage_view_group_filed, "field 'mLlStageViewGroupFiled'"), R.id.ll_stage_view_group_filed, "field 'mLlStageViewGroupFiled'");
    target.mSwHideEmpty = (Switch) finder.castView((View) finder.findRequiredView(source, R.id.sw_hide_empty, "field 'mSwHideEmpty'"), R.id.sw_hide_empty, "field 'mSwHideEmpty'");
    target.mLlStageViewHideEmpty = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_stage_view_hide_empty, "field 'mLlStageViewHideEmpty'"), R.id.ll_stage_view_hide_empty, "field 'mLlStageViewHideEmpty'");
    target.mTvCardShowFiledValue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_card_show_filed_value, "field 'mTvCardShowFiledValue'"), R.id.tv_card_show_filed_value, "field 'mTvCardShowFiledValue'");
    target.mLlCardShowFiled = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_card_show_filed, "field 'mLlCardShowFiled'"), R.id.ll_card_show_filed, "field 'mLlCardShowFiled'");
    target.mTvShowCoverControlName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_show_cover_control_name, "field 'mTvShowCoverControlName'"), R.id.tv_show_cover_control_name, "field 'mTvShowCoverControlName'");
    target.mLlShowCover = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_show_cover, "field 'mLlShowCover'"), R.id.ll_show_cover, "field 'mLlShowCover'");
    target.mLlCardViewSetting = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_card_view_setting, "field 'mLlCardViewSetting'"), R.id.ll_card_view_setting, "field 'mLlCardViewSetting'");
    target.mTvCardViewSetting = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_card_view_setting, "field 'mTvCardViewSetting'"), R.id.tv_card_view_setting, "field 'mTvCardViewSetting'");
    target.mTvErrorType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_error_type, "field 'mTvErrorType'"), R.id.tv_error_type, "field 'mTvErrorType'");
    target.mRecyclerViewTimes = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view_times, "field 'mRecyclerViewTimes'"), R.id.recycler_view_times, "field 'mRecyclerViewTimes'");
    target.mTvAddTimesField = (DrawableBoundsTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_add_times_field, "field 'mTvAddTimesField'"), R.id.tv_add_times_field, "field 'mTvAddTimesField'");
    target.mTvCalendarColor = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_calendar_color, "field 'mTvCalendarColor'"), R.id.tv_calendar_color, "field 'mTvCalendarColor'");
    target.mLlSelectColor = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_select_color, "field 'mLlSelectColor'"), R.id.ll_select_color, "field 'mLlSelectColor'");
    target.mTvWeekFirstDay = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_week_first_day, "field 'mTvWeekFirstDay'"), R.id.tv_week_first_day, "field 'mTvWeekFirstDay'");
    target.mLlWeekFirstDay = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_week_first_day, "field 'mLlWeekFirstDay'"), R.id.ll_week_first_day, "field 'mLlWeekFirstDay'");
    target.mTvOnlyShowWorkday = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_only_show_workday, "field 'mTvOnlyShowWorkday'"), R.id.tv_only_show_workday, "field 'mTvOnlyShowWorkday'");
    target.mLlOnlyShowWork = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_only_show_work, "field 'mLlOnlyShowWork'"), R.id.ll_only_show_work, "field 'mLlOnlyShowWork'");
    target.mSbShowLunar = (SwitchButton) finder.castView((View) finder.findRequiredView(source, R.id.sb_show_lunar, "field 'mSbShowLunar'"), R.id.sb_show_lunar, "field 'mSbShowLunar'");
    target.mSbHour24 = (SwitchButton) finder.castView((View) finder.findRequiredView(source, R.id.sb_hour_24, "field 'mSbHour24'"), R.id.sb_hour_24, "field 'mSbHour24'");
    target.mLlCalendarViewContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_calendar_view_container, "field 'mLlCalendarViewContainer'"), R.id.ll_calendar_view_container, "field 'mLlCalendarViewContainer'");
    target.mTvDataSet = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_data_set, "field 'mTvDataSet'"), R.id.tv_data_set, "field 'mTvDataSet'");
    target.mTvViewShare = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_view_share, "field 'mTvViewShare'"), R.id.tv_view_share, "field 'mTvViewShare'");
    target.mTvViewCopy = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_view_copy, "field 'mTvViewCopy'"), R.id.tv_view_copy, "field 'mTvViewCopy'");
    target.mTvViewDelete = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_view_delete, "field 'mTvViewDelete'"), R.id.tv_view_delete, "field 'mTvViewDelete'");
    target.mLlTableGalleryLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_table_gallery_layout, "field 'mLlTableGalleryLayout'"), R.id.ll_table_gallery_layout, "field 'mLlTableGalleryLayout'");
    target.mLlBottomSetting = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_bottom_setting, "field 'mLlBottomSetting'"), R.id.ll_bottom_setting, "field 'mLlBottomSetting'");
    return unbinder;
  }

  /**
   * Kept as a separate method so a subclass can supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target until unbind, so the fields can be cleared later from outside the
   * activity.
   */
  protected static class InnerUnbinder<T extends AddWorkSheetViewActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so every unbinder keeps the run-once rule: clear the fields, then drop the target
     * reference.
     */
    @Override public final void unbind() {
      // A second call finds the target already null and throws, so views are never cleared twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same fields that bind assigned, so the activity keeps no references to its views
     * after unbinding. The presenter and the data fields are not touched.
     */
    protected void unbind(T target) {
      target.mEtViewName = null;
      target.mIvViewType = null;
      target.mTvViewTypeName = null;
      target.mLlViewType = null;
      target.mTvGroupFiledTitle = null;
      target.mTvStageGroupFiled = null;
      target.mLlStageViewGroupFiled = null;
      target.mSwHideEmpty = null;
      target.mLlStageViewHideEmpty = null;
      target.mTvCardShowFiledValue = null;
      target.mLlCardShowFiled = null;
      target.mTvShowCoverControlName = null;
      target.mLlShowCover = null;
      target.mLlCardViewSetting = null;
      target.mTvCardViewSetting = null;
      target.mTvErrorType = null;
      target.mRecyclerViewTimes = null;
      target.mTvAddTimesField = null;
      target.mTvCalendarColor = null;
      target.mLlSelectColor = null;
      target.mTvWeekFirstDay = null;
      target.mLlWeekFirstDay = null;
      target.mTvOnlyShowWorkday = null;
      target.mLlOnlyShowWork = null;
      target.mSbShowLunar = null;
      target.mSbHour24 = null;
      target.mLlCalendarViewContainer = null;
      target.mTvDataSet = null;
      target.mTvViewShare = null;
      target.mTvViewCopy = null;
      target.mTvViewDelete = null;
      target.mLlTableGalleryLayout = null;
      target.mLlBottomSetting = null;
    }
  }
}
