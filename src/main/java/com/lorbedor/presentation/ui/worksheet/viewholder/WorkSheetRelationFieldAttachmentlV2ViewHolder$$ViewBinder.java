/*
 * Binds the two view fields of WorkSheetRelationFieldAttachmentlV2ViewHolder to views in a bound
 * row, and clears them on unbind. bind looks up and casts the no-permission text and the
 * attachment grid, then assigns them to the holder. It returns an unbinder that nulls both fields,
 * and it can do this only once.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetRelationFieldAttachmentlV2ViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetRelationFieldAttachmentlV2ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Both ids are required; a missing view, or a view of the wrong class, makes the Finder throw.
    view = finder.findRequiredView(source, R.id.tv_no_permission, "field 'mTvNoPermission'");
    target.mTvNoPermission = finder.castView(view, R.id.tv_no_permission, "field 'mTvNoPermission'");
    view = finder.findRequiredView(source, R.id.rv_attachment, "field 'mRvAttachment'");
    target.mRvAttachment = finder.castView(view, R.id.rv_attachment, "field 'mRvAttachment'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetRelationFieldAttachmentlV2ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because the first call nulled target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvNoPermission = null;
      target.mRvAttachment = null;
    }
  }
}
