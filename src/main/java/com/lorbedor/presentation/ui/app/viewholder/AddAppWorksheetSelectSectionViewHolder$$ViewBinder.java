/*
 * Connects the holder's mTvName field to the tv_name view looked up through the finder, and
 * returns an unbinder that sets that field back to null. The unbinder works once: after one unbind
 * its target reference is null, and a second call throws.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class AddAppWorksheetSelectSectionViewHolder$$ViewBinder<T extends AddAppWorksheetSelectSectionViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The description string is what the finder reports if tv_name is missing from the source, so
    // a failure names the field that could not be filled.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends AddAppWorksheetSelectSectionViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind((T) target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvName = null;
    }
  }
}
