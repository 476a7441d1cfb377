/*
 * Connects the eight views of an AppWorkSheetViewHolder's layout to its fields by id, casting each
 * typed field. It returns an unbinder that holds the target and later nulls the same eight fields.
 * That unbinder clears its target after use, so a second unbind throws.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class AppWorkSheetViewHolder$$ViewBinder<T extends AppWorkSheetViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first but only stores the target; it is handed back after every
    // field is assigned.
    InnerUnbinder unbinder = createUnbinder(target);
    target.mIvExpend = finder.castView(finder.findRequiredView(source, R.id.iv_expend, "field 'mIvExpend'"), R.id.iv_expend, "field 'mIvExpend'");
    target.mTvSectionName = finder.castView(finder.findRequiredView(source, R.id.tv_section_name, "field 'mTvSectionName'"), R.id.tv_section_name, "field 'mTvSectionName'");
    target.mLlSection = finder.castView(finder.findRequiredView(source, R.id.ll_section, "field 'mLlSection'"), R.id.ll_section, "field 'mLlSection'");
    target.mLlParent = finder.castView(finder.findRequiredView(source, R.id.ll_parent, "field 'mLlParent'"), R.id.ll_parent, "field 'mLlParent'");
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    // mIvIcon and mIvWorksheetHide are extra views this holder binds beyond the group row's five
    // typed views.
    target.mIvIcon = finder.castView(finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'"), R.id.iv_icon, "field 'mIvIcon'");
    target.mIvWorksheetHide = finder.castView(finder.findRequiredView(source, R.id.iv_worksheet_hide, "field 'mIvWorksheetHide'"), R.id.iv_worksheet_hide, "field 'mIvWorksheetHide'");
    // mLineBottom is a plain View, so no cast is needed.
    target.mLineBottom = finder.findRequiredView(source, R.id.line_bottom, "field 'mLineBottom'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends AppWorkSheetViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The null target marks an unbinder that has already run, so reuse throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must null the same eight fields that bind assigns, or the holder keeps references to the
     * views.
     */
    protected void unbind(T target) {
      target.mIvExpend = null;
      target.mTvSectionName = null;
      target.mLlSection = null;
      target.mLlParent = null;
      target.mRecyclerView = null;
      target.mIvIcon = null;
      target.mIvWorksheetHide = null;
      target.mLineBottom = null;
    }
  }
}
