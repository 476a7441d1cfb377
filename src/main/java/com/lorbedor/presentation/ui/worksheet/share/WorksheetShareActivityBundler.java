/*
 * Carries the launch arguments of WorksheetShareActivity in an Intent's extras Bundle. Builder
 * collects optional values and writes only the ones that were set, under fixed string keys. It can
 * also build the Intent, or start the activity with flags, options and transition animations.
 * Parser reads the same keys back from a Bundle or an Intent, and into copies each present value
 * onto the activity's fields while leaving the others as they were. Keys lists the key strings,
 * which must stay identical to the literals used in Builder.bundle and in Parser.
 */
package com.lorbedor.presentation.ui.worksheet.share;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

public class WorksheetShareActivityBundler {
  public static final String TAG = "WorksheetShareActivityBundler";

  /**
   * Restores nothing: this class keeps none of the activity's fields across recreation, so the
   * body is empty.
   */
  public static void restoreState(WorksheetShareActivity target, Bundle state) {
  }

  /**
   * Saves no fields. It only guarantees a non-null Bundle, creating one when the caller passes
   * null, and returns it.
   */
  public static android.os.Bundle saveState(WorksheetShareActivity target, android.os.Bundle state) {
    if (state == null) {
      state = new android.os.Bundle();
    }
    return state;
  }

  public static WorksheetShareActivityBundler.Builder build() {
    return new WorksheetShareActivityBundler.Builder();
  }

  public static WorksheetShareActivityBundler.Parser parse(Bundle bundle) {
    return new WorksheetShareActivityBundler.Parser(bundle);
  }

  /**
   * A null Intent gives a Parser over a null Bundle. Every has* call then answers false, and every
   * getter returns null or the supplied default instead of throwing.
   */
  public static WorksheetShareActivityBundler.Parser parse(Intent intent) {
    if (intent == null) {
      return new WorksheetShareActivityBundler.Parser(null);
    }
    return parse(intent.getExtras());
  }

  /**
   * Fluent collector of launch arguments. Each setter returns the same Builder, so calls can be
   * chained before bundle(), intent() or start().
   */
  public static class Builder {
    private Class mClass;

    private String mId;

    private String mWorksheetId;

    /**
     * Boxed, like mDrawableId and isInnerOrPublic, so that null means unset. The setters take
     * primitives and autobox them, and bundle() skips nulls.
     */
    private Boolean mShareStatus;

    private String mWorksheetName;

    private String mRowId;

    private String mAppId;

    private String mViewId;

    private String mSelectionId;

    private String mImageUrl;

    private Integer mDrawableId;

    private Boolean isInnerOrPublic;

    /**
     * Intent flags accumulated by addFlag. The value is 0 when none were added.
     */
    private int flags;

    private android.os.Bundle options;

    /**
     * -1 marks an animation that was not chosen. start() overrides the transition only when at
     * least one of the two differs from -1.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Builder() {
    }

    public WorksheetShareActivityBundler.Builder mClass(Class mClass) {
      this.mClass = mClass;
      return this;
    }

    public WorksheetShareActivityBundler.Builder mId(String mId) {
      this.mId = mId;
      return this;
    }

    public WorksheetShareActivityBundler.Builder mWorksheetId(String mWorksheetId) {
      this.mWorksheetId = mWorksheetId;
      return this;
    }

    public WorksheetShareActivityBundler.Builder mShareStatus(boolean mShareStatus) {
      this.mShareStatus = mShareStatus;
      return this;
    }

    public WorksheetShareActivityBundler.Builder mWorksheetName(String mWorksheetName) {
      this.mWorksheetName = mWorksheetName;
      return this;
    }

    public WorksheetShareActivityBundler.Builder mRowId(String mRowId) {
      this.mRowId = mRowId;
      return this;
    }

    public WorksheetShareActivityBundler.Builder mAppId(String mAppId) {
      this.mAppId = mAppId;
      return this;
    }

    public WorksheetShareActivityBundler.Builder mViewId(String mViewId) {
      this.mViewId = mViewId;
      return this;
    }

    public WorksheetShareActivityBundler.Builder mSelectionId(String mSelectionId) {
      this.mSelectionId = mSelectionId;
      return this;
    }

    public WorksheetShareActivityBundler.Builder mImageUrl(String mImageUrl) {
      this.mImageUrl = mImageUrl;
      return this;
    }

    public WorksheetShareActivityBundler.Builder mDrawableId(int mDrawableId) {
      this.mDrawableId = mDrawableId;
      return this;
    }

    public WorksheetShareActivityBundler.Builder isInnerOrPublic(boolean isInnerOrPublic) {
      this.isInnerOrPublic = isInnerOrPublic;
      return this;
    }

    /**
     * Each key is written only when its field is non-null. A Builder with nothing set therefore
     * produces an empty Bundle, and Parser reports has* false for every key.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mClass != null) {
        // Class is Serializable, so the target class is stored as a serializable extra and read
        // back through getSerializable.
        bundle.putSerializable("m_class", mClass);
      }
      if (mId != null) {
        bundle.putString("m_id", mId);
      }
      if (mWorksheetId != null) {
        bundle.putString("m_worksheet_id", mWorksheetId);
      }
      if (mShareStatus != null) {
        bundle.putBoolean("m_share_status", mShareStatus);
      }
      if (mWorksheetName != null) {
        bundle.putString("m_worksheet_name", mWorksheetName);
      }
      if (mRowId != null) {
        bundle.putString("m_row_id", mRowId);
      }
      if (mAppId != null) {
        bundle.putString("m_app_id", mAppId);
      }
      if (mViewId != null) {
        bundle.putString("m_view_id", mViewId);
      }
      if (mSelectionId != null) {
        bundle.putString("m_selection_id", mSelectionId);
      }
      if (mImageUrl != null) {
        bundle.putString("m_image_url", mImageUrl);
      }
      if (mDrawableId != null) {
        bundle.putInt("m_drawable_id", mDrawableId);
      }
      if (isInnerOrPublic != null) {
        bundle.putBoolean("is_inner_or_public", isInnerOrPublic);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, WorksheetShareActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces the new Intent's flags with the accumulated mask. For example,
      // addFlag(0x1) then addFlag(0x4) gives 0x5.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      // When an options Bundle was given, it is handed to startActivity as activity options;
      // otherwise the plain overload is used.
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // The transition override needs an Activity and is applied right after startActivity. A
      // non-Activity context skips it even when animations were set.
      if (context instanceof android.app.Activity) {
        if (enterAnimRes != -1 || exitAnimRes != -1) {
          ((android.app.Activity)context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }

    /**
     * Flags combine by bitwise OR, so adding the same flag twice has no further effect.
     */
    public WorksheetShareActivityBundler.Builder addFlag(int flag) {
      flags |= flag;
      return this;
    }

    public WorksheetShareActivityBundler.Builder enterAnimRes(int res) {
      enterAnimRes = res;
      return this;
    }

    public WorksheetShareActivityBundler.Builder exitAnimRes(int res) {
      exitAnimRes = res;
      return this;
    }

    public WorksheetShareActivityBundler.Builder options(android.os.Bundle options) {
      this.options = options;
      return this;
    }
  }

  /**
   * Keys
   */
  public interface Keys {
    /**
     * These constants duplicate the literals in Builder and Parser. Renaming a key on one side
     * alone breaks the round trip.
     */
    String M_CLASS = "m_class";

    String M_ID = "m_id";

    String M_WORKSHEET_ID = "m_worksheet_id";

    String M_SHARE_STATUS = "m_share_status";

    String M_WORKSHEET_NAME = "m_worksheet_name";

    String M_ROW_ID = "m_row_id";

    String M_APP_ID = "m_app_id";

    String M_VIEW_ID = "m_view_id";

    String M_SELECTION_ID = "m_selection_id";

    String M_IMAGE_URL = "m_image_url";

    String M_DRAWABLE_ID = "m_drawable_id";

    String IS_INNER_OR_PUBLIC = "is_inner_or_public";
  }

  /**
   * Fields Parser
   */
  public static class Parser {
    /**
     * Null when the Parser was made from a null Intent or Bundle. isNull() guards every reader
     * against it.
     */
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey("m_class");
    }

    /**
     * Returns null when the key is absent. Otherwise the stored serializable goes through
     * Utils.silentCast, together with the expected type name and this class's TAG.
     */
    public Class mClass() {
      if (hasMClass()) {
        return Utils.silentCast("mClass", bundle.getSerializable("m_class"), "java.lang.Class", null, TAG);
      }
      return null;
    }

    public boolean hasMId() {
      return !isNull() && bundle.containsKey("m_id");
    }

    /**
     * Unlike mClass, the string getters do not check for the key first. Bundle.getString returns
     * null for a missing key, so the result is the same.
     */
    public String mId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString("m_id");
    }

    public boolean hasMWorksheetId() {
      return !isNull() && bundle.containsKey("m_worksheet_id");
    }

    public String mWorksheetId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString("m_worksheet_id");
    }

    public boolean hasMShareStatus() {
      return !isNull() && bundle.containsKey("m_share_status");
    }

    /**
     * For primitive values the caller supplies the fallback. It is returned both when the Bundle
     * is null and when the key is missing.
     */
    public boolean mShareStatus(boolean defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return bundle.getBoolean("m_share_status", defaultValue);
    }

    public boolean hasMWorksheetName() {
      return !isNull() && bundle.containsKey("m_worksheet_name");
    }

    public String mWorksheetName() {
      if (isNull()) {
        return null;
      }
      return bundle.getString("m_worksheet_name");
    }

    public boolean hasMRowId() {
      return !isNull() && bundle.containsKey("m_row_id");
    }

    public String mRowId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString("m_row_id");
    }

    public boolean hasMAppId() {
      return !isNull() && bundle.containsKey("m_app_id");
    }

    public String mAppId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString("m_app_id");
    }

    public boolean hasMViewId() {
      return !isNull() && bundle.containsKey("m_view_id");
    }

    public String mViewId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString("m_view_id");
    }

    public boolean hasMSelectionId() {
      return !isNull() && bundle.containsKey("m_selection_id");
    }

    public String mSelectionId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString("m_selection_id");
    }

    public boolean hasMImageUrl() {
      return !isNull() && bundle.containsKey("m_image_url");
    }

    public String mImageUrl() {
      if (isNull()) {
        return null;
      }
      return bundle.getString("m_image_url");
    }

    public boolean hasMDrawableId() {
      return !isNull() && bundle.containsKey("m_drawable_id");
    }

    public int mDrawableId(int defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return bundle.getInt("m_drawable_id", defaultValue);
    }

    public boolean hasIsInnerOrPublic() {
      return !isNull() && bundle.containsKey("is_inner_or_public");
    }

    public boolean isInnerOrPublic(boolean defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return bundle.getBoolean("is_inner_or_public", defaultValue);
    }

    /**
     * Each assignment is guarded by the matching has* check, so a value absent from the Bundle
     * never overwrites the activity's field. For primitive keys the target's current value is
     * passed as the default, so a fallback read leaves the field unchanged.
     */
    public void into(WorksheetShareActivity target) {
      if (hasMClass()) {
        target.mClass =  mClass();
      }
      if (hasMId()) {
        target.mId =  mId();
      }
      if (hasMWorksheetId()) {
        target.mWorksheetId =  mWorksheetId();
      }
      if (hasMShareStatus()) {
        target.mShareStatus =  mShareStatus(target.mShareStatus);
      }
      if (hasMWorksheetName()) {
        target.mWorksheetName =  mWorksheetName();
      }
      if (hasMRowId()) {
        target.mRowId =  mRowId();
      }
      if (hasMAppId()) {
        target.mAppId =  mAppId();
      }
      if (hasMViewId()) {
        target.mViewId =  mViewId();
      }
      if (hasMSelectionId()) {
        target.mSelectionId =  mSelectionId();
      }
      if (hasMImageUrl()) {
        target.mImageUrl =  mImageUrl();
      }
      if (hasMDrawableId()) {
        target.mDrawableId =  mDrawableId(target.mDrawableId);
      }
      if (hasIsInnerOrPublic()) {
        target.isInnerOrPublic =  isInnerOrPublic(target.isInnerOrPublic);
      }
    }

    public boolean isNull() {
      return bundle == null;
    }
  }
}
