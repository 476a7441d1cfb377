/*
 * Binds four views of the process-selection fragment to its fields: the recycler view, the back
 * image, the app-name text and the top linear layout. It returns an unbinder that sets all four
 * back to null. The unbinder holds the target only until its first unbind, after which any further
 * unbind throws.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectWorkFlowAppProcessFragment$$ViewBinder<T extends SelectWorkFlowAppProcessFragment> implements ViewBinder<T> {

  /**
   * Each lookup fails if its id is missing or the view has another type. Fields are assigned one
   * after another, so a failure on a later view leaves the earlier fields already bound.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    target.mIvBack = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'"), R.id.iv_back, "field 'mIvBack'");
    target.mTvApkName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_apk_name, "field 'mTvApkName'"), R.id.tv_apk_name, "field 'mTvApkName'");
    target.mFlTop = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_top, "field 'mFlTop'"), R.id.fl_top, "field 'mFlTop'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SelectWorkFlowAppProcessFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulls the fields first and then drops the target, so a repeat call hits the null check and
     * throws IllegalStateException.
     */
    @Override public final void unbind() {
      T target = this.target;
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mRecyclerView = null;

      target.mIvBack = null;

      target.mTvApkName = null;

      target.mFlTop = null;
    }
  }
}
