/*
 * Looks up the six views of the edit-share-folder screen in a layout source, stores them in the
 * target activity's fields, and returns an unbinder that clears those same fields. bind must run
 * before the activity reads any of these fields, and the returned unbinder can be used once.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.memberlayout.CommonMemberLayout;

public class EditShareFolderActivity$$ViewBinder<T extends EditShareFolderActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that it keeps the target for the later unbind
    // call; subclasses can replace it through createUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each required lookup fails with the quoted field description if the id is missing from the
    // layout, so a renamed view id shows up at bind time rather than as a null field later.
    view = finder.findRequiredView(source, R.id.tv_folder_name, "field 'mTvFolderName'");
    target.mTvFolderName = finder.castView(view, R.id.tv_folder_name, "field 'mTvFolderName'");
    view = finder.findRequiredView(source, R.id.tv_company_name, "field 'mTvCompanyName'");
    target.mTvCompanyName = finder.castView(view, R.id.tv_company_name, "field 'mTvCompanyName'");
    view = finder.findRequiredView(source, R.id.btn_exit, "field 'mBtnExit'");
    target.mBtnExit = finder.castView(view, R.id.btn_exit, "field 'mBtnExit'");
    view = finder.findRequiredView(source, R.id.btn_delete, "field 'mBtnDelete'");
    target.mBtnDelete = finder.castView(view, R.id.btn_delete, "field 'mBtnDelete'");
    view = finder.findRequiredView(source, R.id.cml_members, "field 'mCommonMemberLayout'");
    target.mCommonMemberLayout = finder.castView(view, R.id.cml_members, "field 'mCommonMemberLayout'");
    view = finder.findRequiredView(source, R.id.ll_folder_name, "field 'mLlFolderName'");
    target.mLlFolderName = finder.castView(view, R.id.ll_folder_name, "field 'mLlFolderName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends EditShareFolderActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is set to null after the first clear.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvFolderName = null;
      target.mTvCompanyName = null;
      target.mBtnExit = null;
      target.mBtnDelete = null;
      target.mCommonMemberLayout = null;
      target.mLlFolderName = null;
    }
  }
}
