/*
 * Connects each @Bind field of a QuickSearchTextViewHolder to its view in the row layout, and
 * later clears those fields. bind looks up each view by id through the Finder, casts it to the
 * field's type and returns an InnerUnbinder holding the target. Calling unbind on that
 * InnerUnbinder nulls the same seven fields. A second unbind call throws, because the target
 * reference is dropped after the first.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder.quicksearch;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class QuickSearchTextViewHolder$$ViewBinder<T extends QuickSearchTextViewHolder> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder only keeps the target reference, so creating it before the fields are assigned
    // is harmless.
    InnerUnbinder unbinder = createUnbinder(target);
    // findRequiredView fails when the id is absent from the layout, and the field description is
    // used in that error message.
    target.mTvControlName = finder.castView(finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'"), R.id.tv_control_name, "field 'mTvControlName'");
    target.mTvSelectedContent = finder.castView(finder.findRequiredView(source, R.id.tv_selected_content, "field 'mTvSelectedContent'"), R.id.tv_selected_content, "field 'mTvSelectedContent'");
    target.mTvExpend = finder.castView(finder.findRequiredView(source, R.id.tv_expend, "field 'mTvExpend'"), R.id.tv_expend, "field 'mTvExpend'");
    target.mLlRight = finder.castView(finder.findRequiredView(source, R.id.ll_right, "field 'mLlRight'"), R.id.ll_right, "field 'mLlRight'");
    target.mTvValue = finder.castView(finder.findRequiredView(source, R.id.tv_value, "field 'mTvValue'"), R.id.tv_value, "field 'mTvValue'");
    target.mLlValue = finder.castView(finder.findRequiredView(source, R.id.ll_value, "field 'mLlValue'"), R.id.ll_value, "field 'mLlValue'");
    target.mIvQr = finder.castView(finder.findRequiredView(source, R.id.iv_qr, "field 'mIvQr'"), R.id.iv_qr, "field 'mIvQr'");
    return unbinder;
  }

  /**
   * An overridable hook, so a subclass binder can supply an InnerUnbinder that also clears its own
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends QuickSearchTextViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
   public final void unbind() {
      // A null target marks bindings already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must list the same fields as bind so no view reference outlives the row.
     */
    protected void unbind(T target) {
      target.mTvControlName = null;
      target.mTvSelectedContent = null;
      target.mTvExpend = null;
      target.mLlRight = null;
      target.mTvValue = null;
      target.mLlValue = null;
      target.mIvQr = null;
    }
  }
}
