/*
 * Fills the ConfigedFieldViewHolder's view fields from its item layout when ButterKnife binds it,
 * and returns an Unbinder that clears those same fields later. bind looks up each id through the
 * Finder against the given source, casts the view to the field's type and assigns it.
 * createUnbinder supplies that Unbinder, so a subclass can return its own. The Unbinder keeps the
 * target until unbind is called once, then releases it.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ConfigedFieldViewHolder$$ViewBinder<T extends ConfigedFieldViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails if the id is absent from source, and castView fails if the view is
    // not the declared type; the quoted field name goes into those error messages.
    target.mImageFilter = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_filter, "field 'mImageFilter'"), R.id.image_filter, "field 'mImageFilter'");
    target.mClRoot = (ConstraintLayout) finder.castView((View) finder.findRequiredView(source, R.id.cl_root, "field 'mClRoot'"), R.id.cl_root, "field 'mClRoot'");
    target.mImageIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image, "field 'mImageIcon'"), R.id.image, "field 'mImageIcon'");
    target.mIvBackground = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_background, "field 'mIvBackground'"), R.id.iv_background, "field 'mIvBackground'");
    target.mRlContent = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_content, "field 'mRlContent'"), R.id.rl_content, "field 'mRlContent'");
    target.mTvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mIvAttribute = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_attribute, "field 'mIvAttribute'"), R.id.iv_attribute, "field 'mIvAttribute'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ConfigedFieldViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind call throws here instead of clearing a target that was already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      // Only the seven fields assigned in bind are cleared; the views that ConfigedFieldViewHolder
      // finds for itself stay referenced.
      target.mImageFilter = null;
      target.mClRoot = null;
      target.mImageIcon = null;
      target.mIvBackground = null;
      target.mRlContent = null;
      target.mTvTitle = null;
      target.mIvAttribute = null;
    }
  }
}
