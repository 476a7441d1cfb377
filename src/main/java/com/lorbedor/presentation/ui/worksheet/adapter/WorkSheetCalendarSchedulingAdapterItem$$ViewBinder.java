/*
 * Looks up the five views of a WorkSheetCalendarSchedulingAdapterItem by id in a layout source,
 * stores them in the item's fields, and returns an unbinder that clears those fields again. Each
 * lookup is required, so a missing id fails with the field name in the message.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class WorkSheetCalendarSchedulingAdapterItem$$ViewBinder<T extends WorkSheetCalendarSchedulingAdapterItem> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    // The field name string is passed to each lookup for its error message; v_color is stored as a
    // plain View, so it skips castView.
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.card, "field 'mCard'");
    target.mCard = finder.castView(view, R.id.card, "field 'mCard'");
    view = finder.findRequiredView(source, R.id.tv_header_date, "field 'mTvHeaderDate'");
    target.mTvHeaderDate = finder.castView(view, R.id.tv_header_date, "field 'mTvHeaderDate'");
    view = finder.findRequiredView(source, R.id.v_color, "field 'mColor'");
    target.mColor = view;
    view = finder.findRequiredView(source, R.id.recycler_view_time_and_tag, "field 'mRecyclerViewTimeAndTag'");
    target.mRecyclerViewTimeAndTag = finder.castView(view, R.id.recycler_view_time_and_tag, "field 'mRecyclerViewTimeAndTag'");
    return unbinder;
  }

  /**
   * Subclasses can override this to supply an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetCalendarSchedulingAdapterItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because the target reference is dropped after the first one.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(this.target);
      this.target = null;
    }

    /**
     * Nulls every bound field so the item no longer holds its views.
     */
    protected void unbind(T target) {
      target.mTvTitle = null;
      target.mCard = null;
      target.mTvHeaderDate = null;
      target.mColor = null;
      target.mRecyclerViewTimeAndTag = null;
    }
  }
}
