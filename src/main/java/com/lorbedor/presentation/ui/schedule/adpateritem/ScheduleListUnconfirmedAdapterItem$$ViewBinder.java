/*
 * Looks up each required child view of an unconfirmed-schedule list row by resource id, casts it
 * to its field's type and stores it on the target item, then returns an unbinder that can later
 * clear the same five fields. With ButterKnife's Finder, findRequiredView throws if an id is
 * missing from source, so bind either fills every field or stops at the first absent one.
 * InnerUnbinder keeps the target only until unbind runs. It nulls the fields and then drops its
 * reference, so the bindings can be cleared only once.
 */
package com.lorbedor.presentation.ui.schedule.adpateritem;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

@SuppressWarnings("unchecked")
public class ScheduleListUnconfirmedAdapterItem$$ViewBinder<T extends ScheduleListUnconfirmedAdapterItem> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and only returned at the end, so a failed lookup
    // never hands back a half-filled binding.
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    // The quoted field description is used by Finder only to name the field in the error it raises
    // when the view is missing or of the wrong type.
    view = finder.findRequiredView(source, R.id.img_item_schedule_avatar, "field 'mImgItemScheduleAvatar'");
    target.mImgItemScheduleAvatar = finder.castView(view, R.id.img_item_schedule_avatar, "field 'mImgItemScheduleAvatar'");
    view = finder.findRequiredView(source, R.id.tv_item_schedule_title, "field 'mTvItemScheduleTitle'");
    target.mTvItemScheduleTitle = finder.castView(view, R.id.tv_item_schedule_title, "field 'mTvItemScheduleTitle'");
    view = finder.findRequiredView(source, R.id.tv_item_schedule_time, "field 'mTvItemScheduleTime'");
    target.mTvItemScheduleTime = finder.castView(view, R.id.tv_item_schedule_time, "field 'mTvItemScheduleTime'");
    view = finder.findRequiredView(source, R.id.tv_item_schedule_time_end, "field 'mTvItemScheduleTimeEnd'");
    target.mTvItemScheduleTimeEnd = finder.castView(view, R.id.tv_item_schedule_time_end, "field 'mTvItemScheduleTimeEnd'");
    view = finder.findRequiredView(source, R.id.rl_item_schedule_container, "field 'mRlItemScheduleContainer'");
    target.mRlItemScheduleContainer = finder.castView(view, R.id.rl_item_schedule_container, "field 'mRlItemScheduleContainer'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    // Subclasses can override this to return an InnerUnbinder subclass whose unbind(T) also clears
    // their own fields.
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ScheduleListUnconfirmedAdapterItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call fails loudly.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields bind assigned; the final unbind() wraps this with the null check
     * and the reference drop.
     */
    protected void unbind(T target) {
      target.mImgItemScheduleAvatar = null;
      target.mTvItemScheduleTitle = null;
      target.mTvItemScheduleTime = null;
      target.mTvItemScheduleTimeEnd = null;
      target.mRlItemScheduleContainer = null;
    }
  }
}
