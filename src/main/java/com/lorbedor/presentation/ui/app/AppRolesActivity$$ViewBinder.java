/*
 * ButterKnife binder for AppRolesActivity. bind looks up five views by resource id, casts each to
 * its field's type and assigns it, then returns an InnerUnbinder holding the activity. Calling
 * unbind on that object nulls the same five fields and drops the activity reference.
 */
package com.lorbedor.presentation.ui.app;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;

public class AppRolesActivity$$ViewBinder<T extends AppRolesActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent from the layout, so a missing view fails the
    // bind instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.common_recycler_view, "field 'mCommonRecyclerView'");
    target.mCommonRecyclerView = finder.castView(view, R.id.common_recycler_view, "field 'mCommonRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'mSwipeRefresh'");
    target.mSwipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'mSwipeRefresh'");
    view = finder.findRequiredView(source, R.id.common_title, "field 'mCommonTitle'");
    target.mCommonTitle = finder.castView(view, R.id.common_title, "field 'mCommonTitle'");
    view = finder.findRequiredView(source, R.id.system_title, "field 'mSystemTitle'");
    target.mSystemTitle = finder.castView(view, R.id.system_title, "field 'mSystemTitle'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own unbinder that also clears any extra fields
   * it binds.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AppRolesActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling target after the first unbind is what makes a second call detectable and fail
      // here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must clear exactly the fields bind assigned so the activity holds no view references after
     * unbinding.
     */
    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mCommonRecyclerView = null;
      target.mSwipeRefresh = null;
      target.mCommonTitle = null;
      target.mSystemTitle = null;
    }
  }
}
