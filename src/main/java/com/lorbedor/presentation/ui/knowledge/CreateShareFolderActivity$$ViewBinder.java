/*
 * View binding for CreateShareFolderActivity. bind looks up six views by id and assigns them to
 * the activity's package-visible fields, and the returned unbinder nulls the same fields. The
 * field-name strings are used only in error messages for missing or mistyped views.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.memberlayout.CommonMemberLayout;

public class CreateShareFolderActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.knowledge.CreateShareFolderActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first, so a subclass can substitute its own unbinder through createUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the layout lacks the id, so every one of these views must exist.
    view = finder.findRequiredView(source, R.id.tv_folder_create_name_label, "field 'mTvFolderCreateNameLabel'");
    target.mTvFolderCreateNameLabel = (TextView) finder.castView(view, R.id.tv_folder_create_name_label, "field 'mTvFolderCreateNameLabel'");
    view = finder.findRequiredView(source, R.id.et_folder_create_name, "field 'mEtFolderCreateName'");
    target.mEtFolderCreateName = (EditText) finder.castView(view, R.id.et_folder_create_name, "field 'mEtFolderCreateName'");
    view = finder.findRequiredView(source, R.id.company_name, "field 'mCompanyName'");
    target.mCompanyName = (TextView) finder.castView(view, R.id.company_name, "field 'mCompanyName'");
    view = finder.findRequiredView(source, R.id.rl_folder_create_member, "field 'mRlFolderCreateMember'");
    target.mRlFolderCreateMember = (RelativeLayout) finder.castView(view, R.id.rl_folder_create_member, "field 'mRlFolderCreateMember'");
    view = finder.findRequiredView(source, R.id.rl_select_company, "field 'mRlSelectCompany'");
    target.mRlSelectCompany = (RelativeLayout) finder.castView(view, R.id.rl_select_company, "field 'mRlSelectCompany'");
    view = finder.findRequiredView(source, R.id.cml_members, "field 'mCommonMemberLayout'");
    // CommonMemberLayout is assigned as a raw type into the field typed
    // CommonMemberLayout<FolderMember>.
    target.mCommonMemberLayout = (CommonMemberLayout) finder.castView(view, R.id.cml_members, "field 'mCommonMemberLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.knowledge.CreateShareFolderActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because target is nulled after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields set in bind, so the activity no longer references its views.
     */
    protected void unbind(T target) {
      target.mTvFolderCreateNameLabel = null;
      target.mEtFolderCreateName = null;
      target.mCompanyName = null;
      target.mRlFolderCreateMember = null;
      target.mRlSelectCompany = null;
      target.mCommonMemberLayout = null;
    }
  }
}
