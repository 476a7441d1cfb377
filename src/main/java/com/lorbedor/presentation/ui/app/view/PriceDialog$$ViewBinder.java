/*
 * Connects the four TextView fields of PriceDialog to views in its inflated layout, and clears
 * them again on unbind. bind looks up each required id in source, casts the view into the matching
 * field and returns an InnerUnbinder that holds the target. unbind may run only once; it nulls the
 * fields and drops the target.
 */
package com.lorbedor.presentation.ui.app.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class PriceDialog$$ViewBinder<T extends PriceDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description when the id is missing from source,
    // so a layout that lacks any of these four ids cannot be bound.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.tv_go_to_web, "field 'mTvGoToWeb'");
    target.mTvGoToWeb = finder.castView(view, R.id.tv_go_to_web, "field 'mTvGoToWeb'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, R.id.tv_phone, "field 'mTvPhone'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PriceDialog> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first one nulls target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvTitle = null;
      target.mTvContent = null;
      target.mTvGoToWeb = null;
      target.mTvPhone = null;
    }
  }
}
