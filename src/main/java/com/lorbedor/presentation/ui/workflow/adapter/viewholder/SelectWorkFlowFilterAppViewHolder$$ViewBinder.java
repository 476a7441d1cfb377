/*
 * Binds and clears the four views of an app row in the workflow filter for ButterKnife. bind looks
 * up the icon, the icon's RelativeLayout container, the name label and the selection mark by id,
 * casts each into the matching holder field and returns an InnerUnbinder. That unbinder's unbind
 * nulls the same four fields once and then refuses further calls.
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

public class SelectWorkFlowFilterAppViewHolder$$ViewBinder<T extends SelectWorkFlowFilterAppViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_app_icon, "field 'mIvAppIcon'");
    target.mIvAppIcon = (ImageView) finder.castView(view, R.id.iv_app_icon, "field 'mIvAppIcon'");
    // The container is bound separately from the icon because the holder tints its background
    // drawable, not the icon image.
    view = finder.findRequiredView(source, R.id.rl_app_icon, "field 'mRlAppIcon'");
    target.mRlAppIcon = (RelativeLayout) finder.castView(view, R.id.rl_app_icon, "field 'mRlAppIcon'");
    view = finder.findRequiredView(source, R.id.tv_apk_name, "field 'mTvApkName'");
    target.mTvApkName = (TextView) finder.castView(view, R.id.tv_apk_name, "field 'mTvApkName'");
    view = finder.findRequiredView(source, R.id.iv_selected, "field 'mIvSelected'");
    target.mIvSelected = (ImageView) finder.castView(view, R.id.iv_selected, "field 'mIvSelected'");
    return unbinder;
  }

  /** Creates a unbinder for the specified target. */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /** An unbinder contract that can be invoked to unbind a view tree. */
  protected static class InnerUnbinder<T extends SelectWorkFlowFilterAppViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran; throwing here stops a second pass over fields that
      // are already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /** Unbind the views. {@code target} always non-null. */
    protected void unbind(T target) {
      target.mIvAppIcon = null;
      target.mRlAppIcon = null;
      target.mTvApkName = null;
      target.mIvSelected = null;
    }
  }
}
