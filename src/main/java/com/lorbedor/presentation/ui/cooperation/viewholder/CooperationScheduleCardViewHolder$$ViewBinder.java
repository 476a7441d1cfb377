/*
 * Fills the schedule card view holder's fifteen view fields by finding each one by its resource id
 * in the given source, and clears the same fields through the unbinder it returns. bind has to run
 * before the holder reads any of those fields. The InnerUnbinder keeps the target until unbind,
 * which sets every field back to null and works only once.
 */
package com.lorbedor.presentation.ui.cooperation.viewholder;

import android.view.View;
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

/**
 * The type bound ties this binder to the schedule card holder, so each field it assigns must exist
 * there with a matching view type.
 */
public class CooperationScheduleCardViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.cooperation.viewholder.CooperationScheduleCardViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made first and through the protected createUnbinder hook, so a subclass can
    // return its own unbinder that clears extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with the quoted field text when the id is missing from the source,
    // and castView turns the found view into the field's declared type; the same pattern repeats
    // for every field below.
    target.mIvAdd = finder.castView(finder.findRequiredView(source, R.id.iv_add, "field 'mIvAdd'"), R.id.iv_add, "field 'mIvAdd'");
    target.mIvMoreAction = finder.castView(finder.findRequiredView(source, R.id.iv_more_action, "field 'mIvMoreAction'"), R.id.iv_more_action, "field 'mIvMoreAction'");
    target.mIvPreviousDay = finder.castView(finder.findRequiredView(source, R.id.iv_previous_day, "field 'mIvPreviousDay'"), R.id.iv_previous_day, "field 'mIvPreviousDay'");
    target.mTvCurrentDay = finder.castView(finder.findRequiredView(source, R.id.tv_current_day, "field 'mTvCurrentDay'"), R.id.tv_current_day, "field 'mTvCurrentDay'");
    target.mIvNextDay = finder.castView(finder.findRequiredView(source, R.id.iv_next_day, "field 'mIvNextDay'"), R.id.iv_next_day, "field 'mIvNextDay'");
    // The view with id view_pager must be an androidx ViewPager, or the cast into mViewPager
    // fails.
    target.mViewPager = finder.castView(finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'"), R.id.view_pager, "field 'mViewPager'");
    target.mTvAllDaySchedule = finder.castView(finder.findRequiredView(source, R.id.tv_all_day_schedule, "field 'mTvAllDaySchedule'"), R.id.tv_all_day_schedule, "field 'mTvAllDaySchedule'");
    target.mTvMoreAllDaySchedule = finder.castView(finder.findRequiredView(source, R.id.tv_more_all_day_schedule, "field 'mTvMoreAllDaySchedule'"), R.id.tv_more_all_day_schedule, "field 'mTvMoreAllDaySchedule'");
    target.mLlScheduleDataContainer = finder.castView(finder.findRequiredView(source, R.id.ll_schedule_data_container, "field 'mLlScheduleDataContainer'"), R.id.ll_schedule_data_container, "field 'mLlScheduleDataContainer'");
    target.mLlRootContainer = finder.castView(finder.findRequiredView(source, R.id.ll_root_container, "field 'mLlRootContainer'"), R.id.ll_root_container, "field 'mLlRootContainer'");
    target.mTvLoading = finder.castView(finder.findRequiredView(source, R.id.tv_loading, "field 'mTvLoading'"), R.id.tv_loading, "field 'mTvLoading'");
    target.mTvReload = finder.castView(finder.findRequiredView(source, R.id.tv_reload, "field 'mTvReload'"), R.id.tv_reload, "field 'mTvReload'");
    target.mLlLoadError = finder.castView(finder.findRequiredView(source, R.id.ll_load_error, "field 'mLlLoadError'"), R.id.ll_load_error, "field 'mLlLoadError'");
    target.mRlTopViewpagerInd = finder.castView(finder.findRequiredView(source, R.id.rl_top_viewpager_ind, "field 'mRlTopViewpagerInd'"), R.id.rl_top_viewpager_ind, "field 'mRlTopViewpagerInd'");
    target.mRlBottomSchdule = finder.castView(finder.findRequiredView(source, R.id.rl_bottom_schdule, "field 'mRlBottomSchdule'"), R.id.rl_bottom_schdule, "field 'mRlBottomSchdule'");
    // The returned unbinder is the only handle the caller has to clear these fields later.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target so unbind can null its fields without the caller passing it again.
   */
  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.cooperation.viewholder.CooperationScheduleCardViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call throws instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target after clearing is what makes the check above fail on any later call.
      target = null;
    }

    /**
     * This list must mirror the one in bind: a field assigned there but left out here keeps its
     * view after unbinding.
     */
    protected void unbind(T target) {
      target.mIvAdd = null;
      target.mIvMoreAction = null;
      target.mIvPreviousDay = null;
      target.mTvCurrentDay = null;
      target.mIvNextDay = null;
      target.mViewPager = null;
      target.mTvAllDaySchedule = null;
      target.mTvMoreAllDaySchedule = null;
      target.mLlScheduleDataContainer = null;
      target.mLlRootContainer = null;
      target.mTvLoading = null;
      target.mTvReload = null;
      target.mLlLoadError = null;
      target.mRlTopViewpagerInd = null;
      target.mRlBottomSchdule = null;
    }
  }
}
