/*
 * ButterKnife binder for WorkSheetSignatureBoardActivity. bind finds signature_view and tv_reinput
 * in source, casts each one to its field type and stores it on the activity. It returns an
 * InnerUnbinder that later sets both fields back to null. The field names passed in are used in
 * the messages thrown when a view is missing or has the wrong type.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.customview.MySignatureView;

public class WorkSheetSignatureBoardActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.WorkSheetSignatureBoardActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.signature_view, "field 'mSignatureView'");
    target.mSignatureView = (MySignatureView) finder.castView(view, R.id.signature_view, "field 'mSignatureView'");
    view = finder.findRequiredView(source, R.id.tv_reinput, "field 'mTvReinput'");
    target.mTvReinput = (TextView) finder.castView(view, R.id.tv_reinput, "field 'mTvReinput'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.WorkSheetSignatureBoardActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding works only once: target is set to null after the fields are cleared, so a second
      // call throws instead of clearing them again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mSignatureView = null;
      target.mTvReinput = null;
    }
  }
}
