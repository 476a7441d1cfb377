/*
 * Connects the view holder's fields to its inflated layout. `bind` looks up four views by id in
 * the source, casts each one to its field's type and stores it on the target. `findRequiredView`
 * fails when a view is missing, so every id must exist in the layout. The returned unbinder keeps
 * the target and, on `unbind`, nulls the same four fields so the holder no longer refers to those
 * views.
 */
package com.lorbedor.presentation.ui.home.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkBenchRecordCollectionViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.home.viewholder.WorkBenchRecordCollectionViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The field description string is used only in the error raised when the view is missing or
    // has the wrong type.
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mIvIcon = (ImageView) finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
    view = finder.findRequiredView(source, R.id.tv_record_name, "field 'mTvRecordName'");
    target.mTvRecordName = (TextView) finder.castView(view, R.id.tv_record_name, "field 'mTvRecordName'");
    view = finder.findRequiredView(source, R.id.tv_marked_time, "field 'mTvMarkedTime'");
    target.mTvMarkedTime = (TextView) finder.castView(view, R.id.tv_marked_time, "field 'mTvMarkedTime'");
    view = finder.findRequiredView(source, R.id.rl_ic_bg, "field 'mRlIcBg'");
    target.mRlIcBg = (RelativeLayout) finder.castView(view, R.id.rl_ic_bg, "field 'mRlIcBg'");
    return unbinder;
  }

  /**
   * This is kept as a separate method so a subclass can return its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.home.viewholder.WorkBenchRecordCollectionViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // `target` is set to null after the first call, so a second `unbind` throws instead of
      // running twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This clears exactly the fields that `bind` assigned, in the same order.
     */
    protected void unbind(T target) {
      target.mIvIcon = null;
      target.mTvRecordName = null;
      target.mTvMarkedTime = null;
      target.mRlIcBg = null;
    }
  }
}
