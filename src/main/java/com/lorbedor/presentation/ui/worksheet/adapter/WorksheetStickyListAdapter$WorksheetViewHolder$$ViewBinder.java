/*
 * Looks up the worksheet item holder's image, title text, title row and avatar by id in the source
 * through the Finder, casts each to its field's type and assigns it to the target. The returned
 * InnerUnbinder holds the target until unbind nulls all four fields, and a repeated unbind is
 * rejected.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorksheetStickyListAdapter$WorksheetViewHolder$$ViewBinder<T extends WorksheetStickyListAdapter.WorksheetViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder keeps the target reference; it is returned only after all four views have been
    // found and assigned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mImageView = finder.castView(finder.findRequiredView(source, R.id.imageView, "field 'mImageView'"), R.id.imageView, "field 'mImageView'");
    target.mTvWorkSheetTitle = finder.castView(finder.findRequiredView(source, R.id.tv_work_sheet_title, "field 'mTvWorkSheetTitle'"), R.id.tv_work_sheet_title, "field 'mTvWorkSheetTitle'");
    target.mLlItemProjectTitle = finder.castView(finder.findRequiredView(source, R.id.ll_item_project_title, "field 'mLlItemProjectTitle'"), R.id.ll_item_project_title, "field 'mLlItemProjectTitle'");
    target.mIvAvatar = finder.castView(finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'"), R.id.iv_avatar, "field 'mIvAvatar'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder that also clears fields they add.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorksheetStickyListAdapter.WorksheetViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after clearing, so this check rejects any unbind after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Lists the same four fields bind sets; a field added to bind must be added here too.
     */
    protected void unbind(T target) {
      target.mImageView = null;
      target.mTvWorkSheetTitle = null;
      target.mLlItemProjectTitle = null;
      target.mIvAvatar = null;
    }
  }
}
