/*
 * Looks up the six views of the template-selection screen by id, stores them in the activity's
 * fields, and returns an unbinder that nulls the same fields again. findRequiredView throws when
 * an id is missing from the layout, so the layout must contain every id listed here.
 */
package com.lorbedor.presentation.ui.workflow;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkFlowSelectTemplateActivity$$ViewBinder<T extends WorkFlowSelectTemplateActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first and keeps the target; only the unbinder can later clear the
    // fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each field is found, then cast to its declared type; a view of the wrong type fails at bind
    // time rather than on first use.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.iv_search, "field 'mIvSearch'");
    target.mIvSearch = finder.castView(view, R.id.iv_search, "field 'mIvSearch'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'");
    target.mEtContent = finder.castView(view, R.id.et_content, "field 'mEtContent'");
    view = finder.findRequiredView(source, R.id.iv_qr_code, "field 'mIvQrCode'");
    target.mIvQrCode = finder.castView(view, R.id.iv_qr_code, "field 'mIvQrCode'");
    view = finder.findRequiredView(source, R.id.rl_search, "field 'mRlSearch'");
    target.mRlSearch = finder.castView(view, R.id.rl_search, "field 'mRlSearch'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'mLlSearch'");
    target.mLlSearch = finder.castView(view, R.id.ll_search, "field 'mLlSearch'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WorkFlowSelectTemplateActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding works only once; a second call throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target marks this unbinder as used and releases the activity.
      target = null;
    }

    /**
     * Must null exactly the fields bound above; a field added to bind has to be cleared here as
     * well.
     */
    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mIvSearch = null;
      target.mEtContent = null;
      target.mIvQrCode = null;
      target.mRlSearch = null;
      target.mLlSearch = null;
    }
  }
}
