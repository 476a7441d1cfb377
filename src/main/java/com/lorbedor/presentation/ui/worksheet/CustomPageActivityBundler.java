/*
 * Carries the launch arguments of CustomPageActivity through Intent extras. Builder collects up to
 * five optional values plus launch settings, and bundle() writes only the non-null values under
 * the Keys names; intent() and start() then wrap that bundle for the activity. On the receiving
 * side, parse() wraps the extras in a Parser, and its into() copies each key that is present onto
 * the activity's fields. saveState and restoreState keep no extra state.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class CustomPageActivityBundler {
  public static final String TAG = "CustomPageActivityBundler";

  /**
   * Extra names shared by Builder.bundle() and Parser; each string must stay identical on both
   * sides, or the value is not found when it is read back.
   */
  public interface Keys {
    String M_APP_WORK_SHEET = "m_app_work_sheet";
    String M_APP_ID = "m_app_id";
    String M_GROUP_ID = "m_group_id";
    String M_CREATE_TYPE = "m_create_type";
    String M_URL_TEMPLATE = "m_url_template";
  }

  public static void restoreState(CustomPageActivity activity, Bundle savedState) {}

  /**
   * Stores nothing of its own and only guarantees a non-null Bundle, creating one when the caller
   * passes null.
   */
  public static Bundle saveState(CustomPageActivity activity, Bundle state) {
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

  /**
   * A null Intent yields a Parser over a null bundle, so every has* check returns false and the
   * getters return null or the given default instead of throwing.
   */
  public static Parser parse(Intent intent) {
    if (intent == null) {
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }

  public static class Builder {

    private com.lorbedor.data.model.net.app.AppWorkSheet mAppWorkSheet;

    private String mAppId;

    private String mGroupId;

    /**
     * Boxed so that null can mean not set; bundle() then leaves the key out, and Parser.into keeps
     * the activity's current value.
     */
    private Integer mCreateType;

    private String mUrlTemplate;

    /**
     * Accumulated with bitwise OR by addFlag, so addFlag(1) followed by addFlag(4) gives 5;
     * intent() then sets exactly this value on the new Intent.
     */
    private int flags;

    private Bundle options;

    /**
     * -1 marks an animation as unset; start() skips overridePendingTransition only when both
     * values stay -1.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Builder() {}

    /**
     * @see Keys#M_APP_WORK_SHEET
     */
    public Builder mAppWorkSheet(com.lorbedor.data.model.net.app.AppWorkSheet mAppWorkSheet) {
      this.mAppWorkSheet = mAppWorkSheet;
      return this;
    }

    /**
     * @see Keys#M_APP_ID
     */
    public Builder mAppId(String mAppId) {
      this.mAppId = mAppId;
      return this;
    }

    /**
     * @see Keys#M_GROUP_ID
     */
    public Builder mGroupId(String mGroupId) {
      this.mGroupId = mGroupId;
      return this;
    }

    /**
     * @see Keys#M_CREATE_TYPE
     */
    public Builder mCreateType(int mCreateType) {
      this.mCreateType = mCreateType;
      return this;
    }

    /**
     * @see Keys#M_URL_TEMPLATE
     */
    public Builder mUrlTemplate(String mUrlTemplate) {
      this.mUrlTemplate = mUrlTemplate;
      return this;
    }

    public Builder addFlag(int flag) {
      flags |= flag;
      return this;
    }

    public Builder enterAnimRes(int res) {
      enterAnimRes = res;
      return this;
    }

    public Builder exitAnimRes(int res) {
      exitAnimRes = res;
      return this;
    }

    public Builder options(Bundle opts) {
      options = opts;
      return this;
    }

    /**
     * Null fields are left out rather than stored, so Parser.has* reports false for them; a
     * Builder with nothing set produces an empty bundle.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();

      if (mAppWorkSheet != null) {
        bundle.putParcelable(Keys.M_APP_WORK_SHEET, mAppWorkSheet);
      }

      if (mAppId != null) {
        bundle.putString(Keys.M_APP_ID, mAppId);
      }

      if (mGroupId != null) {
        bundle.putString(Keys.M_GROUP_ID, mGroupId);
      }

      if (mCreateType != null) {
        bundle.putInt(Keys.M_CREATE_TYPE, mCreateType);
      }

      if (mUrlTemplate != null) {
        bundle.putString(Keys.M_URL_TEMPLATE, mUrlTemplate);
      }

      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, CustomPageActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    /**
     * The transition override comes after startActivity so it applies to this launch. It is only
     * attempted when the context is an Activity, so from any other Context the animation values
     * are ignored.
     */
    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context),
        options);
      }
      if (context instanceof Activity) {
        if (enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }
  }


  public static class Parser {

    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }


    public boolean hasMAppWorkSheet() {
      return !isNull() && bundle.containsKey(Keys.M_APP_WORK_SHEET);
    }

    /**
     * @see Keys#M_APP_WORK_SHEET
     */
    public com.lorbedor.data.model.net.app.AppWorkSheet mAppWorkSheet() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelable(Keys.M_APP_WORK_SHEET);
    }


    public boolean hasMAppId() {
      return !isNull() && bundle.containsKey(Keys.M_APP_ID);
    }

    /**
     * @see Keys#M_APP_ID
     */
    public String mAppId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_APP_ID);
    }


    public boolean hasMGroupId() {
      return !isNull() && bundle.containsKey(Keys.M_GROUP_ID);
    }

    /**
     * @see Keys#M_GROUP_ID
     */
    public String mGroupId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_GROUP_ID);
    }


    public boolean hasMCreateType() {
      return !isNull() && bundle.containsKey(Keys.M_CREATE_TYPE);
    }

    /**
     * @see Keys#M_CREATE_TYPE
     */
    public int mCreateType(int defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return bundle.getInt(Keys.M_CREATE_TYPE, defaultValue);
    }


    public boolean hasMUrlTemplate() {
      return !isNull() && bundle.containsKey(Keys.M_URL_TEMPLATE);
    }

    /**
     * @see Keys#M_URL_TEMPLATE
     */
    public String mUrlTemplate() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_URL_TEMPLATE);
    }


    /**
     * Only keys present in the bundle overwrite fields, so the activity keeps its own defaults for
     * anything the launcher did not set. The create type passes the activity's current value as
     * the fallback, and getInt returns that fallback if the stored value is not an int.
     */
    public void into(CustomPageActivity activity) {
      if (hasMAppWorkSheet()) {
        activity.mAppWorkSheet = mAppWorkSheet();
      }
      if (hasMAppId()) {
        activity.mAppId = mAppId();
      }
      if (hasMGroupId()) {
        activity.mGroupId = mGroupId();
      }
      if (hasMCreateType()) {
        activity.mCreateType = mCreateType(activity.mCreateType);
      }
      if (hasMUrlTemplate()) {
        activity.mUrlTemplate = mUrlTemplate();
      }
    }

    public boolean isNull() {
      return bundle == null;
    }
  }
}
