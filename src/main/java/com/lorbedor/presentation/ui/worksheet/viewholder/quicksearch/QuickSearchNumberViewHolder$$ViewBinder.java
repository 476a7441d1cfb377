/*
 * Binds the nine view fields of QuickSearchNumberViewHolder by id from the given source and
 * returns an unbinder that clears them again. Each lookup goes through findRequiredView and
 * castView, so a missing id or a view of the wrong type stops binding at that field. The unbinder
 * keeps the target until its one allowed unbind call, which nulls all nine fields. Calling it
 * again throws IllegalStateException.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder.quicksearch;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class QuickSearchNumberViewHolder$$ViewBinder<T extends QuickSearchNumberViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mTvControlName = finder.castView(finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'"), R.id.tv_control_name, "field 'mTvControlName'");
    target.mTvSelectedContent = finder.castView(finder.findRequiredView(source, R.id.tv_selected_content, "field 'mTvSelectedContent'"), R.id.tv_selected_content, "field 'mTvSelectedContent'");
    target.mTvExpend = finder.castView(finder.findRequiredView(source, R.id.tv_expend, "field 'mTvExpend'"), R.id.tv_expend, "field 'mTvExpend'");
    target.mLlRight = finder.castView(finder.findRequiredView(source, R.id.ll_right, "field 'mLlRight'"), R.id.ll_right, "field 'mLlRight'");
    target.mTvNumerMin = finder.castView(finder.findRequiredView(source, R.id.tv_numer_min, "field 'mTvNumerMin'"), R.id.tv_numer_min, "field 'mTvNumerMin'");
    target.mTvNumerMax = finder.castView(finder.findRequiredView(source, R.id.tv_numer_max, "field 'mTvNumerMax'"), R.id.tv_numer_max, "field 'mTvNumerMax'");
    target.mLlNumerInRange = finder.castView(finder.findRequiredView(source, R.id.ll_numer_in_range, "field 'mLlNumerInRange'"), R.id.ll_numer_in_range, "field 'mLlNumerInRange'");
    target.mTvNumerValue = finder.castView(finder.findRequiredView(source, R.id.tv_numer_value, "field 'mTvNumerValue'"), R.id.tv_numer_value, "field 'mTvNumerValue'");
    target.mLlNumerValue = finder.castView(finder.findRequiredView(source, R.id.ll_numer_value, "field 'mLlNumerValue'"), R.id.ll_numer_value, "field 'mLlNumerValue'");
    return unbinder;
  }

  /**
   * Subclass hook for returning an unbinder that also clears added fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends QuickSearchNumberViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: it stays non-null until the first unbind, so only that
      // first call clears the fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Mirrors bind field for field; the three EditText fields and their containers must be cleared
     * here too, or the holder keeps its views.
     */
    protected void unbind(T target) {
      target.mTvControlName = null;
      target.mTvSelectedContent = null;
      target.mTvExpend = null;
      target.mLlRight = null;
      target.mTvNumerMin = null;
      target.mTvNumerMax = null;
      target.mLlNumerInRange = null;
      target.mTvNumerValue = null;
      target.mLlNumerValue = null;
    }
  }
}
