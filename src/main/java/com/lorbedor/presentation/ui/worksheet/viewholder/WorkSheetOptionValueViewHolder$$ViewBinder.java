/*
 * Connects WorkSheetOptionValueViewHolder to its option row layout for ButterKnife. bind finds the
 * text, background, radio button and checkbox views by id, casts each to its field type and stores
 * it on the holder, returning an Unbinder. That Unbinder's unbind nulls the same four fields and
 * may run only once.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetOptionValueViewHolder$$ViewBinder<T extends WorkSheetOptionValueViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder keeps the target so unbind can later clear the fields this method sets.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error naming the field if the layout lacks the id, and
    // castView fails if the view has another type.
    view = finder.findRequiredView(source, R.id.tv_value, "field 'mTvValue'");
    target.mTvValue = (TextView) finder.castView(view, R.id.tv_value, "field 'mTvValue'");
    view = finder.findRequiredView(source, R.id.rl_bg, "field 'mRlBg'");
    target.mRlBg = (RelativeLayout) finder.castView(view, R.id.rl_bg, "field 'mRlBg'");
    view = finder.findRequiredView(source, R.id.rb_check, "field 'mRbCheck'");
    target.mRbCheck = (RadioButton) finder.castView(view, R.id.rb_check, "field 'mRbCheck'");
    view = finder.findRequiredView(source, R.id.cb_check, "field 'mCbCheck'");
    target.mCbCheck = (CheckBox) finder.castView(view, R.id.cb_check, "field 'mCbCheck'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetOptionValueViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is set to null after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields set in bind.
     */
    protected void unbind(T target) {
      target.mTvValue = null;
      target.mRlBg = null;
      target.mRbCheck = null;
      target.mCbCheck = null;
    }
  }
}
