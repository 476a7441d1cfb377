/*
 * Finds the title text view of a label row by id and stores it in LabelAdapterItem's
 * mTvLabelTitle. It returns an Unbinder that sets that field back to null. A missing or wrongly
 * typed view makes bind fail with a message naming the field. unbind may run once; a second call
 * throws.
 */
package com.lorbedor.presentation.ui.addressbook.adapteritem;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class LabelAdapterItem$$ViewBinder<T extends LabelAdapterItem> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field name is what appears in the error if the view is missing or is not a
    // TextView.
    view = finder.findRequiredView(source, R.id.tv_label_title, "field 'mTvLabelTitle'");
    target.mTvLabelTitle = (TextView) finder.castView(view, R.id.tv_label_title, "field 'mTvLabelTitle'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends LabelAdapterItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // The only field that bind assigned.
      target.mTvLabelTitle = null;
    }
  }
}
