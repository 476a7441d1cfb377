/*
 * Sets the holder's mTvControlName from the tv_control_name view of the row and returns an
 * Unbinder that sets it back to null.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class QuickSearchSelectTextFiledViewHolder$$ViewBinder<T extends QuickSearchSelectTextFiledViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The lookup fails, rather than assigning null, when the id is missing or the view is not a
    // TextView.
    target.mTvControlName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'"), R.id.tv_control_name, "field 'mTvControlName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends QuickSearchSelectTextFiledViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against clearing twice, because the first unbind drops its target reference.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvControlName = null;
    }
  }
}
