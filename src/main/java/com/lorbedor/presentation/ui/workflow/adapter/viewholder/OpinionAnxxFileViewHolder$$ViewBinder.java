/*
 * Finds the eleven views of an OpinionAnxxFileViewHolder row and assigns them to the holder's
 * fields. It then returns an Unbinder that nulls the same eleven fields. Each view is required: a
 * missing id, or a view that cannot be cast to the field's type (TextView, RelativeLayout,
 * ImageView, LinearLayout or CardView), fails at bind time with a message naming the field. The
 * holder can read its fields only after bind, and the unbinder can be used once.
 */
package com.lorbedor.presentation.ui.workflow.adapter.viewholder;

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

public class OpinionAnxxFileViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.workflow.adapter.viewholder.OpinionAnxxFileViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before the lookups, but it is returned only if every lookup and cast
    // below succeeds.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The order of the lookups has no effect on the result; each one reads a fixed id under source
    // and writes one field.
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
    // mCard is cast to androidx CardView, so the layout must use that class for this id or the
    // cast fails.
    view = finder.findRequiredView(source, R.id.card, "field 'mCard'");
    target.mCard = finder.castView(view, R.id.card, "field 'mCard'");
    view = finder.findRequiredView(source, R.id.image, "field 'mImage'");
    target.mImage = finder.castView(view, R.id.image, "field 'mImage'");
    view = finder.findRequiredView(source, R.id.ll_signature_preview, "field 'mLlSignaturePreview'");
    target.mLlSignaturePreview = finder.castView(view, R.id.ll_signature_preview, "field 'mLlSignaturePreview'");
    view = finder.findRequiredView(source, R.id.iv_table_image, "field 'mIvTableImage'");
    target.mIvTableImage = finder.castView(view, R.id.iv_table_image, "field 'mIvTableImage'");
    view = finder.findRequiredView(source, R.id.rl_delete, "field 'mRlDelete'");
    target.mRlDelete = finder.castView(view, R.id.rl_delete, "field 'mRlDelete'");
    return unbinder;
  }

  /**
   * Overridable so a subclass can supply an unbinder that clears additional fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.workflow.adapter.viewholder.OpinionAnxxFileViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind has nulled target, any further call throws rather than clearing
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields set in bind; a subclass override must call it to keep releasing
     * all eleven.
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
      target.mRlDelete = null;
    }
  }
}
