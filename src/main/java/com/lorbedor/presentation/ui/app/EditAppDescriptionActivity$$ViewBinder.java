/*
 * Binds the two views an EditAppDescriptionActivity needs. Each view is looked up by its resource
 * id through the Butter Knife Finder, cast, and written into the activity's fields. The returned
 * unbinder later nulls those fields. Both lookups are required, so a layout that lacks either id
 * fails during bind instead of leaving a field null.
 */
package com.lorbedor.presentation.ui.app;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class EditAppDescriptionActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.app.EditAppDescriptionActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    EditAppDescriptionActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.re_editor, "field 'mReEditor'");
    target.mReEditor = (WebView) finder.castView(view, R.id.re_editor, "field 'mReEditor'");
    view = finder.findRequiredView(source, R.id.rl_root, "field 'mRlRoot'");
    target.mRlRoot = (RelativeLayout) finder.castView(view, R.id.rl_root, "field 'mRlRoot'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.app.EditAppDescriptionActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is cleared after the first unbind, so a second call throws here instead of nulling
      // fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mReEditor = null;
      target.mRlRoot = null;
    }
  }
}
