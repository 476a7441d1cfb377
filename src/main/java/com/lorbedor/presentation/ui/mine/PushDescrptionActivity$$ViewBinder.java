/*
 * Copies the views of a PushDescrptionActivity layout into the activity's twelve view fields, and
 * clears them again later. bind looks up each id in source through the Finder, casts it to the
 * field's widget type and assigns it on target. It then returns an InnerUnbinder holding that same
 * target. The first unbind call nulls every field that bind set, and any later call throws, so
 * each bind can be undone only once.
 */
package com.lorbedor.presentation.ui.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

@SuppressWarnings("ALL")
public class PushDescrptionActivity$$ViewBinder<T extends PushDescrptionActivity> implements ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, so a layout missing any of these ids makes bind
   * fail with the quoted field name in the message rather than leave a null field. castView fails
   * in the same way when the view is not the declared widget class.
   */
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder comes from the overridable createUnbinder before any lookup, and it is returned
    // unchanged after all twelve assignments.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_push_version, "field 'mTvPushVersion'");
    target.mTvPushVersion = (TextView) finder.castView(view, R.id.tv_push_version, "field 'mTvPushVersion'");
    view = finder.findRequiredView(source, R.id.tv_system_version, "field 'mTvSystemVersion'");
    target.mTvSystemVersion = (TextView) finder.castView(view, R.id.tv_system_version, "field 'mTvSystemVersion'");
    view = finder.findRequiredView(source, R.id.tv_recommend_version, "field 'mTvRecommendVersion'");
    target.mTvRecommendVersion = (TextView) finder.castView(view, R.id.tv_recommend_version, "field 'mTvRecommendVersion'");
    view = finder.findRequiredView(source, R.id.tv_download_recommend_version, "field 'mTvDownloadRecommendVersion'");
    target.mTvDownloadRecommendVersion = (TextView) finder.castView(view, R.id.tv_download_recommend_version, "field 'mTvDownloadRecommendVersion'");
    view = finder.findRequiredView(source, R.id.tv_download_other_version, "field 'mTvDownloadOtherVersion'");
    target.mTvDownloadOtherVersion = (TextView) finder.castView(view, R.id.tv_download_other_version, "field 'mTvDownloadOtherVersion'");
    view = finder.findRequiredView(source, R.id.rl_goto_oppo_setting, "field 'mRlGotoOppoSetting'");
    target.mRlGotoOppoSetting = (RelativeLayout) finder.castView(view, R.id.rl_goto_oppo_setting, "field 'mRlGotoOppoSetting'");
    view = finder.findRequiredView(source, R.id.rl_goto_huawei_setting, "field 'mRlGotoHuaweiSetting'");
    target.mRlGotoHuaweiSetting = (RelativeLayout) finder.castView(view, R.id.rl_goto_huawei_setting, "field 'mRlGotoHuaweiSetting'");
    view = finder.findRequiredView(source, R.id.tv_other_version, "field 'mTvOtherVersion'");
    target.mTvOtherVersion = (TextView) finder.castView(view, R.id.tv_other_version, "field 'mTvOtherVersion'");
    view = finder.findRequiredView(source, R.id.ll_goto_oppo_setting, "field 'mLlGotoOppoSetting'");
    target.mLlGotoOppoSetting = (LinearLayout) finder.castView(view, R.id.ll_goto_oppo_setting, "field 'mLlGotoOppoSetting'");
    view = finder.findRequiredView(source, R.id.ll_goto_huawei_setting, "field 'mLlGotoHuaweiSetting'");
    target.mLlGotoHuaweiSetting = (LinearLayout) finder.castView(view, R.id.ll_goto_huawei_setting, "field 'mLlGotoHuaweiSetting'");
    view = finder.findRequiredView(source, R.id.ll_recommend_version, "field 'mLlRecommendVersion'");
    target.mLlRecommendVersion = (LinearLayout) finder.castView(view, R.id.ll_recommend_version, "field 'mLlRecommendVersion'");
    view = finder.findRequiredView(source, R.id.ll_other_version, "field 'mLlOtherVersion'");
    target.mLlOtherVersion = (LinearLayout) finder.castView(view, R.id.ll_other_version, "field 'mLlOtherVersion'");
    return unbinder;
  }

  /**
   * This is a protected hook: a subclass can return its own InnerUnbinder subtype, for example one
   * whose unbind(T) also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PushDescrptionActivity> implements Unbinder {
    /**
     * This stays non-null until the first unbind and is then set to null. The null both marks the
     * bindings as cleared and releases the activity reference.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind has already run, so a repeated call fails loudly instead of
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after clearing stops this unbinder from keeping the activity
      // reachable.
      target = null;
    }

    /**
     * This clears exactly the twelve fields that bind assigns, so any binding added there needs a
     * matching null here.
     */
    protected void unbind(T target) {
      target.mTvPushVersion = null;
      target.mTvSystemVersion = null;
      target.mTvRecommendVersion = null;
      target.mTvDownloadRecommendVersion = null;
      target.mTvDownloadOtherVersion = null;
      target.mRlGotoOppoSetting = null;
      target.mRlGotoHuaweiSetting = null;
      target.mTvOtherVersion = null;
      target.mLlGotoOppoSetting = null;
      target.mLlGotoHuaweiSetting = null;
      target.mLlRecommendVersion = null;
      target.mLlOtherVersion = null;
    }
  }
}
