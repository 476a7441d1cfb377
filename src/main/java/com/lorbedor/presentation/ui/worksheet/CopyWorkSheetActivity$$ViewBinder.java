/*
 * Binds the views of CopyWorkSheetActivity's layout. bind looks up each view by id, requires it to
 * exist, casts it to the field's type and stores it in the activity's field. The returned unbinder
 * later nulls the same fields. The field description passed with every lookup is used in the error
 * message when a view is missing or has the wrong type.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class CopyWorkSheetActivity$$ViewBinder<T extends CopyWorkSheetActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and keeps a reference to the target until unbind
    // is called.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the layout, so every view listed here must
    // exist in activity_copy_worksheet.
    view = finder.findRequiredView(source, R.id.et_name, "field 'mEtName'");
    target.mEtName = (EditText) finder.castView(view, R.id.et_name, "field 'mEtName'");
    view = finder.findRequiredView(source, R.id.tv_project_name, "field 'mTvProjectName'");
    target.mTvProjectName = (TextView) finder.castView(view, R.id.tv_project_name, "field 'mTvProjectName'");
    view = finder.findRequiredView(source, R.id.rl_project_belong, "field 'mRlProjectBelong'");
    target.mRlProjectBelong = (RelativeLayout) finder.castView(view, R.id.rl_project_belong, "field 'mRlProjectBelong'");
    view = finder.findRequiredView(source, R.id.cb_data_name, "field 'mCbDataName'");
    target.mCbDataName = (CheckBox) finder.castView(view, R.id.cb_data_name, "field 'mCbDataName'");
    view = finder.findRequiredView(source, R.id.cb_sheet_desc, "field 'mCbSheetDesc'");
    target.mCbSheetDesc = (CheckBox) finder.castView(view, R.id.cb_sheet_desc, "field 'mCbSheetDesc'");
    view = finder.findRequiredView(source, R.id.iv_charger_avatar, "field 'mIvChargerAvatar'");
    target.mIvChargerAvatar = (RoundedImageView) finder.castView(view, R.id.iv_charger_avatar, "field 'mIvChargerAvatar'");
    view = finder.findRequiredView(source, R.id.cb_admin, "field 'mCbAdmin'");
    target.mCbAdmin = (CheckBox) finder.castView(view, R.id.cb_admin, "field 'mCbAdmin'");
    view = finder.findRequiredView(source, R.id.cb_sheet_member, "field 'mCbSheetMember'");
    target.mCbSheetMember = (CheckBox) finder.castView(view, R.id.cb_sheet_member, "field 'mCbSheetMember'");
    view = finder.findRequiredView(source, R.id.cb_sheet_datas, "field 'mCbSheetDatas'");
    target.mCbSheetDatas = (CheckBox) finder.castView(view, R.id.cb_sheet_datas, "field 'mCbSheetDatas'");
    view = finder.findRequiredView(source, R.id.tv_select_template, "field 'mTvSelectTemplate'");
    target.mTvSelectTemplate = (TextView) finder.castView(view, R.id.tv_select_template, "field 'mTvSelectTemplate'");
    view = finder.findRequiredView(source, R.id.rl_copy_template, "field 'mRlCopyTemplate'");
    target.mRlCopyTemplate = (RelativeLayout) finder.castView(view, R.id.rl_copy_template, "field 'mRlCopyTemplate'");
    view = finder.findRequiredView(source, R.id.rl_charger, "field 'mRlCharger'");
    target.mRlCharger = (RelativeLayout) finder.castView(view, R.id.rl_charger, "field 'mRlCharger'");
    return unbinder;
  }

  /**
   * A hook that lets a subclass supply an unbinder that also clears fields of its own.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound activity so that its view fields can be cleared exactly once.
   */
  protected static class InnerUnbinder<T extends CopyWorkSheetActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field that bind assigned; when a view is added to bind, it must also be cleared
     * here.
     */
    protected void unbind(T target) {
      target.mEtName = null;
      target.mTvProjectName = null;
      target.mRlProjectBelong = null;
      target.mCbDataName = null;
      target.mCbSheetDesc = null;
      target.mIvChargerAvatar = null;
      target.mCbAdmin = null;
      target.mCbSheetMember = null;
      target.mCbSheetDatas = null;
      target.mTvSelectTemplate = null;
      target.mRlCopyTemplate = null;
      target.mRlCharger = null;
    }
  }
}
