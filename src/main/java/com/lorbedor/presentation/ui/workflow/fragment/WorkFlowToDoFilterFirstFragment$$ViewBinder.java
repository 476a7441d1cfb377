/*
 * Looks up each view field of the first filter fragment by resource id and stores it on the
 * fragment. It also routes clicks on the three status radio buttons to the fragment's onClick. The
 * unbinder keeps those three views so it can remove their listeners later, even after the
 * fragment's fields have been cleared. bind must run on an inflated layout, because
 * findRequiredView fails when an id is missing. unbind clears the listeners and fields and can be
 * called only once.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkFlowToDoFilterFirstFragment$$ViewBinder<T extends WorkFlowToDoFilterFirstFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mTvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mTvReset = finder.castView((View) finder.findRequiredView(source, R.id.tv_reset, "field 'mTvReset'"), R.id.tv_reset, "field 'mTvReset'");
    target.mTvConfirm = finder.castView((View) finder.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm'"), R.id.tv_confirm, "field 'mTvConfirm'");
    target.mLlBottom = finder.castView((View) finder.findRequiredView(source, R.id.ll_bottom, "field 'mLlBottom'"), R.id.ll_bottom, "field 'mLlBottom'");
    // Reused for the three views that need both a field and a click listener.
    View view;
    view = (View) finder.findRequiredView(source, R.id.rb_status_all, "field 'mRbStatusAll' and method 'onClick'");
    target.mRbStatusAll = finder.castView(view, R.id.rb_status_all, "field 'mRbStatusAll'");
    unbinder.viewRbStatusAll = view;
    // The debouncing listener ignores further clicks until the main thread re-enables clicks, so a
    // fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rb_status_wait_approval, "field 'mRbStatusWaitApproval' and method 'onClick'");
    target.mRbStatusWaitApproval = finder.castView(view, R.id.rb_status_wait_approval, "field 'mRbStatusWaitApproval'");
    unbinder.viewRbStatusWaitApproval = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rb_status_wait_input, "field 'mRbStatusWaitInput' and method 'onClick'");
    target.mRbStatusWaitInput = finder.castView(view, R.id.rb_status_wait_input, "field 'mRbStatusWaitInput'");
    unbinder.viewRbStatusWaitInput = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlStatus = finder.castView((View) finder.findRequiredView(source, R.id.ll_status, "field 'mLlStatus'"), R.id.ll_status, "field 'mLlStatus'");
    target.mTvAccountName = finder.castView((View) finder.findRequiredView(source, R.id.tv_account_name, "field 'mTvAccountName'"), R.id.tv_account_name, "field 'mTvAccountName'");
    target.mRlSelectCreateAccount = finder.castView((View) finder.findRequiredView(source, R.id.rl_select_create_account, "field 'mRlSelectCreateAccount'"), R.id.rl_select_create_account, "field 'mRlSelectCreateAccount'");
    target.mLlSelectCreateAccount = finder.castView((View) finder.findRequiredView(source, R.id.ll_select_create_account, "field 'mLlSelectCreateAccount'"), R.id.ll_select_create_account, "field 'mLlSelectCreateAccount'");
    target.mRecyclerViewApp = finder.castView((View) finder.findRequiredView(source, R.id.recycler_view_app, "field 'mRecyclerViewApp'"), R.id.recycler_view_app, "field 'mRecyclerViewApp'");
    target.mLlSelectApk = finder.castView((View) finder.findRequiredView(source, R.id.ll_select_apk, "field 'mLlSelectApk'"), R.id.ll_select_apk, "field 'mLlSelectApk'");
    // The shadow is kept as a plain View, so no cast is needed.
    target.mTabShadow = (View) finder.findRequiredView(source, R.id.tab_shadow, "field 'mTabShadow'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind, along with the three views whose listeners must be removed.
   */
  protected static class InnerUnbinder<T extends WorkFlowToDoFilterFirstFragment> implements Unbinder {
    private T target;

    View viewRbStatusAll;

    View viewRbStatusWaitApproval;

    View viewRbStatusWaitInput;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of clearing
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the stored views, because the matching fields on the target
     * are being nulled here.
     */
    protected void unbind(T target) {
      target.mTvTitle = null;
      target.mTvReset = null;
      target.mTvConfirm = null;
      target.mLlBottom = null;
      viewRbStatusAll.setOnClickListener(null);
      target.mRbStatusAll = null;
      viewRbStatusWaitApproval.setOnClickListener(null);
      target.mRbStatusWaitApproval = null;
      viewRbStatusWaitInput.setOnClickListener(null);
      target.mRbStatusWaitInput = null;
      target.mLlStatus = null;
      target.mTvAccountName = null;
      target.mRlSelectCreateAccount = null;
      target.mLlSelectCreateAccount = null;
      target.mRecyclerViewApp = null;
      target.mLlSelectApk = null;
      target.mTabShadow = null;
    }
  }
}
