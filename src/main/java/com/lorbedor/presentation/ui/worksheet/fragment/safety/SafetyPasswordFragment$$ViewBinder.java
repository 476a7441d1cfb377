/*
 * Binds SafetyPasswordFragment's view fields from an inflated layout and returns an unbinder that
 * clears them. Every id is looked up as required, cast and written straight into the
 * package-private field, including the edit-content layout. The returned InnerUnbinder keeps the
 * fragment only until its single unbind call.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.safety;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SafetyPasswordFragment$$ViewBinder<T extends SafetyPasswordFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder exists before any field is assigned, so it covers all of them.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // A missing id makes findRequiredView fail with the quoted field name. Every view listed here
    // must be present in fragment_safety_password.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_sub_btn, "field 'mTvSubBtn'");
    target.mTvSubBtn = finder.castView(view, R.id.tv_sub_btn, "field 'mTvSubBtn'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'");
    target.mEtContent = finder.castView(view, R.id.et_content, "field 'mEtContent'");
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel'");
    target.mBtnCancel = finder.castView(view, R.id.btn_cancel, "field 'mBtnCancel'");
    view = finder.findRequiredView(source, R.id.btn_next, "field 'mBtnNext'");
    target.mBtnNext = finder.castView(view, R.id.btn_next, "field 'mBtnNext'");
    view = finder.findRequiredView(source, R.id.iv_clear, "field 'mIvClear'");
    target.mIvClear = finder.castView(view, R.id.iv_clear, "field 'mIvClear'");
    view = finder.findRequiredView(source, R.id.layout_edit_content, "field 'mLayoutEditContent'");
    target.mLayoutEditContent = finder.castView(view, R.id.layout_edit_content, "field 'mLayoutEditContent'");
    view = finder.findRequiredView(source, R.id.cb_one_free_validate, "field 'mCbOneFreeValidate'");
    target.mCbOneFreeValidate = finder.castView(view, R.id.cb_one_free_validate, "field 'mCbOneFreeValidate'");
    view = finder.findRequiredView(source, R.id.layout_one_hour_free_validate, "field 'mLayoutOneHourFreeValidate'");
    target.mLayoutOneHourFreeValidate = finder.castView(view, R.id.layout_one_hour_free_validate, "field 'mLayoutOneHourFreeValidate'");
    return unbinder;
  }

  /**
   * An overridable factory, so a subclass binder can clear further fields through its own
   * unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SafetyPasswordFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Only one unbind is allowed. Nulling target afterwards makes a second call throw and drops
      // the reference to the fragment.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same nine fields that bind assigned. Keep the two lists in step when views are
     * added or removed.
     */
    protected void unbind(T target) {
      target.mTvTitle = null;
      target.mTvSubBtn = null;
      target.mEtContent = null;
      target.mBtnCancel = null;
      target.mBtnNext = null;
      target.mIvClear = null;
      target.mLayoutEditContent = null;
      target.mCbOneFreeValidate = null;
      target.mLayoutOneHourFreeValidate = null;
    }
  }
}
