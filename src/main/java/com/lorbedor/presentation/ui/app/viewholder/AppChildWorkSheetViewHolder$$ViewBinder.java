/*
 * Assigns the four view fields of AppChildWorkSheetViewHolder from the item layout by id, and
 * returns an Unbinder that sets them back to null. bind must run before the holder touches those
 * fields, and unbind may run only once.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class AppChildWorkSheetViewHolder$$ViewBinder<T extends AppChildWorkSheetViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error naming the field when the id is absent, so the layout
    // must contain every id listed here.
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mIvIcon = finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.iv_worksheet_hide, "field 'mIvWorksheetHide'");
    target.mIvWorksheetHide = finder.castView(view, R.id.iv_worksheet_hide, "field 'mIvWorksheetHide'");
    view = finder.findRequiredView(source, R.id.line_bottom, "field 'mLineBottom'");
    // mLineBottom is declared as a plain View, so it is assigned without a cast.
    target.mLineBottom = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AppChildWorkSheetViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws because target is set to null after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mIvIcon = null;
      target.mTvName = null;
      target.mIvWorksheetHide = null;
      target.mLineBottom = null;
    }
  }
}
