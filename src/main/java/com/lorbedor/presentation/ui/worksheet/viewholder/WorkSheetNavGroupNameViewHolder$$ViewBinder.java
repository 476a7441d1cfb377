/*
 * Connects WorkSheetNavGroupNameViewHolder to its row layout for ButterKnife. bind finds each
 * required view by id, casts it to the field's type and stores it on the holder, returning an
 * Unbinder. That Unbinder's unbind nulls the same five fields and may run only once.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetNavGroupNameViewHolder$$ViewBinder<T extends WorkSheetNavGroupNameViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder keeps the target so unbind can later clear the fields this method sets.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error naming the field if the layout lacks the id, so a
    // layout change shows up when the row is first bound.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = (TextView) finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.ll_right_arrow, "field 'mLlRightArrow'");
    target.mLlRightArrow = (LinearLayout) finder.castView(view, R.id.ll_right_arrow, "field 'mLlRightArrow'");
    view = finder.findRequiredView(source, R.id.rl_bg, "field 'mRlBg'");
    target.mRlBg = (RelativeLayout) finder.castView(view, R.id.rl_bg, "field 'mRlBg'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'mTvCount'");
    target.mTvCount = (TextView) finder.castView(view, R.id.tv_count, "field 'mTvCount'");
    view = finder.findRequiredView(source, R.id.view_option_color, "field 'mViewOptionColor'");
    // The field is declared as a plain View, so the found view is stored without a cast.
    target.mViewOptionColor = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetNavGroupNameViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is set to null after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields set in bind, so the holder no longer points at the views.
     */
    protected void unbind(T target) {
      target.mTvName = null;
      target.mLlRightArrow = null;
      target.mRlBg = null;
      target.mTvCount = null;
      target.mViewOptionColor = null;
    }
  }
}
