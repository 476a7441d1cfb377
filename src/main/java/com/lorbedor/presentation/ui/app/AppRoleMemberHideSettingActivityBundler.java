/*
 * Packs the launch arguments of AppRoleMemberHideSettingActivity into a Bundle or Intent and reads
 * them back. Builder collects the four values and writes only those that were set, under the names
 * in Keys. It can also start the activity with options, flags and transition animations. Parser
 * wraps a Bundle that may be null, and its into method copies each present value onto the
 * activity's fields, leaving fields for absent keys untouched. saveState and restoreState keep no
 * extra state.
 */
package com.lorbedor.presentation.ui.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.AnimRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorbedor.data.model.net.app.AppDetailData;

public class AppRoleMemberHideSettingActivityBundler {
  public static final String TAG = "AppRoleMemberHideSettingActivityBundler";

  @NonNull
  public static AppRoleMemberHideSettingActivityBundler.Builder build() {
    return new AppRoleMemberHideSettingActivityBundler.Builder();
  }

  public static AppRoleMemberHideSettingActivityBundler.Parser parse(@Nullable Bundle bundle) {
    return new AppRoleMemberHideSettingActivityBundler.Parser(bundle);
  }

  public static AppRoleMemberHideSettingActivityBundler.Parser parse(@Nullable Intent intent) {
    if(intent == null) {
      return new AppRoleMemberHideSettingActivityBundler.Parser(null);
    }

    return parse(intent.getExtras());
  }

  /**
   * Reads nothing back, so no field is restored from savedState here.
   */
  public static void restoreState(@NonNull AppRoleMemberHideSettingActivity instance,
      @NonNull Bundle savedState) {
  }

  @NonNull
  public static Bundle saveState(@NonNull AppRoleMemberHideSettingActivity instance,
      @Nullable Bundle state) {
    // Returns the given bundle unchanged, or a new empty one when it is null, so callers always
    // get a non-null Bundle with no entries added.
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  /**
   * Builder.bundle and Parser share these names. Changing one means intents built with the old
   * name are no longer read.
   */
  public interface Keys {
    String M_APP_ID = "m_app_id";
    String M_HIDE_MEMBER = "m_hide_member";
    String M_APP_DETAIL_DATA = "m_app_detail_data";
    String M_IS_DEBUG_ING = "m_is_debug_ing";
  }

  public static class Builder {
    private String mAppId;
    /**
     * Boxed so that an unset value stays null and is left out of the bundle, rather than being
     * written as false.
     */
    private Boolean mHideMember;
    private AppDetailData mAppDetailData;
    private Boolean mIsDebugIng;

    private Bundle options;

    /**
     * -1 marks an animation as unset. start overrides the transition only when at least one of the
     * two differs from -1.
     */
    private int enterAnimRes = -1;
    private int exitAnimRes = -1;

    private int flags;

    private Builder() {
    }

    @NonNull
    public AppRoleMemberHideSettingActivityBundler.Builder mAppId(@Nullable String mAppId) {
      this.mAppId = mAppId;
      return this;
    }

    @NonNull
    public AppRoleMemberHideSettingActivityBundler.Builder mHideMember(@NonNull boolean mHideMember) {
      this.mHideMember = mHideMember;
      return this;
    }

    @NonNull
    public AppRoleMemberHideSettingActivityBundler.Builder mAppDetailData(@Nullable AppDetailData mAppDetailData) {
      this.mAppDetailData = mAppDetailData;
      return this;
    }

    @NonNull
    public AppRoleMemberHideSettingActivityBundler.Builder mIsDebugIng(@NonNull boolean mIsDebugIng) {
      this.mIsDebugIng = mIsDebugIng;
      return this;
    }

    @NonNull
    public AppRoleMemberHideSettingActivityBundler.Builder options(@Nullable Bundle options) {
      this.options = options;
      return this;
    }

    public AppRoleMemberHideSettingActivityBundler.Builder enterAnimRes(@AnimRes int enterAnimRes) {
      this.enterAnimRes = enterAnimRes;
      return this;
    }

    public AppRoleMemberHideSettingActivityBundler.Builder exitAnimRes(@AnimRes int exitAnimRes) {
      this.exitAnimRes = exitAnimRes;
      return this;
    }

    @NonNull
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // Each value is written only when set, so the matching Parser has-check reports false and
      // the activity keeps its field default.
      if(mAppId != null) {
        bundle.putString(Keys.M_APP_ID, mAppId);
      }
      if(mHideMember != null) {
        bundle.putBoolean(Keys.M_HIDE_MEMBER, mHideMember);
      }
      if(mAppDetailData != null) {
        bundle.putParcelable(Keys.M_APP_DETAIL_DATA, mAppDetailData);
      }
      if(mIsDebugIng != null) {
        bundle.putBoolean(Keys.M_IS_DEBUG_ING, mIsDebugIng);
      }
      return bundle;
    }

    @NonNull
    public Intent intent(@NonNull Context context) {
      Intent intent = new Intent(context, AppRoleMemberHideSettingActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces the intent's flags with the bits gathered by addFlag, which is zero when
      // none were added.
      intent.setFlags(flags);
      return intent;
    }

    public void start(@NonNull Context context) {
      if(options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }

      // Transitions can be overridden only on an Activity. Any other Context starts the activity
      // with the default animation.
      if (context instanceof Activity) {
        if (enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }

    public AppRoleMemberHideSettingActivityBundler.Builder addFlag(int flag) {
      // Flags accumulate by bitwise OR, so adding the same flag twice has no further effect.
      this.flags |= flag;
      return this;
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(@Nullable Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * True when parse got a null Bundle, or an Intent that was null or had no extras. Every getter
     * then returns null or the fallback it was given.
     */
    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMAppId() {
      return !isNull() && bundle.containsKey(Keys.M_APP_ID);
    }

    @Nullable
    public String mAppId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_APP_ID);
    }

    public boolean hasMHideMember() {
      return !isNull() && bundle.containsKey(Keys.M_HIDE_MEMBER);
    }

    /**
     * The argument is the fallback, returned when the bundle is null or lacks the key. For
     * example, mHideMember(false) on an empty bundle gives false.
     */
    public boolean mHideMember(@NonNull boolean mHideMember) {
      if (isNull()) {
        return mHideMember;
      }
      return bundle.getBoolean(Keys.M_HIDE_MEMBER, mHideMember);
    }

    public boolean hasMAppDetailData() {
      return !isNull() && bundle.containsKey(Keys.M_APP_DETAIL_DATA);
    }

    @Nullable
    public AppDetailData mAppDetailData() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelable(Keys.M_APP_DETAIL_DATA);
    }

    public boolean hasMIsDebugIng() {
      return !isNull() && bundle.containsKey(Keys.M_IS_DEBUG_ING);
    }

    public boolean mIsDebugIng(@NonNull boolean mIsDebugIng) {
      if (isNull()) {
        return mIsDebugIng;
      }
      return bundle.getBoolean(Keys.M_IS_DEBUG_ING, mIsDebugIng);
    }

    public void into(AppRoleMemberHideSettingActivity instance) {
      if (hasMAppId()) {
        instance.mAppId = mAppId();
      }
      if (hasMHideMember()) {
        // The field's current value is passed as the fallback, although the has-check has already
        // confirmed that the key exists.
        instance.mHideMember = mHideMember(instance.mHideMember);
      }
      if (hasMAppDetailData()) {
        instance.mAppDetailData = mAppDetailData();
      }
      if (hasMIsDebugIng()) {
        instance.mIsDebugIng = mIsDebugIng(instance.mIsDebugIng);
      }
    }
  }
}
