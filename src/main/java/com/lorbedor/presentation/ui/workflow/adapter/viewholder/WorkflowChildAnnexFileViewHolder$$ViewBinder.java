/*
 * Connects the icon, file-name and icon-background views of an attachment row to the holder's
 * fields, and returns an unbinder that clears them. bind looks up each id as a required view,
 * casts it to the field's declared type (ImageView, TextView or RelativeLayout) and stores it.
 */
package com.lorbedor.presentation.ui.workflow.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkflowChildAnnexFileViewHolder$$ViewBinder<T extends WorkflowChildAnnexFileViewHolder> implements ViewBinder<T> {
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mIvIcon = finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
    view = finder.findRequiredView(source, R.id.tv_record_name, "field 'mTvRecordName'");
    target.mTvRecordName = finder.castView(view, R.id.tv_record_name, "field 'mTvRecordName'");
    // The background layout is bound as well, since the holder sets its colour in its constructor.
    view = finder.findRequiredView(source, R.id.rl_ic_bg, "field 'mRlIcBg'");
    target.mRlIcBg = finder.castView(view, R.id.rl_ic_bg, "field 'mRlIcBg'");
    return unbinder;
  }

  protected static class InnerUnbinder<T extends WorkflowChildAnnexFileViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a repeated call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Releases all three view references held by the holder.
     */
    protected void unbind(T target) {
      target.mIvIcon = null;
      target.mTvRecordName = null;
      target.mRlIcBg = null;
    }
  }
}
