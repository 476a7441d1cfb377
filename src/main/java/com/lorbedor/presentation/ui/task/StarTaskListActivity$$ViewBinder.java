/*
 * Binds the star-task screen's views into the activity's fields and clears them again, on top of
 * the load-more base binder. bind first runs the superclass binding, whose unbinder is the
 * InnerUnbinder returned by createUnbinder here. It then looks up each required view by id and
 * casts it to the field's type. unbind clears the base fields first and then these nine.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity$$ViewBinder;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

public class StarTaskListActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.task.StarTaskListActivity> extends com.lorbedor.presentation.ui.base.BaseLoadMoreActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The cast holds because super.bind gets its unbinder through the overridden createUnbinder
    // below, which returns this subclass's InnerUnbinder.
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
    View view;
    // findRequiredView fails at bind time if the id is missing from the layout; the quoted text
    // names the field in that failure.
    view = finder.findRequiredView(source, R.id.my_toolbar, "field 'mToolbarBase'");
    target.mToolbarBase = (Toolbar) finder.castView(view, R.id.my_toolbar, "field 'mToolbarBase'");
    view = finder.findRequiredView(source, R.id.dl, "field 'mDl'");
    target.mDl = (DrawerLayout) finder.castView(view, R.id.dl, "field 'mDl'");
    view = finder.findRequiredView(source, R.id.iv_filter, "field 'mIvFilter'");
    target.mIvFilter = (ImageView) finder.castView(view, R.id.iv_filter, "field 'mIvFilter'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'mTvCount'");
    target.mTvCount = (TextView) finder.castView(view, R.id.tv_count, "field 'mTvCount'");
    view = finder.findRequiredView(source, R.id.layout_empty, "field 'mLayoutEmpty'");
    target.mLayoutEmpty = (CommonEmptyLayout) finder.castView(view, R.id.layout_empty, "field 'mLayoutEmpty'");
    view = finder.findRequiredView(source, R.id.tv_file_node_empty, "field 'mTvFileNodeEmpty'");
    target.mTvFileNodeEmpty = (TextView) finder.castView(view, R.id.tv_file_node_empty, "field 'mTvFileNodeEmpty'");
    view = finder.findRequiredView(source, R.id.no_permission, "field 'mNoPermission'");
    target.mNoPermission = (LinearLayout) finder.castView(view, R.id.no_permission, "field 'mNoPermission'");
    view = finder.findRequiredView(source, R.id.shadow_view, "field 'mShadowView'");
    // The shadow view is kept as a plain View, so no cast is needed.
    target.mShadowView = view;
    view = finder.findRequiredView(source, R.id.fl_filter, "field 'mFlFilter'");
    target.mFlFilter = (FrameLayout) finder.castView(view, R.id.fl_filter, "field 'mFlFilter'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.task.StarTaskListActivity> extends BaseLoadMoreActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // Base fields are cleared before this class's nine fields; after unbind the activity must
      // not touch any of them until it is bound again.
      super.unbind(target);
      target.mToolbarBase = null;
      target.mDl = null;
      target.mIvFilter = null;
      target.mTvCount = null;
      target.mLayoutEmpty = null;
      target.mTvFileNodeEmpty = null;
      target.mNoPermission = null;
      target.mShadowView = null;
      target.mFlFilter = null;
    }
  }
}
