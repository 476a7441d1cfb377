/*
 * Binds the views of a NodeListActivity layout to its fields and clears them again. bind finds
 * each required view by resource id in the source, casts it to the field's type and assigns it,
 * then returns an unbinder that holds the target. Calling unbind on that unbinder nulls the same
 * ten fields and drops the target reference, so each bind allows one unbind.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

public class NodeListActivity$$ViewBinder<T extends NodeListActivity> implements ViewBinder<T> {
  /**
   * The unbinder is created before any lookup. findRequiredView fails when an id is absent from
   * the source, and the description string names the field in that failure. Fields assigned before
   * the failing one keep their views.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> inner = createUnbinder(target);
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    target.mEmptyView = finder.castView(finder.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'"), R.id.empty_view, "field 'mEmptyView'");
    target.mVEmpty = finder.castView(finder.findRequiredView(source, R.id.v_empty, "field 'mVEmpty'"), R.id.v_empty, "field 'mVEmpty'");
    target.mRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'"), R.id.refresh_layout, "field 'mRefreshLayout'");
    // mVCover is declared as a plain View, so it is assigned without the castView step the other
    // fields use.
    target.mVCover = finder.findRequiredView(source, R.id.v_cover, "field 'mVCover'");
    target.mFabUploadPic = finder.castView(finder.findRequiredView(source, R.id.fab_upload_pic, "field 'mFabUploadPic'"), R.id.fab_upload_pic, "field 'mFabUploadPic'");
    target.mFabSaveLink = finder.castView(finder.findRequiredView(source, R.id.fab_save_link, "field 'mFabSaveLink'"), R.id.fab_save_link, "field 'mFabSaveLink'");
    target.mFabUploadFile = finder.castView(finder.findRequiredView(source, R.id.fab_upload_file, "field 'mFabUploadFile'"), R.id.fab_upload_file, "field 'mFabUploadFile'");
    target.mFabCreateFolder = finder.castView(finder.findRequiredView(source, R.id.fab_create_folder, "field 'mFabCreateFolder'"), R.id.fab_create_folder, "field 'mFabCreateFolder'");
    target.mFabMenu = finder.castView(finder.findRequiredView(source, R.id.fab_menu, "field 'mFabMenu'"), R.id.fab_menu, "field 'mFabMenu'");
    return inner;
  }

  /**
   * Subclasses can override this to return an InnerUnbinder subclass that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends NodeListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of clearing the
      // fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Runs while target is still set, before the final unbind nulls it. Overrides that clear more
     * fields should also clear these ten.
     */
    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mEmptyView = null;
      target.mVEmpty = null;
      target.mRefreshLayout = null;
      target.mVCover = null;
      target.mFabUploadPic = null;
      target.mFabSaveLink = null;
      target.mFabUploadFile = null;
      target.mFabCreateFolder = null;
      target.mFabMenu = null;
    }
  }
}
