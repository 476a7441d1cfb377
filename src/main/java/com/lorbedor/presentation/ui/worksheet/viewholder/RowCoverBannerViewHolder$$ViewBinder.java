/*
 * Looks up the banner's background image, cover image and video overlay by id in the inflated row,
 * assigns them to a RowCoverBannerViewHolder, and returns an Unbinder that sets all three to null.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class RowCoverBannerViewHolder$$ViewBinder<T extends RowCoverBannerViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each field is resolved by findRequiredView and then castView, so a missing id or a wrong
    // view type stops binding at that field with an error that names it.
    target.mViewBg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.view_bg, "field 'mViewBg'"), R.id.view_bg, "field 'mViewBg'");
    target.mIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv, "field 'mIv'"), R.id.iv, "field 'mIv'");
    target.mLayoutVideoCover = (ConstraintLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_video_cover, "field 'mLayoutVideoCover'"), R.id.layout_video_cover, "field 'mLayoutVideoCover'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RowCoverBannerViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Rejects a second unbind because the first one drops the target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Overridable so a subclass binder can clear extra fields.
     */
    protected void unbind(T target) {
      target.mViewBg = null;
      target.mIv = null;
      target.mLayoutVideoCover = null;
    }
  }
}
