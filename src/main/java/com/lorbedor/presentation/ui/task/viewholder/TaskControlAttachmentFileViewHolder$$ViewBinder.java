/*
 * Binds ten views of the file attachment layout into the matching fields of a
 * TaskControlAttachmentFileViewHolder, and returns an Unbinder that releases them. bind resolves
 * each id against source, casts the view to its field's type and assigns it. The InnerUnbinder
 * keeps that holder until its single allowed unbind call clears every field.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class TaskControlAttachmentFileViewHolder$$ViewBinder<T extends TaskControlAttachmentFileViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup and returned only after all ten views are assigned. A failing
    // lookup leaves the fields assigned so far in place.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The required lookup throws when the id is absent, and castView throws when the view type
    // differs from the field's type. The quoted text names the field in either error.
    view = finder.findRequiredView(source, R.id.tv_value, "field 'mTvValue'");
    target.mTvValue = finder.castView(view, R.id.tv_value, "field 'mTvValue'");
    view = finder.findRequiredView(source, R.id.tv_file_ext, "field 'mTvFileExt'");
    target.mTvFileExt = finder.castView(view, R.id.tv_file_ext, "field 'mTvFileExt'");
    view = finder.findRequiredView(source, R.id.rl_container, "field 'mRlContainer'");
    target.mRlContainer = finder.castView(view, R.id.rl_container, "field 'mRlContainer'");
    view = finder.findRequiredView(source, R.id.iv_reupload, "field 'mIvReupload'");
    target.mIvReupload = finder.castView(view, R.id.iv_reupload, "field 'mIvReupload'");
    view = finder.findRequiredView(source, R.id.tv_uploading_text, "field 'mTvUploadingText'");
    target.mTvUploadingText = finder.castView(view, R.id.tv_uploading_text, "field 'mTvUploadingText'");
    view = finder.findRequiredView(source, R.id.ll_uploading_container, "field 'mLlUploadingContainer'");
    target.mLlUploadingContainer = finder.castView(view, R.id.ll_uploading_container, "field 'mLlUploadingContainer'");
    view = finder.findRequiredView(source, R.id.card, "field 'mCard'");
    target.mCard = finder.castView(view, R.id.card, "field 'mCard'");
    view = finder.findRequiredView(source, R.id.image, "field 'mImage'");
    target.mImage = finder.castView(view, R.id.image, "field 'mImage'");
    // These two ids are required like the rest, so the layout must define both.
    view = finder.findRequiredView(source, R.id.ll_signature_preview, "field 'mLlSignaturePreview'");
    target.mLlSignaturePreview = finder.castView(view, R.id.ll_signature_preview, "field 'mLlSignaturePreview'");
    view = finder.findRequiredView(source, R.id.iv_table_image, "field 'mIvTableImage'");
    target.mIvTableImage = finder.castView(view, R.id.iv_table_image, "field 'mIvTableImage'");
    return unbinder;
  }

  /**
   * This is the override point for a subclass that needs to clear more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target between bind and unbind, and nothing else.
   */
  protected static class InnerUnbinder<T extends TaskControlAttachmentFileViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws, since target is nulled after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Sets all ten fields assigned in bind back to null.
     */
    protected void unbind(T target) {
      target.mTvValue = null;
      target.mTvFileExt = null;
      target.mRlContainer = null;
      target.mIvReupload = null;
      target.mTvUploadingText = null;
      target.mLlUploadingContainer = null;
      target.mCard = null;
      target.mImage = null;
      target.mLlSignaturePreview = null;
      target.mIvTableImage = null;
    }
  }
}
