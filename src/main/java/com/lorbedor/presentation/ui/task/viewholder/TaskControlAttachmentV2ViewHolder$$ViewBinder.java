/*
 * Binds the view holder's seven view fields to the views with matching ids in its layout, and
 * returns an unbinder that sets them back to null. bind creates the unbinder first, through
 * createUnbinder so a subclass can supply its own, then finds each id, casts it to the field's
 * type and assigns it on the target. mViewCover is a plain View and is assigned without a cast.
 * The returned unbinder clears the fields and can be used only once.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class TaskControlAttachmentV2ViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.task.viewholder.TaskControlAttachmentV2ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    TaskControlAttachmentV2ViewHolder$$ViewBinder.InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // findRequiredView fails with the given field description when the id is absent, so every one
    // of these ids must exist in the layout being bound.
    view = finder.findRequiredView(source, R.id.tv_no_permission, "field 'mTvNoPermission'");
    target.mTvNoPermission = finder.castView(view, R.id.tv_no_permission, "field 'mTvNoPermission'");
    view = finder.findRequiredView(source, R.id.rv_attachment, "field 'mRvAttachment'");
    target.mRvAttachment = finder.castView(view, R.id.rv_attachment, "field 'mRvAttachment'");
    view = finder.findRequiredView(source, R.id.view_cover, "field 'mViewCover'");
    target.mViewCover = view;
    view = finder.findRequiredView(source, R.id.tv_expend, "field 'mTvExpend'");
    target.mTvExpend = finder.castView(view, R.id.tv_expend, "field 'mTvExpend'");
    view = finder.findRequiredView(source, R.id.tv_attachment_count, "field 'mTvAttachmentCount'");
    target.mTvAttachmentCount = finder.castView(view, R.id.tv_attachment_count, "field 'mTvAttachmentCount'");
    view = finder.findRequiredView(source, R.id.layout_attachment, "field 'mLayoutAttachment'");
    target.mLayoutAttachment = finder.castView(view, R.id.layout_attachment, "field 'mLayoutAttachment'");
    view = finder.findRequiredView(source, R.id.root, "field 'mRoot'");
    target.mRoot = finder.castView(view, R.id.root, "field 'mRoot'");
    return viewBinding;
  }

  protected TaskControlAttachmentV2ViewHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new TaskControlAttachmentV2ViewHolder$$ViewBinder.InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.task.viewholder.TaskControlAttachmentV2ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling target after the first call makes any repeated unbind throw here instead of
      // clearing the same fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Protected so a subclass unbinder can extend the clearing; this version nulls exactly the
     * seven fields that bind assigned.
     */
    protected void unbind(T target) {
      target.mTvNoPermission = null;
      target.mRvAttachment = null;
      target.mViewCover = null;
      target.mTvExpend = null;
      target.mTvAttachmentCount = null;
      target.mLayoutAttachment = null;
      target.mRoot = null;
    }
  }
}
