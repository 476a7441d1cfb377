/*
 * ButterKnife binding for CustomPageBtnQrCodeResultActivity. bind looks up tv_result and tv_action
 * in the source and assigns them to mTvResult and mTvAction, and the returned InnerUnbinder sets
 * both fields back to null.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class CustomPageBtnQrCodeResultActivity$$ViewBinder<T extends CustomPageBtnQrCodeResultActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from the layout; the quoted field name is only
    // used in that error message.
    view = finder.findRequiredView(source, R.id.tv_result, "field 'mTvResult'");
    target.mTvResult = finder.castView(view, R.id.tv_result, "field 'mTvResult'");
    view = finder.findRequiredView(source, R.id.tv_action, "field 'mTvAction'");
    target.mTvAction = finder.castView(view, R.id.tv_action, "field 'mTvAction'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CustomPageBtnQrCodeResultActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a second call throws instead of clearing
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvResult = null;
      target.mTvAction = null;
    }
  }
}
