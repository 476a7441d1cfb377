/*
 * Binds the eight view fields of ScheduleCategoryHeaderView to their layout ids and returns an
 * Unbinder that clears them. bind looks up each id as a required view in source, casts it to the
 * field's type and assigns it. A missing id makes findRequiredView fail with the field name in the
 * message. The returned InnerUnbinder holds the target until unbind nulls the same eight fields;
 * calling unbind a second time throws.
 */
package com.lorbedor.presentation.ui.schedule.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ScheduleCategoryHeaderView$$ViewBinder<T extends ScheduleCategoryHeaderView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup and is returned once all eight fields are set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each line follows the same pattern: find the view that must exist, cast it to the field type
    // and assign it; the quoted text names the field in any error.
    target.mImgItemScheduleCategoryWork = finder.castView((View) finder.findRequiredView(source, R.id.img_item_schedule_category_work, "field 'mImgItemScheduleCategoryWork'"), R.id.img_item_schedule_category_work, "field 'mImgItemScheduleCategoryWork'");
    target.mIvSelectTickWork = finder.castView((View) finder.findRequiredView(source, R.id.iv_select_tick_work, "field 'mIvSelectTickWork'"), R.id.iv_select_tick_work, "field 'mIvSelectTickWork'");
    target.mTvItemScheduleCategoryWork = finder.castView((View) finder.findRequiredView(source, R.id.tv_item_schedule_category_work, "field 'mTvItemScheduleCategoryWork'"), R.id.tv_item_schedule_category_work, "field 'mTvItemScheduleCategoryWork'");
    target.mImgItemScheduleCategoryTask = finder.castView((View) finder.findRequiredView(source, R.id.img_item_schedule_category_task, "field 'mImgItemScheduleCategoryTask'"), R.id.img_item_schedule_category_task, "field 'mImgItemScheduleCategoryTask'");
    target.mIvSelectTickTask = finder.castView((View) finder.findRequiredView(source, R.id.iv_select_tick_task, "field 'mIvSelectTickTask'"), R.id.iv_select_tick_task, "field 'mIvSelectTickTask'");
    target.mTvItemScheduleCategoryTask = finder.castView((View) finder.findRequiredView(source, R.id.tv_item_schedule_category_task, "field 'mTvItemScheduleCategoryTask'"), R.id.tv_item_schedule_category_task, "field 'mTvItemScheduleCategoryTask'");
    target.mRlScheduleWorkLayout = finder.castView((View) finder.findRequiredView(source, R.id.rl_schedule_work_layout, "field 'mRlScheduleWorkLayout'"), R.id.rl_schedule_work_layout, "field 'mRlScheduleWorkLayout'");
    target.mRlScheduleTaskLayout = finder.castView((View) finder.findRequiredView(source, R.id.rl_schedule_task_layout, "field 'mRlScheduleTaskLayout'"), R.id.rl_schedule_task_layout, "field 'mRlScheduleTaskLayout'");
    return unbinder;
  }

  /**
   * This method is protected so a subclass binder can supply its own unbinder, for example one
   * that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ScheduleCategoryHeaderView> implements Unbinder {
    /**
     * A null target means the bindings have already been cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The reference is dropped so that the unbinder no longer holds the view.
      target = null;
    }

    /**
     * This clears exactly the fields that bind sets, so a field added to bind must also be cleared
     * here.
     */
    protected void unbind(T target) {
      target.mImgItemScheduleCategoryWork = null;
      target.mIvSelectTickWork = null;
      target.mTvItemScheduleCategoryWork = null;
      target.mImgItemScheduleCategoryTask = null;
      target.mIvSelectTickTask = null;
      target.mTvItemScheduleCategoryTask = null;
      target.mRlScheduleWorkLayout = null;
      target.mRlScheduleTaskLayout = null;
    }
  }
}
