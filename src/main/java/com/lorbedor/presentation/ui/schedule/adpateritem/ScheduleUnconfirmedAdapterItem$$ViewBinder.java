/*
 * Binds the fifteen child views of an unconfirmed-invitation card onto the target item and returns
 * an unbinder that can clear them once. Twelve lookups go through castView into TextView or Button
 * fields. The last three, mDesView, mAddressView and mDivider, are stored as plain View with no
 * cast because those fields are declared as View. Each lookup is required, so bind throws at the
 * first id missing from source and the later fields stay unset. InnerUnbinder nulls the same
 * fifteen fields in the same order. It then drops its target, so a second unbind throws
 * IllegalStateException.
 */
package com.lorbedor.presentation.ui.schedule.adpateritem;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

@SuppressWarnings("unchecked")
public class ScheduleUnconfirmedAdapterItem$$ViewBinder<T extends ScheduleUnconfirmedAdapterItem> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    // The invitation sentence view comes first. The name, title, time, address and founder text
    // views follow it.
    view = finder.findRequiredView(source, R.id.tv_frag_schedule_unconfirm_name, "field 'name'");
    target.name = finder.castView(view, R.id.tv_frag_schedule_unconfirm_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.tv_frag_schedule_unconfirm_title, "field 'title'");
    target.title = finder.castView(view, R.id.tv_frag_schedule_unconfirm_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_frag_schedule_unconfirm_time, "field 'time'");
    target.time = finder.castView(view, R.id.tv_frag_schedule_unconfirm_time, "field 'time'");
    view = finder.findRequiredView(source, R.id.tv_frag_schedule_unconfirm_address, "field 'address'");
    target.address = finder.castView(view, R.id.tv_frag_schedule_unconfirm_address, "field 'address'");
    view = finder.findRequiredView(source, R.id.tv_frag_schedule_unconfirm_founder, "field 'founder'");
    target.founder = finder.castView(view, R.id.tv_frag_schedule_unconfirm_founder, "field 'founder'");
    // The confirm and unconfirm text views hold member name lists; the buttons for accepting and
    // refusing are bound separately below.
    view = finder.findRequiredView(source, R.id.tv_frag_schedule_unconfirm_confirm, "field 'confirm'");
    target.confirm = finder.castView(view, R.id.tv_frag_schedule_unconfirm_confirm, "field 'confirm'");
    view = finder.findRequiredView(source, R.id.tv_frag_schedule_unconfirm_unconfirm, "field 'unconfirm'");
    target.unconfirm = finder.castView(view, R.id.tv_frag_schedule_unconfirm_unconfirm, "field 'unconfirm'");
    view = finder.findRequiredView(source, R.id.tv_frag_schedule_unconfirm_description, "field 'description'");
    target.description = finder.castView(view, R.id.tv_frag_schedule_unconfirm_description, "field 'description'");
    view = finder.findRequiredView(source, R.id.tv_frag_schedule_unconfirm_create_datetime, "field 'createDatetime'");
    target.createDatetime = finder.castView(view, R.id.tv_frag_schedule_unconfirm_create_datetime, "field 'createDatetime'");
    // The two action buttons and the refused-state button share one spot in the card, and the item
    // toggles which of them is visible.
    view = finder.findRequiredView(source, R.id.btn_frag_schedule_unconfirm_refuse, "field 'btnRefuse'");
    target.btnRefuse = finder.castView(view, R.id.btn_frag_schedule_unconfirm_refuse, "field 'btnRefuse'");
    view = finder.findRequiredView(source, R.id.btn_frag_schedule_unconfirm_confirm, "field 'btnConfirm'");
    target.btnConfirm = finder.castView(view, R.id.btn_frag_schedule_unconfirm_confirm, "field 'btnConfirm'");
    view = finder.findRequiredView(source, R.id.btn_frag_schedule_refused, "field 'mBtnRefused'");
    target.mBtnRefused = finder.castView(view, R.id.btn_frag_schedule_refused, "field 'mBtnRefused'");
    // No castView is needed here because the target field is typed as View, so the found view is
    // assigned directly.
    view = finder.findRequiredView(source, R.id.ll_frag_schedule_unconfirmed_des, "field 'mDesView'");
    target.mDesView = view;
    view = finder.findRequiredView(source, R.id.ll_frag_schedule_unconfirmed_address, "field 'mAddressView'");
    target.mAddressView = view;
    // The divider is required as well, so every layout used with this binder must contain the
    // view_divider id.
    view = finder.findRequiredView(source, R.id.view_divider, "field 'mDivider'");
    target.mDivider = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ScheduleUnconfirmedAdapterItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Fails on a repeat call instead of silently nulling an already cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Every field set in bind is cleared here, so these two lists must stay in step when fields
     * change.
     */
    protected void unbind(T target) {
      target.name = null;
      target.title = null;
      target.time = null;
      target.address = null;
      target.founder = null;
      target.confirm = null;
      target.unconfirm = null;
      target.description = null;
      target.createDatetime = null;
      target.btnRefuse = null;
      target.btnConfirm = null;
      target.mBtnRefused = null;
      target.mDesView = null;
      target.mAddressView = null;
      target.mDivider = null;
    }
  }
}
