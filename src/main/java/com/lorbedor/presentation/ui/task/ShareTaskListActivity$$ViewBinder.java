/*
 * Binds three views of the activity's layout (the create-task label, the tips label and the empty
 * layout) onto its fields, after the superclass binder has bound its own views. The unbinder nulls
 * the same three fields when the views are released.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity$$ViewBinder;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

public class ShareTaskListActivity$$ViewBinder<T extends ShareTaskListActivity> extends BaseLoadMoreActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast relies on super.bind returning the unbinder built by createUnbinder, which this
    // class overrides to return its own InnerUnbinder.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    target.mTvCreateTask = finder.castView(finder.<View>findRequiredView(source, R.id.tv_create_task, "field 'mTvCreateTask'"), R.id.tv_create_task, "field 'mTvCreateTask'");
    target.mTvTips = finder.castView(finder.<View>findRequiredView(source, R.id.tv_tips, "field 'mTvTips'"), R.id.tv_tips, "field 'mTvTips'");
    target.mLayoutEmpty = finder.castView(finder.<View>findRequiredView(source, R.id.layout_empty, "field 'mLayoutEmpty'"), R.id.layout_empty, "field 'mLayoutEmpty'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ShareTaskListActivity> extends BaseLoadMoreActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // The superclass clears its fields first. Then the three fields set in bind are nulled, so
      // the activity keeps no view references after unbinding.
      super.unbind(target);
      target.mTvCreateTask = null;
      target.mTvTips = null;
      target.mLayoutEmpty = null;


    }
  }
}
