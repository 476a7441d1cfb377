/*
 * Looks up the worksheet holder's five views (icon, name, hidden marker, root layout and image
 * container) through the finder, casts each into its field and returns an unbinder that nulls all
 * five. The holder's constructor adjusts mTvWorksheetName and mImgContainer right after binding,
 * so those lookups have to succeed first.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class AppChildGradeWorkSheetListViewHolder$$ViewBinder<T extends AppChildGradeWorkSheetListViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Each lookup passes a field description that the finder reports when the id is missing, so a
    // failure names the field that could not be filled.
    view = finder.findRequiredView(source, R.id.iv_worksheet_icon, "field 'mIvWorksheetIcon'");
    target.mIvWorksheetIcon = finder.castView(view, R.id.iv_worksheet_icon, "field 'mIvWorksheetIcon'");
    view = finder.findRequiredView(source, R.id.tv_worksheet_name, "field 'mTvWorksheetName'");
    target.mTvWorksheetName = finder.castView(view, R.id.tv_worksheet_name, "field 'mTvWorksheetName'");
    view = finder.findRequiredView(source, R.id.iv_worksheet_hide, "field 'mIvWorksheetHide'");
    target.mIvWorksheetHide = finder.castView(view, R.id.iv_worksheet_hide, "field 'mIvWorksheetHide'");
    view = finder.findRequiredView(source, R.id.root_layout, "field 'mRootLayout'");
    target.mRootLayout = finder.castView(view, R.id.root_layout, "field 'mRootLayout'");
    view = finder.findRequiredView(source, R.id.ll_img_container, "field 'mImgContainer'");
    target.mImgContainer = finder.castView(view, R.id.ll_img_container, "field 'mImgContainer'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends AppChildGradeWorkSheetListViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The unbinder is single use: after the first call target is null and this check throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind((T) target);
      target = null;
    }

    protected void unbind(T target) {
      // The fields cleared here mirror the five assigned in bind, so adding a bound view means
      // adding it in both places.
      target.mIvWorksheetIcon = null;
      target.mTvWorksheetName = null;
      target.mIvWorksheetHide = null;
      target.mRootLayout = null;
      target.mImgContainer = null;
    }
  }
}
