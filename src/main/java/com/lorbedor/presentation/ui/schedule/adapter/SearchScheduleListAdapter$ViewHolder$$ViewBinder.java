/*
 * Looks up the eight views of a schedule search-result row by resource id, casts each one to the
 * type of the matching holder field and stores it there. It then returns an unbinder that can
 * later null those same fields. bind has to finish before the holder reads any of its view fields.
 * The returned unbinder can be used only once.
 */
package com.lorbedor.presentation.ui.schedule.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SearchScheduleListAdapter$ViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.schedule.adapter.SearchScheduleListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and keeps the target, so the caller always gets
    // back an object that can clear exactly this holder.
    com.lorbedor.presentation.ui.schedule.adapter.SearchScheduleListAdapter$ViewHolder$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the source view tree, and the description
    // string names the field in the resulting error.
    view = finder.findRequiredView(source, R.id.tv_schedule_date_day, "field 'mTvScheduleDateDay'");
    // castView converts the found view to the field's declared type, so a layout whose view type
    // does not match fails here at bind time rather than later in use.
    target.mTvScheduleDateDay = finder.castView(view, R.id.tv_schedule_date_day, "field 'mTvScheduleDateDay'");
    view = finder.findRequiredView(source, R.id.tv_schedule_date_week, "field 'mTvScheduleDateWeek'");
    target.mTvScheduleDateWeek = finder.castView(view, R.id.tv_schedule_date_week, "field 'mTvScheduleDateWeek'");
    view = finder.findRequiredView(source, R.id.img_item_schedule_avatar, "field 'mImgItemScheduleAvatar'");
    target.mImgItemScheduleAvatar = finder.castView(view, R.id.img_item_schedule_avatar, "field 'mImgItemScheduleAvatar'");
    view = finder.findRequiredView(source, R.id.iv_item_schedule_color, "field 'mIvItemScheduleColor'");
    target.mIvItemScheduleColor = finder.castView(view, R.id.iv_item_schedule_color, "field 'mIvItemScheduleColor'");
    view = finder.findRequiredView(source, R.id.tv_item_schedule_time, "field 'mTvItemScheduleTime'");
    target.mTvItemScheduleTime = finder.castView(view, R.id.tv_item_schedule_time, "field 'mTvItemScheduleTime'");
    view = finder.findRequiredView(source, R.id.item_schedule_recycle, "field 'mItemScheduleRecycle'");
    target.mItemScheduleRecycle = finder.castView(view, R.id.item_schedule_recycle, "field 'mItemScheduleRecycle'");
    view = finder.findRequiredView(source, R.id.item_schedule_private, "field 'mItemSchedulePrivate'");
    target.mItemSchedulePrivate = finder.castView(view, R.id.item_schedule_private, "field 'mItemSchedulePrivate'");
    view = finder.findRequiredView(source, R.id.tv_item_schedule_title1, "field 'mTvItemScheduleTitle1'");
    target.mTvItemScheduleTitle1 = finder.castView(view, R.id.tv_item_schedule_title1, "field 'mTvItemScheduleTitle1'");
    return unbinder;
  }

  /**
   * Kept as a protected hook so a subclass can return its own InnerUnbinder that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new com.lorbedor.presentation.ui.schedule.adapter.SearchScheduleListAdapter$ViewHolder$$ViewBinder.InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound holder until unbind runs. A null target marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.schedule.adapter.SearchScheduleListAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, so each unbinder clears its holder at most once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after clearing enforces the single use and stops this unbinder from
      // keeping the holder reachable.
      target = null;
    }

    /**
     * Nulls the same eight fields that bind set. Subclasses override this to clear more fields.
     */
    protected void unbind(T target) {
      target.mTvScheduleDateDay = null;
      target.mTvScheduleDateWeek = null;
      target.mImgItemScheduleAvatar = null;
      target.mIvItemScheduleColor = null;
      target.mTvItemScheduleTime = null;
      target.mItemScheduleRecycle = null;
      target.mItemSchedulePrivate = null;
      target.mTvItemScheduleTitle1 = null;
    }
  }
}
