/*
 * Writes and reads the launch extras for the report pager activity. Builder gathers an optional
 * start index, admin flag and app id, and writes only the values that were set. intent and start
 * then add the flags, start options and transition animations. Parser reads the values back from a
 * Bundle or Intent, and into copies only the keys that are present onto the activity, so missing
 * keys keep the field defaults. saveState and restoreState store and restore nothing.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class CustomPageReportListViewPagerActivityBundler {
  public static final String TAG = "CustomPageReportListViewPagerActivityBundler";

  /**
   * Returns the given bundle, or a new empty one when null, with nothing added.
   */
  public static Bundle saveState(CustomPageReportListViewPagerActivity target, Bundle previousState) {
    if (previousState == null) {
      previousState = new Bundle();
    }
    return previousState;
  }

  public static CustomPageReportListViewPagerActivityBundler.Builder build() {
    return new CustomPageReportListViewPagerActivityBundler.Builder();
  }

  public static CustomPageReportListViewPagerActivityBundler.Parser parse(Bundle savedInstanceState) {
    return new CustomPageReportListViewPagerActivityBundler.Parser(savedInstanceState);
  }

  public static CustomPageReportListViewPagerActivityBundler.Parser parse(Intent intent) {
    // A null intent yields a Parser over no bundle, whose getters return their defaults.
    if (intent == null) return new CustomPageReportListViewPagerActivityBundler.Parser(null);
    return parse(intent.getExtras());
  }

  public static void restoreState(CustomPageReportListViewPagerActivity target, Bundle savedInstanceState) {
  }

  public static class Builder {
    /**
     * Boxed types tell "not set" apart from 0 or false, so unset values are left out of the
     * bundle.
     */
    private Integer mCurrentIndex;
    private Boolean mIsAdminOrOwner;
    private String mAppId;
    /**
     * Launch flags built up by addFlag.
     */
    private int flags;

    /**
     * -1 means no transition override.
     */
    private int enterAnimRes = -1;
    private int exitAnimRes = -1;
    private Bundle options;

    private Builder() {
    }

    public CustomPageReportListViewPagerActivityBundler.Builder mCurrentIndex(int mCurrentIndex) {
      this.mCurrentIndex = mCurrentIndex;
      return this;
    }

    public CustomPageReportListViewPagerActivityBundler.Builder mIsAdminOrOwner(boolean mIsAdminOrOwner) {
      this.mIsAdminOrOwner = mIsAdminOrOwner;
      return this;
    }

    public CustomPageReportListViewPagerActivityBundler.Builder mAppId(String mAppId) {
      this.mAppId = mAppId;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mCurrentIndex != null)  bundle.putInt(Keys.M_CURRENT_INDEX, mCurrentIndex);
      if (mIsAdminOrOwner != null)  bundle.putBoolean(Keys.M_IS_ADMIN_OR_OWNER, mIsAdminOrOwner);
      if (mAppId != null) bundle.putString(Keys.M_APP_ID, mAppId);
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, CustomPageReportListViewPagerActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces the intent's flags with the built-up value, which is 0 if addFlag was
      // never called.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      // The options bundle is passed only when one was given.
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // overridePendingTransition exists only on Activity, so other contexts skip the animation
      // step.
      if (context instanceof Activity) {
        if (enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }

    public CustomPageReportListViewPagerActivityBundler.Builder addFlag(int flag) {
      // OR merges flags. For example, adding 0x10 and then 0x20 leaves 0x30.
      flags |= flag;
      return this;
    }

    public CustomPageReportListViewPagerActivityBundler.Builder enterAnimRes(int enterAnimRes) {
      this.enterAnimRes = enterAnimRes;
      return this;
    }

    public CustomPageReportListViewPagerActivityBundler.Builder exitAnimRes(int exitAnimRes) {
      this.exitAnimRes = exitAnimRes;
      return this;
    }

    public CustomPageReportListViewPagerActivityBundler.Builder options(Bundle options) {
      this.options = options;
      return this;
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean hasMCurrentIndex() {
      return !isNull() && bundle.containsKey(Keys.M_CURRENT_INDEX);
    }

    /**
     * Returns defaultValue when there is no bundle or the key is missing.
     */
    public int mCurrentIndex(int defaultValue) {
      if (isNull()) {
        return defaultValue;
      } else {
        return bundle.getInt(Keys.M_CURRENT_INDEX, defaultValue);
      }
    }

    public boolean hasMIsAdminOrOwner() {
      return !isNull() && bundle.containsKey(Keys.M_IS_ADMIN_OR_OWNER);
    }

    public boolean mIsAdminOrOwner(boolean defaultValue) {
      if (isNull()) {
        return defaultValue;
      } else {
        return bundle.getBoolean(Keys.M_IS_ADMIN_OR_OWNER, defaultValue);
      }
    }

    public boolean hasMAppId() {
      return !isNull() && bundle.containsKey(Keys.M_APP_ID);
    }

    /**
     * Returns null when there is no bundle or no app id.
     */
    public String mAppId() {
      if (isNull()) {
        return null;
      } else {
        return bundle.getString(Keys.M_APP_ID);
      }
    }

    public void into(CustomPageReportListViewPagerActivity target) {
      // The key is checked first, so a missing extra never overwrites the field; passing the field
      // as the default keeps its value if the stored type differs.
      if (hasMCurrentIndex()) target.mCurrentIndex = mCurrentIndex(target.mCurrentIndex);
      if (hasMIsAdminOrOwner()) target.mIsAdminOrOwner = mIsAdminOrOwner(target.mIsAdminOrOwner);
      if (hasMAppId()) target.mAppId = mAppId();
    }

    /**
     * True only when the Parser was created without a bundle, for example from a null intent.
     */
    public boolean isNull() {
      return bundle == null;
    }
  }

  /**
   * Builder and Parser share these key strings; changing one on only one side means the extras are
   * no longer read back.
   */
  public interface Keys {
    String M_CURRENT_INDEX = "m_current_index";

    String M_IS_ADMIN_OR_OWNER = "m_is_admin_or_owner";

    String M_APP_ID = "m_app_id";
  }
}
