package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.app.AppWorkSheet;

/**
 * Bundles launch args for NewWorkSheetViewTabActivity under the string keys in Keys, and reads
 * them back into its fields.
 */
public class NewWorkSheetViewTabActivityBundler {

  public static final String TAG = "NewWorkSheetViewTabActivityBundler";

  /**
   * No fields are saved or restored across state saves; the args are read again from the intent.
   */
  public static void restoreState(NewWorkSheetViewTabActivity target, Bundle state) {
  }

  public static Bundle saveState(NewWorkSheetViewTabActivity target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null intent gives a Parser whose getters return null or the given default.
    if(intent == null) return new Parser(null);
    return parse(intent.getExtras());
  }

  public static class Builder {

    private String mAppId;

    private AppWorkSheet mAppWorkSheet;

    private String mAppSectionId;

    private String mCurrentViewId;

    /**
     * Boxed types let bundle() tell "never set" apart from false or 0, so unset values are left
     * out.
     */
    private Boolean mIntoComment;

    private String mShareUrl;

    private Integer mGetType;

    private String mChartId;

    private int flags;

    /**
     * -1 means no animation was given; overridePendingTransition runs only if at least one is set.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Bundle options;

    private Builder() {
    }

    /**
     * Set the desired value for <i>mIntoComment</i>
     * @param mIntoComment
     */
    public Builder mIntoComment(boolean mIntoComment) {
      this.mIntoComment = mIntoComment;
      return this;
    }

    /**
     * Set the desired value for <i>mGetType</i>
     * @param mGetType
     */
    public Builder mGetType(int mGetType) {
      this.mGetType = mGetType;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // Only non-null values are written, so Parser.has* is false for unset args and into() leaves
      // the activity's defaults in place.
      if(mAppId != null) bundle.putString("m_app_id", mAppId);
      if(mAppWorkSheet != null) bundle.putParcelable("m_app_work_sheet", mAppWorkSheet);
      if(mAppSectionId != null) bundle.putString("m_app_section_id", mAppSectionId);
      if(mCurrentViewId != null) bundle.putString("m_current_view_id", mCurrentViewId);
      if(mIntoComment != null) bundle.putBoolean("m_into_comment", mIntoComment);
      if(mGetType != null) bundle.putInt("m_get_type", mGetType);
      if(mShareUrl != null) bundle.putString("m_share_url", mShareUrl);
      if(mChartId != null) bundle.putString("m_chart_id", mChartId);

      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, NewWorkSheetViewTabActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces any flags already on the intent with the ones gathered by addFlag.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // Transition override needs an Activity context; any other context simply skips it.
      if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }

    public Builder addFlag(int flag) {
      // Flags are OR-ed, so repeated calls add up, and there is no way to clear one.
      this.flags |= flag;
      return this;
    }

    public Builder enterAnimRes(int enterAnimRes) {
      this.enterAnimRes = enterAnimRes;
      return this;
    }

    public Builder exitAnimRes(int exitAnimRes) {
      this.exitAnimRes = exitAnimRes;
      return this;
    }

    /**
     * Set the desired value for <i>mAppId</i>
     * @param mAppId
     */
    public Builder mAppId(String mAppId) {
      this.mAppId = mAppId;
      return this;
    }

    /**
     * Set the desired value for <i>mAppSectionId</i>
     * @param mAppSectionId
     */
    public Builder mAppSectionId(String mAppSectionId) {
      this.mAppSectionId = mAppSectionId;
      return this;
    }

    /**
     * Set the desired value for <i>mAppWorkSheet</i>
     * @param mAppWorkSheet
     */
    public Builder mAppWorkSheet(AppWorkSheet mAppWorkSheet) {
      this.mAppWorkSheet = mAppWorkSheet;
      return this;
    }

    /**
     * Set the desired value for <i>mChartId</i>
     * @param mChartId
     */
    public Builder mChartId(String mChartId) {
      this.mChartId = mChartId;
      return this;
    }

    /**
     * Set the desired value for <i>mCurrentViewId</i>
     * @param mCurrentViewId
     */
    public Builder mCurrentViewId(String mCurrentViewId) {
      this.mCurrentViewId = mCurrentViewId;
      return this;
    }

    /**
     * Set the desired value for <i>mShareUrl</i>
     * @param mShareUrl
     */
    public Builder mShareUrl(String mShareUrl) {
      this.mShareUrl = mShareUrl;
      return this;
    }

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

  }

  public static class Parser {

    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * @return Whether the extra <i>mAppId</i> has been used to build this activity
     */
    public boolean hasMAppId() {
      return !isNull() && bundle.containsKey(Keys.M_APP_ID);
    }

    /**
     * @return The extra <i>mAppId</i> if containing, null otherwise.
     */
    public String mAppId() {
      if(isNull()) return null;
      return bundle.getString(Keys.M_APP_ID);
    }

    /**
     * @return Whether the extra <i>mAppWorkSheet</i> has been used to build this activity
     */
    public boolean hasMAppWorkSheet() {
      return !isNull() && bundle.containsKey(Keys.M_APP_WORK_SHEET);
    }

    /**
     * @return The extra <i>mAppWorkSheet</i> if containing, null otherwise.
     */
    public AppWorkSheet mAppWorkSheet() {
      if(isNull()) return null;
      return bundle.getParcelable(Keys.M_APP_WORK_SHEET);
    }

    /**
     * @return Whether the extra <i>mAppSectionId</i> has been used to build this activity
     */
    public boolean hasMAppSectionId() {
      return !isNull() && bundle.containsKey(Keys.M_APP_SECTION_ID);
    }

    /**
     * @return The extra <i>mAppSectionId</i> if containing, null otherwise.
     */
    public String mAppSectionId() {
      if(isNull()) return null;
      return bundle.getString(Keys.M_APP_SECTION_ID);
    }

    /**
     * @return Whether the extra <i>mCurrentViewId</i> has been used to build this activity
     */
    public boolean hasMCurrentViewId() {
      return !isNull() && bundle.containsKey(Keys.M_CURRENT_VIEW_ID);
    }

    /**
     * @return The extra <i>mCurrentViewId</i> if containing, null otherwise.
     */
    public String mCurrentViewId() {
      if(isNull()) return null;
      return bundle.getString(Keys.M_CURRENT_VIEW_ID);
    }

    /**
     * @return Whether the extra <i>mIntoComment</i> has been used to build this activity
     */
    public boolean hasMIntoComment() {
      return !isNull() && bundle.containsKey(Keys.M_INTO_COMMENT);
    }

    /**
     * @return The extra <i>mIntoComment</i> if containing, the default value if not.
     */
    public boolean mIntoComment(boolean def) {
      if(isNull()) return def;
      return bundle.getBoolean(Keys.M_INTO_COMMENT, def);
    }

    /**
     * @return Whether the extra <i>mGetType</i> has been used to build this activity
     */
    public boolean hasMGetType() {
      return !isNull() && bundle.containsKey(Keys.M_GET_TYPE);
    }

    /**
     * @return The extra <i>mGetType</i> if containing, the default value if not.
     */
    public int mGetType(int def) {
      if(isNull()) return def;
      return bundle.getInt(Keys.M_GET_TYPE, def);
    }

    /**
     * @return Whether the extra <i>mShareUrl</i> has been used to build this activity
     */
    public boolean hasMShareUrl() {
      return !isNull() && bundle.containsKey(Keys.M_SHARE_URL);
    }

    /**
     * @return The extra <i>mShareUrl</i> if containing, null otherwise.
     */
    public String mShareUrl() {
      if(isNull()) return null;
      return bundle.getString(Keys.M_SHARE_URL);
    }

    /**
     * @return Whether the extra <i>mChartId</i> has been used to build this activity
     */
    public boolean hasMChartId() {
      return !isNull() && bundle.containsKey(Keys.M_CHART_ID);
    }

    /**
     * @return The extra <i>mChartId</i> if containing, null otherwise.
     */
    public String mChartId() {
      if(isNull()) return null;
      return bundle.getString(Keys.M_CHART_ID);
    }

    /**
     * Copies only keys present in the bundle; for primitives the activity's current value is the
     * fallback default.
     */
    public void into(NewWorkSheetViewTabActivity activity) {
      if (hasMAppId()) activity.mAppId = mAppId();
      if (hasMAppWorkSheet()) activity.mAppWorkSheet = mAppWorkSheet();
      if (hasMAppSectionId()) activity.mAppSectionId = mAppSectionId();
      if (hasMCurrentViewId()) activity.mCurrentViewId = mCurrentViewId();
      if (hasMIntoComment()) activity.mIntoComment = mIntoComment(activity.mIntoComment);
      if (hasMGetType()) activity.mGetType = mGetType(activity.mGetType);
      if (hasMShareUrl()) activity.mShareUrl = mShareUrl();
      if (hasMChartId()) activity.mChartId = mChartId();
    }

    public boolean isNull() {
      return bundle == null;
    }
  }

  /**
   * These strings must match those in Builder.bundle(), which writes literals rather than these
   * constants.
   */
  public interface Keys {
    String M_APP_ID = "m_app_id";
    String M_APP_WORK_SHEET = "m_app_work_sheet";
    String M_APP_SECTION_ID = "m_app_section_id";
    String M_CURRENT_VIEW_ID = "m_current_view_id";
    String M_INTO_COMMENT = "m_into_comment";
    String M_SHARE_URL = "m_share_url";
    String M_GET_TYPE = "m_get_type";
    String M_CHART_ID = "m_chart_id";
  }
}
