/*
 * Wires the view fields of NewToDoListAdapterItem to the views of an inflated row through
 * Butterknife. bind looks up each view by id in the source, casts it to the field's type and
 * stores it on the target. It then returns an InnerUnbinder that holds that target. Calling unbind
 * on the returned object nulls the same fields and drops the target. A second unbind call throws,
 * so each bind pairs with at most one unbind.
 */
package com.lorbedor.presentation.ui.workflow.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

/**
 * Covers exactly the twenty annotated fields of the item. A field added to the item with a new id
 * needs a matching lookup in bind and a matching null in unbind(T), or it stays unset or is never
 * released.
 */
public class NewToDoListAdapterItem$$ViewBinder<T extends com.lorbedor.presentation.ui.workflow.adapter.NewToDoListAdapterItem> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup. createUnbinder is protected, so a subclass can
    // return its own InnerUnbinder subtype with a larger unbind(T).
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted description
    // names the missing field in that failure. castView then casts to the field's declared type
    // and reports the same description if the view does not fit.
    view = finder.findRequiredView(source, R.id.tv_status_and_type, "field 'mTvStatusAndType'");
    target.mTvStatusAndType = finder.castView(view, R.id.tv_status_and_type, "field 'mTvStatusAndType'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    // The layout id check feeds the field mIvSelect, so the id and the field name differ here and
    // must be renamed separately.
    view = finder.findRequiredView(source, R.id.check, "field 'mIvSelect'");
    target.mIvSelect = finder.castView(view, R.id.check, "field 'mIvSelect'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.tv_notify_content, "field 'mTvNotifyContent'");
    target.mTvNotifyContent = finder.castView(view, R.id.tv_notify_content, "field 'mTvNotifyContent'");
    view = finder.findRequiredView(source, R.id.iv_app, "field 'mIvApp'");
    target.mIvApp = finder.castView(view, R.id.iv_app, "field 'mIvApp'");
    view = finder.findRequiredView(source, R.id.rl_bg_app, "field 'mRlBgApp'");
    target.mRlBgApp = finder.castView(view, R.id.rl_bg_app, "field 'mRlBgApp'");
    view = finder.findRequiredView(source, R.id.tv_already_read, "field 'mTvAlreadyRead'");
    target.mTvAlreadyRead = finder.castView(view, R.id.tv_already_read, "field 'mTvAlreadyRead'");
    view = finder.findRequiredView(source, R.id.ll_type, "field 'mLlType'");
    target.mLlType = finder.castView(view, R.id.ll_type, "field 'mLlType'");
    view = finder.findRequiredView(source, R.id.tv_handling, "field 'mTvHandling'");
    target.mTvHandling = finder.castView(view, R.id.tv_handling, "field 'mTvHandling'");
    view = finder.findRequiredView(source, R.id.ll_time_content, "field 'mLlTimeContent'");
    target.mLlTimeContent = finder.castView(view, R.id.ll_time_content, "field 'mLlTimeContent'");
    view = finder.findRequiredView(source, R.id.tv_handle_status, "field 'mTvHandleStatus'");
    target.mTvHandleStatus = finder.castView(view, R.id.tv_handle_status, "field 'mTvHandleStatus'");
    view = finder.findRequiredView(source, R.id.tv_stop_info, "field 'mTvStopInfo'");
    target.mTvStopInfo = finder.castView(view, R.id.tv_stop_info, "field 'mTvStopInfo'");
    view = finder.findRequiredView(source, R.id.recyclerview_controls, "field 'mRecyclerviewControls'");
    target.mRecyclerviewControls = finder.castView(view, R.id.recyclerview_controls, "field 'mRecyclerviewControls'");
    view = finder.findRequiredView(source, R.id.tv_handle, "field 'mTvHandle'");
    target.mTvHandle = finder.castView(view, R.id.tv_handle, "field 'mTvHandle'");
    view = finder.findRequiredView(source, R.id.tv_agree, "field 'mTvAgree'");
    target.mTvAgree = finder.castView(view, R.id.tv_agree, "field 'mTvAgree'");
    view = finder.findRequiredView(source, R.id.tv_refuse, "field 'mTvRefuse'");
    target.mTvRefuse = finder.castView(view, R.id.tv_refuse, "field 'mTvRefuse'");
    view = finder.findRequiredView(source, R.id.tv_app_name, "field 'mTvAppName'");
    target.mTvAppName = finder.castView(view, R.id.tv_app_name, "field 'mTvAppName'");
    view = finder.findRequiredView(source, R.id.tv_node_name, "field 'mTvNodeName'");
    target.mTvNodeName = finder.castView(view, R.id.tv_node_name, "field 'mTvNodeName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the bound target until unbind. A null target is the marker that the bindings were
   * already released.
   */
  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.workflow.adapter.NewToDoListAdapterItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The fields are cleared through the overridable unbind(T) before the target is dropped, so
      // an override still receives a non-null target.
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field that bind set, in the same order, so the row's views can be released while
     * the item object lives on.
     */
    protected void unbind(T target) {
      target.mTvStatusAndType = null;
      target.mTvTime = null;
      target.mIvAvatar = null;
      target.mIvSelect = null;
      target.mTvContent = null;
      target.mTvNotifyContent = null;
      target.mIvApp = null;
      target.mRlBgApp = null;
      target.mTvAlreadyRead = null;
      target.mLlType = null;
      target.mTvHandling = null;
      target.mLlTimeContent = null;
      target.mTvHandleStatus = null;
      target.mTvStopInfo = null;
      target.mRecyclerviewControls = null;
      target.mTvHandle = null;
      target.mTvAgree = null;
      target.mTvRefuse = null;
      target.mTvAppName = null;
      target.mTvNodeName = null;
    }
  }
}
