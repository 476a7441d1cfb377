/*
 * Binds the eight view fields of a TaskControlAttachmentImageListViewHolder target. It looks each
 * id up in a source through a ButterKnife Finder and casts the view to the field's widget type.
 * bind returns an InnerUnbinder that holds the target. Calling unbind once on that unbinder sets
 * the same eight fields back to null, so the holder stops referring to the views.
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

/**
 * Typed on T so that a subclass of the holder can reuse the same binder.
 */
public class TaskControlAttachmentImageListViewHolder$$ViewBinder<T extends TaskControlAttachmentImageListViewHolder> implements ViewBinder<T> {
  @Override
  @SuppressWarnings("ConstantConditions")
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder comes from the overridable factory below. It is made before any lookup but is
    // returned only after every field has been assigned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws when the id is absent from source, and castView throws when the view
    // is not of the field's type. The quoted text names the field in that error.
    target.mImage = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image, "field 'mImage'"), R.id.image, "field 'mImage'");
    target.mTvFilename = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_filename, "field 'mTvFilename'"), R.id.tv_filename, "field 'mTvFilename'");
    target.mTvFilesize = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_filesize, "field 'mTvFilesize'"), R.id.tv_filesize, "field 'mTvFilesize'");
    target.mCard = (CardView) finder.castView((View) finder.findRequiredView(source, R.id.card, "field 'mCard'"), R.id.card, "field 'mCard'");
    target.mIvVideo = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_video, "field 'mIvVideo'"), R.id.iv_video, "field 'mIvVideo'");
    target.mIvReupload = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_reupload, "field 'mIvReupload'"), R.id.iv_reupload, "field 'mIvReupload'");
    target.mTvUploadingText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_uploading_text, "field 'mTvUploadingText'"), R.id.tv_uploading_text, "field 'mTvUploadingText'");
    target.mLlUploadingContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_uploading_container, "field 'mLlUploadingContainer'"), R.id.ll_uploading_container, "field 'mLlUploadingContainer'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TaskControlAttachmentImageListViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind on the same unbinder fails here instead of writing nulls into a target it
      // has already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the reference lets the holder be collected and marks this unbinder as spent.
      target = null;
    }

    protected void unbind(T target) {
      target.mImage = null;
      target.mTvFilename = null;
      target.mTvFilesize = null;
      target.mCard = null;
      target.mIvVideo = null;
      target.mIvReupload = null;
      target.mTvUploadingText = null;
      target.mLlUploadingContainer = null;
    }
  }
}
