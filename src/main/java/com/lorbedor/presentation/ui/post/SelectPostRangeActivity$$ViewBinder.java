/*
 * Connects the SelectPostRangeActivity view fields to their layout views and clears them again on
 * unbind. bind looks up each required id, casts it to the field's type and assigns it. The
 * returned InnerUnbinder keeps the target until unbind is called once.
 */
package com.lorbedor.presentation.ui.post;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

@SuppressWarnings("ALL")
public class SelectPostRangeActivity$$ViewBinder<T extends SelectPostRangeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field name if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.rv_send_range, "field 'mRvSendRange'");
    target.mRvSendRange = (RecyclerView) finder.castView(view, R.id.rv_send_range, "field 'mRvSendRange'");
    view = finder.findRequiredView(source, R.id.tv_selected_title, "field 'mTvSelectedTitle'");
    target.mTvSelectedTitle = (TextView) finder.castView(view, R.id.tv_selected_title, "field 'mTvSelectedTitle'");
    view = finder.findRequiredView(source, R.id.tv_selected_count, "field 'mTvSelectedCount'");
    target.mTvSelectedCount = (TextView) finder.castView(view, R.id.tv_selected_count, "field 'mTvSelectedCount'");
    view = finder.findRequiredView(source, R.id.ll_bottom_selected, "field 'mLlBottomSelected'");
    target.mLlBottomSelected = (LinearLayout) finder.castView(view, R.id.ll_bottom_selected, "field 'mLlBottomSelected'");
    return unbinder;
  }

  /**
   * Creates a unbinder instance for Butter Knife use ONLY.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SelectPostRangeActivity> implements Unbinder {
    private T target;
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the target reference is dropped after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Only the four bound views are nulled; all other fields are left alone.
     */
    protected void unbind(T target) {
      target.mRvSendRange = null;
      target.mTvSelectedTitle = null;
      target.mTvSelectedCount = null;
      target.mLlBottomSelected = null;
    }
  }
}
