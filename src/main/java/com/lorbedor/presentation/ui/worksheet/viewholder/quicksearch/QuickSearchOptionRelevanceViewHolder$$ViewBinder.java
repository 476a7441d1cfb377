/*
 * Looks up the six views of a QuickSearchOptionRelevanceViewHolder by resource id through the
 * Finder and assigns them to its package-visible fields. It then returns an Unbinder that later
 * sets those same fields back to null. bind must run before the holder uses any of these view
 * fields, and the returned unbinder can be used only once.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder.quicksearch;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class QuickSearchOptionRelevanceViewHolder$$ViewBinder<T extends QuickSearchOptionRelevanceViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    QuickSearchOptionRelevanceViewHolder$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with the given description if the id is not in the inflated layout,
    // and castView converts the found View to the field's declared type, such as TextView here.
    target.mTvControlName = finder.castView(finder.<View>findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'"), R.id.tv_control_name, "field 'mTvControlName'");
    target.mTvSelectedContent = finder.castView(finder.<View>findRequiredView(source, R.id.tv_selected_content, "field 'mTvSelectedContent'"), R.id.tv_selected_content, "field 'mTvSelectedContent'");
    target.mTvExpend = finder.castView(finder.<View>findRequiredView(source, R.id.tv_expend, "field 'mTvExpend'"), R.id.tv_expend, "field 'mTvExpend'");
    target.mLlRight = finder.castView(finder.<View>findRequiredView(source, R.id.ll_right, "field 'mLlRight'"), R.id.ll_right, "field 'mLlRight'");
    target.mRecyclerView = finder.castView(finder.<View>findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    target.mIvArrow = finder.castView(finder.<View>findRequiredView(source, R.id.iv_arrow, "field 'mIvArrow'"), R.id.iv_arrow, "field 'mIvArrow'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target only until unbind, and subclasses may override unbind(T) to clear additional
   * fields.
   */
  protected static class InnerUnbinder<T extends QuickSearchOptionRelevanceViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws, so each unbinder clears its bindings
      // at most once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvControlName = null;
      target.mTvSelectedContent = null;
      target.mTvExpend = null;
      target.mLlRight = null;
      target.mRecyclerView = null;
      target.mIvArrow = null;
    }
  }
}
