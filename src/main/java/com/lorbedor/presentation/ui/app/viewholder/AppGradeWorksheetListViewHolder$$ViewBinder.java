/*
 * Binds the five views of the worksheet-section row holder to its fields and returns an unbinder
 * that later clears the same fields. bind looks up each id in the source, casts the found view to
 * the field's declared type and assigns it. The returned InnerUnbinder keeps the target until
 * unbind nulls all five fields, so calls must run bind first and then unbind once.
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

public class AppGradeWorksheetListViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.app.viewholder.AppGradeWorksheetListViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws for an id absent from the inflated layout instead of returning null;
    // the quoted field name is used only in that error message.
    view = finder.findRequiredView(source, R.id.tv_section_name, "field 'mTvSectionName'");
    target.mTvSectionName = finder.castView(view, R.id.tv_section_name, "field 'mTvSectionName'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.iv_expend, "field 'mIvExpend'");
    target.mIvExpend = finder.castView(view, R.id.iv_expend, "field 'mIvExpend'");
    view = finder.findRequiredView(source, R.id.ll_section, "field 'mLlSection'");
    target.mLlSection = finder.castView(view, R.id.ll_section, "field 'mLlSection'");
    view = finder.findRequiredView(source, R.id.iv_worksheet_hide, "field 'mIvWorksheetHide'");
    target.mIvWorksheetHide = finder.castView(view, R.id.iv_worksheet_hide, "field 'mIvWorksheetHide'");
    return unbinder;
  }

  /**
   * Kept protected and separate so a subclass binder can supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.app.viewholder.AppGradeWorksheetListViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran on this instance, so a second call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference releases the holder and marks this unbinder as used.
      target = null;
    }

    protected void unbind(T target) {
      target.mTvSectionName = null;
      target.mRecyclerView = null;
      target.mIvExpend = null;
      target.mLlSection = null;
      target.mIvWorksheetHide = null;
    }
  }
}
