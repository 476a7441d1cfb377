/*
 * Wires an AttachmentUploadActivity's four view fields to views from its layout through
 * ButterKnife's Finder. It returns an unbinder that clears those fields again.
 */
package com.lorbedor.presentation.ui.reactnative;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.lorbedor.R;

public class AttachmentUploadActivity$$ViewBinder<T extends AttachmentUploadActivity>
implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    AttachmentUploadActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.iv_add_attachment, "field 'mIvAddAttachment'");
    target.mIvAddAttachment = (ImageView) finder.castView(view, R.id.iv_add_attachment, "field 'mIvAddAttachment'");
    view = finder.findRequiredView(source, R.id.ll_add_attachment, "field 'mLlAddAttachment'");
    target.mLlAddAttachment = (LinearLayout) finder.castView(view, R.id.ll_add_attachment, "field 'mLlAddAttachment'");
    view = finder.findRequiredView(source, R.id.fab_add_file, "field 'mFabAddFile'");
    target.mFabAddFile = (FloatingActionButton) finder.castView(view, R.id.fab_add_file, "field 'mFabAddFile'");
    return (Unbinder) unbinder;
  }

  /**
   * Overridable factory for the unbinder that bind returns.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AttachmentUploadActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Works once only: the first call clears the fields and drops the target, so a second call
     * finds target null and throws.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the four fields that bind set.
     */
    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mIvAddAttachment = null;
      target.mLlAddAttachment = null;
      target.mFabAddFile = null;
    }
  }
}
