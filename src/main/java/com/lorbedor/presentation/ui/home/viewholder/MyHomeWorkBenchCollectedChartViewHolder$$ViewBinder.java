/*
 * Finds three required views by resource id and stores them on the chart view holder, then returns
 * an unbinder that nulls those fields. The unbinder can be used only once; a second call throws.
 */
package com.lorbedor.presentation.ui.home.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class MyHomeWorkBenchCollectedChartViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.home.viewholder.MyHomeWorkBenchCollectedChartViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_more, "field 'mDbtMore'");
    target.mDbtMore = finder.castView(view, R.id.tv_more, "field 'mDbtMore'");
    view = finder.findRequiredView(source, R.id.rv_chart, "field 'mRvCharts'");
    target.mRvCharts = finder.castView(view, R.id.rv_chart, "field 'mRvCharts'");
    view = finder.findRequiredView(source, R.id.bottom_space, "field 'mViewBottomSpace'");
    // The field is a plain View, so the found view is stored without a cast.
    target.mViewBottomSpace = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.home.viewholder.MyHomeWorkBenchCollectedChartViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so this check makes a repeated call fail.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mDbtMore = null;
      target.mRvCharts = null;
      target.mViewBottomSpace = null;
    }
  }
}
