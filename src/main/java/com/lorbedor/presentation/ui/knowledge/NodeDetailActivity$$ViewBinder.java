/*
 * Looks up each annotated view of a NodeDetailActivity in a source, casts it to its field type and
 * stores it on the activity. It then returns an unbinder that later sets those same fields back to
 * null. bind does all lookups in one pass against the source the caller supplies, and the returned
 * InnerUnbinder holds the activity until unbind is called. The resource ids and field names here
 * must stay in step with the @BindView annotations on the activity, because each field is written
 * directly by name.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

/**
 * The type bound lets bind write the package-private view fields of NodeDetailActivity, or of any
 * subclass, by plain field access.
 */
public class NodeDetailActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.knowledge.NodeDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, so an overriding createUnbinder sees the target
    // before its fields are filled; it reaches the caller only if every lookup below succeeds.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws, naming the field from the quoted description, when the id is absent
    // from the source; castView does the same when the view is not of the field's type. A layout
    // change that drops or retypes one of these views therefore fails here, not later as a null
    // dereference.
    view = finder.findRequiredView(source, R.id.tv_file_pre_name, "field 'tvPreName'");
    target.tvPreName = finder.castView(view, R.id.tv_file_pre_name, "field 'tvPreName'");
    view = finder.findRequiredView(source, R.id.tv_file_detail_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_file_detail_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_file_detail_create_user, "field 'tvCreateUser'");
    target.tvCreateUser = finder.castView(view, R.id.tv_file_detail_create_user, "field 'tvCreateUser'");
    view = finder.findRequiredView(source, R.id.tv_file_detail_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_file_detail_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_file_detail_path, "field 'tvPath'");
    target.tvPath = finder.castView(view, R.id.tv_file_detail_path, "field 'tvPath'");
    view = finder.findRequiredView(source, R.id.tv_file_detail_create_time, "field 'tvCreateTime'");
    target.tvCreateTime = finder.castView(view, R.id.tv_file_detail_create_time, "field 'tvCreateTime'");
    view = finder.findRequiredView(source, R.id.tv_file_detail_last_modified, "field 'tvLastModified'");
    target.tvLastModified = finder.castView(view, R.id.tv_file_detail_last_modified, "field 'tvLastModified'");
    view = finder.findRequiredView(source, R.id.tv_file_detail_from, "field 'tvFrom'");
    target.tvFrom = finder.castView(view, R.id.tv_file_detail_from, "field 'tvFrom'");
    view = finder.findRequiredView(source, R.id.ll_file_detail_from, "field 'llFrom'");
    target.llFrom = finder.castView(view, R.id.ll_file_detail_from, "field 'llFrom'");
    view = finder.findRequiredView(source, R.id.tv_file_detail_share_link, "field 'tvShareLink'");
    target.tvShareLink = finder.castView(view, R.id.tv_file_detail_share_link, "field 'tvShareLink'");
    view = finder.findRequiredView(source, R.id.tv_file_detail_share_link_copy, "field 'tvShareLinkCopy'");
    target.tvShareLinkCopy = finder.castView(view, R.id.tv_file_detail_share_link_copy, "field 'tvShareLinkCopy'");
    view = finder.findRequiredView(source, R.id.rb_file_detail_download_allow, "field 'rbDownloadAllow'");
    target.rbDownloadAllow = finder.castView(view, R.id.rb_file_detail_download_allow, "field 'rbDownloadAllow'");
    view = finder.findRequiredView(source, R.id.rb_file_detail_download_disallow, "field 'rbDownloadDisallow'");
    target.rbDownloadDisallow = finder.castView(view, R.id.rb_file_detail_download_disallow, "field 'rbDownloadDisallow'");
    view = finder.findRequiredView(source, R.id.rb_file_detail_modified_allow, "field 'rbModifiedAllow'");
    target.rbModifiedAllow = finder.castView(view, R.id.rb_file_detail_modified_allow, "field 'rbModifiedAllow'");
    view = finder.findRequiredView(source, R.id.rb_file_detail_modified_disallow, "field 'rbModifiedDisallow'");
    target.rbModifiedDisallow = finder.castView(view, R.id.rb_file_detail_modified_disallow, "field 'rbModifiedDisallow'");
    view = finder.findRequiredView(source, R.id.rb_file_detail_preview_limit_none, "field 'rbPreviewLimitClose'");
    target.rbPreviewLimitClose = finder.castView(view, R.id.rb_file_detail_preview_limit_none, "field 'rbPreviewLimitClose'");
    view = finder.findRequiredView(source, R.id.rb_file_detail_preview_limit_company, "field 'rbPreviewLimitCompany'");
    target.rbPreviewLimitCompany = finder.castView(view, R.id.rb_file_detail_preview_limit_company, "field 'rbPreviewLimitCompany'");
    view = finder.findRequiredView(source, R.id.rb_file_detail_preview_limit_all, "field 'rbPreviewLimitAll'");
    target.rbPreviewLimitAll = finder.castView(view, R.id.rb_file_detail_preview_limit_all, "field 'rbPreviewLimitAll'");
    view = finder.findRequiredView(source, R.id.ll_file_detail, "field 'llFileDetail'");
    target.llFileDetail = finder.castView(view, R.id.ll_file_detail, "field 'llFileDetail'");
    view = finder.findRequiredView(source, R.id.layout_no_data, "field 'mEmptyView'");
    target.mEmptyView = finder.castView(view, R.id.layout_no_data, "field 'mEmptyView'");
    view = finder.findRequiredView(source, R.id.sv_content, "field 'mSvContent'");
    target.mSvContent = finder.castView(view, R.id.sv_content, "field 'mSvContent'");
    view = finder.findRequiredView(source, R.id.rg_allow_download, "field 'mRgAllowDownload'");
    target.mRgAllowDownload = finder.castView(view, R.id.rg_allow_download, "field 'mRgAllowDownload'");
    view = finder.findRequiredView(source, R.id.rg_allow_edit, "field 'mRgAllowEdit'");
    target.mRgAllowEdit = finder.castView(view, R.id.rg_allow_edit, "field 'mRgAllowEdit'");
    view = finder.findRequiredView(source, R.id.rg_allow_share, "field 'mRgAllowShare'");
    target.mRgAllowShare = finder.castView(view, R.id.rg_allow_share, "field 'mRgAllowShare'");
    // The divider field is declared as a plain View, so the found view is stored as is with no
    // cast.
    view = finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    target.mVDivider = view;
    view = finder.findRequiredView(source, R.id.ll_allow_download, "field 'mLlAllowDownload'");
    target.mLlAllowDownload = finder.castView(view, R.id.ll_allow_download, "field 'mLlAllowDownload'");
    return unbinder;
  }

  /**
   * Protected hook so a binder for a subclass can return its own InnerUnbinder that clears extra
   * fields; this default clears only the fields bound above.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.knowledge.NodeDetailActivity> implements Unbinder {
    /**
     * Holds the activity until unbind runs; null afterward marks the bindings as cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call finds target null and throws, so each bind must be unbound exactly
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after clearing lets the activity be collected even if this unbinder
      // is still held somewhere.
      target = null;
    }

    /**
     * Clears all 26 fields that bind set, in the same order, so the activity keeps no references
     * to its views after unbinding.
     */
    protected void unbind(T target) {
      target.tvPreName = null;
      target.tvName = null;
      target.tvCreateUser = null;
      target.tvType = null;
      target.tvPath = null;
      target.tvCreateTime = null;
      target.tvLastModified = null;
      target.tvFrom = null;
      target.llFrom = null;
      target.tvShareLink = null;
      target.tvShareLinkCopy = null;
      target.rbDownloadAllow = null;
      target.rbDownloadDisallow = null;
      target.rbModifiedAllow = null;
      target.rbModifiedDisallow = null;
      target.rbPreviewLimitClose = null;
      target.rbPreviewLimitCompany = null;
      target.rbPreviewLimitAll = null;
      target.llFileDetail = null;
      target.mEmptyView = null;
      target.mSvContent = null;
      target.mRgAllowDownload = null;
      target.mRgAllowEdit = null;
      target.mRgAllowShare = null;
      target.mVDivider = null;
      target.mLlAllowDownload = null;
    }
  }
}
