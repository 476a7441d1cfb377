/*
 * Binds six view fields of a TaskControlAttachmentImageThumbDetailsViewHolder target: the image,
 * the duration label, the upload overlay with its text and reupload icon, and the card. Each id is
 * looked up in the source through a ButterKnife Finder and cast to the field type. bind returns an
 * InnerUnbinder holding the target, and one call to its unbind nulls the same six fields; a second
 * call throws.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class TaskControlAttachmentImageThumbDetailsViewHolder$$ViewBinder<T extends TaskControlAttachmentImageThumbDetailsViewHolder> implements ViewBinder<T> {
  @Override
  @SuppressWarnings("ConstantConditions")
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Any failed lookup or cast throws before this unbinder is returned, leaving the fields
    // assigned so far still set on the target.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mImage = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image, "field 'mImage'"), R.id.image, "field 'mImage'");
    // The duration view is cast to DrawableBoundsTextView, so tv_duration must be that class or a
    // subclass, or castView throws.
    target.mTvDuration = (DrawableBoundsTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_duration, "field 'mTvDuration'"), R.id.tv_duration, "field 'mTvDuration'");
    target.mLlUploadingContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_uploading_container, "field 'mLlUploadingContainer'"), R.id.ll_uploading_container, "field 'mLlUploadingContainer'");
    target.mIvReupload = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_reupload, "field 'mIvReupload'"), R.id.iv_reupload, "field 'mIvReupload'");
    target.mTvUploadingText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_uploading_text, "field 'mTvUploadingText'"), R.id.tv_uploading_text, "field 'mTvUploadingText'");
    target.mCard = (CardView) finder.castView((View) finder.findRequiredView(source, R.id.card, "field 'mCard'"), R.id.card, "field 'mCard'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TaskControlAttachmentImageThumbDetailsViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference lets the holder be collected and makes any later unbind fail the
      // check above.
      target = null;
    }

    protected void unbind(T target) {
      target.mImage = null;
      target.mTvDuration = null;
      target.mLlUploadingContainer = null;
      target.mIvReupload = null;
      target.mTvUploadingText = null;
      target.mCard = null;
    }
  }
}
