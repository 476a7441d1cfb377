/*
 * Fills the three view fields of a CurrentWorkFlowNodeUserViewHolder from its row layout and
 * returns an Unbinder that clears them again. bind looks up each id through the Finder, casts it
 * and stores it on the holder. The returned InnerUnbinder keeps the holder until a single unbind
 * call nulls those same fields.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class CurrentWorkFlowNodeUserViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.CurrentWorkFlowNodeUserViewHolder> implements ViewBinder<T> {

  /**
   * Each view is found in source by its id and cast to the field's type. The quoted field name
   * goes with each lookup and cast so that a failure can name the field.
   */
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_selected, "field 'mIvSelected'");
    target.mIvSelected = finder.castView(view, R.id.iv_selected, "field 'mIvSelected'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own InnerUnbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.CurrentWorkFlowNodeUserViewHolder> implements Unbinder {

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call throws, because the first call clears the fields and then drops the target.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mIvSelected = null;
      target.mIvAvatar = null;
      target.mTvName = null;
    }
  }
}
