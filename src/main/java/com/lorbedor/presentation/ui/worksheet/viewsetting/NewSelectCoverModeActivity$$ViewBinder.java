/*
 * Connects each @Bind field of a NewSelectCoverModeActivity to its view: the four mode radio
 * buttons and their RadioGroup. bind looks each view up by id through the Finder and casts it to
 * the field's type. The returned InnerUnbinder later nulls the same five fields, and it throws if
 * it is asked to do so a second time.
 */
package com.lorbedor.presentation.ui.worksheet.viewsetting;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

public class NewSelectCoverModeActivity$$ViewBinder<T extends NewSelectCoverModeActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    // findRequiredView fails, naming the field, when the id is missing from the activity's layout.
    target.mRbFit = finder.castView(finder.findRequiredView(source, R.id.rb_fit, "field 'mRbFit'"), R.id.rb_fit, "field 'mRbFit'");
    target.mRbFullShow = finder.castView(finder.findRequiredView(source, R.id.rb_full_show, "field 'mRbFullShow'"), R.id.rb_full_show, "field 'mRbFullShow'");
    target.mRbCircle = finder.castView(finder.findRequiredView(source, R.id.rb_circle, "field 'mRbCircle'"), R.id.rb_circle, "field 'mRbCircle'");
    target.mRbSquare = finder.castView(finder.findRequiredView(source, R.id.rb_square, "field 'mRbSquare'"), R.id.rb_square, "field 'mRbSquare'");
    target.mRgMode = finder.castView(finder.findRequiredView(source, R.id.rg_mode, "field 'mRgMode'"), R.id.rg_mode, "field 'mRgMode'");
    return unbinder;
  }

  /**
   * An overridable hook for subclass binders that need to clear extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends NewSelectCoverModeActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
   public final void unbind() {
      // A null target signals that unbind already ran.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must mirror the fields assigned in bind.
     */
    protected void unbind(T target) {
      target.mRbFit = null;
      target.mRbFullShow = null;
      target.mRbCircle = null;
      target.mRbSquare = null;
      target.mRgMode = null;
    }
  }
}
