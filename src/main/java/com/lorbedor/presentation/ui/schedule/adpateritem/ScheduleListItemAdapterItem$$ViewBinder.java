/*
 * Fills the eight view fields of a schedule list row, namely the date texts, avatar, colour dot,
 * time, recurring and private icons, and title, with views looked up by id in a source. It returns
 * an unbinder that sets all eight back to null. Every lookup goes through findRequiredView and
 * castView, so a missing id or a view of the wrong type fails with the quoted field name. The
 * unbinder may be used once.
 */
package com.lorbedor.presentation.ui.schedule.adpateritem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.presentation.ui.schedule.widget.CircleView;

public class ScheduleListItemAdapterItem$$ViewBinder<T extends ScheduleListItemAdapterItem> implements ViewBinder<T> {
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before the lookups and holds the target for later clearing.
    ScheduleListItemAdapterItem$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    target.mTvScheduleDateDay = finder.castView(finder.findRequiredView(source, R.id.tv_schedule_date_day, "field 'mTvScheduleDateDay'"), R.id.tv_schedule_date_day, "field 'mTvScheduleDateDay'");
    target.mTvScheduleDateWeek = finder.castView(finder.findRequiredView(source, R.id.tv_schedule_date_week, "field 'mTvScheduleDateWeek'"), R.id.tv_schedule_date_week, "field 'mTvScheduleDateWeek'");
    // The avatar field is public on the target, and the other fields are package-private; this
    // class is in the same package, so it can assign all of them.
    target.mImgItemScheduleAvatar = finder.castView(finder.findRequiredView(source, R.id.img_item_schedule_avatar, "field 'mImgItemScheduleAvatar'"), R.id.img_item_schedule_avatar, "field 'mImgItemScheduleAvatar'");
    // castView casts to the field's declared type, here CircleView.
    target.mIvItemScheduleColor = finder.castView(finder.findRequiredView(source, R.id.iv_item_schedule_color, "field 'mIvItemScheduleColor'"), R.id.iv_item_schedule_color, "field 'mIvItemScheduleColor'");
    target.mTvItemScheduleTime = finder.castView(finder.findRequiredView(source, R.id.tv_item_schedule_time, "field 'mTvItemScheduleTime'"), R.id.tv_item_schedule_time, "field 'mTvItemScheduleTime'");
    target.mItemScheduleRecycle = finder.castView(finder.findRequiredView(source, R.id.item_schedule_recycle, "field 'mItemScheduleRecycle'"), R.id.item_schedule_recycle, "field 'mItemScheduleRecycle'");
    target.mItemSchedulePrivate = finder.castView(finder.findRequiredView(source, R.id.item_schedule_private, "field 'mItemSchedulePrivate'"), R.id.item_schedule_private, "field 'mItemSchedulePrivate'");
    // The title view is the last of the eight fields set.
    target.mTvItemScheduleTitle1 = finder.castView(finder.findRequiredView(source, R.id.tv_item_schedule_title1, "field 'mTvItemScheduleTitle1'"), R.id.tv_item_schedule_title1, "field 'mTvItemScheduleTitle1'");
    return unbinder;
  }

  protected ScheduleListItemAdapterItem$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target until unbind runs; null marks the bindings as cleared.
   */
  protected static class InnerUnbinder<T extends ScheduleListItemAdapterItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    public final void unbind() {
      // Calling unbind twice throws rather than clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Must clear the same eight fields that bind sets, or views would stay referenced after
     * unbind.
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
