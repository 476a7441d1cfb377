/*
 * Binds the set-password fragment's two MaterialEditText fields and its finish Button by resource
 * id onto the fragment, then returns an unbinder that clears those fields again. findRequiredView
 * looks each view up in the source, and castView checks it against the field's type. Both calls
 * carry the quoted field name, which they use when they report a failure.
 */
package com.lorbedor.presentation.ui.login;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class RegisterSetPasswordFragment$$ViewBinder<T extends RegisterSetPasswordFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder keeps a reference to the same target, so a later unbind() clears exactly the
    // fields that this call fills.
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_register_set_password_name, "field 'mEtRegisterSetPasswordName'");
    target.mEtRegisterSetPasswordName = (MaterialEditText) finder.castView(view, R.id.et_register_set_password_name, "field 'mEtRegisterSetPasswordName'");
    view = finder.findRequiredView(source, R.id.et_register_set_password, "field 'mEtRegisterSetPassword'");
    target.mEtRegisterSetPassword = (MaterialEditText) finder.castView(view, R.id.et_register_set_password, "field 'mEtRegisterSetPassword'");
    view = finder.findRequiredView(source, R.id.btn_register_finish, "field 'mBtnRegisterFinish'");
    target.mBtnRegisterFinish = (Button) finder.castView(view, R.id.btn_register_finish, "field 'mBtnRegisterFinish'");
    return viewBinding;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends RegisterSetPasswordFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding works only once: target is nulled after the first call, so a second call throws
      // instead of running again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same three fields that bind sets, so the fragment holds no views after unbinding.
     */
    protected void unbind(T target) {
      target.mEtRegisterSetPasswordName = null;
      target.mEtRegisterSetPassword = null;
      target.mBtnRegisterFinish = null;
    }
  }
}
