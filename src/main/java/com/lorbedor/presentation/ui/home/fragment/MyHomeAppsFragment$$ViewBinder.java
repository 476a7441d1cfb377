/*
 * Connects MyHomeAppsFragment's nine view fields to the views of an inflated layout, and clears
 * them again later. bind looks up each id in source through the Finder, casts the view to the
 * field's type and assigns it. It then returns an InnerUnbinder holding the target, and calling
 * unbind on that object sets the same nine fields back to null. bind must run after the layout
 * exists, and each returned Unbinder can be used once.
 */
package com.lorbedor.presentation.ui.home.fragment;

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

public class MyHomeAppsFragment$$ViewBinder<T extends MyHomeAppsFragment> implements ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent from source, and castView fails when the view has
   * another class; the quoted field name only labels that failure. So a layout missing any of
   * these ids stops the bind partway, with the earlier fields already set.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    target.mSwipeRefresh = (RefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipe_refresh, "field 'mSwipeRefresh'"), R.id.swipe_refresh, "field 'mSwipeRefresh'");
    target.mTvWorkflowCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_workflow_count, "field 'mTvWorkflowCount'"), R.id.tv_workflow_count, "field 'mTvWorkflowCount'");
    target.mLlWorkflowCount = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_workflow_count, "field 'mLlWorkflowCount'"), R.id.ll_workflow_count, "field 'mLlWorkflowCount'");
    target.mIvSearch = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_search, "field 'mIvSearch'"), R.id.iv_search, "field 'mIvSearch'");
    target.mIvQrCode = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_qr_code, "field 'mIvQrCode'"), R.id.iv_qr_code, "field 'mIvQrCode'");
    target.mRlSearch = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_search, "field 'mRlSearch'"), R.id.rl_search, "field 'mRlSearch'");
    target.mLlSearch = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_search, "field 'mLlSearch'"), R.id.ll_search, "field 'mLlSearch'");
    // The divider field is a plain View, so it skips the cast step.
    target.mVDivider = (View) finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target between bind and unbind. unbind() is final so the one-shot check always runs,
   * while a subclass may override unbind(T) to clear more fields.
   */
  protected static class InnerUnbinder<T extends MyHomeAppsFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind on the same object throws, because target was set to null by the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mSwipeRefresh = null;
      target.mTvWorkflowCount = null;
      target.mLlWorkflowCount = null;
      target.mIvSearch = null;
      target.mIvQrCode = null;
      target.mRlSearch = null;
      target.mLlSearch = null;
      target.mVDivider = null;
    }
  }
}
