/*
 * Binds and clears the time label and selection mark of a duration row for ButterKnife. bind
 * fetches each required view by id from the source, casts it into the holder's field and returns
 * an unbinder holding that holder. unbind sets both fields back to null and forgets the holder.
 */
package com.lorbedor.presentation.ui.workflow.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectWorkFlowDurationTimeViewHolder$$ViewBinder<T extends SelectWorkFlowDurationTimeViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field in the error raised when the id is missing or the
    // view has another type.
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.iv_selected, "field 'mIvSelected'");
    target.mIvSelected = (ImageView) finder.castView(view, R.id.iv_selected, "field 'mIvSelected'");
    return unbinder;
  }

  /** Creates a unbinder for the specified target. */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /** An unbinder contract that can be invoked to unbind a view tree. */
  protected static class InnerUnbinder<T extends SelectWorkFlowDurationTimeViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after clearing, so only the first unbind call succeeds; any later
      // call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /** Unbind the views. {@code target} always non-null. */
    protected void unbind(T target) {
      target.mTvTime = null;
      target.mIvSelected = null;
    }
  }
}
