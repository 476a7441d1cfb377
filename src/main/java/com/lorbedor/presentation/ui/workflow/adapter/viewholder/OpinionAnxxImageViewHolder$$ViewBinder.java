/*
 * Finds the seven views of an OpinionAnxxImageViewHolder row and assigns them to the holder's
 * fields, then returns an Unbinder that nulls them. Every lookup is required, and every view is
 * cast to the field's declared type. A missing id or a mismatched type fails here, with the field
 * named in the message. Unbinding works once only.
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
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class OpinionAnxxImageViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.workflow.adapter.viewholder.OpinionAnxxImageViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // mImage is public in the holder, but it is filled the same way as the other fields and
    // cleared along with them.
    view = finder.findRequiredView(source, R.id.image, "field 'mImage'");
    target.mImage = finder.castView(view, R.id.image, "field 'mImage'");
    // tv_duration must be a DrawableBoundsTextView in the layout, or this cast fails at bind time.
    view = finder.findRequiredView(source, R.id.tv_duration, "field 'mTvDuration'");
    target.mTvDuration = finder.castView(view, R.id.tv_duration, "field 'mTvDuration'");
    view = finder.findRequiredView(source, R.id.ll_uploading_container, "field 'mLlUploadingContainer'");
    target.mLlUploadingContainer = finder.castView(view, R.id.ll_uploading_container, "field 'mLlUploadingContainer'");
    view = finder.findRequiredView(source, R.id.iv_reupload, "field 'mIvReupload'");
    target.mIvReupload = finder.castView(view, R.id.iv_reupload, "field 'mIvReupload'");
    view = finder.findRequiredView(source, R.id.rl_delete, "field 'mRlDelete'");
    target.mRlDelete = finder.castView(view, R.id.rl_delete, "field 'mRlDelete'");
    view = finder.findRequiredView(source, R.id.tv_uploading_text, "field 'mTvUploadingText'");
    target.mTvUploadingText = finder.castView(view, R.id.tv_uploading_text, "field 'mTvUploadingText'");
    // mCard expects the androidx CardView class for this id.
    view = finder.findRequiredView(source, R.id.card, "field 'mCard'");
    target.mCard = finder.castView(view, R.id.card, "field 'mCard'");
    return unbinder;
  }

  /**
   * Overridable factory so a subclass unbinder can clear more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.workflow.adapter.viewholder.OpinionAnxxImageViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind nulls target, so any repeat call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Mirrors the assignments in bind field for field; an override must call it to release all
     * seven.
     */
    protected void unbind(T target) {
      target.mImage = null;
      target.mTvDuration = null;
      target.mLlUploadingContainer = null;
      target.mIvReupload = null;
      target.mRlDelete = null;
      target.mTvUploadingText = null;
      target.mCard = null;
    }
  }
}
