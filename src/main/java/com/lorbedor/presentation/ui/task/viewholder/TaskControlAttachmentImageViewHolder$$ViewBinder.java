/*
 * Connects a TaskControlAttachmentImageViewHolder's view fields to the views of its inflated
 * layout, and later clears them. bind looks up each view by resource id through the Finder, casts
 * it to the field's type and assigns it. It then returns an InnerUnbinder holding the target,
 * whose unbind nulls the same six fields and can succeed once.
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

public class TaskControlAttachmentImageViewHolder$$ViewBinder<T extends TaskControlAttachmentImageViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field, so a missing id or a view of the wrong type can be
    // reported against that field.
    view = finder.findRequiredView(source, R.id.image, "field 'mImage'");
    target.mImage = (ImageView) finder.castView(view, R.id.image, "field 'mImage'");
    view = finder.findRequiredView(source, R.id.tv_duration, "field 'mTvDuration'");
    target.mTvDuration = (DrawableBoundsTextView) finder.castView(view, R.id.tv_duration, "field 'mTvDuration'");
    view = finder.findRequiredView(source, R.id.ll_uploading_container, "field 'mLlUploadingContainer'");
    target.mLlUploadingContainer = (LinearLayout) finder.castView(view, R.id.ll_uploading_container, "field 'mLlUploadingContainer'");
    view = finder.findRequiredView(source, R.id.iv_reupload, "field 'mIvReupload'");
    target.mIvReupload = (ImageView) finder.castView(view, R.id.iv_reupload, "field 'mIvReupload'");
    view = finder.findRequiredView(source, R.id.tv_uploading_text, "field 'mTvUploadingText'");
    target.mTvUploadingText = (TextView) finder.castView(view, R.id.tv_uploading_text, "field 'mTvUploadingText'");
    view = finder.findRequiredView(source, R.id.card, "field 'mCard'");
    target.mCard = (CardView) finder.castView(view, R.id.card, "field 'mCard'");
    return unbinder;
  }

  /**
   * A subclass binder can override this to return an InnerUnbinder subclass whose unbind(T) also
   * clears further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TaskControlAttachmentImageViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is nulled after the first call, a second unbind throws instead of clearing
      // a holder that was already released.
      if (target == null) throw new java.lang.IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields bind assigned, so the holder stops referencing the layout's views.
     */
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
