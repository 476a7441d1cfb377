/*
 * Connects each annotated view field of the row view holder to its view in the inflated step
 * layout, and returns an unbinder that later clears those same fields. bind creates the unbinder
 * for the target first, then looks up every view by id in the source, casts it to the field's
 * declared type and assigns it. The unbinder holds the target until unbind is called once, and its
 * unbind nulls the same thirty fields that bind fills. The two lists must therefore change
 * together whenever a field or id is added or removed.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

/**
 * The type parameter lets a subclass of the view holder reuse these bindings; the class has no
 * fields of its own, so one instance can bind any number of targets.
 */
public class RowWorkFlowMoreNodeListViewHolder$$ViewBinder<T extends RowWorkFlowMoreNodeListViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is built before any field is assigned; if a required view is missing or has the
    // wrong type, the lookup throws, no unbinder is returned and the fields assigned before that
    // point stay set on the target.
    Unbinder unbinder=createUnbinder(target);
    // Each line finds a view by id, failing with the quoted field description if the layout lacks
    // it, then casts it to the field type; the description is passed twice so both the
    // missing-view and the wrong-type errors name the field.
    target.mTv1 = (TextView)finder.castView((View) finder.findRequiredView(source, R.id.tv1, "field 'mTv1'"), R.id.tv1, "field 'mTv1'");
    target.mTvCurrentItemName = (TextView)finder.castView((View) finder.findRequiredView(source, R.id.tv_current_item_name, "field 'mTvCurrentItemName'"), R.id.tv_current_item_name, "field 'mTvCurrentItemName'");
    target.mViewCurrentItem = (ConstraintLayout)finder.castView((View) finder.findRequiredView(source, R.id.view_current_item, "field 'mViewCurrentItem'"), R.id.view_current_item, "field 'mViewCurrentItem'");
    target.mTv2 = (TextView)finder.castView((View) finder.findRequiredView(source, R.id.tv2, "field 'mTv2'"), R.id.tv2, "field 'mTv2'");
    target.mRvApprovalMember = (RecyclerView)finder.castView((View) finder.findRequiredView(source, R.id.rv_approval_member, "field 'mRvApprovalMember'"), R.id.rv_approval_member, "field 'mRvApprovalMember'");
    target.mViewApprovalUsers = (ConstraintLayout)finder.castView((View) finder.findRequiredView(source, R.id.view_approval_users, "field 'mViewApprovalUsers'"), R.id.view_approval_users, "field 'mViewApprovalUsers'");
    target.mTv3 = (TextView)finder.castView((View) finder.findRequiredView(source, R.id.tv3, "field 'mTv3'"), R.id.tv3, "field 'mTv3'");
    target.mTvHandleStartTime = (TextView)finder.castView((View) finder.findRequiredView(source, R.id.tv_handle_start_time, "field 'mTvHandleStartTime'"), R.id.tv_handle_start_time, "field 'mTvHandleStartTime'");
    target.mViewHandleStartTime = (ConstraintLayout)finder.castView((View) finder.findRequiredView(source, R.id.view_handle_start_time, "field 'mViewHandleStartTime'"), R.id.view_handle_start_time, "field 'mViewHandleStartTime'");
    target.mTv4 = (TextView)finder.castView((View) finder.findRequiredView(source, R.id.tv4, "field 'mTv4'"), R.id.tv4, "field 'mTv4'");
    target.mTvRemindTime = (TextView)finder.castView((View) finder.findRequiredView(source, R.id.tv_remind_time, "field 'mTvRemindTime'"), R.id.tv_remind_time, "field 'mTvRemindTime'");
    target.mViewRemindTime = (ConstraintLayout)finder.castView((View) finder.findRequiredView(source, R.id.view_remind_time, "field 'mViewRemindTime'"), R.id.view_remind_time, "field 'mViewRemindTime'");
    target.mTv5 = (TextView)finder.castView((View) finder.findRequiredView(source, R.id.tv5, "field 'mTv5'"), R.id.tv5, "field 'mTv5'");
    target.mTvCompleteTime = (TextView)finder.castView((View) finder.findRequiredView(source, R.id.tv_complete_time, "field 'mTvCompleteTime'"), R.id.tv_complete_time, "field 'mTvCompleteTime'");
    target.mViewCompleteTime = (ConstraintLayout)finder.castView((View) finder.findRequiredView(source, R.id.view_complete_time, "field 'mViewCompleteTime'"), R.id.view_complete_time, "field 'mViewCompleteTime'");
    target.mTv6 = (TextView)finder.castView((View) finder.findRequiredView(source, R.id.tv6, "field 'mTv6'"), R.id.tv6, "field 'mTv6'");
    target.mTvDurationTime = (TextView)finder.castView((View) finder.findRequiredView(source, R.id.tv_duration_time, "field 'mTvDurationTime'"), R.id.tv_duration_time, "field 'mTvDurationTime'");
    target.mViewDurationTime = (ConstraintLayout)finder.castView((View) finder.findRequiredView(source, R.id.view_duration_time, "field 'mViewDurationTime'"), R.id.view_duration_time, "field 'mViewDurationTime'");
    target.mTvPass = (TextView)finder.castView((View) finder.findRequiredView(source, R.id.tv_pass, "field 'mTvPass'"), R.id.tv_pass, "field 'mTvPass'");
    target.mBtnPass = (LinearLayout)finder.castView((View) finder.findRequiredView(source, R.id.btn_pass, "field 'mBtnPass'"), R.id.btn_pass, "field 'mBtnPass'");
    target.mTvRefuse = (TextView)finder.castView((View) finder.findRequiredView(source, R.id.tv_refuse, "field 'mTvRefuse'"), R.id.tv_refuse, "field 'mTvRefuse'");
    target.mBtnRefuse = (LinearLayout)finder.castView((View) finder.findRequiredView(source, R.id.btn_refuse, "field 'mBtnRefuse'"), R.id.btn_refuse, "field 'mBtnRefuse'");
    target.mTvReturn = (TextView)finder.castView((View) finder.findRequiredView(source, R.id.tv_return, "field 'mTvReturn'"), R.id.tv_return, "field 'mTvReturn'");
    target.mBtnReturn = (LinearLayout)finder.castView((View) finder.findRequiredView(source, R.id.btn_return, "field 'mBtnReturn'"), R.id.btn_return, "field 'mBtnReturn'");
    // Handle, revoke and urge are bound as plain text views acting as buttons, unlike pass, refuse
    // and return, which are linear layouts wrapping a separate label.
    target.mBtnHandle = (TextView)finder.castView((View) finder.findRequiredView(source, R.id.btn_handle, "field 'mBtnHandle'"), R.id.btn_handle, "field 'mBtnHandle'");
    target.mBtnRevoke = (TextView)finder.castView((View) finder.findRequiredView(source, R.id.btn_revoke, "field 'mBtnRevoke'"), R.id.btn_revoke, "field 'mBtnRevoke'");
    target.mBtnUrge = (TextView)finder.castView((View) finder.findRequiredView(source, R.id.btn_urge, "field 'mBtnUrge'"), R.id.btn_urge, "field 'mBtnUrge'");
    target.mViewBtnList = (ConstraintLayout)finder.castView((View) finder.findRequiredView(source, R.id.view_btn_list, "field 'mViewBtnList'"), R.id.view_btn_list, "field 'mViewBtnList'");
    target.mUncompletedTips = (TextView)finder.castView((View) finder.findRequiredView(source, R.id.uncompleted_tips, "field 'mUncompletedTips'"), R.id.uncompleted_tips, "field 'mUncompletedTips'");
    // The field name and the layout id differ here, so renaming either one means updating this
    // line and the matching null in the unbinder.
    target.mLlBtnReplayApproval = (LinearLayout)finder.castView((View) finder.findRequiredView(source, R.id.btn_replay_approval, "field 'mLlBtnReplayApproval'"), R.id.btn_replay_approval, "field 'mLlBtnReplayApproval'");
    return unbinder;
  }

  /**
   * Protected hook so that a subclass binder can return its own unbinder, one that also clears
   * extra fields by overriding the inner unbind method.
   */
  protected InnerUnbinder<T>  createUnbinder(T target){
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RowWorkFlowMoreNodeListViewHolder>implements Unbinder {
    /**
     * Set to null after the first unbind, which both drops the reference to the view holder and
     * marks the bindings as already cleared.
     */
    private T target;

    protected InnerUnbinder(T target){
      this.target=target;
    }

    @Override
    public final void unbind() {
      // A second unbind on the same unbinder fails here instead of dereferencing a null target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field that bind assigned, in the same order, so views of a detached row are no
     * longer reachable through the holder; a subclass overriding this should call it so these
     * fields are still cleared.
     */
    protected void unbind(T target){
      target.mTv1 = null;
      target.mTvCurrentItemName = null;
      target.mViewCurrentItem = null;
      target.mTv2 = null;
      target.mRvApprovalMember = null;
      target.mViewApprovalUsers = null;
      target.mTv3 = null;
      target.mTvHandleStartTime = null;
      target.mViewHandleStartTime = null;
      target.mTv4 = null;
      target.mTvRemindTime = null;
      target.mViewRemindTime = null;
      target.mTv5 = null;
      target.mTvCompleteTime = null;
      target.mViewCompleteTime = null;
      target.mTv6 = null;
      target.mTvDurationTime = null;
      target.mViewDurationTime = null;
      target.mTvPass = null;
      target.mBtnPass = null;
      target.mTvRefuse = null;
      target.mBtnRefuse = null;
      target.mTvReturn = null;
      target.mBtnReturn = null;
      target.mBtnHandle = null;
      target.mBtnRevoke = null;
      target.mBtnUrge = null;
      target.mViewBtnList = null;
      target.mUncompletedTips = null;
      target.mLlBtnReplayApproval = null;
    }
  }
}
