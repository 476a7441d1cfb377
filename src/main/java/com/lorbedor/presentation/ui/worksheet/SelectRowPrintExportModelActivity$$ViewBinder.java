/*
 * Binds the views of the row print and export screen onto the activity's fields through
 * ButterKnife's Finder, and returns an Unbinder that clears them again. bind looks up every view
 * by its resource id, casting the typed ones, and fails if any id is absent from the source.
 * InnerUnbinder holds the activity until unbind nulls the same twelve fields that bind assigned.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectRowPrintExportModelActivity$$ViewBinder<T extends SelectRowPrintExportModelActivity> implements ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout without one of these ids fails the whole bind
   * instead of leaving a field null; the quoted field name is only used in that failure message.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    SelectRowPrintExportModelActivity$$ViewBinder.InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // mFileShareEmpty and mTopEmpty are plain View fields, so they are assigned without castView.
    view = finder.findRequiredView(source, R.id.file_share_empty, "field 'mFileShareEmpty'");
    target.mFileShareEmpty = view;
    view = finder.findRequiredView(source, R.id.top_empty, "field 'mTopEmpty'");
    target.mTopEmpty = view;
    view = finder.findRequiredView(source, R.id.tv_row_name, "field 'mTvRowName'");
    target.mTvRowName = finder.castView(view, R.id.tv_row_name, "field 'mTvRowName'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_export_pdf, "field 'mTvExportPdf'");
    target.mTvExportPdf = finder.castView(view, R.id.tv_export_pdf, "field 'mTvExportPdf'");
    view = finder.findRequiredView(source, R.id.ll_export_pdf, "field 'mLlExportPdf'");
    target.mLlExportPdf = finder.castView(view, R.id.ll_export_pdf, "field 'mLlExportPdf'");
    view = finder.findRequiredView(source, R.id.ll_export_word, "field 'mLlExportWord'");
    target.mLlExportWord = finder.castView(view, R.id.ll_export_word, "field 'mLlExportWord'");
    view = finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'");
    target.mLlContainer = finder.castView(view, R.id.ll_container, "field 'mLlContainer'");
    view = finder.findRequiredView(source, R.id.tv_no_templates, "field 'mTvNoTemplates'");
    target.mTvNoTemplates = finder.castView(view, R.id.tv_no_templates, "field 'mTvNoTemplates'");
    view = finder.findRequiredView(source, R.id.tv_print_code, "field 'mTvPrintCode'");
    target.mTvPrintCode = finder.castView(view, R.id.tv_print_code, "field 'mTvPrintCode'");
    view = finder.findRequiredView(source, R.id.ll_print_code, "field 'mLlPrintCode'");
    target.mLlPrintCode = finder.castView(view, R.id.ll_print_code, "field 'mLlPrintCode'");
    view = finder.findRequiredView(source, R.id.ll_export_excel, "field 'mLlExportExcel'");
    target.mLlExportExcel = finder.castView(view, R.id.ll_export_excel, "field 'mLlExportExcel'");
    return viewBinding;
  }

  /**
   * Kept as a separate protected hook so a subclass binder can return its own InnerUnbinder
   * subclass that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SelectRowPrintExportModelActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Only the first call does any work: target is nulled afterwards, so a second call throws
     * instead of silently running again.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must stay in step with bind: any field added there needs a matching null here, or the view
     * outlives the unbind.
     */
    protected void unbind(T target) {
      target.mFileShareEmpty = null;
      target.mTopEmpty = null;
      target.mTvRowName = null;
      target.mRecyclerView = null;
      target.mTvExportPdf = null;
      target.mLlExportPdf = null;
      target.mLlExportWord = null;
      target.mLlContainer = null;
      target.mTvNoTemplates = null;
      target.mTvPrintCode = null;
      target.mLlPrintCode = null;
      target.mLlExportExcel = null;
    }
  }
}
