/*
 * Binds the activity's container view to its field and returns an unbinder that clears it again.
 * bind looks the view up by id in the given source, casts it and stores it on the target;
 * InnerUnbinder holds the target until its one allowed unbind call.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectApiDropDownActivity$$ViewBinder<T extends SelectApiDropDownActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    // The description string names the field in the error Butter Knife raises when the source has
    // no view with this id.
    view = finder.findRequiredView(source, R.id.common_container, "field 'mCommonContainer'");
    target.mCommonContainer = finder.castView(view, R.id.common_container, "field 'mCommonContainer'");
    return unbinder;
  }

  /** Creates a unbinder for the specified target. */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SelectApiDropDownActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The target is nulled after clearing, so a second unbind on the same unbinder fails here
      // instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mCommonContainer = null;
    }
  }
}
