/*
 * Wires the views of the third permission-editing screen into its fields with Butter Knife. bind
 * looks up each of the four radio buttons and the radio group by resource id, casts each one and
 * stores it. It then returns an unbinder that later nulls those same five fields. bind needs the
 * layout to be in place already, and the unbinder works only once.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

public class EditMemberPermissionThirdActivity$$ViewBinder<T extends EditMemberPermissionThirdActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent from the source, so a layout missing any of
    // these five views fails here rather than leaving a null field behind.
    view = finder.findRequiredView(source, R.id.rb_permission_all, "field 'mRbPermissionAll'");
    target.mRbPermissionAll = finder.<DrawableBoundsRadioButton>castView(view, R.id.rb_permission_all, "field 'mRbPermissionAll'");
    view = finder.findRequiredView(source, R.id.rb_permission_visible, "field 'mRbPermissionVisible'");
    target.mRbPermissionVisible = finder.<DrawableBoundsRadioButton>castView(view, R.id.rb_permission_visible, "field 'mRbPermissionVisible'");
    view = finder.findRequiredView(source, R.id.rb_permission_mine, "field 'mRbPermissionMine'");
    target.mRbPermissionMine = finder.<DrawableBoundsRadioButton>castView(view, R.id.rb_permission_mine, "field 'mRbPermissionMine'");
    view = finder.findRequiredView(source, R.id.rb_permission_not, "field 'mRbPermissionNot'");
    target.mRbPermissionNot = finder.<DrawableBoundsRadioButton>castView(view, R.id.rb_permission_not, "field 'mRbPermissionNot'");
    view = finder.findRequiredView(source, R.id.radio_group, "field 'mRadioGroup'");
    target.mRadioGroup = finder.<RadioGroup>castView(view, R.id.radio_group, "field 'mRadioGroup'");
    return unbinder;
  }

  /**
   * Kept as a separate protected step so a subclass binder can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends EditMemberPermissionThirdActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is nulled after the first call, a second unbind throws instead of silently
      // clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRbPermissionAll = null;
      target.mRbPermissionVisible = null;
      target.mRbPermissionMine = null;
      target.mRbPermissionNot = null;
      target.mRadioGroup = null;
    }
  }
}
