/*
 * Looks up the schedule row's three views by id in the given source, assigns them to the holder's
 * package-visible fields, and returns an unbinder that later sets those same fields back to null.
 * findRequiredView fails when an id is missing from the layout, and castView converts the found
 * view to the field's declared type. The colour tag field is a plain View, so it is assigned
 * without a cast.
 */
package com.lorbedor.presentation.ui.cooperation.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class CardScheduleDataViewHolder$$ViewBinder<T extends CardScheduleDataViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.v_tag_color, "field 'mVTagColor'");
    target.mVTagColor = view;
    view = finder.findRequiredView(source, R.id.tv_schedule_name, "field 'mTvScheduleName'");
    target.mTvScheduleName = finder.castView(view, R.id.tv_schedule_name, "field 'mTvScheduleName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    return unbinder;
  }

  /**
   * Protected so a subclass of this binder can return its own InnerUnbinder that also clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CardScheduleDataViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is set to null after the first call, a second unbind call throws instead of
      // clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must null exactly the fields that bind assigned.
     */
    protected void unbind(T target) {
      target.mVTagColor = null;
      target.mTvScheduleName = null;
      target.mTvTime = null;
    }
  }
}
