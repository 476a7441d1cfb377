/*
 * Connects the nine view fields of WorkSheetSearchHistoryListViewHolder to views in its item
 * layout, and later clears them. bind looks up each view by resource id in source, casts it to the
 * field's type and assigns it. It then returns an InnerUnbinder that holds the target, and calling
 * unbind on that object nulls the same nine fields. bind has to run before the holder touches any
 * of those fields. unbind works once per bind, because a second call finds the target already
 * cleared and throws.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
@SuppressWarnings("RedundantCast")
public class WorkSheetSearchHistoryListViewHolder$$ViewBinder<T extends WorkSheetSearchHistoryListViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder comes from the overridable createUnbinder, so a subclass can return its own
    // InnerUnbinder that clears extra fields.
    WorkSheetSearchHistoryListViewHolder$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the id is absent from source and puts the quoted field name in
    // that error; castView then converts the View to the field's declared type.
    target.mTvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mTvSubTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_sub_title, "field 'mTvSubTitle'"), R.id.tv_sub_title, "field 'mTvSubTitle'");
    target.mTvSubValue = finder.castView((View) finder.findRequiredView(source, R.id.tv_sub_value, "field 'mTvSubValue'"), R.id.tv_sub_value, "field 'mTvSubValue'");
    target.mTvThirdTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_third_title, "field 'mTvThirdTitle'"), R.id.tv_third_title, "field 'mTvThirdTitle'");
    target.mTvThirdValue = finder.castView((View) finder.findRequiredView(source, R.id.tv_third_value, "field 'mTvThirdValue'"), R.id.tv_third_value, "field 'mTvThirdValue'");
    target.mClRoot = finder.castView((View) finder.findRequiredView(source, R.id.cl_root, "field 'mClRoot'"), R.id.cl_root, "field 'mClRoot'");
    target.mFlEditTag = finder.castView((View) finder.findRequiredView(source, R.id.fl_edit_tag, "field 'mFlEditTag'"), R.id.fl_edit_tag, "field 'mFlEditTag'");
    target.mTvFourTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_four_title, "field 'mTvFourTitle'"), R.id.tv_four_title, "field 'mTvFourTitle'");
    target.mTvFourValue = finder.castView((View) finder.findRequiredView(source, R.id.tv_four_value, "field 'mTvFourValue'"), R.id.tv_four_value, "field 'mTvFourValue'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetSearchHistoryListViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a repeated call reaches this check instead of
      // writing into a holder whose bindings are gone.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvTitle = null;
      target.mTvSubTitle = null;
      target.mTvSubValue = null;
      target.mTvThirdTitle = null;
      target.mTvThirdValue = null;
      target.mClRoot = null;
      target.mFlEditTag = null;
      target.mTvFourTitle = null;
      target.mTvFourValue = null;
    }
  }
}
