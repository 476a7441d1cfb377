/*
 * Connects ProjectFilterChargerFragment's six view fields to the views of its layout with
 * ButterKnife, and returns an unbinder that clears them again. bind finds each view by id in the
 * source, casts it to the field's type and assigns it. The returned InnerUnbinder keeps the
 * fragment until unbind sets every field to null and drops its own reference.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ProjectFilterChargerFragment$$ViewBinder<T extends ProjectFilterChargerFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the id is absent from the layout, and the description string
    // names the field in that error.
    target.mIvBack = finder.castView(finder.<View>findRequiredView(source, R.id.iv_back, "field 'mIvBack'"), R.id.iv_back, "field 'mIvBack'");
    target.mFlTop = finder.castView(finder.<View>findRequiredView(source, R.id.fl_top, "field 'mFlTop'"), R.id.fl_top, "field 'mFlTop'");
    // The divider is stored as a plain View, so no cast is needed.
    target.mVDivider = finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    target.mRecyclerView = finder.castView(finder.<View>findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    target.mSw = finder.castView(finder.<View>findRequiredView(source, R.id.sw, "field 'mSw'"), R.id.sw, "field 'mSw'");
    target.mTvEmpty = finder.castView(finder.<View>findRequiredView(source, R.id.tv_empty, "field 'mTvEmpty'"), R.id.tv_empty, "field 'mTvEmpty'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ProjectFilterChargerFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call finds target null and throws, so each binding can be cleared only
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mIvBack = null;
      target.mFlTop = null;
      target.mVDivider = null;
      target.mRecyclerView = null;
      target.mSw = null;
      target.mTvEmpty = null;
    }
  }
}
