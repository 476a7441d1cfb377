/*
 * Looks up each required view of a ProjectFilterSubTaskSortFragment by resource id, casts it to
 * its field's type and stores it on the fragment, then returns an unbinder that nulls those same
 * fields. bind must run before the fragment uses any of these view fields. Each unbinder can be
 * used once, since a second unbind call throws. createUnbinder lets a subclass return its own
 * InnerUnbinder subclass to clear extra fields.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

public class ProjectFilterSubTaskSortFragment$$ViewBinder<T extends ProjectFilterSubTaskSortFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder only holds the target here, so creating it before the lookups changes nothing
    // if one of them fails.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The text argument names the field, so the failure Finder reports for a missing id or wrong
    // view type points at the field, not only at the id.
    target.mIvBack = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'"), R.id.iv_back, "field 'mIvBack'");
    target.mFlTop = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_top, "field 'mFlTop'"), R.id.fl_top, "field 'mFlTop'");
    // The divider is stored as a plain View, so unlike the other fields it needs no castView step.
    target.mVDivider = (View) finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    target.mRbSubTaskSortLastModified = (DrawableBoundsRadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_sub_task_sort_last_modified, "field 'mRbSubTaskSortLastModified'"), R.id.rb_sub_task_sort_last_modified, "field 'mRbSubTaskSortLastModified'");
    target.mRbSubTaskSortExpireDate = (DrawableBoundsRadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_sub_task_sort_expire_date, "field 'mRbSubTaskSortExpireDate'"), R.id.rb_sub_task_sort_expire_date, "field 'mRbSubTaskSortExpireDate'");
    target.mRbSubTaskSortCreateTime = (DrawableBoundsRadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_sub_task_sort_create_time, "field 'mRbSubTaskSortCreateTime'"), R.id.rb_sub_task_sort_create_time, "field 'mRbSubTaskSortCreateTime'");
    target.mRbSubTaskSortCharger = (DrawableBoundsRadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_sub_task_sort_charger, "field 'mRbSubTaskSortCharger'"), R.id.rb_sub_task_sort_charger, "field 'mRbSubTaskSortCharger'");
    target.mRbSubTaskSortLetter = (DrawableBoundsRadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_sub_task_sort_letter, "field 'mRbSubTaskSortLetter'"), R.id.rb_sub_task_sort_letter, "field 'mRbSubTaskSortLetter'");
    // The radio group is bound after its buttons; the fragment reads only the group's checked id,
    // not the button fields.
    target.mRgSubTaskSort = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.rg_sub_task_sort, "field 'mRgSubTaskSort'"), R.id.rg_sub_task_sort, "field 'mRgSubTaskSort'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ProjectFilterSubTaskSortFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran for this binding, so a repeated call fails instead
      // of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference releases the fragment and marks this unbinder as used.
      target = null;
    }

    /**
     * Must clear exactly the fields that bind sets, so no view outlives the layout it came from.
     */
    protected void unbind(T target) {
      target.mIvBack = null;
      target.mFlTop = null;
      target.mVDivider = null;
      target.mRbSubTaskSortLastModified = null;
      target.mRbSubTaskSortExpireDate = null;
      target.mRbSubTaskSortCreateTime = null;
      target.mRbSubTaskSortCharger = null;
      target.mRbSubTaskSortLetter = null;
      target.mRgSubTaskSort = null;
    }
  }
}
