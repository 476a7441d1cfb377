/*
 * Looks up twenty-six views of the workflow detail screen by id and stores them into the
 * activity's fields. The unbinder returned by bind nulls every one of them again. The views cover
 * the toolbar and shadow, the drawer and fragment containers, the refresh layout, the empty view,
 * and the approval action controls: submit, veto, pass, add, return, transfer, urge, revoke, vote
 * and restart. Every lookup is required, so the layout behind this activity must define all
 * twenty-six ids. A single missing id makes bind throw before any later field is set. bind and the
 * inner unbind must list the same fields, because anything bound but never cleared keeps its view
 * referenced after unbinding.
 */
package com.lorbedor.presentation.ui.workflow;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class WorkflowDetailActivity$$ViewBinder<T extends WorkflowDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and holds the target until unbind is called.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup names its field in the message, so a missing id reports which field could not be
    // bound.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, R.id.toolbar, "field 'mToolBar'");
    view = finder.findRequiredView(source, R.id.shadow_view, "field 'mShadowView'");
    // Stored without castView, so this field accepts any View subtype and no type check happens.
    target.mShadowView = view;
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit'");
    target.mTvSubmit = finder.castView(view, R.id.tv_submit, "field 'mTvSubmit'");
    view = finder.findRequiredView(source, R.id.tv_veto, "field 'mTvVeto'");
    target.mTvVeto = finder.castView(view, R.id.tv_veto, "field 'mTvVeto'");
    view = finder.findRequiredView(source, R.id.tv_pass, "field 'mTvPass'");
    target.mTvPass = finder.castView(view, R.id.tv_pass, "field 'mTvPass'");
    view = finder.findRequiredView(source, R.id.ll_approve, "field 'mLlApprove'");
    target.mLlApprove = finder.castView(view, R.id.ll_approve, "field 'mLlApprove'");
    // castView checks each found view against the field's declared type; a layout change that
    // swaps a view class fails here at bind time.
    view = finder.findRequiredView(source, R.id.cl_root, "field 'mClRoot'");
    target.mClRoot = finder.castView(view, R.id.cl_root, "field 'mClRoot'");
    view = finder.findRequiredView(source, R.id.fl_drawer_container, "field 'mFlDrawerContainer'");
    target.mFlDrawerContainer = finder.castView(view, R.id.fl_drawer_container, "field 'mFlDrawerContainer'");
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'mDrawerLayout'");
    target.mDrawerLayout = finder.castView(view, R.id.drawer_layout, "field 'mDrawerLayout'");
    view = finder.findRequiredView(source, R.id.fragment_container, "field 'mFragmentContainer'");
    target.mFragmentContainer = finder.castView(view, R.id.fragment_container, "field 'mFragmentContainer'");
    // The add-approval view and the return and transfer views below are separate fields, so each
    // needs its own id in the layout.
    view = finder.findRequiredView(source, R.id.tv_add_approval, "field 'mTvAddApproval'");
    target.mTvAddApproval = finder.castView(view, R.id.tv_add_approval, "field 'mTvAddApproval'");
    view = finder.findRequiredView(source, R.id.ll_return_approval, "field 'mLlReturnApproval'");
    target.mLlReturnApproval = finder.castView(view, R.id.ll_return_approval, "field 'mLlReturnApproval'");
    view = finder.findRequiredView(source, R.id.tv_return_approval, "field 'mTvReturnApproval'");
    target.mTvReturnApproval = finder.castView(view, R.id.tv_return_approval, "field 'mTvReturnApproval'");
    view = finder.findRequiredView(source, R.id.tv_transfer_to_other_approval, "field 'mTvTransferToOtherApproval'");
    target.mTvTransferToOtherApproval = finder.castView(view, R.id.tv_transfer_to_other_approval, "field 'mTvTransferToOtherApproval'");
    view = finder.findRequiredView(source, R.id.tv_transfer_to_other_edit, "field 'mTvTransferToOtherEdit'");
    target.mTvTransferToOtherEdit = finder.castView(view, R.id.tv_transfer_to_other_edit, "field 'mTvTransferToOtherEdit'");
    view = finder.findRequiredView(source, R.id.ll_urge, "field 'mLlUrge'");
    target.mLlUrge = finder.castView(view, R.id.ll_urge, "field 'mLlUrge'");
    view = finder.findRequiredView(source, R.id.ll_revoke, "field 'mLlRevoke'");
    target.mLlRevoke = finder.castView(view, R.id.ll_revoke, "field 'mLlRevoke'");
    view = finder.findRequiredView(source, R.id.ll_approver_revoke, "field 'mLlApproverRevoke'");
    target.mLlApproverRevoke = finder.castView(view, R.id.ll_approver_revoke, "field 'mLlApproverRevoke'");
    view = finder.findRequiredView(source, R.id.tv_urge, "field 'mTvUrge'");
    target.mTvUrge = finder.castView(view, R.id.tv_urge, "field 'mTvUrge'");
    // This field lacks the m prefix of its neighbours; the name in the message is the field name
    // as it stands.
    view = finder.findRequiredView(source, R.id.iv_more_action, "field 'ivMoreAction'");
    target.ivMoreAction = finder.castView(view, R.id.iv_more_action, "field 'ivMoreAction'");
    // The id refresh_layout feeds the field mSwipeRefresh; id and field names differ, so search by
    // id when tracing the layout.
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mSwipeRefresh'");
    target.mSwipeRefresh = finder.castView(view, R.id.refresh_layout, "field 'mSwipeRefresh'");
    view = finder.findRequiredView(source, R.id.ll_vote, "field 'mLlVote'");
    target.mLlVote = finder.castView(view, R.id.ll_vote, "field 'mLlVote'");
    view = finder.findRequiredView(source, R.id.ll_pass, "field 'mLlPass'");
    target.mLlPass = finder.castView(view, R.id.ll_pass, "field 'mLlPass'");
    view = finder.findRequiredView(source, R.id.tv_status_and_type, "field 'mTvStatusAndType'");
    target.mTvStatusAndType = finder.castView(view, R.id.tv_status_and_type, "field 'mTvStatusAndType'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'");
    target.mLlEmpty = finder.castView(view, R.id.ll_empty, "field 'mLlEmpty'");
    // Likewise the id ll_approval_restart feeds the field mLlBtnApprovalRestart.
    view = finder.findRequiredView(source, R.id.ll_approval_restart, "field 'mLlBtnApprovalRestart'");
    target.mLlBtnApprovalRestart = finder.castView(view, R.id.ll_approval_restart, "field 'mLlBtnApprovalRestart'");
    // All twenty-six fields are set once this line is reached; an exception above leaves the later
    // fields unassigned.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WorkflowDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws rather than silently clearing already-null fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target releases the activity and marks this unbinder as used.
      target = null;
    }

    /**
     * Clears the same twenty-six fields in the same order as bind; keep the two lists in step when
     * adding or removing a view.
     */
    protected void unbind(T target) {
      target.mToolBar = null;
      target.mShadowView = null;
      target.mTvSubmit = null;
      target.mTvVeto = null;
      target.mTvPass = null;
      target.mLlApprove = null;
      target.mClRoot = null;
      target.mFlDrawerContainer = null;
      target.mDrawerLayout = null;
      target.mFragmentContainer = null;
      target.mTvAddApproval = null;
      target.mLlReturnApproval = null;
      target.mTvReturnApproval = null;
      target.mTvTransferToOtherApproval = null;
      target.mTvTransferToOtherEdit = null;
      target.mLlUrge = null;
      target.mLlRevoke = null;
      target.mLlApproverRevoke = null;
      target.mTvUrge = null;
      target.ivMoreAction = null;
      target.mSwipeRefresh = null;
      target.mLlVote = null;
      target.mLlPass = null;
      target.mTvStatusAndType = null;
      target.mLlEmpty = null;
      target.mLlBtnApprovalRestart = null;
    }
  }
}
