/*
 * Creates the ButterKnife binding for WorkflowProgressFragment. bind looks up seven required views
 * by id in the source, casts each one and stores it in the fragment's field. It returns an
 * InnerUnbinder that later sets those same fields back to null. The fragment's onCreateView calls
 * bind, and its onDestroyView calls unbind.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;

public class WorkflowProgressFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.workflow.fragment.WorkflowProgressFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any lookup. It is built through an overridable factory so that
    // subclasses can return their own InnerUnbinder subtype.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is missing from the layout. The text "field 'mIvBack'" is
    // used only to name the field in that error.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.ll_title, "field 'mLlTitle'");
    target.mLlTitle = (LinearLayout) finder.castView(view, R.id.ll_title, "field 'mLlTitle'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = (RefreshLayout) finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.iv_app, "field 'mIvApp'");
    target.mIvApp = (ImageView) finder.castView(view, R.id.iv_app, "field 'mIvApp'");
    view = finder.findRequiredView(source, R.id.rl_bg_app, "field 'mRlBgApp'");
    target.mRlBgApp = (RelativeLayout) finder.castView(view, R.id.rl_bg_app, "field 'mRlBgApp'");
    return unbinder;
  }

  /**
   * Hook that subclasses can override to return an InnerUnbinder that also clears their own
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps a reference to the bound fragment until unbind is called. The final unbind() is a
   * one-shot guard around the protected unbind(T), which does the field clearing.
   */
  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.workflow.fragment.WorkflowProgressFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is set to null after the first unbind, so a second call throws instead of
      // clearing fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the seven fields that bind assigned. If a field is added to bind, it has to
     * be added here too.
     */
    protected void unbind(T target) {
      target.mIvBack = null;
      target.mTvTitle = null;
      target.mLlTitle = null;
      target.mRecyclerView = null;
      target.mRefreshLayout = null;
      target.mIvApp = null;
      target.mRlBgApp = null;
    }
  }
}
