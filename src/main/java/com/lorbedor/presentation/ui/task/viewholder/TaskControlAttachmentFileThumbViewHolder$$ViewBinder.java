/*
 * Binds ten views of the file-thumbnail attachment layout into the fields of a
 * TaskControlAttachmentFileThumbViewHolder, and returns an Unbinder that clears them. bind fetches
 * each id from source through the Finder, checks that it exists, casts it to the field's declared
 * type and stores it. The unbinder holds the target so that one later unbind call can null all ten
 * fields.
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

public class TaskControlAttachmentFileThumbViewHolder$$ViewBinder<T extends TaskControlAttachmentFileThumbViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // If a lookup below throws, the fields already assigned keep their views and no unbinder is
    // returned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // castView throws if the view's class does not match the field's declared type.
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
    // Every id, including these last two, must be present in the inflated layout, or binding fails
    // at this point.
    view = finder.findRequiredView(source, R.id.ll_signature_preview, "field 'mLlSignaturePreview'");
    target.mLlSignaturePreview = finder.castView(view, R.id.ll_signature_preview, "field 'mLlSignaturePreview'");
    view = finder.findRequiredView(source, R.id.iv_table_image, "field 'mIvTableImage'");
    target.mIvTableImage = finder.castView(view, R.id.iv_table_image, "field 'mIvTableImage'");
    return unbinder;
  }

  /**
   * This is the hook that lets a subclass supply an unbinder for more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Its only state is the bound target, held from bind until the first unbind.
   */
  protected static class InnerUnbinder<T extends TaskControlAttachmentFileThumbViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A reused unbinder fails fast instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls each field that bind assigned. A subclass overriding this must clear its own fields as
     * well.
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
