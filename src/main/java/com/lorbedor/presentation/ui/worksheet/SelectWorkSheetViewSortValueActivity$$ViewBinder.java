/*
 * Wires the sort-value screen's six views into its fields and clears them again. bind looks up
 * each required view in the source by resource id, casts it and stores it on the target, then
 * returns an InnerUnbinder holding that target. Calling unbind on that object nulls the same six
 * fields and drops its reference, so a second call throws.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectWorkSheetViewSortValueActivity$$ViewBinder<T extends SelectWorkSheetViewSortValueActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder comes from the protected createUnbinder, so a subclass can return its own
    // InnerUnbinder with extra clearing.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair finds a view that must exist and then casts it to the field's type; the quoted
    // text names the field in the failure report.
    view = finder.findRequiredView(source, R.id.tv_asnc_true_value, "field 'mTvAsncTrueValue'");
    target.mTvAsncTrueValue = finder.castView(view, R.id.tv_asnc_true_value, "field 'mTvAsncTrueValue'");
    view = finder.findRequiredView(source, R.id.iv_asnc_true, "field 'mIvAsncTrue'");
    target.mIvAsncTrue = finder.castView(view, R.id.iv_asnc_true, "field 'mIvAsncTrue'");
    view = finder.findRequiredView(source, R.id.rl_asnc_true, "field 'mRlAsncTrue'");
    target.mRlAsncTrue = finder.castView(view, R.id.rl_asnc_true, "field 'mRlAsncTrue'");
    view = finder.findRequiredView(source, R.id.tv_asnc_false_value, "field 'mTvAsncFalseValue'");
    target.mTvAsncFalseValue = finder.castView(view, R.id.tv_asnc_false_value, "field 'mTvAsncFalseValue'");
    view = finder.findRequiredView(source, R.id.iv_asnc_false, "field 'mIvAsncFalse'");
    target.mIvAsncFalse = finder.castView(view, R.id.iv_asnc_false, "field 'mIvAsncFalse'");
    view = finder.findRequiredView(source, R.id.rl_asnc_false, "field 'mRlAsncFalse'");
    target.mRlAsncFalse = finder.castView(view, R.id.rl_asnc_false, "field 'mRlAsncFalse'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SelectWorkSheetViewSortValueActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that was already used, so a second unbind fails fast
      // instead of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must clear exactly the fields bind assigns; a newly bound view needs a matching line here.
     */
    protected void unbind(T target) {
      target.mTvAsncTrueValue = null;
      target.mIvAsncTrue = null;
      target.mRlAsncTrue = null;
      target.mTvAsncFalseValue = null;
      target.mIvAsncFalse = null;
      target.mRlAsncFalse = null;
    }
  }
}
