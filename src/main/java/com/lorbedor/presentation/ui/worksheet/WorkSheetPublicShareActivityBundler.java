/*
 * Carries the launch arguments of WorkSheetPublicShareActivity through an Intent. Builder collects
 * optional values, writes only the ones that were set into a Bundle under the Keys names, and
 * builds or starts the Intent with flags, options and transition animations. On the receiving
 * side, parse wraps the Intent extras or a Bundle in a Parser, and Parser.into copies each present
 * value onto the activity's fields. Builder and Parser share nothing but the Keys strings, so both
 * sides must use the same constants.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class WorkSheetPublicShareActivityBundler {

  /**
   * These are the extra names written by Builder.bundle and read by Parser. If one is renamed, an
   * Intent built with the old name is read as absent and the activity keeps its field default.
   */
  public interface Keys {

    String M_IS_PUBLIC_OR_PRIVATE = "m_is_public_or_private";

    String M_SHARE_MESSAGE_TITLE = "m_share_message_title";

    String M_SHARE_DESC = "m_share_desc";

    String IS_CREATE_SHARE = "is_create_share";

    String M_APP_ID = "m_app_id";

    String M_WORK_SHEET_ID = "m_work_sheet_id";

    String M_VIEW_ID = "m_view_id";

    String M_WORK_SHEET_NAME = "m_work_sheet_name";

    String M_SHARE_OPENED = "m_share_opened";

    String M_PUBLIC_SHARE_URL = "m_public_share_url";

    String M_IS_ADMIND_OWNER = "m_is_admind_owner";

    String M_ROW_ID = "m_row_id";
  }

  public static final String TAG = "WorkSheetPublicShareActivityBundler";

  /**
   * Returns outState, or a new empty Bundle when it is null, so callers always receive a non-null
   * Bundle.
   */
  public static Bundle saveState(WorkSheetPublicShareActivity injectable, Bundle outState) {
    Bundle state = outState;
    if (state == null) {
      state = new Bundle();
    }

    return state;
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle state) {
    return new Parser(state);
  }

  /**
   * A null Intent, or one whose getExtras returns null because no extras were put, yields a Parser
   * with a null bundle. On that Parser every has method returns false and every getter returns
   * null or its fallback.
   */
  public static Parser parse(Intent intent) {
    if (intent == null) {
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }

  public static void restoreState(WorkSheetPublicShareActivity injectable, Bundle savedInstanceState) {
  }

  /**
   * Read-only view over a possibly null Bundle. Each getter checks isNull first, so a missing
   * Bundle never throws.
   */
  public static class Parser {

    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean hasMIsPublicOrPrivate() {
      return !isNull() && bundle.containsKey(Keys.M_IS_PUBLIC_OR_PRIVATE);
    }

    /**
     * Bundle.getBoolean returns fallback both when the key is missing and when it holds a
     * non-boolean value, so callers pass the value they want kept.
     */
    public boolean mIsPublicOrPrivate(boolean fallback) {
      if (isNull()) {
        return fallback;
      }
      return bundle.getBoolean(Keys.M_IS_PUBLIC_OR_PRIVATE, fallback);
    }

    public boolean hasMShareMessageTitle() {
      return !isNull() && bundle.containsKey(Keys.M_SHARE_MESSAGE_TITLE);
    }

    /**
     * Returns null both when the Bundle is null and when the key is absent. Use
     * hasMShareMessageTitle to tell these cases apart from a present key.
     */
    public String mShareMessageTitle() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_SHARE_MESSAGE_TITLE);
    }

    public boolean hasMShareDesc() {
      return !isNull() && bundle.containsKey(Keys.M_SHARE_DESC);
    }

    public String mShareDesc() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_SHARE_DESC);
    }

    public boolean hasIsCreateShare() {
      return !isNull() && bundle.containsKey(Keys.IS_CREATE_SHARE);
    }

    public boolean isCreateShare(boolean fallback) {
      if (isNull()) {
        return fallback;
      }
      return bundle.getBoolean(Keys.IS_CREATE_SHARE, fallback);
    }

    public boolean hasMAppId() {
      return !isNull() && bundle.containsKey(Keys.M_APP_ID);
    }

    public String mAppId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_APP_ID);
    }

    public boolean hasMWorkSheetId() {
      return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
    }

    public String mWorkSheetId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_WORK_SHEET_ID);
    }

    public boolean hasMViewId() {
      return !isNull() && bundle.containsKey(Keys.M_VIEW_ID);
    }

    public String mViewId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_VIEW_ID);
    }

    public boolean hasMWorkSheetName() {
      return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_NAME);
    }

    public String mWorkSheetName() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_WORK_SHEET_NAME);
    }

    public boolean hasMShareOpened() {
      return !isNull() && bundle.containsKey(Keys.M_SHARE_OPENED);
    }

    public boolean mShareOpened(boolean fallback) {
      if (isNull()) {
        return fallback;
      }
      return bundle.getBoolean(Keys.M_SHARE_OPENED, fallback);
    }

    public boolean hasMPublicShareUrl() {
      return !isNull() && bundle.containsKey(Keys.M_PUBLIC_SHARE_URL);
    }

    public String mPublicShareUrl() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_PUBLIC_SHARE_URL);
    }

    public boolean hasMIsAdmindOwner() {
      return !isNull() && bundle.containsKey(Keys.M_IS_ADMIND_OWNER);
    }

    public boolean mIsAdmindOwner(boolean fallback) {
      if (isNull()) {
        return fallback;
      }
      return bundle.getBoolean(Keys.M_IS_ADMIND_OWNER, fallback);
    }

    public boolean hasMRowId() {
      return !isNull() && bundle.containsKey(Keys.M_ROW_ID);
    }

    public String mRowId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_ROW_ID);
    }

    /**
     * Copies only the values whose key is present, so fields the caller did not supply keep the
     * activity's own defaults. Boolean reads pass the current field value as fallback. For
     * example, if m_share_opened holds a String instead of a boolean, getBoolean returns that
     * fallback and mShareOpened stays as it was. String fields are replaced even when the stored
     * value is null.
     */
    public void into(WorkSheetPublicShareActivity injectable) {
      if (hasMIsPublicOrPrivate()) {
        injectable.mIsPublicOrPrivate = mIsPublicOrPrivate(injectable.mIsPublicOrPrivate);
      }

      if (hasMShareMessageTitle()) {
        injectable.mShareMessageTitle = mShareMessageTitle();
      }

      if (hasMShareDesc()) {
        injectable.mShareDesc = mShareDesc();
      }

      if (hasIsCreateShare()) {
        injectable.isCreateShare = isCreateShare(injectable.isCreateShare);
      }

      if (hasMAppId()) {
        injectable.mAppId = mAppId();
      }

      if (hasMWorkSheetId()) {
        injectable.mWorkSheetId = mWorkSheetId();
      }

      if (hasMViewId()) {
        injectable.mViewId = mViewId();
      }

      if (hasMWorkSheetName()) {
        injectable.mWorkSheetName = mWorkSheetName();
      }

      if (hasMShareOpened()) {
        injectable.mShareOpened = mShareOpened(injectable.mShareOpened);
      }

      if (hasMPublicShareUrl()) {
        injectable.mPublicShareUrl = mPublicShareUrl();
      }

      if (hasMIsAdmindOwner()) {
        injectable.mIsAdmindOwner = mIsAdmindOwner(injectable.mIsAdmindOwner);
      }

      if (hasMRowId()) {
        injectable.mRowId = mRowId();
      }
    }

    /**
     * True when the Parser was made from a null Bundle or from an Intent without extras.
     */
    public boolean isNull() {
      return bundle == null;
    }
  }

  /**
   * Fluent builder for the launch Intent. Each setter returns this so calls can be chained, and
   * nothing is written until bundle, intent or start is called.
   */
  public static class Builder {

    /**
     * Boxed so that null means not set; bundle then leaves the key out instead of writing false.
     */
    private Boolean mIsPublicOrPrivate;

    private String mShareMessageTitle;

    private String mShareDesc;

    private Boolean isCreateShare;

    private String mAppId;

    private String mWorkSheetId;

    private String mViewId;

    private String mWorkSheetName;

    private Boolean mShareOpened;

    private String mPublicShareUrl;

    private Boolean mIsAdmindOwner;

    private String mRowId;

    private Bundle options;

    private int flags;

    /**
     * -1 marks an animation as not set. start overrides the transition only when at least one of
     * the pair differs from -1, passing both values as stored.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Builder() {
    }

    public Builder mIsPublicOrPrivate(boolean mIsPublicOrPrivate) {
      this.mIsPublicOrPrivate = mIsPublicOrPrivate;
      return this;
    }

    public Builder mShareMessageTitle(String mShareMessageTitle) {
      this.mShareMessageTitle = mShareMessageTitle;
      return this;
    }

    public Builder mShareDesc(String mShareDesc) {
      this.mShareDesc = mShareDesc;
      return this;
    }

    public Builder isCreateShare(boolean isCreateShare) {
      this.isCreateShare = isCreateShare;
      return this;
    }

    public Builder mAppId(String mAppId) {
      this.mAppId = mAppId;
      return this;
    }

    public Builder mWorkSheetId(String mWorkSheetId) {
      this.mWorkSheetId = mWorkSheetId;
      return this;
    }

    public Builder mViewId(String mViewId) {
      this.mViewId = mViewId;
      return this;
    }

    public Builder mWorkSheetName(String mWorkSheetName) {
      this.mWorkSheetName = mWorkSheetName;
      return this;
    }

    public Builder mShareOpened(boolean mShareOpened) {
      this.mShareOpened = mShareOpened;
      return this;
    }

    public Builder mPublicShareUrl(String mPublicShareUrl) {
      this.mPublicShareUrl = mPublicShareUrl;
      return this;
    }

    public Builder mIsAdmindOwner(boolean mIsAdmindOwner) {
      this.mIsAdmindOwner = mIsAdmindOwner;
      return this;
    }

    public Builder mRowId(String mRowId) {
      this.mRowId = mRowId;
      return this;
    }

    /**
     * Builds a fresh Bundle on each call and puts only the non-null fields. For example,
     * build().mAppId("a").isCreateShare(true).bundle() holds exactly m_app_id and is_create_share.
     * On the other side hasMShareDesc is then false and into leaves mShareDesc untouched.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();

      if (mIsPublicOrPrivate != null) {
        bundle.putBoolean(Keys.M_IS_PUBLIC_OR_PRIVATE, mIsPublicOrPrivate);
      }

      if (mShareMessageTitle != null) {
        bundle.putString(Keys.M_SHARE_MESSAGE_TITLE, mShareMessageTitle);
      }

      if (mShareDesc != null) {
        bundle.putString(Keys.M_SHARE_DESC, mShareDesc);
      }

      if (isCreateShare != null) {
        bundle.putBoolean(Keys.IS_CREATE_SHARE, isCreateShare);
      }

      if (mAppId != null) {
        bundle.putString(Keys.M_APP_ID, mAppId);
      }

      if (mWorkSheetId != null) {
        bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
      }

      if (mViewId != null) {
        bundle.putString(Keys.M_VIEW_ID, mViewId);
      }

      if (mWorkSheetName != null) {
        bundle.putString(Keys.M_WORK_SHEET_NAME, mWorkSheetName);
      }

      if (mShareOpened != null) {
        bundle.putBoolean(Keys.M_SHARE_OPENED, mShareOpened);
      }

      if (mPublicShareUrl != null) {
        bundle.putString(Keys.M_PUBLIC_SHARE_URL, mPublicShareUrl);
      }

      if (mIsAdmindOwner != null) {
        bundle.putBoolean(Keys.M_IS_ADMIND_OWNER, mIsAdmindOwner);
      }

      if (mRowId != null) {
        bundle.putString(Keys.M_ROW_ID, mRowId);
      }
      return bundle;
    }

    /**
     * setFlags replaces any flags on the Intent with the bitmask collected by addFlag, which is 0
     * if addFlag was never called.
     */
    public Intent intent(Context context) {
      Intent intent = new Intent(context, WorkSheetPublicShareActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);

      return intent;
    }

    /**
     * Passes options to startActivity only when they were set.
     */
    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }

      // overridePendingTransition applies to the activity start just made, so it must follow
      // startActivity. It is skipped for a non-Activity context such as an application context.
      if (context instanceof Activity) {
        if (enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }

    /**
     * Flags accumulate by bitwise OR, so adding the same flag twice has no further effect.
     */
    public Builder addFlag(int flag) {
      flags |= flag;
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

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }
  }
}
