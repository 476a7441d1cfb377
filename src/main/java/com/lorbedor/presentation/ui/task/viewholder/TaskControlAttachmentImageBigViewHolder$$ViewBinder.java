/*
 * Binds five views of the large-image attachment layout, including the top Space, into a
 * TaskControlAttachmentImageBigViewHolder, and returns an Unbinder that nulls them. Each id is
 * required, cast to its field's type and assigned in turn.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.legacy.widget.Space;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class TaskControlAttachmentImageBigViewHolder$$ViewBinder<T extends TaskControlAttachmentImageBigViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // This unbinder is returned only if all five lookups succeed.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Throws if source lacks this id or the view cannot be cast to the field's type.
    view = finder.findRequiredView(source, R.id.image, "field 'mImage'");
    target.mImage = finder.castView(view, R.id.image, "field 'mImage'");
    view = finder.findRequiredView(source, R.id.iv_reupload, "field 'mIvReupload'");
    target.mIvReupload = finder.castView(view, R.id.iv_reupload, "field 'mIvReupload'");
    view = finder.findRequiredView(source, R.id.tv_uploading_text, "field 'mTvUploadingText'");
    target.mTvUploadingText = finder.castView(view, R.id.tv_uploading_text, "field 'mTvUploadingText'");
    view = finder.findRequiredView(source, R.id.ll_uploading_container, "field 'mLlUploadingContainer'");
    target.mLlUploadingContainer = finder.castView(view, R.id.ll_uploading_container, "field 'mLlUploadingContainer'");
    // The holder later casts this Space's layout params, so it must be bound before bind runs.
    view = finder.findRequiredView(source, R.id.space_top, "field 'mSpaceTop'");
    target.mSpaceTop = finder.castView(view, R.id.space_top, "field 'mSpaceTop'");
    return unbinder;
  }

  /**
   * A subclass can return its own unbinder here.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends TaskControlAttachmentImageBigViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind a second time throws, because the target has already been released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears all five fields set in bind.
     */
    protected void unbind(T target) {
      target.mImage = null;
      target.mIvReupload = null;
      target.mTvUploadingText = null;
      target.mLlUploadingContainer = null;
      target.mSpaceTop = null;
    }
  }
}
