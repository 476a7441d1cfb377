/*
 * Fills the sort row holder's icon, name and direction-label fields from a row view, and clears
 * them again. bind finds each of the three views by id, casts it and stores it on the target, then
 * returns an InnerUnbinder holding that target. Its unbind nulls the same three fields.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectWStSortFiledViewHolder$$ViewBinder<T extends SelectWStSortFiledViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_type, "field 'mIvType'");
    target.mIvType = finder.castView(view, R.id.iv_type, "field 'mIvType'");
    view = finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'");
    target.mTvControlName = finder.castView(view, R.id.tv_control_name, "field 'mTvControlName'");
    // tv_asnc is looked up as required like the others, so a row view without that id makes bind
    // fail instead of leaving mTvAsnc null.
    view = finder.findRequiredView(source, R.id.tv_asnc, "field 'mTvAsnc'");
    target.mTvAsnc = finder.castView(view, R.id.tv_asnc, "field 'mTvAsnc'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SelectWStSortFiledViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Throws on a second call because target was nulled by the first, so each binding is
      // released once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mIvType = null;
      target.mTvControlName = null;
      target.mTvAsnc = null;
    }
  }
}
