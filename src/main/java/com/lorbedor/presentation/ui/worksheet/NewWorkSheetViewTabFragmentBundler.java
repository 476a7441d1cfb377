/*
 * Carries the worksheet tab fragment's start-up values through an Android Bundle in both
 * directions. Builder collects values in reference or boxed fields where null means not set, and
 * bundle() writes only the set ones under the names in Keys, so create() yields a fragment whose
 * arguments hold just those entries. Parser reads such a bundle back: each has method checks a
 * key, each getter returns null or the caller's fallback for a missing key or null bundle, and
 * into copies only present keys onto the fragment. saveState and restoreState carry no extra
 * instance state.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;

import com.lorbedor.data.model.net.app.AppWorkSheet;

public class NewWorkSheetViewTabFragmentBundler {
  public static final String TAG = NewWorkSheetViewTabFragmentBundler.class.getSimpleName();

  /**
   * No state is restored.
   */
  public static void restoreState(NewWorkSheetViewTabFragment object, Bundle bundle) {
  }

  /**
   * Returns the given <code>Bundle</code>, or a new one if it is null.
   */
  public static Bundle saveState(NewWorkSheetViewTabFragment object, Bundle bundle) {
    // Nothing from the fragment is written, so the result holds only what the caller's bundle
    // already had.
    if (bundle == null) {
      return new Bundle();
    }
    return bundle;
  }

  public static NewWorkSheetViewTabFragmentBundler.Builder build() {
    return new Builder();
  }

  public static NewWorkSheetViewTabFragmentBundler.Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * These key names are shared by Builder.bundle() and Parser, so changing one stops Parser from
   * finding values in any bundle written under the old name.
   */
  public interface Keys {
    String M_APP_ID = "m_app_id";
    String M_APP_WORK_SHEET = "m_app_work_sheet";
    String M_APP_SECTION_ID = "m_app_section_id";
    String M_CURRENT_VIEW_ID = "m_current_view_id";
    String M_INTO_COMMENT = "m_into_comment";
    String M_IS_APP_ADMIN_OR_OWNER = "m_is_app_admin_or_owner";
    String M_APP_COLOR = "m_app_color";
    String M_SHARE_URL = "m_share_url";
    String M_CHART_ID = "m_chart_id";
    String M_GET_TYPE = "m_get_type";
  }

  /**
   * Wraps a bundle that may be null. Every accessor checks isNull first, so a null bundle behaves
   * like one with no keys at all.
   */
  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean hasMAppId() {
      // containsKey is true even for a key stored with a null value, though Builder never stores
      // null values.
      return !isNull() && bundle.containsKey(Keys.M_APP_ID);
    }

    public String mAppId() {
      if (isNull()) return null;
      return this.bundle.getString(Keys.M_APP_ID);
    }

    public boolean hasMAppWorkSheet() {
      return !isNull() && bundle.containsKey(Keys.M_APP_WORK_SHEET);
    }

    public AppWorkSheet mAppWorkSheet() {
      if (isNull()) return null;
      return this.bundle.getParcelable(Keys.M_APP_WORK_SHEET);
    }

    public boolean hasMAppSectionId() {
      return !isNull() && bundle.containsKey(Keys.M_APP_SECTION_ID);
    }

    public String mAppSectionId() {
      if (isNull()) return null;
      return this.bundle.getString(Keys.M_APP_SECTION_ID);
    }

    public boolean hasMCurrentViewId() {
      return !isNull() && bundle.containsKey(Keys.M_CURRENT_VIEW_ID);
    }

    public String mCurrentViewId() {
      if (isNull()) return null;
      return this.bundle.getString(Keys.M_CURRENT_VIEW_ID);
    }

    public boolean hasMIntoComment() {
      return !isNull() && bundle.containsKey(Keys.M_INTO_COMMENT);
    }

    /**
     * The argument is the fallback, returned when the bundle is null or the key is absent.
     */
    public boolean mIntoComment(boolean value) {
      if (isNull()) return value;
      return this.bundle.getBoolean(Keys.M_INTO_COMMENT, value);
    }

    public boolean hasMIsAppAdminOrOwner() {
      return !isNull() && bundle.containsKey(Keys.M_IS_APP_ADMIN_OR_OWNER);
    }

    public boolean mIsAppAdminOrOwner(boolean value) {
      if (isNull()) return value;
      return this.bundle.getBoolean(Keys.M_IS_APP_ADMIN_OR_OWNER, value);
    }

    public boolean hasMAppColor() {
      return !isNull() && bundle.containsKey(Keys.M_APP_COLOR);
    }

    public String mAppColor() {
      if (isNull()) return null;
      return this.bundle.getString(Keys.M_APP_COLOR);
    }

    public boolean hasMShareUrl() {
      return !isNull() && bundle.containsKey(Keys.M_SHARE_URL);
    }

    public String mShareUrl() {
      if (isNull()) return null;
      return this.bundle.getString(Keys.M_SHARE_URL);
    }

    public boolean hasMChartId() {
      return !isNull() && bundle.containsKey(Keys.M_CHART_ID);
    }

    public String mChartId() {
      if (isNull()) return null;
      return this.bundle.getString(Keys.M_CHART_ID);
    }

    public boolean hasMGetType() {
      return !isNull() && bundle.containsKey(Keys.M_GET_TYPE);
    }

    /**
     * Example: with m_get_type stored as 2, any fallback gives 2. With a null bundle and fallback
     * 0, the result is 0.
     */
    public int mGetType(int value) {
      if (isNull()) return value;
      return this.bundle.getInt(Keys.M_GET_TYPE, value);
    }

    /**
     * Each assignment is guarded by its has check, so an absent key never overwrites the
     * fragment's current value, even with null. For the primitive fields, the field's own value is
     * the fallback. Example: arguments built with only mAppId("a") and mGetType(2) set mAppId to
     * "a" and mGetType to 2, and leave the other eight fields untouched.
     */
    public void into(NewWorkSheetViewTabFragment object) {
      if (hasMAppId()) {
        object.mAppId = mAppId();
      }
      if (hasMAppWorkSheet()) {
        object.mAppWorkSheet = mAppWorkSheet();
      }
      if (hasMAppSectionId()) {
        object.mAppSectionId = mAppSectionId();
      }
      if (hasMCurrentViewId()) {
        object.mCurrentViewId = mCurrentViewId();
      }
      if (hasMIntoComment()) {
        object.mIntoComment = mIntoComment(object.mIntoComment);
      }
      if (hasMIsAppAdminOrOwner()) {
        object.mIsAppAdminOrOwner = mIsAppAdminOrOwner(object.mIsAppAdminOrOwner);
      }
      if (hasMAppColor()) {
        object.mAppColor = mAppColor();
      }
      if (hasMShareUrl()) {
        object.mShareUrl = mShareUrl();
      }
      if (hasMChartId()) {
        object.mChartId = mChartId();
      }
      if (hasMGetType()) {
        object.mGetType = mGetType(object.mGetType);
      }
    }

    public boolean isNull() {
      return bundle == null;
    }
  }

  public static class Builder {
    private String mAppId;

    private AppWorkSheet mAppWorkSheet;

    private String mAppSectionId;

    private String mCurrentViewId;

    /**
     * Boxed so that null can mean the setter was never called, which a primitive false could not
     * express.
     */
    private Boolean mIntoComment;

    private Boolean mIsAppAdminOrOwner;

    private String mAppColor;

    private String mShareUrl;

    private String mChartId;

    private Integer mGetType;

    private Builder() {
    }

    public Builder mAppId(String mAppId) {
      this.mAppId = mAppId;
      return this;
    }

    public Builder mAppWorkSheet(AppWorkSheet mAppWorkSheet) {
      this.mAppWorkSheet = mAppWorkSheet;
      return this;
    }

    public Builder mAppSectionId(String mAppSectionId) {
      this.mAppSectionId = mAppSectionId;
      return this;
    }

    public Builder mCurrentViewId(String mCurrentViewId) {
      this.mCurrentViewId = mCurrentViewId;
      return this;
    }

    /**
     * The primitive argument is boxed on assignment, so once this is called the key is always
     * written, even when the value is false.
     */
    public Builder mIntoComment(boolean mIntoComment) {
      this.mIntoComment = mIntoComment;
      return this;
    }

    public Builder mIsAppAdminOrOwner(boolean mIsAppAdminOrOwner) {
      this.mIsAppAdminOrOwner = mIsAppAdminOrOwner;
      return this;
    }

    public Builder mAppColor(String mAppColor) {
      this.mAppColor = mAppColor;
      return this;
    }

    public Builder mShareUrl(String mShareUrl) {
      this.mShareUrl = mShareUrl;
      return this;
    }

    public Builder mChartId(String mChartId) {
      this.mChartId = mChartId;
      return this;
    }

    public Builder mGetType(int mGetType) {
      this.mGetType = mGetType;
      return this;
    }

    /**
     * Builds a fresh Bundle on each call. A reference setter last called with null leaves its key
     * out, just as if it had never been called.
     */
    public Bundle bundle() {
      Bundle bundle_ = new Bundle();
      if (mAppId != null) {
        bundle_.putString(Keys.M_APP_ID, mAppId);
      }
      if (mAppWorkSheet != null) {
        bundle_.putParcelable(Keys.M_APP_WORK_SHEET, mAppWorkSheet);
      }
      if (mAppSectionId != null) {
        bundle_.putString(Keys.M_APP_SECTION_ID, mAppSectionId);
      }
      if (mCurrentViewId != null) {
        bundle_.putString(Keys.M_CURRENT_VIEW_ID, mCurrentViewId);
      }
      if (mIntoComment != null) {
        bundle_.putBoolean(Keys.M_INTO_COMMENT, mIntoComment);
      }
      if (mIsAppAdminOrOwner != null) {
        bundle_.putBoolean(Keys.M_IS_APP_ADMIN_OR_OWNER, mIsAppAdminOrOwner);
      }
      if (mAppColor != null) {
        bundle_.putString(Keys.M_APP_COLOR, mAppColor);
      }
      if (mShareUrl != null) {
        bundle_.putString(Keys.M_SHARE_URL, mShareUrl);
      }
      if (mChartId != null) {
        bundle_.putString(Keys.M_CHART_ID, mChartId);
      }
      if (mGetType != null) {
        bundle_.putInt(Keys.M_GET_TYPE, mGetType);
      }
      return bundle_;
    }

    /**
     * The new fragment's fields are not set directly here. The values exist only in its arguments
     * bundle, which Parser.into can copy onto the fragment.
     */
    public NewWorkSheetViewTabFragment create() {
      NewWorkSheetViewTabFragment object = new NewWorkSheetViewTabFragment();
      object.setArguments(bundle());
      return object;
    }
  }
}
