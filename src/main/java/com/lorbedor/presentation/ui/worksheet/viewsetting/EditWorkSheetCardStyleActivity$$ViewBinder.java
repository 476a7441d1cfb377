/*
 * ButterKnife view binder for EditWorkSheetCardStyleActivity. bind looks up each required view by
 * its id in source, casts it to the field's type and assigns it to the target's @BindView field.
 * It returns an InnerUnbinder that later clears those same fields.
 */
package com.lorbedor.presentation.ui.worksheet.viewsetting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;

public class EditWorkSheetCardStyleActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.viewsetting.EditWorkSheetCardStyleActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    com.lorbedor.presentation.ui.worksheet.viewsetting.EditWorkSheetCardStyleActivity$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view_preview, "field 'mRecyclerViewPreview'");
    target.mRecyclerViewPreview = (RecyclerView) finder.castView(view, R.id.recycler_view_preview, "field 'mRecyclerViewPreview'");
    view = finder.findRequiredView(source, R.id.tv_abstract_control_name, "field 'mTvAbstractControlName'");
    target.mTvAbstractControlName = (TextView) finder.castView(view, R.id.tv_abstract_control_name, "field 'mTvAbstractControlName'");
    view = finder.findRequiredView(source, R.id.ll_abstract, "field 'mLlAbstract'");
    target.mLlAbstract = (LinearLayout) finder.castView(view, R.id.ll_abstract, "field 'mLlAbstract'");
    view = finder.findRequiredView(source, R.id.tv_show_cover_control_name, "field 'mTvShowCoverControlName'");
    target.mTvShowCoverControlName = (TextView) finder.castView(view, R.id.tv_show_cover_control_name, "field 'mTvShowCoverControlName'");
    view = finder.findRequiredView(source, R.id.ll_show_cover, "field 'mLlShowCover'");
    target.mLlShowCover = (LinearLayout) finder.castView(view, R.id.ll_show_cover, "field 'mLlShowCover'");
    view = finder.findRequiredView(source, R.id.recycler_view_show_controls, "field 'mRecyclerViewShowControls'");
    target.mRecyclerViewShowControls = (RecyclerView) finder.castView(view, R.id.recycler_view_show_controls, "field 'mRecyclerViewShowControls'");
    view = finder.findRequiredView(source, R.id.ll_add_show_controls, "field 'mLlAddShowControls'");
    target.mLlAddShowControls = (LinearLayout) finder.castView(view, R.id.ll_add_show_controls, "field 'mLlAddShowControls'");
    view = finder.findRequiredView(source, R.id.tv_checkbox_control_name, "field 'mTvCheckboxControlName'");
    target.mTvCheckboxControlName = (TextView) finder.castView(view, R.id.tv_checkbox_control_name, "field 'mTvCheckboxControlName'");
    view = finder.findRequiredView(source, R.id.ll_check_box_control, "field 'mLlCheckBoxControl'");
    target.mLlCheckBoxControl = (LinearLayout) finder.castView(view, R.id.ll_check_box_control, "field 'mLlCheckBoxControl'");
    view = finder.findRequiredView(source, R.id.sb_show_control_name, "field 'mSbShowControlName'");
    target.mSbShowControlName = (SwitchButton) finder.castView(view, R.id.sb_show_control_name, "field 'mSbShowControlName'");
    view = finder.findRequiredView(source, R.id.ll_show_control_name, "field 'mLlShowControlName'");
    target.mLlShowControlName = (LinearLayout) finder.castView(view, R.id.ll_show_control_name, "field 'mLlShowControlName'");
    view = finder.findRequiredView(source, R.id.ll_grade_view, "field 'mLlGradeView'");
    target.mLlGradeView = (LinearLayout) finder.castView(view, R.id.ll_grade_view, "field 'mLlGradeView'");
    view = finder.findRequiredView(source, R.id.ll_select_check_box_control, "field 'mLlSelectCheckBoxControl'");
    target.mLlSelectCheckBoxControl = (LinearLayout) finder.castView(view, R.id.ll_select_check_box_control, "field 'mLlSelectCheckBoxControl'");

    return unbinder;
  }

  /**
   * Protected, so a subclass binder can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the target until unbind, then drops it.
   */
  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.viewsetting.EditWorkSheetCardStyleActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, since the target has already been cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields bind assigned, so the activity keeps no view references after
     * unbinding.
     */
    protected void unbind(T target) {
      target.mRecyclerViewPreview = null;
      target.mTvAbstractControlName = null;
      target.mLlAbstract = null;
      target.mTvShowCoverControlName = null;
      target.mLlShowCover = null;
      target.mRecyclerViewShowControls = null;
      target.mLlAddShowControls = null;
      target.mTvCheckboxControlName = null;
      target.mLlCheckBoxControl = null;
      target.mSbShowControlName = null;
      target.mLlShowControlName = null;
      target.mLlGradeView = null;
      target.mLlSelectCheckBoxControl = null;
    }
  }
}
