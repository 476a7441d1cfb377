/*
 * Finds the nine views of KnowledgeSettingActivity's data-usage and Wi-Fi-only settings screen by
 * resource id and casts each one to its field's type. It returns an Unbinder that clears the same
 * nine fields. findRequiredView throws if an id is missing, and castView throws if the view has a
 * different type, so bind either sets every field or fails. The unbinder keeps a reference to the
 * activity until its single allowed unbind call.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bigfat.numberprogressbar.NumberProgressBar;
import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.app.views.SizeTextView;

public class KnowledgeSettingActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.knowledge.KnowledgeSettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any field is assigned; createUnbinder lets a subclass return its own
    // InnerUnbinder that also clears any extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The quoted field name is used only in the exception message when the lookup or the cast
    // fails.
    target.mTvFileCenterSettingDataUsage = (TextView) finder.castView(finder.<View>findRequiredView(source, R.id.tv_data_usage, "field 'mTvFileCenterSettingDataUsage'"), R.id.tv_data_usage, "field 'mTvFileCenterSettingDataUsage'");
    target.stvDataUsage = (SizeTextView) finder.castView(finder.<View>findRequiredView(source, R.id.tv_data_usage_num, "field 'stvDataUsage'"), R.id.tv_data_usage_num, "field 'stvDataUsage'");
    target.npbDataUsage = (NumberProgressBar) finder.castView(finder.<View>findRequiredView(source, R.id.pb_data_usage, "field 'npbDataUsage'"), R.id.pb_data_usage, "field 'npbDataUsage'");
    target.rlDataUsage = (RelativeLayout) finder.castView(finder.<View>findRequiredView(source, R.id.rl_data_usage, "field 'rlDataUsage'"), R.id.rl_data_usage, "field 'rlDataUsage'");
    target.tvDataUsageLoadingFailed = (TextView) finder.castView(finder.<View>findRequiredView(source, R.id.tv_data_usage_loading, "field 'tvDataUsageLoadingFailed'"), R.id.tv_data_usage_loading, "field 'tvDataUsageLoadingFailed'");
    target.rlDataUsageLoading = (RelativeLayout) finder.castView(finder.<View>findRequiredView(source, R.id.rl_data_usage_loading, "field 'rlDataUsageLoading'"), R.id.rl_data_usage_loading, "field 'rlDataUsageLoading'");
    target.swTransformOnlyOnWifi = (SwitchButton) finder.castView(finder.<View>findRequiredView(source, R.id.sw_transform_only_on_wifi, "field 'swTransformOnlyOnWifi'"), R.id.sw_transform_only_on_wifi, "field 'swTransformOnlyOnWifi'");
    target.rlTransformOnlyOnWifi = (RelativeLayout) finder.castView(finder.<View>findRequiredView(source, R.id.rl_transform_only_on_wifi, "field 'rlTransformOnlyOnWifi'"), R.id.rl_transform_only_on_wifi, "field 'rlTransformOnlyOnWifi'");
    target.mFootText = (TextView) finder.castView(finder.<View>findRequiredView(source, R.id.foot_text, "field 'mFootText'"), R.id.foot_text, "field 'mFootText'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds a strong reference to the activity until unbind runs, so keeping this object longer also
   * keeps the activity alive.
   */
  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.knowledge.KnowledgeSettingActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws, because target is cleared after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Must clear the same nine fields that bind assigns; a field assigned in bind but missing here
     * would keep its view after unbinding.
     */
    protected void unbind(T target) {
      target.mTvFileCenterSettingDataUsage = null;
      target.stvDataUsage = null;
      target.npbDataUsage = null;
      target.rlDataUsage = null;
      target.tvDataUsageLoadingFailed = null;
      target.rlDataUsageLoading = null;
      target.swTransformOnlyOnWifi = null;
      target.rlTransformOnlyOnWifi = null;
      target.mFootText = null;
    }
  }
}
