/*
 * Binds the five views of the worksheet API button row to WorkSheetApiBtnViewHolder fields by
 * resource id and returns an Unbinder that clears them. bind finds each required view in source
 * and casts it to its field's type. The InnerUnbinder may be used once; a second unbind throws.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetApiBtnViewHolder$$ViewBinder<T extends WorkSheetApiBtnViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Obtained through createUnbinder first, so a subclass binder can supply a different
    // InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id or a view of another type makes these calls fail with the quoted field name in
    // the message.
    view = finder.findRequiredView(source, R.id.iv_loading_finished, "field 'mIvLoadingFinished'");
    target.mIvLoadingFinished = (ImageView) finder.castView(view, R.id.iv_loading_finished, "field 'mIvLoadingFinished'");
    view = finder.findRequiredView(source, R.id.tv_btn, "field 'mTvBtn'");
    target.mTvBtn = (TextView) finder.castView(view, R.id.tv_btn, "field 'mTvBtn'");
    view = finder.findRequiredView(source, R.id.ll_status_text, "field 'mLlStatusText'");
    target.mLlStatusText = (LinearLayout) finder.castView(view, R.id.ll_status_text, "field 'mLlStatusText'");
    view = finder.findRequiredView(source, R.id.pb_loading, "field 'mPbLoading'");
    target.mPbLoading = (ProgressBar) finder.castView(view, R.id.pb_loading, "field 'mPbLoading'");
    // mRlBtn is the container whose clicks the holder subscribes to, so it has to be bound before
    // that subscription runs.
    view = finder.findRequiredView(source, R.id.rl_btn, "field 'mRlBtn'");
    target.mRlBtn = (RelativeLayout) finder.castView(view, R.id.rl_btn, "field 'mRlBtn'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetApiBtnViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling target after the first call makes any repeated unbind end in
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears each of the five fields set in bind; keep this list in step with bind when adding a
     * view.
     */
    protected void unbind(T target) {
      target.mIvLoadingFinished = null;
      target.mTvBtn = null;
      target.mLlStatusText = null;
      target.mPbLoading = null;
      target.mRlBtn = null;
    }
  }
}
