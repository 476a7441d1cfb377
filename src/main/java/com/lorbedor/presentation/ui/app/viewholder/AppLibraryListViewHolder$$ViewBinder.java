/*
 * Binds the six views of the app-library row holder to its fields and returns an unbinder that
 * nulls the same six. Each id is looked up in the source and cast to the field's type; unbind may
 * be called only once.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class AppLibraryListViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.app.viewholder.AppLibraryListViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the layout lacks the id; the quoted string only labels the
    // field in that error.
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mIvIcon = finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
    view = finder.findRequiredView(source, R.id.rl_bg, "field 'mRlBg'");
    target.mRlBg = finder.castView(view, R.id.rl_bg, "field 'mRlBg'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_intro, "field 'mTvIntro'");
    target.mTvIntro = finder.castView(view, R.id.tv_intro, "field 'mTvIntro'");
    view = finder.findRequiredView(source, R.id.tv_install, "field 'mTvInstall'");
    target.mTvInstall = finder.castView(view, R.id.tv_install, "field 'mTvInstall'");
    // castView casts to the field's declared type, here the custom DrawableBoundsTextView, so the
    // layout element must be that class.
    view = finder.findRequiredView(source, R.id.tv_video, "field 'mTvVideo'");
    target.mTvVideo = finder.castView(view, R.id.tv_video, "field 'mTvVideo'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.app.viewholder.AppLibraryListViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means this unbinder already ran, and a repeat call fails.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the reference releases the holder after its fields are nulled.
      target = null;
    }

    protected void unbind(T target) {
      target.mIvIcon = null;
      target.mRlBg = null;
      target.mTvName = null;
      target.mTvIntro = null;
      target.mTvInstall = null;
      target.mTvVideo = null;
    }
  }
}
