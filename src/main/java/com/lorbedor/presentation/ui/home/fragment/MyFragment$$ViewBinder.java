/*
 * Connects the MyFragment layout to the fragment's view fields and its click handler, and later
 * reverses that. bind looks up every required view in the source by id, casts it to the type of
 * the matching field and assigns it. For each of the thirteen clickable views it also stores the
 * raw View in an InnerUnbinder and attaches a debouncing listener that forwards to target.onClick.
 * The returned unbinder is what reverses the binding: unbind may run once, and afterwards those
 * listeners are removed and all twenty-four view fields on the target are null.
 */
package com.lorbedor.presentation.ui.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class MyFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.home.fragment.MyFragment> implements ViewBinder<T> {
  /**
   * Holds the target plus its own reference to each view that got a click listener, so unbind can
   * detach listeners without reading the target's fields, which it nulls in the same pass.
   */
  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.home.fragment.MyFragment> implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind(); null marks the bindings as already released.
     */
    private T target;

    View ivAvatarView;

    View rlCompanyView;

    View llSaftySettingView;

    View llPrivacySettingView;

    View llSystemSettingView;

    View llHelpCenterView;

    View llFeedbackView;

    View llRecommendView;

    View llJoinUsView;

    View llThirdExtendView;

    View btnLogoutView;

    View rlMyInfoView;

    View llPromotionRewardsView;

    /**
     * Only the target is taken here; bind fills the view references afterwards, and unbind(T)
     * dereferences all thirteen, so they must be set before any release.
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Guards against a second call: the first run clears target, so a repeat throws
     * IllegalStateException instead of touching views again; the overridable unbind(T) runs before
     * target is dropped.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Does the actual release: for each clickable view the listener is removed first, through the
     * stored View, and then the matching target field is nulled, so the anonymous listeners no
     * longer reach the fragment.
     */
    protected void unbind(T target) {
      ivAvatarView.setOnClickListener(null);
      target.mIvAvatar = null;
      target.mTvName = null;
      target.mTvCompany = null;
      target.mTvProfession = null;
      target.mIvCompany = null;
      target.mTvCompanyExpireTime = null;
      rlCompanyView.setOnClickListener(null);
      target.mRlCompany = null;
      llSaftySettingView.setOnClickListener(null);
      target.mLlSaftySetting = null;
      llPrivacySettingView.setOnClickListener(null);
      target.mLlPrivacySetting = null;
      llSystemSettingView.setOnClickListener(null);
      target.mLlSystemSetting = null;
      llHelpCenterView.setOnClickListener(null);
      target.mLlHelpCenter = null;
      llFeedbackView.setOnClickListener(null);
      target.mLlFeedback = null;
      llRecommendView.setOnClickListener(null);
      target.mLlRecommend = null;
      llJoinUsView.setOnClickListener(null);
      target.mLlJoinUs = null;
      llThirdExtendView.setOnClickListener(null);
      target.mLlThirdExtend = null;
      btnLogoutView.setOnClickListener(null);
      target.mBtnLogout = null;
      target.mIvSafty = null;
      rlMyInfoView.setOnClickListener(null);
      target.mRlMyInfo = null;
      target.mLlContainer2 = null;
      target.mLlContainer3 = null;
      target.mDivider1 = null;
      target.mDivider2 = null;
      target.mDivider3 = null;
      llPromotionRewardsView.setOnClickListener(null);
      target.mLlPromotionRewards = null;
    }
  }

  /**
   * Binds in a fixed order; a missing id or a view of the wrong type makes Finder throw with the
   * field description, leaving the earlier fields and listeners already set and no unbinder
   * returned. target is final because every listener captures it.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The description names both the field and the onClick method, so a failure message points at
    // both bindings that depend on this id.
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar' and method 'onClick'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    unbinder.ivAvatarView = view;
    // DebouncingOnClickListener ignores taps that come in quick succession and only then calls
    // doClick, so a double tap does not run onClick twice; every clickable view below gets the
    // same kind of listener and ends in the fragment's single onClick, which branches on p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are assigned directly and get no unbinder reference; unbind
    // only nulls their fields.
    target.mTvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
    target.mTvCompany = finder.castView(finder.findRequiredView(source, R.id.tv_company, "field 'mTvCompany'"), R.id.tv_company, "field 'mTvCompany'");
    target.mTvProfession = finder.castView(finder.findRequiredView(source, R.id.tv_profession, "field 'mTvProfession'"), R.id.tv_profession, "field 'mTvProfession'");
    target.mIvCompany = finder.castView(finder.findRequiredView(source, R.id.iv_company, "field 'mIvCompany'"), R.id.iv_company, "field 'mIvCompany'");
    target.mTvCompanyExpireTime = finder.castView(finder.findRequiredView(source, R.id.tv_company_expire_time, "field 'mTvCompanyExpireTime'"), R.id.tv_company_expire_time, "field 'mTvCompanyExpireTime'");
    view = finder.findRequiredView(source, R.id.rl_company, "field 'mRlCompany' and method 'onClick'");
    target.mRlCompany = finder.castView(view, R.id.rl_company, "field 'mRlCompany'");
    unbinder.rlCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_safty_setting, "field 'mLlSaftySetting' and method 'onClick'");
    target.mLlSaftySetting = finder.castView(view, R.id.ll_safty_setting, "field 'mLlSaftySetting'");
    unbinder.llSaftySettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_privacy_setting, "field 'mLlPrivacySetting' and method 'onClick'");
    target.mLlPrivacySetting = finder.castView(view, R.id.ll_privacy_setting, "field 'mLlPrivacySetting'");
    unbinder.llPrivacySettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_system_setting, "field 'mLlSystemSetting' and method 'onClick'");
    target.mLlSystemSetting = finder.castView(view, R.id.ll_system_setting, "field 'mLlSystemSetting'");
    unbinder.llSystemSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_help_center, "field 'mLlHelpCenter' and method 'onClick'");
    target.mLlHelpCenter = finder.castView(view, R.id.ll_help_center, "field 'mLlHelpCenter'");
    unbinder.llHelpCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_feedback, "field 'mLlFeedback' and method 'onClick'");
    target.mLlFeedback = finder.castView(view, R.id.ll_feedback, "field 'mLlFeedback'");
    unbinder.llFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_recommend, "field 'mLlRecommend' and method 'onClick'");
    target.mLlRecommend = finder.castView(view, R.id.ll_recommend, "field 'mLlRecommend'");
    unbinder.llRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_join_us, "field 'mLlJoinUs' and method 'onClick'");
    target.mLlJoinUs = finder.castView(view, R.id.ll_join_us, "field 'mLlJoinUs'");
    unbinder.llJoinUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_third_extend, "field 'mLlThirdExtend' and method 'onClick'");
    target.mLlThirdExtend = finder.castView(view, R.id.ll_third_extend, "field 'mLlThirdExtend'");
    unbinder.llThirdExtendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_logout, "field 'mBtnLogout' and method 'onClick'");
    target.mBtnLogout = finder.castView(view, R.id.btn_logout, "field 'mBtnLogout'");
    unbinder.btnLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mIvSafty is display-only; the fragment swaps its drawable to show or hide the security
    // badge.
    target.mIvSafty = finder.castView(finder.findRequiredView(source, R.id.iv_safty, "field 'mIvSafty'"), R.id.iv_safty, "field 'mIvSafty'");
    view = finder.findRequiredView(source, R.id.rl_my_info, "field 'mRlMyInfo' and method 'onClick'");
    target.mRlMyInfo = finder.castView(view, R.id.rl_my_info, "field 'mRlMyInfo'");
    unbinder.rlMyInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlContainer2 = finder.castView(finder.findRequiredView(source, R.id.ll_container_2, "field 'mLlContainer2'"), R.id.ll_container_2, "field 'mLlContainer2'");
    target.mLlContainer3 = finder.castView(finder.findRequiredView(source, R.id.ll_container_3, "field 'mLlContainer3'"), R.id.ll_container_3, "field 'mLlContainer3'");
    // The divider fields are plain View, so the found view is assigned without a cast.
    target.mDivider1 = finder.findRequiredView(source, R.id.divider_1, "field 'mDivider1'");
    target.mDivider2 = finder.findRequiredView(source, R.id.divider_2, "field 'mDivider2'");
    target.mDivider3 = finder.findRequiredView(source, R.id.divider_3, "field 'mDivider3'");
    view = finder.findRequiredView(source, R.id.ll_promotion_rewards, "field 'mLlPromotionRewards' and method 'onClick'");
    target.mLlPromotionRewards = finder.castView(view, R.id.ll_promotion_rewards, "field 'mLlPromotionRewards'");
    unbinder.llPromotionRewardsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller must keep this object and call unbind() when the view hierarchy goes away, or the
    // listeners keep referencing the fragment.
    return unbinder;
  }

  /**
   * Hook used by bind; a subclass binder can return its own InnerUnbinder subclass that overrides
   * unbind(T) to release extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }
}
