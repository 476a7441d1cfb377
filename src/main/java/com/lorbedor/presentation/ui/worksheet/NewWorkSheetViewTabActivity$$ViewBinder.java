/*
 * Looks up the four views the worksheet tab activity needs in its layout by resource id and stores
 * them in the activity's fields. It returns an unbinder that later sets those same fields back to
 * null. bind and InnerUnbinder.unbind must cover the same fields, so nothing bound outlives
 * unbinding.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class NewWorkSheetViewTabActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws an exception naming the field when the id is absent from the layout.
    // A layout missing any one of these ids therefore stops binding at that view.
    view = finder.findRequiredView(source, R.id.frame_container, "field 'mFrameContainer'");
    target.mFrameContainer = finder.castView(view, R.id.frame_container, "field 'mFrameContainer'");
    view = finder.findRequiredView(source, R.id.fl_drawer_container, "field 'mFlDrawerContainer'");
    target.mFlDrawerContainer = finder.castView(view, R.id.fl_drawer_container, "field 'mFlDrawerContainer'");
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'mDrawerLayout'");
    target.mDrawerLayout = finder.castView(view, R.id.drawer_layout, "field 'mDrawerLayout'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is cleared after the first unbind, so a second call throws instead of nulling the
      // fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mFrameContainer = null;
      target.mFlDrawerContainer = null;
      target.mDrawerLayout = null;
      target.toolbar = null;
    }
  }
}
