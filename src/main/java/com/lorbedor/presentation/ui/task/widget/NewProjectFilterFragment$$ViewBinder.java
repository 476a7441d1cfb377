/*
 * Binds the filter fragment's six view fields by looking up each required view id through the
 * Finder and casting it to the field's type, then returns an unbinder that nulls the same fields.
 * bind needs the inflated layout, because findRequiredView fails when an id is absent. The
 * returned InnerUnbinder keeps the target until unbind clears it.
 */
package com.lorbedor.presentation.ui.task.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class NewProjectFilterFragment$$ViewBinder<T extends NewProjectFilterFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_reset, "field 'mTvReset'");
    target.mTvReset = finder.castView(view, R.id.tv_reset, "field 'mTvReset'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm'");
    target.mTvConfirm = finder.castView(view, R.id.tv_confirm, "field 'mTvConfirm'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'mLlBottom'");
    target.mLlBottom = finder.castView(view, R.id.ll_bottom, "field 'mLlBottom'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    // The shadow field is declared as a plain View, so it is assigned without the castView step
    // used for the typed fields.
    view = finder.findRequiredView(source, R.id.tab_shadow, "field 'mTabShadow'");
    target.mTabShadow = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends NewProjectFilterFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind the target reference is null, so a second call throws instead of
      // silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields bind set, so the fragment keeps no views once its view is
     * destroyed.
     */
    protected void unbind(T target) {
      target.mTvTitle = null;
      target.mTvReset = null;
      target.mTvConfirm = null;
      target.mLlBottom = null;
      target.mRecyclerView = null;
      target.mTabShadow = null;
    }
  }
}
