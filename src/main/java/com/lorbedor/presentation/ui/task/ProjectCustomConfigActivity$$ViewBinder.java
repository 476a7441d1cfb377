/*
 * Binds ProjectCustomConfigActivity's two radio buttons and its layout to their fields, and
 * returns an unbinder that nulls them. Each view is looked up by id in the source and cast to its
 * field type; the unbinder keeps the target until its single allowed unbind.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

public class ProjectCustomConfigActivity$$ViewBinder<T extends ProjectCustomConfigActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // A missing id or a view of the wrong type throws, naming the field in the message.
    target.mRbOnlyNextLevelShow = (DrawableBoundsRadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_only_next_level_show, "field 'mRbOnlyNextLevelShow'"), R.id.rb_only_next_level_show, "field 'mRbOnlyNextLevelShow'");
    target.mRbAllShow = (DrawableBoundsRadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_all_show, "field 'mRbAllShow'"), R.id.rb_all_show, "field 'mRbAllShow'");
    target.mRgProjectConfig = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.rg_project_config, "field 'mRgProjectConfig'"), R.id.rg_project_config, "field 'mRgProjectConfig'");
    return unbinder;
  }

  /**
   * Protected factory so a subclass can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ProjectCustomConfigActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing happens only once: target is nulled after the fields are cleared, so a second
      // call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRbOnlyNextLevelShow = null;
      target.mRbAllShow = null;
      target.mRgProjectConfig = null;
    }
  }
}
