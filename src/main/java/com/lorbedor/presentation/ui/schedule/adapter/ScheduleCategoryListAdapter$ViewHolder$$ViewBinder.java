/*
 * Binds the four view fields of a ScheduleCategoryListAdapter.ViewHolder to views in an item
 * layout through a ButterKnife Finder, and returns an Unbinder that clears them later. bind looks
 * up each id as a required view, casts it to the field's type and stores it on the target.
 * InnerUnbinder keeps the target until unbind nulls the same four fields and drops its own
 * reference, so a second unbind call throws.
 */
package com.lorbedor.presentation.ui.schedule.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ScheduleCategoryListAdapter$ViewHolder$$ViewBinder<T extends ScheduleCategoryListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair looks up one id in source and then casts the found view; the quoted field name
    // only labels a failure message.
    view = finder.findRequiredView(source, R.id.img_item_schedule_category_work, "field 'img'");
    target.img = finder.castView(view, R.id.img_item_schedule_category_work, "field 'img'");
    view = finder.findRequiredView(source, R.id.iv_select_tick_work, "field 'tick'");
    target.tick = finder.castView(view, R.id.iv_select_tick_work, "field 'tick'");
    view = finder.findRequiredView(source, R.id.tv_item_schedule_category_work, "field 'tv'");
    target.tv = finder.castView(view, R.id.tv_item_schedule_category_work, "field 'tv'");
    view = finder.findRequiredView(source, R.id.iv_select_delete, "field 'mIvSelectDelete'");
    target.mIvSelectDelete = finder.castView(view, R.id.iv_select_delete, "field 'mIvSelectDelete'");
    return unbinder;
  }

  /**
   * bind returns whatever this method creates, so an override decides which unbinder clears the
   * target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ScheduleCategoryListAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran once for this binding.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after clearing is what makes a repeated unbind reach the throw
      // above.
      target = null;
    }

    /**
     * Clears exactly the fields bind filled, in the same order.
     */
    protected void unbind(T target) {
      target.img = null;
      target.tick = null;
      target.tv = null;
      target.mIvSelectDelete = null;
    }
  }
}
