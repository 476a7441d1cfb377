/*
 * Binds the six views of the app-library detail dialog (icon, background, name, content, install
 * button and intro) into the fragment by id. It returns an unbinder that nulls those fields again.
 * bind runs once the fragment's view exists, and unbind must follow exactly once when that view is
 * torn down.
 */
package com.lorbedor.presentation.ui.app.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class AppLibraryDetailDialogFragment$$ViewBinder<T extends AppLibraryDetailDialogFragment> implements ViewBinder<T> {
  @NonNull
  @Override
  public Unbinder bind(@NonNull Finder finder, @NonNull  T target, @Nullable Object source) {
	// Created before the lookups so the returned unbinder holds the same target whose fields are
	// set below.
	InnerUnbinder<T> unbinder = createUnbinder(target);
	View view;
	// Each lookup is required: a missing id throws with the field name in the message, and
	// castView throws if the found view does not match the field's type.
	view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
	target.mIvIcon = finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
	view = finder.findRequiredView(source, R.id.rl_bg, "field 'mRlBg'");
	target.mRlBg = finder.castView(view, R.id.rl_bg, "field 'mRlBg'");
	view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
	target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
	view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
	target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
	view = finder.findRequiredView(source, R.id.btn_install, "field 'mBtnInstall'");
	target.mBtnInstall = finder.castView(view, R.id.btn_install, "field 'mBtnInstall'");
	view = finder.findRequiredView(source, R.id.tv_intro, "field 'mTvIntro'");
	target.mTvIntro = finder.castView(view, R.id.tv_intro, "field 'mTvIntro'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own unbinder that clears additional fields.
   */
  @NonNull protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.app.fragment.AppLibraryDetailDialogFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first call, so a repeated unbind fails here instead of clearing
      // the fields a second time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears every field set in bind, so the fragment keeps no view references after its view is
     * destroyed.
     */
    protected void unbind(T target) {
      target.mIvIcon = null;
      target.mRlBg = null;
      target.mTvName = null;
      target.mTvContent = null;
      target.mBtnInstall = null;
      target.mTvIntro = null;
    }
  }
}
