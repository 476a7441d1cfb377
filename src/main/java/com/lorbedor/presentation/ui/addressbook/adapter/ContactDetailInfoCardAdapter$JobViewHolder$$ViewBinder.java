/*
 * Fills the seven view fields of ContactDetailInfoCardAdapter.JobViewHolder from its item layout.
 * bind finds each field's view by id in the source, casts it to the field's type and assigns it to
 * the holder. It then returns an unbinder holding that holder. Calling unbind on it nulls those
 * seven fields and drops the holder; any later call throws.
 */
package com.lorbedor.presentation.ui.addressbook.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ContactDetailInfoCardAdapter$JobViewHolder$$ViewBinder<T extends ContactDetailInfoCardAdapter.JobViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id makes findRequiredView fail with the quoted field name, so each of these views
    // must exist in the job item layout.
    view = finder.findRequiredView(source, R.id.tv_company_name, "field 'mTvCompanyName'");
    target.mTvCompanyName = finder.castView(view, R.id.tv_company_name, "field 'mTvCompanyName'");
    view = finder.findRequiredView(source, R.id.tv_top_position, "field 'mTvTopPosition'");
    target.mTvTopPosition = finder.castView(view, R.id.tv_top_position, "field 'mTvTopPosition'");
    view = finder.findRequiredView(source, R.id.ll_top_position, "field 'mLlTopPosition'");
    target.mLlTopPosition = finder.castView(view, R.id.ll_top_position, "field 'mLlTopPosition'");
    view = finder.findRequiredView(source, R.id.tv_des, "field 'mTvDes'");
    target.mTvDes = finder.castView(view, R.id.tv_des, "field 'mTvDes'");
    view = finder.findRequiredView(source, R.id.ll_des, "field 'mLlDes'");
    target.mLlDes = finder.castView(view, R.id.ll_des, "field 'mLlDes'");
    view = finder.findRequiredView(source, R.id.tv_start_and_end_date, "field 'mTvStartAndEndDate'");
    target.mTvStartAndEndDate = finder.castView(view, R.id.tv_start_and_end_date, "field 'mTvStartAndEndDate'");
    view = finder.findRequiredView(source, R.id.ll_start_and_end_date, "field 'mLlStartAndEndDate'");
    target.mLlStartAndEndDate = finder.castView(view, R.id.ll_start_and_end_date, "field 'mLlStartAndEndDate'");
    return unbinder;
  }

  /**
   * Overridable so that a subclass binder can return an unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ContactDetailInfoCardAdapter.JobViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) {
          throw new IllegalStateException("Bindings already cleared.");
        }
      // The holder's fields are cleared first, since that step needs the reference this line then
      // drops.
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvCompanyName = null;
      target.mTvTopPosition = null;
      target.mLlTopPosition = null;
      target.mTvDes = null;
      target.mLlDes = null;
      target.mTvStartAndEndDate = null;
      target.mLlStartAndEndDate = null;
    }
  }
}
