/*
 * Binds GuideToContactActivity's start button for ButterKnife and returns an unbinder that clears
 * it. bind looks up the view in source, casts it into the target field, and returns the
 * InnerUnbinder from createUnbinder. Each bind can be undone once.
 */
package com.lorbedor.presentation.ui.login;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class GuideToContactActivity$$ViewBinder<T extends GuideToContactActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description when the layout lacks this id, so
    // the layout and the field must stay in step.
    view = finder.findRequiredView(source, R.id.btn_guide_to_contact_start, "field 'mBtnGuideToContactStart'");
    target.mBtnGuideToContactStart = finder.castView(view, R.id.btn_guide_to_contact_start, "field 'mBtnGuideToContactStart'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends GuideToContactActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of passing
      // silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mBtnGuideToContactStart = null;
    }
  }
}
