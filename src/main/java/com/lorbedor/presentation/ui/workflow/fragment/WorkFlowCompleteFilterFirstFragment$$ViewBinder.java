/*
 * Puts the views of WorkFlowCompleteFilterFirstFragment's layout into the fragment's fields and
 * sets click listeners on its eleven radio buttons, then returns an unbinder that undoes both.
 * bind looks up each id in the source view, casts the view to the field's declared type and
 * assigns it. The seven handle-result buttons forward clicks to the fragment's onClick and the
 * four status buttons forward them to onClickStatus. Each clickable view is also recorded in the
 * InnerUnbinder, so unbind can remove its listener without going through the fragment's fields.
 * unbind may run once per bind; a second call throws.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

/**
 * T only has to extend the fragment, since every field written here is declared on
 * WorkFlowCompleteFilterFirstFragment itself.
 */
public class WorkFlowCompleteFilterFirstFragment$$ViewBinder<T extends WorkFlowCompleteFilterFirstFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created before any lookup so each clickable view can be recorded in it as soon as it is
    // found; if a lookup throws partway through, the partly filled unbinder is never returned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Reused for each view that also gets a listener: the same reference is cast into the field,
    // stored in the unbinder and given the listener.
    View view;
    // findRequiredView fails with this description if the id is absent from source, and castView
    // fails if the view is not the field's declared type, so a layout that lacks any of these ids
    // cannot bind quietly.
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mTvReset = finder.castView(finder.findRequiredView(source, R.id.tv_reset, "field 'mTvReset'"), R.id.tv_reset, "field 'mTvReset'");
    target.mTvConfirm = finder.castView(finder.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm'"), R.id.tv_confirm, "field 'mTvConfirm'");
    target.mLlBottom = finder.castView(finder.findRequiredView(source, R.id.ll_bottom, "field 'mLlBottom'"), R.id.ll_bottom, "field 'mLlBottom'");
    // The description names both the field and the handler, so an error for a missing view reports
    // everything that depended on it.
    view = finder.findRequiredView(source, R.id.rb_handle_result_all, "field 'mRbHandleResultAll' and method 'onClick'");
    target.mRbHandleResultAll = finder.castView(view, R.id.rb_handle_result_all, "field 'mRbHandleResultAll'");
    unbinder.handleResultAllView = view;
    // DebouncingOnClickListener suppresses a click that follows another too closely before it
    // forwards the click; the clicked view is passed on so onClick can tell the seven
    // handle-result buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_handle_result_input, "field 'mRbHandleResultInput' and method 'onClick'");
    target.mRbHandleResultInput = finder.castView(view, R.id.rb_handle_result_input, "field 'mRbHandleResultInput'");
    unbinder.handleResultInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_handle_result_approval, "field 'mRbHandleResultApproval' and method 'onClick'");
    target.mRbHandleResultApproval = finder.castView(view, R.id.rb_handle_result_approval, "field 'mRbHandleResultApproval'");
    unbinder.handleResultApprovalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_handle_result_refuse, "field 'mRbHandleResultRefuse' and method 'onClick'");
    target.mRbHandleResultRefuse = finder.castView(view, R.id.rb_handle_result_refuse, "field 'mRbHandleResultRefuse'");
    unbinder.handleResultRefuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Container layouts are bound without listeners; the fragment only changes their visibility
    // according to its filter type.
    target.mLlHandleResult = finder.castView(finder.findRequiredView(source, R.id.ll_handle_result, "field 'mLlHandleResult'"), R.id.ll_handle_result, "field 'mLlHandleResult'");
    // Status buttons go to onClickStatus rather than onClick, so each group writes a different
    // field of the filter.
    view = finder.findRequiredView(source, R.id.rb_status_all, "field 'mRbStatusAll' and method 'onClickStatus'");
    target.mRbStatusAll = finder.castView(view, R.id.rb_status_all, "field 'mRbStatusAll'");
    unbinder.statusAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStatus(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_status_passed, "field 'mRbStatusPassed' and method 'onClickStatus'");
    target.mRbStatusPassed = finder.castView(view, R.id.rb_status_passed, "field 'mRbStatusPassed'");
    unbinder.statusPassedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStatus(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_status_refused, "field 'mRbStatusRefused' and method 'onClickStatus'");
    target.mRbStatusRefused = finder.castView(view, R.id.rb_status_refused, "field 'mRbStatusRefused'");
    unbinder.statusRefusedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStatus(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_status_stoped, "field 'mRbStatusStoped' and method 'onClickStatus'");
    target.mRbStatusStoped = finder.castView(view, R.id.rb_status_stoped, "field 'mRbStatusStoped'");
    unbinder.statusStopedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStatus(p0);
      }
    });
    target.mLlStatus = finder.castView(finder.findRequiredView(source, R.id.ll_status, "field 'mLlStatus'"), R.id.ll_status, "field 'mLlStatus'");
    target.mTvApkName = finder.castView(finder.findRequiredView(source, R.id.tv_apk_name, "field 'mTvApkName'"), R.id.tv_apk_name, "field 'mTvApkName'");
    target.mRlSelectApk = finder.castView(finder.findRequiredView(source, R.id.rl_select_apk, "field 'mRlSelectApk'"), R.id.rl_select_apk, "field 'mRlSelectApk'");
    target.mLlSelectApk = finder.castView(finder.findRequiredView(source, R.id.ll_select_apk, "field 'mLlSelectApk'"), R.id.ll_select_apk, "field 'mLlSelectApk'");
    target.mTvAccountName = finder.castView(finder.findRequiredView(source, R.id.tv_account_name, "field 'mTvAccountName'"), R.id.tv_account_name, "field 'mTvAccountName'");
    target.mRlSelectCreateAccount = finder.castView(finder.findRequiredView(source, R.id.rl_select_create_account, "field 'mRlSelectCreateAccount'"), R.id.rl_select_create_account, "field 'mRlSelectCreateAccount'");
    // Assigned without castView because the field's declared type is plain View; the same holds
    // for mTabShadow below.
    target.mVDivider = finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    target.mLlSelectCreateAccount = finder.castView(finder.findRequiredView(source, R.id.ll_select_create_account, "field 'mLlSelectCreateAccount'"), R.id.ll_select_create_account, "field 'mLlSelectCreateAccount'");
    target.mScrollView = finder.castView(finder.findRequiredView(source, R.id.scroll_view, "field 'mScrollView'"), R.id.scroll_view, "field 'mScrollView'");
    target.mTabShadow = finder.findRequiredView(source, R.id.tab_shadow, "field 'mTabShadow'");
    // These three further handle-result buttons also forward to onClick, and unbind must clear
    // their listeners just like those of the first four.
    view = finder.findRequiredView(source, R.id.rb_handle_result_other_input, "field 'mRbHandleResultOtherInput' and method 'onClick'");
    target.mRbHandleResultOtherInput = finder.castView(view, R.id.rb_handle_result_other_input, "field 'mRbHandleResultOtherInput'");
    unbinder.handleResultOtherInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_handle_result_other_approval, "field 'mRbHandleResultOtherApproval' and method 'onClick'");
    target.mRbHandleResultOtherApproval = finder.castView(view, R.id.rb_handle_result_other_approval, "field 'mRbHandleResultOtherApproval'");
    unbinder.handleResultOtherApprovalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_handle_result_other_ad_sign, "field 'mRbHandleResultOtherAdSign' and method 'onClick'");
    target.mRbHandleResultOtherAdSign = finder.castView(view, R.id.rb_handle_result_other_ad_sign, "field 'mRbHandleResultOtherAdSign'");
    unbinder.handleResultOtherAdSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTimeDuration = finder.castView(finder.findRequiredView(source, R.id.tv_time_duration, "field 'mTvTimeDuration'"), R.id.tv_time_duration, "field 'mTvTimeDuration'");
    target.mRlSelectTimeDuration = finder.castView(finder.findRequiredView(source, R.id.rl_select_time_duration, "field 'mRlSelectTimeDuration'"), R.id.rl_select_time_duration, "field 'mRlSelectTimeDuration'");
    target.mLlTimeDuration = finder.castView(finder.findRequiredView(source, R.id.ll_time_duration, "field 'mLlTimeDuration'"), R.id.ll_time_duration, "field 'mLlTimeDuration'");
    // The caller holds this and calls unbind once the view is torn down.
    return unbinder;
  }

  /**
   * Hook that lets a subclass binder supply its own InnerUnbinder, for example one that overrides
   * unbind(T) to clear more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the eleven clickable views from bind until unbind.
   */
  protected static class InnerUnbinder<T extends WorkFlowCompleteFilterFirstFragment> implements Unbinder {
    /**
     * Set to null by the first unbind and used as the already-unbound marker.
     */
    private T target;

    /**
     * Package-private so bind in the outer class can fill these in; each one is the exact view
     * that received a listener.
     */
    View handleResultAllView;

    View handleResultInputView;

    View handleResultApprovalView;

    View handleResultRefuseView;

    View statusAllView;

    View statusPassedView;

    View statusRefusedView;

    View statusStopedView;

    View handleResultOtherInputView;

    View handleResultOtherApprovalView;

    View handleResultOtherAdSignView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call would otherwise run with a null target, so unbinding twice is reported as an
      // error instead.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The fields are cleared before the target reference is dropped, so an override of unbind(T)
      // still receives the target.
      unbind(target);
      target = null;
    }

    /**
     * Expects every recorded view to be non-null, which holds after a bind that completed. Each
     * listener is removed before its field is nulled, so the anonymous listeners, which capture
     * target, no longer hold a reference to the fragment through its views.
     */
    protected void unbind(T target) {
      target.mTvTitle = null;
      target.mTvReset = null;
      target.mTvConfirm = null;
      target.mLlBottom = null;
      handleResultAllView.setOnClickListener(null);
      target.mRbHandleResultAll = null;
      handleResultInputView.setOnClickListener(null);
      target.mRbHandleResultInput = null;
      handleResultApprovalView.setOnClickListener(null);
      target.mRbHandleResultApproval = null;
      handleResultRefuseView.setOnClickListener(null);
      target.mRbHandleResultRefuse = null;
      target.mLlHandleResult = null;
      statusAllView.setOnClickListener(null);
      target.mRbStatusAll = null;
      statusPassedView.setOnClickListener(null);
      target.mRbStatusPassed = null;
      statusRefusedView.setOnClickListener(null);
      target.mRbStatusRefused = null;
      statusStopedView.setOnClickListener(null);
      target.mRbStatusStoped = null;
      target.mLlStatus = null;
      target.mTvApkName = null;
      target.mRlSelectApk = null;
      target.mLlSelectApk = null;
      target.mTvAccountName = null;
      target.mRlSelectCreateAccount = null;
      target.mVDivider = null;
      target.mLlSelectCreateAccount = null;
      target.mScrollView = null;
      target.mTabShadow = null;
      handleResultOtherInputView.setOnClickListener(null);
      target.mRbHandleResultOtherInput = null;
      handleResultOtherApprovalView.setOnClickListener(null);
      target.mRbHandleResultOtherApproval = null;
      handleResultOtherAdSignView.setOnClickListener(null);
      target.mRbHandleResultOtherAdSign = null;
      target.mTvTimeDuration = null;
      target.mRlSelectTimeDuration = null;
      target.mLlTimeDuration = null;
    }
  }
}
