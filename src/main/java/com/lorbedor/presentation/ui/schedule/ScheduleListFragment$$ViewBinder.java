/*
 * Connects ScheduleListFragment's view fields to its layout. bind() finds each required view by id
 * in the source, casts it to the field's type and stores it on the fragment, then returns an
 * InnerUnbinder that later sets those same fields back to null. A view field added to the fragment
 * needs a find-and-cast pair here and a null assignment in unbind(T).
 */
package com.lorbedor.presentation.ui.schedule;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

public class ScheduleListFragment$$ViewBinder<T extends ScheduleListFragment> implements ViewBinder<T> {

  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails instead of returning null when the id is missing from the source, and
    // the description string names the field in that failure.
    view = finder.findRequiredView(source, R.id.tv_frag_schedule_label, "field 'tvLabel'");
    target.tvLabel = finder.castView(view, R.id.tv_frag_schedule_label, "field 'tvLabel'");
    view = finder.findRequiredView(source, R.id.rv_frag_schedule, "field 'rvSchedule'");
    target.rvSchedule = finder.castView(view, R.id.rv_frag_schedule, "field 'rvSchedule'");
    view = finder.findRequiredView(source, R.id.layout_no_data, "field 'vNoData'");
    target.vNoData = finder.castView(view, R.id.layout_no_data, "field 'vNoData'");
    view = finder.findRequiredView(source, R.id.srl_frag_schedule, "field 'srlSchedule'");
    target.srlSchedule = finder.castView(view, R.id.srl_frag_schedule, "field 'srlSchedule'");
    view = finder.findRequiredView(source, R.id.tv_create_schedule, "field 'mTvCreateSchedule'");
    target.mTvCreateSchedule = finder.castView(view, R.id.tv_create_schedule, "field 'mTvCreateSchedule'");
    return unbinder;
  }

  /** Creates a new unbinder instance bound for the fragment. */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /** A basic implementation of {@link Unbinder} for the fragment. */
  protected static class InnerUnbinder<T extends ScheduleListFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Because target is cleared after unbinding, a second unbind() call throws instead of
      // running again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvLabel = null;
      target.rvSchedule = null;
      target.vNoData = null;
      target.srlSchedule = null;
      target.mTvCreateSchedule = null;
    }
  }
}
