/*
 * Fills the view fields of a CollectionListActivity by resource id and returns an Unbinder that
 * clears them again. bind looks up each view through the Butter Knife Finder, casts it to the
 * field's type and assigns it. The unbinder, created before any lookup, holds the activity until
 * unbind nulls every bound field and drops its own reference. bind must run before unbind, and
 * unbind may run only once.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

public class CollectionListActivity$$ViewBinder<T extends CollectionListActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the source layout, and the quoted field
    // name is what its error message reports; castView then casts the view to the field's declared
    // type.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rv_collect, "field 'mRecycleView'");
    target.mRecycleView = finder.castView(view, R.id.rv_collect, "field 'mRecycleView'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'mRefresh'");
    target.mRefresh = finder.castView(view, R.id.refresh, "field 'mRefresh'");
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'mDrawerLayout'");
    target.mDrawerLayout = finder.castView(view, R.id.drawer_layout, "field 'mDrawerLayout'");
    view = finder.findRequiredView(source, R.id.fl_drawer_container, "field 'mContainer'");
    target.mContainer = finder.castView(view, R.id.fl_drawer_container, "field 'mContainer'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'mLlSearch'");
    target.mLlSearch = finder.castView(view, R.id.ll_search, "field 'mLlSearch'");
    view = finder.findRequiredView(source, R.id.iv_filter, "field 'mIvFilter'");
    target.mIvFilter = finder.castView(view, R.id.iv_filter, "field 'mIvFilter'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'");
    target.mEtSearch = finder.castView(view, R.id.et_search, "field 'mEtSearch'");
    view = finder.findRequiredView(source, R.id.layout_empty, "field 'mEmptyLayout'");
    target.mEmptyLayout = finder.castView(view, R.id.layout_empty, "field 'mEmptyLayout'");
    return unbinder;
  }

  /**
   * Overridable factory: a subclass binder can return its own InnerUnbinder whose unbind(T) also
   * clears its extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CollectionListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final guard around unbind(T): target is nulled after clearing, so a second call finds null
     * and throws instead of touching a released activity.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same nine fields that bind assigned, so the activity holds no view references
     * once unbound.
     */
    protected void unbind(T target) {
      target.toolbar = null;
      target.mRecycleView = null;
      target.mRefresh = null;
      target.mDrawerLayout = null;
      target.mContainer = null;
      target.mLlSearch = null;
      target.mIvFilter = null;
      target.mEtSearch = null;
      target.mEmptyLayout = null;
    }
  }
}
