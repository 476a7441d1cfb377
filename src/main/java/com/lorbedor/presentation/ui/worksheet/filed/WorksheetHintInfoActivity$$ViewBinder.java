/*
 * Attaches the hint activity's value TextView to its field and returns an unbinder that clears it
 * again; unbinding twice throws.
 */
package com.lorbedor.presentation.ui.worksheet.filed;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorksheetHintInfoActivity$$ViewBinder<T extends WorksheetHintInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Looks the view up by id, casts it to the field's type and assigns it. The quoted field name
    // is passed so that a failed lookup can name the field.
    target.mTvValue = finder.castView(finder.findRequiredView(source, R.id.tv_value, "field 'mTvValue'"), R.id.tv_value, "field 'mTvValue'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorksheetHintInfoActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind nulls target, so a second call ends here instead of touching a released
      // activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvValue = null;
    }
  }
}
