/*
 * Connects a SelectOcrControlResultDialogFragment to its layout views and later releases them.
 * bind looks up five views by id in the source, casts each one to its field type and stores it on
 * the target. It then returns an InnerUnbinder that holds the target. Calling unbind on that
 * object nulls the same five fields, and it can be called only once.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectOcrControlResultDialogFragment$$ViewBinder<T extends SelectOcrControlResultDialogFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Every field uses findRequiredView, so a layout that lacks any of these ids fails at bind
    // time instead of leaving a null field. The string names the field in that error.
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm'");
    target.mTvConfirm = (TextView) finder.castView(view, R.id.tv_confirm, "field 'mTvConfirm'");
    view = finder.findRequiredView(source, R.id.rl_top, "field 'mRlTop'");
    target.mRlTop = (RelativeLayout) finder.castView(view, R.id.rl_top, "field 'mRlTop'");
    view = finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    // There is no cast here because the mVDivider field is typed as a plain View.
    target.mVDivider = view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'");
    target.mLlEmpty = (LinearLayout) finder.castView(view, R.id.ll_empty, "field 'mLlEmpty'");
    return unbinder;
  }

  /**
   * A subclass binder can override this hook to return its own InnerUnbinder, which can clear
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SelectOcrControlResultDialogFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a second call throws instead of clearing
      // the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvConfirm = null;
      target.mRlTop = null;
      target.mVDivider = null;
      target.mRecyclerView = null;
      target.mLlEmpty = null;
    }
  }
}
