/*
 * Binds the views of AppEntityProjectListActivity: bind first lets the base binder attach its own
 * views, then looks up the toolbar and the create-entity text view by id and casts them onto the
 * activity's fields, and the unbinder clears both fields after the base unbind has run.
 */
package com.lorbedor.presentation.ui.apk;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity$$ViewBinder;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class AppEntityProjectListActivity$$ViewBinder<T extends AppEntityProjectListActivity> extends BaseLoadMoreActivity$$ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // findRequiredView fails when the id is absent from the inflated layout, and the description
    // string names the field in that error.
    view = finder.findRequiredView(source, R.id.my_toolbar, "field 'mMyToolbar'");
    target.mMyToolbar = (Toolbar) finder.castView(view, R.id.my_toolbar, "field 'mMyToolbar'");
    view = finder.findRequiredView(source, R.id.tv_create_entity, "field 'mTvCreateEntity'");
    target.mTvCreateEntity = (DrawableBoundsTextView) finder.castView(view, R.id.tv_create_entity, "field 'mTvCreateEntity'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AppEntityProjectListActivity> extends BaseLoadMoreActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * The base class clears its views first, then these two fields are nulled so the activity
     * stops holding view references after unbinding.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      target.mMyToolbar = null;
      target.mTvCreateEntity = null;
    }
  }
}
