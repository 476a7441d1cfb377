/*
 * Generated ButterKnife binder for SelectCoverPositionActivity. It finds the nine row, text and
 * check-image views by id in the source and assigns them to the activity's fields, then returns an
 * unbinder that nulls them all. setView and refreshSelected read these fields, so binding must
 * come before them.
 */
package com.lorbedor.presentation.ui.worksheet.viewsetting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectCoverPositionActivity$$ViewBinder<T extends SelectCoverPositionActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Every lookup is required, so the bound layout must hold all nine ids, the top row included
    // even where setView hides it.
    view = finder.findRequiredView(source, R.id.tv_left, "field 'mTvLeft'");
    // castView casts to the field's type, so a view of another type under the same id fails here.
    target.mTvLeft = finder.castView(view, R.id.tv_left, "field 'mTvLeft'");
    view = finder.findRequiredView(source, R.id.iv_left, "field 'mIvLeft'");
    target.mIvLeft = finder.castView(view, R.id.iv_left, "field 'mIvLeft'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'mIvRight'");
    target.mIvRight = finder.castView(view, R.id.iv_right, "field 'mIvRight'");
    view = finder.findRequiredView(source, R.id.ll_left, "field 'mLlLeft'");
    target.mLlLeft = finder.castView(view, R.id.ll_left, "field 'mLlLeft'");
    view = finder.findRequiredView(source, R.id.ll_right, "field 'mLlRight'");
    target.mLlRight = finder.castView(view, R.id.ll_right, "field 'mLlRight'");
    view = finder.findRequiredView(source, R.id.tv_top, "field 'mTvTop'");
    target.mTvTop = finder.castView(view, R.id.tv_top, "field 'mTvTop'");
    view = finder.findRequiredView(source, R.id.iv_top, "field 'mIvTop'");
    target.mIvTop = finder.castView(view, R.id.iv_top, "field 'mIvTop'");
    view = finder.findRequiredView(source, R.id.ll_top, "field 'mLlTop'");
    target.mLlTop = finder.castView(view, R.id.ll_top, "field 'mLlTop'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SelectCoverPositionActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // One-shot: after the first call target is null, and a repeat throws.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbind(target);
      target = null;
    }

    /**
     * Nulls every bound view so the activity no longer holds them after unbinding; each field
     * bound above needs a matching line here.
     */
    protected void unbind(T target) {
      target.mTvLeft = null;
      target.mIvLeft = null;
      target.mTvRight = null;
      target.mIvRight = null;
      target.mLlLeft = null;
      target.mLlRight = null;
      target.mTvTop = null;
      target.mIvTop = null;
      target.mLlTop = null;
    }
  }
}
