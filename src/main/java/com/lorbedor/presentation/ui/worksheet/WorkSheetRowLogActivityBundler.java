/*
 * Builds the Intent that opens WorkSheetRowLogActivity and reads its two string extras, the
 * worksheet id and the row id, back out. Builder also holds an options Bundle, OR-ed Intent flags
 * and two animation resources, where -1 means unset. start() launches the Intent and, only from an
 * Activity, overrides the transition. Parser reads a Bundle or an Intent's extras, and into()
 * copies each present id onto the activity's fields, leaving a field unchanged when its key is
 * missing.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class WorkSheetRowLogActivityBundler {

  public interface Keys {
    String M_WORK_SHEET_ID = "m_work_sheet_id";
    String M_ROW_ID = "m_row_id";
  }

  public static final String TAG = "WorkSheetRowLogActivityBundler";

  public static class Builder {
    private String mWorkSheetId;

    private String mRowId;

    private Bundle options;

    private int flags;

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

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    public Builder addFlag(int flag) {
      // Flags accumulate with OR, so repeated calls combine and none is ever cleared.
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
      // A null id is skipped, so the Parser's has-check reports it as absent instead of storing
      // null.
      if (mWorkSheetId != null) {
        bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
      }
      if (mRowId != null) {
        bundle.putString(Keys.M_ROW_ID, mRowId);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, WorkSheetRowLogActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces any flags on the new Intent with the accumulated set, which is 0 when
      // none were added.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // With a non-Activity Context the animations are ignored. If only one is set, the other is
      // passed through as -1.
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

    public boolean hasMWorkSheetId() {
      return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
    }

    public String mWorkSheetId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_WORK_SHEET_ID);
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
     * Inject the values saved in this extractor to {@link com.lorbedor.presentation.ui.worksheet.WorkSheetRowLogActivity}
     */
    public void into(WorkSheetRowLogActivity target) {
      // Each field is written only when its key exists, so an absent id keeps whatever the
      // activity already held.
      if (hasMWorkSheetId()) {
        target.mWorkSheetId = mWorkSheetId();
      }
      if (hasMRowId()) {
        target.mRowId = mRowId();
      }
    }

    public boolean isNull() {
        return bundle == null;
    }
  }

  /**
   * Returns at once for a null Bundle, and otherwise also restores nothing.
   */
  public static void restoreState(WorkSheetRowLogActivity target, Bundle savedState) {
    if (savedState == null) {
      return;
    }
  }

  /**
   * Saves nothing from the activity and only makes sure a non-null Bundle is returned.
   */
  public static Bundle saveState(WorkSheetRowLogActivity target, Bundle state) {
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
   * A null Intent, or one without extras, gives a Parser over null, whose getters all return null.
   */
  public static Parser parse(Intent intent) {
    if (intent == null) {
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }
}
