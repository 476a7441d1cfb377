/*
 * Connects AddDelegateActivity's view fields to its layout. bind looks up each required view by
 * id, casts it to the field's type and assigns it, and the InnerUnbinder it returns later nulls
 * those same fields. bind needs the activity's views to exist, and the unbinder can be used only
 * once.
 */
package com.lorbedor.presentation.ui.workflow;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class AddDelegateActivity$$ViewBinder<T extends AddDelegateActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before the lookups so the returned unbinder holds the same target whose fields get
    // filled.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field description goes into the error raised when a required view is missing or
    // has the wrong type.
    view = finder.findRequiredView(source, R.id.llout_organization, "field 'llOrgan'");
    target.llOrgan = (LinearLayout) finder.castView(view, R.id.llout_organization, "field 'llOrgan'");
    view = finder.findRequiredView(source, R.id.tv_select_endtime, "field 'tvSelectEndTime'");
    target.tvSelectEndTime = (TextView) finder.castView(view, R.id.tv_select_endtime, "field 'tvSelectEndTime'");
    view = finder.findRequiredView(source, R.id.tv_select_starttime, "field 'tvSelectStartTime'");
    target.tvSelectStartTime = (TextView) finder.castView(view, R.id.tv_select_starttime, "field 'tvSelectStartTime'");
    view = finder.findRequiredView(source, R.id.tv_company, "field 'tvCompany'");
    target.tvCompany = (TextView) finder.castView(view, R.id.tv_company, "field 'tvCompany'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'rivAvatar'");
    target.rivAvatar = (RoundedImageView) finder.castView(view, R.id.iv_avatar, "field 'rivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvSelectName'");
    target.tvSelectName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvSelectName'");
    view = finder.findRequiredView(source, R.id.ll_select, "field 'llSelectPeople'");
    target.llSelectPeople = (LinearLayout) finder.castView(view, R.id.ll_select, "field 'llSelectPeople'");
    return unbinder;
  }

  /**
   * Overridable hook that lets a subclass binder return an unbinder which clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AddDelegateActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is cleared after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Drops the view references so the activity no longer holds views after unbinding.
     */
    protected void unbind(T target) {
      target.llOrgan = null;
      target.tvSelectEndTime = null;
      target.tvSelectStartTime = null;
      target.tvCompany = null;
      target.rivAvatar = null;
      target.tvSelectName = null;
      target.llSelectPeople = null;
    }
  }
}
