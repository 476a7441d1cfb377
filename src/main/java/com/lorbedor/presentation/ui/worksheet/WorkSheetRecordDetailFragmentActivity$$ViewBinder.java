/*
 * Binds the four views that WorkSheetRecordDetailFragmentActivity declares with @BindView by id,
 * and clears them on unbind. findRequiredView fails when a view is missing from the layout, naming
 * the field in the message.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;

public class WorkSheetRecordDetailFragmentActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.WorkSheetRecordDetailFragmentActivity> implements butterknife.internal.ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.frame_container, "field 'mFrameContainer'");
    target.mFrameContainer = finder.castView(view, R.id.frame_container, "field 'mFrameContainer'");
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'mDrawerLayout'");
    target.mDrawerLayout = finder.castView(view, R.id.drawer_layout, "field 'mDrawerLayout'");
    view = finder.findRequiredView(source, R.id.toolbar2, "field 'toolBar'");
    target.toolBar = finder.castView(view, R.id.toolbar2, "field 'toolBar'");
    view = finder.findRequiredView(source, R.id.fl_drawer_container, "field 'mFrameContent'");
    target.mFrameContent = finder.castView(view, R.id.fl_drawer_container, "field 'mFrameContent'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target until unbind; a second unbind throws IllegalStateException because the target
   * has already been set to null.
   */
  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.WorkSheetRecordDetailFragmentActivity> implements Unbinder {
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
     * Only the fields are cleared; the views themselves are left untouched.
     */
    protected void unbind(T target) {
      target.mFrameContainer = null;
      target.mDrawerLayout = null;
      target.toolBar = null;
      target.mFrameContent = null;
    }
  }
}
