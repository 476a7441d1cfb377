package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lorbedor.data.model.net.worksheet.WorkSheetMemberControl;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

/**
 * Generated code from Bundler. Do not modify!
 */
public class WorkSheetCommentFileActivityBundler {
  /**
   * Passed to the cast helper when reading the class extra.
   */
  public static final String TAG = "WorkSheetCommentFileActivityBundler";

  /**
   * No field is marked for saved state, so this returns the given bundle, or a new empty one,
   * without adding anything.
   */
  public static Bundle saveState(WorkSheetCommentFileActivity activity, Bundle outState) {
    if (outState == null) {
      outState = new Bundle();
    }

    return outState;
  }

  public static void restoreState(WorkSheetCommentFileActivity activity, Bundle savedState) {
  }

  /**
   * Extra key names. They are the contract between the builder and the parser, so renaming one
   * breaks intents built with the old name.
   */
  public interface Keys {
    String M_WORK_SHEET_ID = "m_work_sheet_id";
    String M_ROW_ID = "m_row_id";
    String M_TITLE = "m_title";
    String M_CLASS = "m_class";
    String M_COMMENT_SOURCE_NAME = "m_comment_source_name";
    String M_HIDE_COMMENT = "m_hide_comment";
    String M_ROW_NAME = "m_row_name";
    String M_EXTEND_ID = "m_extend_id";
    String M_MEMBER_JSON = "m_member_json";
    String M_PROJECT_ID = "m_project_id";
    String M_COMMENT_OPEN = "m_comment_open";
    String M_LOG_OPEN = "m_log_open";
    String M_IS_NEED_CHECK_EMPTY_SHPW = "m_is_need_check_empty_shpw";
  }

  /**
   *
   * Binds each field defined in the given object to the Intent.
   *
   * If you would like to put the resulting Intent in an Intent, use
   * {@link #bundle()} to return a Bundle.
   *
   * @return an intent builder.
   */
  public static Builder build() {
    return new Builder();
  }

  /**
   *
   * Bundler's no-reflection version of {@code Icepick.restoreInstanceState()}.
   * If you would like to store the resulting Bundle in an Intent / Bundle,
   * use {@link #saveState(WorkSheetCommentFileActivity, Bundle)} to return a Bundle.
   *
   * @param savedState The state to pull fields from.
   * @return an object binder.
   */
  public static Parser parse(Bundle savedState) {
    return new Parser(savedState);
  }

  /**
   *
   * Bundler's no-reflection version of {@code Icepick.restoreInstanceState()}.
   * If you would like to store the resulting Bundle in an Intent,
   * use {@link #saveState(WorkSheetCommentFileActivity, Bundle)} to return a Bundle.
   *
   * <strong>Note:</strong> This will extract all Extras from the Intent and parse those values.
   * If you have a Parcelable inside, your class loader may not be set and the setting of
   * this will throw a BadParcelableException. Use
   * {@link #parse(Bundle)} instead
   *
   * @param savedState The state to pull fields from.
   * @return an object binder.
   */
  public static Parser parse(Intent savedState) {
    if (savedState == null) {
      return new Parser(null);
    }

    return parse(savedState.getExtras());
  }

  /**
   *
   * Bundler's no-reflection version of setup an intent builder via Arguments Bundle.
   *
   * If you would like to put the resulting Intent in an Intent, use
   * {@link #bundle()} to return a Bundle.
   *
   */
  public static class Builder {
    private int flags;

    private Bundle options;

    private String mWorkSheetId;

    private String mRowId;

    private String mTitle;

    private Class mClass;

    private String mCommentSourceName;

    /**
     * Booleans are boxed so that a flag never set on the builder stays null and is left out of the
     * bundle, instead of being written as false.
     */
    private Boolean mHideComment;

    private String mRowName;

    private String mExtendId;

    private ArrayList<WorkSheetMemberControl> mMemberJson;

    private String mProjectId;

    private Boolean mCommentOpen;

    private Boolean mLogOpen;

    private Boolean mIsNeedCheckEmptyShpw;

    /**
     * -1 means no transition override; start only calls overridePendingTransition when at least
     * one of the two values is set.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Builder() {
    }

    public Builder mWorkSheetId(String mWorkSheetId) {
      this.mWorkSheetId = mWorkSheetId;
      return this;
    }

    public Builder mRowId(String mRowId) {
      this.mRowId = mRowId;
      return this;
    }

    public Builder mTitle(String mTitle) {
      this.mTitle = mTitle;
      return this;
    }

    public Builder mClass(Class mClass) {
      this.mClass = mClass;
      return this;
    }

    public Builder mCommentSourceName(String mCommentSourceName) {
      this.mCommentSourceName = mCommentSourceName;
      return this;
    }

    public Builder mHideComment(boolean mHideComment) {
      this.mHideComment = mHideComment;
      return this;
    }

    public Builder mRowName(String mRowName) {
      this.mRowName = mRowName;
      return this;
    }

    public Builder mExtendId(String mExtendId) {
      this.mExtendId = mExtendId;
      return this;
    }

    public Builder mMemberJson(ArrayList<WorkSheetMemberControl> mMemberJson) {
      this.mMemberJson = mMemberJson;
      return this;
    }

    public Builder mProjectId(String mProjectId) {
      this.mProjectId = mProjectId;
      return this;
    }

    public Builder mCommentOpen(boolean mCommentOpen) {
      this.mCommentOpen = mCommentOpen;
      return this;
    }

    public Builder mLogOpen(boolean mLogOpen) {
      this.mLogOpen = mLogOpen;
      return this;
    }

    public Builder mIsNeedCheckEmptyShpw(boolean mIsNeedCheckEmptyShpw) {
      this.mIsNeedCheckEmptyShpw = mIsNeedCheckEmptyShpw;
      return this;
    }

    /**
     * Adds intent flag to final Intent.
     *
     * @param flag intent flag to be added.
     */
    public Builder addFlag(int flag) {
      flags |= flag;
      return this;
    }

    /**
     * Specifies the resource ID of the animation resource to use for the
     * incoming activity. Works in same fashion as
     * {@link Activity#overridePendingTransition(int, int)}
     *
     * @param enterAnimRes Resource ID of the animation resource to use for the incoming activity
     */
    public Builder enterAnimRes(int enterAnimRes) {
      this.enterAnimRes = enterAnimRes;
      return this;
    }

    /**
     * Specifies the resource ID of the animation resource to use for the
     * outgoing activity. Works in same fashion as
     * {@link Activity#overridePendingTransition(int, int)}
     *
     * @param exitAnimRes Resource ID of the animation resource to use for the outgoing activity
     */
    public Builder exitAnimRes(int exitAnimRes) {
      this.exitAnimRes = exitAnimRes;
      return this;
    }

    /**
     * Specifies the bundle options to be added with startActivity.
     *
     * @param options bundle options to be added with the intent.
     * @see Activity#startActivity(android.content.Intent, android.os.Bundle)
     */
    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    /**
     * Returns a {@link android.os.Bundle} of all the fields from this
     * builder.
     *
     * @return a {@link android.os.Bundle} of fields from the Builder.
     */
    public Bundle bundle() {
      // Only non-null fields are written, so the parser's has-checks tell "not supplied" apart
      // from a supplied value.
      Bundle bundler_out_state = new Bundle();
      if (this.mWorkSheetId != null) {
        bundler_out_state.putString(Keys.M_WORK_SHEET_ID, this.mWorkSheetId);
      }

      if (this.mRowId != null) {
        bundler_out_state.putString(Keys.M_ROW_ID, this.mRowId);
      }

      if (this.mTitle != null) {
        bundler_out_state.putString(Keys.M_TITLE, this.mTitle);
      }

      if (this.mClass != null) {
        // The class object is stored as a Serializable and read back through a checked cast in the
        // parser.
        bundler_out_state.putSerializable(Keys.M_CLASS, this.mClass);
      }

      if (this.mCommentSourceName != null) {
        bundler_out_state.putString(Keys.M_COMMENT_SOURCE_NAME, this.mCommentSourceName);
      }

      if (this.mHideComment != null) {
        bundler_out_state.putBoolean(Keys.M_HIDE_COMMENT, this.mHideComment);
      }

      if (this.mRowName != null) {
        bundler_out_state.putString(Keys.M_ROW_NAME, this.mRowName);
      }

      if (this.mExtendId != null) {
        bundler_out_state.putString(Keys.M_EXTEND_ID, this.mExtendId);
      }

      if (this.mMemberJson != null) {
        bundler_out_state.putParcelableArrayList(Keys.M_MEMBER_JSON, this.mMemberJson);
      }

      if (this.mProjectId != null) {
        bundler_out_state.putString(Keys.M_PROJECT_ID, this.mProjectId);
      }

      if (this.mCommentOpen != null) {
        bundler_out_state.putBoolean(Keys.M_COMMENT_OPEN, this.mCommentOpen);
      }

      if (this.mLogOpen != null) {
        bundler_out_state.putBoolean(Keys.M_LOG_OPEN, this.mLogOpen);
      }

      if (this.mIsNeedCheckEmptyShpw != null) {
        bundler_out_state.putBoolean(Keys.M_IS_NEED_CHECK_EMPTY_SHPW, this.mIsNeedCheckEmptyShpw);
      }

      return bundler_out_state;
    }

    /**
     * Returns an {@link android.content.Intent} of all the fields from
     * this builder.
     *
     * You must supply a {@link android.content.Context} to create the Intent.
     *
     * @param context Context to create the Intent from
     * @return an {@link android.content.Intent} of fields from the Builder.
     */
    public Intent intent(Context context) {
      Intent bundler_intent = new Intent(context, WorkSheetCommentFileActivity.class);
      bundler_intent.putExtras(this.bundle());
      // setFlags replaces any flags on the intent with the value built up by addFlag, which starts
      // at zero.
      bundler_intent.setFlags(flags);
      return bundler_intent;
    }

    /**
     * Starts a new Activity for {@link android.content.Context#startActivity(android.content.Intent)}.
     * If you would like to call with flags, call {@link #addFlag(int)} before this method.
     *
     * @param context Context to create the Intent from
     */
    public void start(Context context) {
      // The options bundle is forwarded only when one was given.
      if (options == null) {
        context.startActivity(this.intent(context));
      } else {
        context.startActivity(this.intent(context), options);
      }
      // A transition can be overridden only when the context is an Activity; for other contexts
      // the animation values are ignored.
      if (context instanceof Activity) {
        if (enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }
  }

  /**
   *
   * Casts each field from the Bundle into the target object.
   *
   * You must supply a Bundle to create the Parser.
   *
   */
  public static class Parser {
    private Bundle bundle;

    /**
     * A null bundle is allowed. Every getter then returns null or its default, and into changes
     * nothing.
     */
    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean hasMWorkSheetId() {
      return !this.isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
    }

    @Nullable
    public String mWorkSheetId() {
      if (this.isNull()) {
        return null;
      }

      return bundle.getString(Keys.M_WORK_SHEET_ID);
    }

    public boolean hasMRowId() {
      return !this.isNull() && bundle.containsKey(Keys.M_ROW_ID);
    }

    @Nullable
    public String mRowId() {
      if (this.isNull()) {
        return null;
      }

      return bundle.getString(Keys.M_ROW_ID);
    }

    public boolean hasMTitle() {
      return !this.isNull() && bundle.containsKey(Keys.M_TITLE);
    }

    @Nullable
    public String mTitle() {
      if (this.isNull()) {
        return null;
      }

      return bundle.getString(Keys.M_TITLE);
    }

    public boolean hasMClass() {
      return !this.isNull() && bundle.containsKey(Keys.M_CLASS);
    }

    @Nullable
    public Class mClass() {
      if (this.hasMClass()) {
        // A value of the wrong type is turned into null by the cast helper instead of throwing.
        return Utils.<Class>silentCast("mClass", bundle.getSerializable(Keys.M_CLASS),  "java.lang.Class", null, TAG);
      }

      return null;
    }

    public boolean hasMCommentSourceName() {
      return !this.isNull() && bundle.containsKey(Keys.M_COMMENT_SOURCE_NAME);
    }

    @Nullable
    public String mCommentSourceName() {
      if (this.isNull()) {
        return null;
      }

      return bundle.getString(Keys.M_COMMENT_SOURCE_NAME);
    }

    public boolean hasMHideComment() {
      return !this.isNull() && bundle.containsKey(Keys.M_HIDE_COMMENT);
    }

    /**
     * The default is returned when the bundle is null or the key is absent.
     */
    public boolean mHideComment(boolean defaultReturn) {
      if (this.isNull()) {
        return defaultReturn;
      }

      return bundle.getBoolean(Keys.M_HIDE_COMMENT, defaultReturn);
    }

    public boolean hasMRowName() {
      return !this.isNull() && bundle.containsKey(Keys.M_ROW_NAME);
    }

    @Nullable
    public String mRowName() {
      if (this.isNull()) {
        return null;
      }

      return bundle.getString(Keys.M_ROW_NAME);
    }

    public boolean hasMExtendId() {
      return !this.isNull() && bundle.containsKey(Keys.M_EXTEND_ID);
    }

    @Nullable
    public String mExtendId() {
      if (this.isNull()) {
        return null;
      }

      return bundle.getString(Keys.M_EXTEND_ID);
    }

    public boolean hasMMemberJson() {
      return !this.isNull() && bundle.containsKey(Keys.M_MEMBER_JSON);
    }

    @Nullable
    public ArrayList<WorkSheetMemberControl> mMemberJson() {
      if (this.isNull()) {
        return null;
      }

      // Reading the list needs a class loader able to build WorkSheetMemberControl, which is why
      // parse(Bundle) is preferred over parse(Intent) here.
      return bundle.<WorkSheetMemberControl>getParcelableArrayList(Keys.M_MEMBER_JSON);
    }

    public boolean hasMProjectId() {
      return !this.isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
    }

    @Nullable
    public String mProjectId() {
      if (this.isNull()) {
        return null;
      }

      return bundle.getString(Keys.M_PROJECT_ID);
    }

    public boolean hasMCommentOpen() {
      return !this.isNull() && bundle.containsKey(Keys.M_COMMENT_OPEN);
    }

    public boolean mCommentOpen(boolean defaultReturn) {
      if (this.isNull()) {
        return defaultReturn;
      }

      return bundle.getBoolean(Keys.M_COMMENT_OPEN, defaultReturn);
    }

    public boolean hasMLogOpen() {
      return !this.isNull() && bundle.containsKey(Keys.M_LOG_OPEN);
    }

    public boolean mLogOpen(boolean defaultReturn) {
      if (this.isNull()) {
        return defaultReturn;
      }

      return bundle.getBoolean(Keys.M_LOG_OPEN, defaultReturn);
    }

    public boolean hasMIsNeedCheckEmptyShpw() {
      return !this.isNull() && bundle.containsKey(Keys.M_IS_NEED_CHECK_EMPTY_SHPW);
    }

    public boolean mIsNeedCheckEmptyShpw(boolean defaultReturn) {
      if (this.isNull()) {
        return defaultReturn;
      }

      return bundle.getBoolean(Keys.M_IS_NEED_CHECK_EMPTY_SHPW, defaultReturn);
    }

    public boolean isNull() {
      return bundle == null;
    }

    /**
     * Injects each field into WorkSheetCommentFileActivity.
     * @param target the object to inject into.
     */
    public void into(WorkSheetCommentFileActivity target) {
      // Each field is assigned only when its key is present, so values already on the target
      // survive missing extras.
      if (this.hasMWorkSheetId()) {
        target.mWorkSheetId = mWorkSheetId();
      }

      if (this.hasMRowId()) {
        target.mRowId = mRowId();
      }

      if (this.hasMTitle()) {
        target.mTitle = mTitle();
      }

      if (this.hasMClass()) {
        target.mClass = mClass();
      }

      if (this.hasMCommentSourceName()) {
        target.mCommentSourceName = mCommentSourceName();
      }

      if (this.hasMHideComment()) {
        // The target's current value is passed as the default, so an absent key leaves the flag
        // unchanged. The has-check above already guarantees the key is present.
        target.mHideComment = mHideComment(target.mHideComment);
      }

      if (this.hasMRowName()) {
        target.mRowName = mRowName();
      }

      if (this.hasMExtendId()) {
        target.mExtendId = mExtendId();
      }

      if (this.hasMMemberJson()) {
        target.mMemberJson = mMemberJson();
      }

      if (this.hasMProjectId()) {
        target.mProjectId = mProjectId();
      }

      if (this.hasMCommentOpen()) {
        target.mCommentOpen = mCommentOpen(target.mCommentOpen);
      }

      if (this.hasMLogOpen()) {
        target.mLogOpen = mLogOpen(target.mLogOpen);
      }

      if (this.hasMIsNeedCheckEmptyShpw()) {
        target.mIsNeedCheckEmptyShpw = mIsNeedCheckEmptyShpw(target.mIsNeedCheckEmptyShpw);
      }
    }
  }
}
