/*
 * Binds seven views of the digit screen (five digit radio buttons, their group and a tip text) to
 * the activity's fields and returns an unbinder that nulls them again. bind looks each view up by
 * id in the given source and casts it to the field's type before storing it. InnerUnbinder holds
 * the target until its single unbind call, after which further calls fail.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

public class SelectAutoNumberDigitActivity$$ViewBinder<T extends SelectAutoNumberDigitActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, but it is only handed back if all seven lookups
    // succeed.
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    // Each lookup passes a description naming its field, which Butter Knife uses in the error when
    // that id is missing from the source.
    view = finder.findRequiredView(source, R.id.rb_two_digit, "field 'mRbTwoDigit'");
    target.mRbTwoDigit = finder.castView(view, R.id.rb_two_digit, "field 'mRbTwoDigit'");
    view = finder.findRequiredView(source, R.id.rb_three_digit, "field 'mRbThreeDigit'");
    target.mRbThreeDigit = finder.castView(view, R.id.rb_three_digit, "field 'mRbThreeDigit'");
    view = finder.findRequiredView(source, R.id.rb_four_digit, "field 'mRbFourDigit'");
    target.mRbFourDigit = finder.castView(view, R.id.rb_four_digit, "field 'mRbFourDigit'");
    view = finder.findRequiredView(source, R.id.rb_five_digit, "field 'mRbFiveDigit'");
    target.mRbFiveDigit = finder.castView(view, R.id.rb_five_digit, "field 'mRbFiveDigit'");
    view = finder.findRequiredView(source, R.id.rb_six_digit, "field 'mRbSixDigit'");
    target.mRbSixDigit = finder.castView(view, R.id.rb_six_digit, "field 'mRbSixDigit'");
    view = finder.findRequiredView(source, R.id.rg_num_digit, "field 'mRgNumDigit'");
    // castView takes its result type from the assignment, here the group's RadioGroup field rather
    // than a radio button type.
    target.mRgNumDigit = finder.castView(view, R.id.rg_num_digit, "field 'mRgNumDigit'");
    view = finder.findRequiredView(source, R.id.tv_digit_tips, "field 'mTvDigitTips'");
    target.mTvDigitTips = finder.castView(view, R.id.tv_digit_tips, "field 'mTvDigitTips'");
    return unbinder;
  }

  /** Creates a unbinder for the specified target. */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SelectAutoNumberDigitActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The target is nulled after clearing, so calling unbind twice fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Every field set in bind is cleared here one by one; a field added to bind needs a matching
     * line here, or the unbinder leaves that view referenced.
     */
    protected void unbind(T target) {
      target.mRbTwoDigit = null;
      target.mRbThreeDigit = null;
      target.mRbFourDigit = null;
      target.mRbFiveDigit = null;
      target.mRbSixDigit = null;
      target.mRgNumDigit = null;
      target.mTvDigitTips = null;
    }
  }
}
