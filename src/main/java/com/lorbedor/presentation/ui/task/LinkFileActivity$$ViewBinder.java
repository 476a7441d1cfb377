/*
 * Binds three views of a LinkFileActivity layout to the activity's fields and clears them again.
 * bind looks up each id in the source, casts the view and assigns it, then returns an
 * InnerUnbinder that holds the target. unbind nulls the same fields and drops the target, so a
 * second unbind throws.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class LinkFileActivity$$ViewBinder<T extends LinkFileActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before the lookups, and subclasses can override createUnbinder to
    // return one that clears extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description when the id is absent, so a layout missing
    // any of the three ids stops binding at that lookup.
    view = finder.findRequiredView(source, R.id.et_title, "field 'mEtTitle'");
    target.mEtTitle = finder.castView(view, R.id.et_title, "field 'mEtTitle'");

    view = finder.findRequiredView(source, R.id.et_link, "field 'mEtLink'");
    target.mEtLink = finder.castView(view, R.id.et_link, "field 'mEtLink'");

    view = finder.findRequiredView(source, R.id.rl_save_path, "field 'mRlSavePath'");
    target.mRlSavePath = finder.castView(view, R.id.rl_save_path, "field 'mRlSavePath'");

    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends LinkFileActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target makes unbind one-shot: the null check above turns a repeated call into
      // an IllegalStateException.
      target = null;
    }

    protected void unbind(T target) {
      target.mEtTitle = null;
      target.mEtLink = null;
      target.mRlSavePath = null;
    }
  }
}
