/*
 * Binds the draft activity's five view fields by resource id and clears them again. bind looks up
 * each required view in the source and casts it to the field's type, passing the field name for
 * the error message. InnerUnbinder holds the target, and unbind nulls those same fields. unbind
 * may run only once: the target is dropped afterwards, and a second call throws
 * IllegalStateException.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

public class WorkSheetDraftActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.WorkSheetDraftActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created through a protected method, so a subclass that overrides createUnbinder can return
    // its own unbinder that also clears extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'mSwipeRefresh'");
    target.mSwipeRefresh = (RefreshLayout) finder.castView(view, R.id.swipe_refresh, "field 'mSwipeRefresh'");
    view = finder.findRequiredView(source, R.id.empty_layout, "field 'mEmptyLayout'");
    target.mEmptyLayout = (CommonEmptyLayout) finder.castView(view, R.id.empty_layout, "field 'mEmptyLayout'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete'");
    target.mTvDelete = (TextView) finder.castView(view, R.id.tv_delete, "field 'mTvDelete'");
    view = finder.findRequiredView(source, R.id.rl_action, "field 'mRlAction'");
    target.mRlAction = (RelativeLayout) finder.castView(view, R.id.rl_action, "field 'mRlAction'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.WorkSheetDraftActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields that bind assigns; a new view field has to be handled in both
     * places.
     */
    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mSwipeRefresh = null;
      target.mEmptyLayout = null;
      target.mTvDelete = null;
      target.mRlAction = null;
    }
  }
}
