/*
 * Fills the to-do view holder's widget fields and returns an object that later clears them. bind
 * looks up each required view id in the source, casts it to the field's declared type and stores
 * it on the target, then hands back the unbinder from createUnbinder. The unbinder keeps the
 * target until unbind, which nulls the same fields and drops its reference. Each unbinder can be
 * used only once: a second unbind call throws.
 */
package com.lorbedor.presentation.ui.home.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class MyHomeWorkBenchToDoViewHolder$$ViewBinder<T extends MyHomeWorkBenchToDoViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so it holds the target from the start; it is
    // returned only if every lookup below succeeds.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each field follows the same two steps: findRequiredView fails with an error naming the
    // quoted field if the id is not present under source, and castView converts the view to the
    // field's type, again naming the field on a mismatch.
    view = finder.findRequiredView(source, R.id.tv_more, "field 'mTvMore'");
    target.mTvMore = finder.castView(view, R.id.tv_more, "field 'mTvMore'");
    view = finder.findRequiredView(source, R.id.tv_approval_num, "field 'mTvApprovalNum'");
    target.mTvApprovalNum = finder.castView(view, R.id.tv_approval_num, "field 'mTvApprovalNum'");
    view = finder.findRequiredView(source, R.id.ll_approval, "field 'mLlApproval'");
    target.mLlApproval = finder.castView(view, R.id.ll_approval, "field 'mLlApproval'");
    view = finder.findRequiredView(source, R.id.tv_write_num, "field 'mTvWriteNum'");
    target.mTvWriteNum = finder.castView(view, R.id.tv_write_num, "field 'mTvWriteNum'");
    view = finder.findRequiredView(source, R.id.ll_write, "field 'mLlWrite'");
    target.mLlWrite = finder.castView(view, R.id.ll_write, "field 'mLlWrite'");
    view = finder.findRequiredView(source, R.id.tv_carbon_num, "field 'mTvCarbonNum'");
    target.mTvCarbonNum = finder.castView(view, R.id.tv_carbon_num, "field 'mTvCarbonNum'");
    view = finder.findRequiredView(source, R.id.ll_carbon, "field 'mLlCarbon'");
    target.mLlCarbon = finder.castView(view, R.id.ll_carbon, "field 'mLlCarbon'");
    view = finder.findRequiredView(source, R.id.tv_mycreate_num, "field 'mTvMycreateNum'");
    target.mTvMycreateNum = finder.castView(view, R.id.tv_mycreate_num, "field 'mTvMycreateNum'");
    view = finder.findRequiredView(source, R.id.ll_mycreate, "field 'mLlMyCreate'");
    target.mLlMyCreate = finder.castView(view, R.id.ll_mycreate, "field 'mLlMyCreate'");
    // The number row and the select row are bound as whole containers as well as by their
    // children, so the holder can toggle each row's visibility as one unit.
    view = finder.findRequiredView(source, R.id.ll_todo_number_view, "field 'mLlTodoNumberView'");
    target.mLlTodoNumberView = finder.castView(view, R.id.ll_todo_number_view, "field 'mLlTodoNumberView'");
    view = finder.findRequiredView(source, R.id.tv_approval_select_num, "field 'mTvApprovalSelectNum'");
    target.mTvApprovalSelectNum = finder.castView(view, R.id.tv_approval_select_num, "field 'mTvApprovalSelectNum'");
    view = finder.findRequiredView(source, R.id.tv_approval_select, "field 'mTvApprovalSelect'");
    target.mTvApprovalSelect = finder.castView(view, R.id.tv_approval_select, "field 'mTvApprovalSelect'");
    view = finder.findRequiredView(source, R.id.ll_approval_select, "field 'mLlApprovalSelect'");
    target.mLlApprovalSelect = finder.castView(view, R.id.ll_approval_select, "field 'mLlApprovalSelect'");
    view = finder.findRequiredView(source, R.id.tv_write_select_num, "field 'mTvWriteSelectNum'");
    target.mTvWriteSelectNum = finder.castView(view, R.id.tv_write_select_num, "field 'mTvWriteSelectNum'");
    view = finder.findRequiredView(source, R.id.tv_write_select, "field 'mTvWriteSelect'");
    target.mTvWriteSelect = finder.castView(view, R.id.tv_write_select, "field 'mTvWriteSelect'");
    view = finder.findRequiredView(source, R.id.ll_write_select, "field 'mLlWriteSelect'");
    target.mLlWriteSelect = finder.castView(view, R.id.ll_write_select, "field 'mLlWriteSelect'");
    view = finder.findRequiredView(source, R.id.tv_carbon_select_num, "field 'mTvCarbonSelectNum'");
    target.mTvCarbonSelectNum = finder.castView(view, R.id.tv_carbon_select_num, "field 'mTvCarbonSelectNum'");
    view = finder.findRequiredView(source, R.id.tv_carbon_select, "field 'mTvCarbonSelect'");
    target.mTvCarbonSelect = finder.castView(view, R.id.tv_carbon_select, "field 'mTvCarbonSelect'");
    view = finder.findRequiredView(source, R.id.ll_carbon_select, "field 'mLlCarbonSelect'");
    target.mLlCarbonSelect = finder.castView(view, R.id.ll_carbon_select, "field 'mLlCarbonSelect'");
    view = finder.findRequiredView(source, R.id.tv_mycreate_select_num, "field 'mTvMyCreateSelectNum'");
    target.mTvMyCreateSelectNum = finder.castView(view, R.id.tv_mycreate_select_num, "field 'mTvMyCreateSelectNum'");
    view = finder.findRequiredView(source, R.id.tv_mycreate_select, "field 'mTvMyCreateSelect'");
    target.mTvMyCreateSelect = finder.castView(view, R.id.tv_mycreate_select, "field 'mTvMyCreateSelect'");
    view = finder.findRequiredView(source, R.id.ll_mycreate_select, "field 'mLlMycreateSelect'");
    target.mLlMycreateSelect = finder.castView(view, R.id.ll_mycreate_select, "field 'mLlMycreateSelect'");
    view = finder.findRequiredView(source, R.id.ll_todo_select_view, "field 'mLlTodoSelectView'");
    target.mLlTodoSelectView = finder.castView(view, R.id.ll_todo_select_view, "field 'mLlTodoSelectView'");
    // The nested list and the empty-state layout are bound here; the holder shows one of them and
    // hides the other depending on the data it receives.
    view = finder.findRequiredView(source, R.id.rv_todo, "field 'mRvTodoRecycleview'");
    target.mRvTodoRecycleview = finder.castView(view, R.id.rv_todo, "field 'mRvTodoRecycleview'");
    view = finder.findRequiredView(source, R.id.rl_empty, "field 'mRlEmpty'");
    target.mRlEmpty = finder.castView(view, R.id.rl_empty, "field 'mRlEmpty'");
    // The bottom spacer's field is a plain View, so the found view is stored without a castView
    // step.
    view = finder.findRequiredView(source, R.id.bottom_space, "field 'mViewBottomSpace'");
    target.mViewBottomSpace = view;
    return unbinder;
  }

  /**
   * A protected hook, so a subclass can return its own InnerUnbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound target between bind and unbind; a null target marks the bindings as already
   * cleared.
   */
  protected static class InnerUnbinder<T extends MyHomeWorkBenchToDoViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Guards against a second unbind, which would otherwise go on to clear fields on a null
      // target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Fields are cleared first and the reference dropped afterwards, so a later call reaches the
      // guard above.
      unbind(target);
      this.target = null;
    }

    /**
     * Nulls each field that bind assigns; a field added to bind must also be cleared here, or the
     * holder keeps a reference to that view after unbinding.
     */
    protected void unbind(T target) {
      target.mTvMore = null;
      target.mTvApprovalNum = null;
      target.mLlApproval = null;
      target.mTvWriteNum = null;
      target.mLlWrite = null;
      target.mTvCarbonNum = null;
      target.mLlCarbon = null;
      target.mTvMycreateNum = null;
      target.mLlMyCreate = null;
      target.mLlTodoNumberView = null;
      target.mTvApprovalSelectNum = null;
      target.mTvApprovalSelect = null;
      target.mLlApprovalSelect = null;
      target.mTvWriteSelectNum = null;
      target.mTvWriteSelect = null;
      target.mLlWriteSelect = null;
      target.mTvCarbonSelectNum = null;
      target.mTvCarbonSelect = null;
      target.mLlCarbonSelect = null;
      target.mTvMyCreateSelectNum = null;
      target.mTvMyCreateSelect = null;
      target.mLlMycreateSelect = null;
      target.mLlTodoSelectView = null;
      target.mRvTodoRecycleview = null;
      target.mRlEmpty = null;
      target.mViewBottomSpace = null;
    }
  }
}
