/*
 * A ButterKnife binder that fills the four shared chat-row view fields of a ChatBaseViewHolder and
 * returns an Unbinder that clears them again. bind looks up each id in source, casts the view to
 * the field's type and stores it. Subclass binders call this bind first and then add their own
 * fields. That chaining works because they override createUnbinder, so the unbinder built here is
 * already their own InnerUnbinder.
 */
package com.lorbedor.app.viewholders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ChatBaseViewHolder$$ViewBinder<T extends ChatBaseViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws, naming the field, when the id is absent, so every layout bound this
    // way must contain all four ids.
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_fault_message, "field 'mTvFault'");
    target.mTvFault = finder.castView(view, R.id.tv_fault_message, "field 'mTvFault'");
    view = finder.findRequiredView(source, R.id.pb_loading, "field 'mPbLoading'");
    target.mPbLoading = finder.castView(view, R.id.pb_loading, "field 'mPbLoading'");
    view = finder.findRequiredView(source, R.id.ll_root, "field 'mLlRoot'");
    target.mLlRoot = finder.castView(view, R.id.ll_root, "field 'mLlRoot'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Simple implementation of {@link Unbinder} that just unbinds bound views.
   */
  protected static class InnerUnbinder<T extends ChatBaseViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Because target is cleared below, a second call to unbind throws instead of running again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvTime = null;
      target.mTvFault = null;
      target.mPbLoading = null;
      target.mLlRoot = null;
    }
  }
}
