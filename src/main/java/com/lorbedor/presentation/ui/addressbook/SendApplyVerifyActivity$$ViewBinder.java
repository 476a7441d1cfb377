/*
 * Binds SendApplyVerifyActivity's five view fields from its layout and clears them again. bind
 * looks up each id as a required view and casts it to the field's widget type. It returns an
 * InnerUnbinder that holds the target; that unbinder's unbind() sets the same fields to null and
 * may run only once.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SendApplyVerifyActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.addressbook.SendApplyVerifyActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each id must be present in the source; the quoted field description identifies the field in
    // the failure message.
    view = finder.findRequiredView(source, R.id.et_apply_msg, "field 'mEtApplyMsg'");
    target.mEtApplyMsg = (EditText) finder.castView(view, R.id.et_apply_msg, "field 'mEtApplyMsg'");
    view = finder.findRequiredView(source, R.id.iv_delete_all_text, "field 'mIvDeleteAllText'");
    target.mIvDeleteAllText = (ImageView) finder.castView(view, R.id.iv_delete_all_text, "field 'mIvDeleteAllText'");
    view = finder.findRequiredView(source, R.id.et_company, "field 'mEtCompany'");
    target.mEtCompany = (EditText) finder.castView(view, R.id.et_company, "field 'mEtCompany'");
    view = finder.findRequiredView(source, R.id.et_job, "field 'mEtJob'");
    target.mEtJob = (EditText) finder.castView(view, R.id.et_job, "field 'mEtJob'");
    view = finder.findRequiredView(source, R.id.ll_work_info, "field 'mLlWorkInfo'");
    target.mLlWorkInfo = (LinearLayout) finder.castView(view, R.id.ll_work_info, "field 'mLlWorkInfo'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an InnerUnbinder subclass that clears further fields
   * through unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.addressbook.SendApplyVerifyActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is dropped after the first unbind, so a second call throws instead of clearing
      // the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mEtApplyMsg = null;
      target.mIvDeleteAllText = null;
      target.mEtCompany = null;
      target.mEtJob = null;
      target.mLlWorkInfo = null;
    }
  }
}
