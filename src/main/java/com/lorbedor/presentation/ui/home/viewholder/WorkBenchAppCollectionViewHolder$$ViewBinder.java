/*
 * Binds the five view fields of a WorkBenchAppCollectionViewHolder to views found by ID in the
 * given source, and returns an Unbinder that clears those same fields. bind creates the
 * InnerUnbinder first, then looks up each required view and casts it to its field's type. Calling
 * unbind on the returned object nulls the five fields and then drops the holder, so a second call
 * throws.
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

public class WorkBenchAppCollectionViewHolder$$ViewBinder<T extends WorkBenchAppCollectionViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // Each required lookup fails with an exception that names the quoted field when the ID is not
    // in the layout, so a layout missing any of these IDs cannot be bound.
    view = finder.findRequiredView(source, R.id.rl_ic_bg, "field 'mRlIconBg'");
    target.mRlIconBg = finder.castView(view, R.id.rl_ic_bg, "field 'mRlIconBg'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mIvIcon = finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
    view = finder.findRequiredView(source, R.id.tv_app_name, "field 'mTvAppName'");
    target.mTvAppName = finder.castView(view, R.id.tv_app_name, "field 'mTvAppName'");
    view = finder.findRequiredView(source, R.id.tv_app_sheet_name, "field 'mTvAppSheetName'");
    target.mTvAppSheetName = finder.castView(view, R.id.tv_app_sheet_name, "field 'mTvAppSheetName'");
    view = finder.findRequiredView(source, R.id.tv_new, "field 'mTvNew'");
    target.mTvNew = finder.castView(view, R.id.tv_new, "field 'mTvNew'");
    return viewBinding;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorkBenchAppCollectionViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Checking the held reference makes the Unbinder single-use: the first call clears the
      // fields and nulls target, and any later call throws instead of touching the holder again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Runs before target is dropped, so an override in a subclass still has the holder to clear
     * further fields on.
     */
    protected void unbind(T target) {
      target.mRlIconBg = null;
      target.mIvIcon = null;
      target.mTvAppName = null;
      target.mTvAppSheetName = null;
      target.mTvNew = null;
    }
  }
}
