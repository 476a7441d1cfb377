/*
 * Attaches the three row views of SelectWorkSheetReportDateRangeViewHolder to its fields and
 * detaches them again. bind looks up each id in the given source, casts it to the field's type and
 * stores it on the target, then returns an InnerUnbinder that was created before those
 * assignments; calling that unbinder's unbind once nulls the same three fields.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class SelectWorkSheetReportDateRangeViewHolder$$ViewBinder<T extends SelectWorkSheetReportDateRangeViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder comes from the protected createUnbinder hook, so a subclass can return its own
    // InnerUnbinder subclass that clears more fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when tv_name is missing from the source, and castView fails when the
    // view is not a TextView, so a wrong layout breaks binding at once.
    target.mTvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
    target.mIvSelected = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_selected, "field 'mIvSelected'"), R.id.iv_selected, "field 'mIvSelected'");
    target.mTvValue = (DrawableBoundsTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_value, "field 'mTvValue'"), R.id.tv_value, "field 'mTvValue'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SelectWorkSheetReportDateRangeViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Only one unbind is allowed, because target is null after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mTvName = null;
      target.mIvSelected = null;
      target.mTvValue = null;
    }
  }
}
