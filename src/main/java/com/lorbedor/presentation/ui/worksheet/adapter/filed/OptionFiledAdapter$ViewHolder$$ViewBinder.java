/*
 * Fills the view fields of an OptionFiledAdapter.ViewHolder from its row layout and clears them
 * again later. bind looks up each id through the Finder, casts the view to the field's type and
 * stores it on the target, then returns an InnerUnbinder holding that same target. Calling unbind
 * on it nulls every bound field and drops the target reference, so each unbinder can be used only
 * once.
 */
package com.lorbedor.presentation.ui.worksheet.adapter.filed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class OptionFiledAdapter$ViewHolder$$ViewBinder<T extends OptionFiledAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup but is returned only after every lookup succeeds;
    // findRequiredView throws for an id that is missing from the layout, so a row without one of
    // these views fails here instead of leaving a field null.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mImageDelete = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_delete, "field 'mImageDelete'"), R.id.image_delete, "field 'mImageDelete'");
    target.mIvBgColor = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_bg_color, "field 'mIvBgColor'"), R.id.iv_bg_color, "field 'mIvBgColor'");
    target.mIvControlType = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_control_type, "field 'mIvControlType'"), R.id.iv_control_type, "field 'mIvControlType'");
    target.mRlSingleChoiceColor = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_single_choice_color, "field 'mRlSingleChoiceColor'"), R.id.rl_single_choice_color, "field 'mRlSingleChoiceColor'");
    target.mIvMultipleChoice = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_multiple_choice, "field 'mIvMultipleChoice'"), R.id.iv_multiple_choice, "field 'mIvMultipleChoice'");
    target.mRlColor = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_color, "field 'mRlColor'"), R.id.rl_color, "field 'mRlColor'");
    target.mTvValue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_value, "field 'mTvValue'"), R.id.tv_value, "field 'mTvValue'");
    target.mTvCheck = (DrawableBoundsTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_check, "field 'mTvCheck'"), R.id.tv_check, "field 'mTvCheck'");
    return unbinder;
  }

  /**
   * Protected so a subclass can return its own InnerUnbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OptionFiledAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws, so the same bindings must not be
      // cleared twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Runs before target is nulled in unbind; a subclass can override it to clear more fields.
     */
    protected void unbind(T target) {
      target.mImageDelete = null;
      target.mIvBgColor = null;
      target.mIvControlType = null;
      target.mRlSingleChoiceColor = null;
      target.mIvMultipleChoice = null;
      target.mRlColor = null;
      target.mTvValue = null;
      target.mTvCheck = null;
    }
  }
}
