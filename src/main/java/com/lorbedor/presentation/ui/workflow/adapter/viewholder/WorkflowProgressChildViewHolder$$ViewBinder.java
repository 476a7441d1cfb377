/*
 * Assigns the twelve view fields of WorkflowProgressChildViewHolder from its inflated row when
 * ButterKnife binds it, and returns an unbinder that sets the same twelve fields back to null.
 * Each field is looked up by its layout id as a required view and cast to the field's declared
 * type, so a missing id or a wrong view class fails the bind at once instead of leaving a null
 * field.
 */
package com.lorbedor.presentation.ui.workflow.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class WorkflowProgressChildViewHolder$$ViewBinder<T extends WorkflowProgressChildViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created before the lookups. createUnbinder is the hook a subclass of this binder would
    // override to clear extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_action, "field 'mTvAction'");
    target.mTvAction = finder.castView(view, R.id.tv_action, "field 'mTvAction'");
    view = finder.findRequiredView(source, R.id.tv_edit_node_action, "field 'mTvNodeEditAction'");
    target.mTvNodeEditAction = finder.castView(view, R.id.tv_edit_node_action, "field 'mTvNodeEditAction'");
    // tv_value is cast to DrawableBoundsTextView because mTvValue is declared with that type, so a
    // plain TextView under this id would make castView fail.
    view = finder.findRequiredView(source, R.id.tv_value, "field 'mTvValue'");
    target.mTvValue = finder.castView(view, R.id.tv_value, "field 'mTvValue'");
    view = finder.findRequiredView(source, R.id.ll_countersign, "field 'mLlCountersign'");
    target.mLlCountersign = finder.castView(view, R.id.ll_countersign, "field 'mLlCountersign'");
    view = finder.findRequiredView(source, R.id.tv_sign_title, "field 'mTvSingTitle'");
    target.mTvSingTitle = finder.castView(view, R.id.tv_sign_title, "field 'mTvSingTitle'");
    view = finder.findRequiredView(source, R.id.tv_countersign_type, "field 'mTvSingType'");
    target.mTvSingType = finder.castView(view, R.id.tv_countersign_type, "field 'mTvSingType'");
    // cl_root is the layout whose constraints the holder clones and rewrites in bind, so tv_name,
    // iv_avatar and ll_countersign must sit directly inside it for those connections to take
    // effect.
    view = finder.findRequiredView(source, R.id.cl_root, "field 'mConstraintLayout'");
    target.mConstraintLayout = finder.castView(view, R.id.cl_root, "field 'mConstraintLayout'");
    view = finder.findRequiredView(source, R.id.iv_signature, "field 'mIvSignature'");
    target.mIvSignature = finder.castView(view, R.id.iv_signature, "field 'mIvSignature'");
    view = finder.findRequiredView(source, R.id.rl_signature, "field 'mRlSignature'");
    target.mRlSignature = finder.castView(view, R.id.rl_signature, "field 'mRlSignature'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorkflowProgressChildViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Target is cleared after the first unbind, so calling unbind again throws
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Drops every view reference the holder got from bind, so this list must match the fields
     * assigned above.
     */
    protected void unbind(T target) {
      target.mIvAvatar = null;
      target.mTvName = null;
      target.mTvTime = null;
      target.mTvAction = null;
      target.mTvNodeEditAction = null;
      target.mTvValue = null;
      target.mLlCountersign = null;
      target.mTvSingTitle = null;
      target.mTvSingType = null;
      target.mConstraintLayout = null;
      target.mIvSignature = null;
      target.mRlSignature = null;
    }
  }
}
