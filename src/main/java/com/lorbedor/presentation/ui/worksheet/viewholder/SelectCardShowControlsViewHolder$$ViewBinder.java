/*
 * Binds the four views of SelectCardShowControlsViewHolder. Three are cast to ImageView or
 * TextView, and the divider is kept as a plain View. The returned InnerUnbinder nulls all four
 * fields on the first unbind and throws on any later one.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectCardShowControlsViewHolder$$ViewBinder<T extends SelectCardShowControlsViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_type, "field 'mIvType'");
    target.mIvType = finder.castView(view, R.id.iv_type, "field 'mIvType'");
    view = finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'");
    target.mTvControlName = finder.castView(view, R.id.tv_control_name, "field 'mTvControlName'");
    view = finder.findRequiredView(source, R.id.iv_selected, "field 'mIvSelected'");
    target.mIvSelected = finder.castView(view, R.id.iv_selected, "field 'mIvSelected'");
    view = finder.findRequiredView(source, R.id.divider, "field 'mDivider'");
    // The divider field is declared as View, so no castView is needed.
    target.mDivider = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SelectCardShowControlsViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target becomes null after the first call, which is what makes a second unbind throw.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must list every field that bind above sets, otherwise a view reference survives the unbind.
     */
    protected void unbind(T target) {
      target.mIvType = null;
      target.mTvControlName = null;
      target.mIvSelected = null;
      target.mDivider = null;
    }
  }
}
