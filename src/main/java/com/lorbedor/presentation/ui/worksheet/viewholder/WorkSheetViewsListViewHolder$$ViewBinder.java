/*
 * Looks up each of the eight views a WorkSheetViewsListViewHolder needs in its inflated layout by
 * resource id, casts it and stores it in the holder's matching field, then hands back an unbinder
 * that sets those same fields to null. bind creates the unbinder first through createUnbinder so a
 * subclass can supply its own InnerUnbinder, and that unbinder can be used only once.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetViewsListViewHolder$$ViewBinder<T extends WorkSheetViewsListViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws rather than returning null when the id is absent from source, and
    // the string names the field in that error.
    view = finder.findRequiredView(source, R.id.iv_sort, "field 'mIvSort'");
    target.mIvSort = finder.castView(view, R.id.iv_sort, "field 'mIvSort'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.iv_view_type, "field 'mIvViewType'");
    target.mIvViewType = finder.castView(view, R.id.iv_view_type, "field 'mIvViewType'");
    view = finder.findRequiredView(source, R.id.iv_divider, "field 'mIvDivider'");
    target.mIvDivider = finder.castView(view, R.id.iv_divider, "field 'mIvDivider'");
    view = finder.findRequiredView(source, R.id.iv_share_view, "field 'mIvShareView'");
    target.mIvShareView = finder.castView(view, R.id.iv_share_view, "field 'mIvShareView'");
    view = finder.findRequiredView(source, R.id.iv_setting, "field 'mIvSetting'");
    target.mIvSetting = finder.castView(view, R.id.iv_setting, "field 'mIvSetting'");
    view = finder.findRequiredView(source, R.id.iv_hide, "field 'mIvHide'");
    target.mIvHide = finder.castView(view, R.id.iv_hide, "field 'mIvHide'");
    view = finder.findRequiredView(source, R.id.ll_left_content, "field 'mLlLeftContent'");
    target.mLlLeftContent = finder.castView(view, R.id.ll_left_content, "field 'mLlLeftContent'");
    return unbinder;
  }

  /**
   * Overridable hook: a subclass that returns its own InnerUnbinder can null extra fields in
   * unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetViewsListViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here because target is cleared below after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same eight fields that bind filled, so the holder no longer keeps those views.
     */
    protected void unbind(T target) {
      target.mIvSort = null;
      target.mTvName = null;
      target.mIvViewType = null;
      target.mIvDivider = null;
      target.mIvShareView = null;
      target.mIvSetting = null;
      target.mIvHide = null;
      target.mLlLeftContent = null;
    }
  }
}
