/*
 * Assigns the two view fields of CopyTemplateSelectViewholder from its layout when ButterKnife
 * binds it, and returns an Unbinder that later sets them to null. Each id must exist in source and
 * match the field's type, or the Finder calls fail with an error naming the field. The Unbinder
 * releases its target on the first unbind and throws on any later call.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class CopyTemplateSelectViewholder$$ViewBinder<T extends CopyTemplateSelectViewholder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mTvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
    target.mCbChecked = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.cb_checked, "field 'mCbChecked'"), R.id.cb_checked, "field 'mCbChecked'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CopyTemplateSelectViewholder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Because the target is cleared after the first unbind, any repeat call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mTvName = null;
      target.mCbChecked = null;
    }
  }
}
