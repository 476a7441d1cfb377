/*
 * Binds and clears the views of an app row in the to-do workflow list for ButterKnife: icon, icon
 * container, app name and process name. bind looks up each view by id in the source, casts it into
 * the holder field and returns an InnerUnbinder. That unbinder's unbind nulls all four fields once
 * and then rejects further calls.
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

public class SelectWorkFlowToDoAppViewHolder$$ViewBinder<T extends SelectWorkFlowToDoAppViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_app_icon, "field 'mIvAppIcon'");
    target.mIvAppIcon = (ImageView) finder.castView(view, R.id.iv_app_icon, "field 'mIvAppIcon'");
    // The container is a RelativeLayout whose background the holder tints, so the cast must match
    // the layout's view type.
    view = finder.findRequiredView(source, R.id.rl_app_icon, "field 'mRlAppIcon'");
    target.mRlAppIcon = (RelativeLayout) finder.castView(view, R.id.rl_app_icon, "field 'mRlAppIcon'");
    view = finder.findRequiredView(source, R.id.tv_app_name, "field 'mTvAppName'");
    target.mTvAppName = (TextView) finder.castView(view, R.id.tv_app_name, "field 'mTvAppName'");
    // A required lookup: the view must exist in the layout even for rows where the holder later
    // hides it.
    view = finder.findRequiredView(source, R.id.tv_process_name, "field 'mTvProcessName'");
    target.mTvProcessName = (TextView) finder.castView(view, R.id.tv_process_name, "field 'mTvProcessName'");
    return unbinder;
  }

  /** Creates a unbinder for the specified target. */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /** An unbinder contract that can be invoked to unbind a view tree. */
  protected static class InnerUnbinder<T extends SelectWorkFlowToDoAppViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as a used flag, since it is null after the first unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /** Unbind the views. {@code target} always non-null. */
    protected void unbind(T target) {
      target.mIvAppIcon = null;
      target.mRlAppIcon = null;
      target.mTvAppName = null;
      target.mTvProcessName = null;
    }
  }
}
