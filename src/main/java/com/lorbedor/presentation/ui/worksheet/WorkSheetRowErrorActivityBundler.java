/*
 * Builds the Intent that opens WorkSheetRowErrorActivity and reads its three extras back. Builder
 * stores the result code, worksheet id and entity name, plus launch settings: an options Bundle,
 * OR-ed Intent flags and optional transition animations. bundle() writes only the values that were
 * set, intent() puts them into an explicit Intent, and start() launches it. Parser reads a Bundle
 * or an Intent's extras, and into() copies each present key onto the activity's fields.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class WorkSheetRowErrorActivityBundler {

  public interface Keys {
    String M_RESULT_CODE = "m_result_code";
    String M_WORKSHEET_ID = "m_worksheet_id";
    String M_ENTITY_NAME = "m_entity_name";
  }

  public static final String TAG = "WorkSheetRowErrorActivityBundler";

  public static class Builder {
    /**
     * Boxed so that an unset code is left out of the bundle instead of being sent as 0.
     */
    private Integer mResultCode;

    private String mWorksheetId;

    private String mEntityName;

    private Bundle options;

    private int flags;

    /**
     * -1 marks an animation as unset. start() overrides the transition only when at least one of
     * the two differs from -1.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Builder() {
    }

    public Builder mResultCode(int mResultCode) {
      this.mResultCode = mResultCode;
      return this;
    }

    public Builder mWorksheetId(String mWorksheetId) {
      this.mWorksheetId = mWorksheetId;
      return this;
    }

    public Builder mEntityName(String mEntityName) {
      this.mEntityName = mEntityName;
      return this;
    }

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    public Builder addFlag(int flag) {
      // Flags accumulate: addFlag(A) then addFlag(B) yields A|B, and no method removes one.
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

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mResultCode != null) {
        bundle.putInt(Keys.M_RESULT_CODE, mResultCode);
      }
      if (mWorksheetId != null) {
        bundle.putString(Keys.M_WORKSHEET_ID, mWorksheetId);
      }
      if (mEntityName != null) {
        bundle.putString(Keys.M_ENTITY_NAME, mEntityName);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, WorkSheetRowErrorActivity.class);
      intent.putExtras(bundle());
      // Replaces any flags on the new Intent with the accumulated set, which is 0 when addFlag was
      // never called.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        // The options Bundle goes in as start options, not as extras.
        context.startActivity(intent(context), options);
      }
      // overridePendingTransition needs an Activity, so with any other Context the animations are
      // skipped. If only one animation is set, the other is passed through as -1.
      if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
        Activity activity = (Activity) context;
        activity.overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean hasMResultCode() {
      return !isNull() && bundle.containsKey(Keys.M_RESULT_CODE);
    }

    public int mResultCode(int defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return bundle.getInt(Keys.M_RESULT_CODE, defaultValue);
    }

    public boolean hasMWorksheetId() {
      return !isNull() && bundle.containsKey(Keys.M_WORKSHEET_ID);
    }

    public String mWorksheetId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_WORKSHEET_ID);
    }

    public boolean hasMEntityName() {
      return !isNull() && bundle.containsKey(Keys.M_ENTITY_NAME);
    }

    public String mEntityName() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_ENTITY_NAME);
    }

    /**
     * Inject the values saved in this extractor to {@link com.lorbedor.presentation.ui.worksheet.WorkSheetRowErrorActivity}
     */
    public void into(WorkSheetRowErrorActivity target) {
      if (hasMResultCode()) {
        // The field's current value is the default, so a stored value of the wrong type leaves the
        // field unchanged.
        target.mResultCode = mResultCode(target.mResultCode);
      }
      if (hasMWorksheetId()) {
        target.mWorksheetId = mWorksheetId();
      }
      if (hasMEntityName()) {
        target.mEntityName = mEntityName();
      }
    }

    public boolean isNull() {
        return bundle == null;
    }
  }

  /**
   * Returns at once for a null Bundle, and otherwise also restores nothing.
   */
  public static void restoreState(WorkSheetRowErrorActivity target, Bundle savedState) {
    if (savedState == null) {
      return;
    }
  }

  /**
   * Saves nothing from the activity and only makes sure a non-null Bundle is returned.
   */
  public static Bundle saveState(WorkSheetRowErrorActivity target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle argument) {
    return new Parser(argument);
  }

  /**
   * A null Intent gives a Parser over null, so every getter returns null or its default. An Intent
   * without extras behaves the same way, because getExtras() returns null then.
   */
  public static Parser parse(Intent intent) {
    if (intent == null) {
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }
}
