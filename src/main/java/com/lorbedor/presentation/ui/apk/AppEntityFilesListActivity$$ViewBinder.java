/*
 * Extends the base load-more binder with two more views of AppEntityFilesListActivity: mMyToolbar
 * and mTvCreateEntity. bind lets the base binder find its own views first, then adds these two and
 * returns the unbinder the base produced. Because createUnbinder here makes this class's
 * InnerUnbinder, unbind clears the base fields first and these two after them.
 */
package com.lorbedor.presentation.ui.apk;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity$$ViewBinder;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class AppEntityFilesListActivity$$ViewBinder<T extends AppEntityFilesListActivity> extends BaseLoadMoreActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast relies on super.bind returning the object made by createUnbinder, which this class
    // overrides to build its own InnerUnbinder type.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    target.mMyToolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.my_toolbar, "field 'mMyToolbar'"), R.id.my_toolbar, "field 'mMyToolbar'");
    target.mTvCreateEntity = (DrawableBoundsTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_create_entity, "field 'mTvCreateEntity'"), R.id.tv_create_entity, "field 'mTvCreateEntity'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AppEntityFilesListActivity> extends BaseLoadMoreActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);
      target.mMyToolbar = null;
      target.mTvCreateEntity = null;
    }
  }
}
