/*
 * Passes the three optional arguments of CreateEmptyWorksheetActivity in an intent and reads them
 * back. Builder collects the worksheet, project id and project name plus intent flags, start
 * options and transition animations, then bundle() writes only the non-null values under the Keys
 * names. Parser reads the same keys from a Bundle or Intent, and into() copies only the keys that
 * are present onto the activity's fields. saveState and restoreState keep nothing, so the
 * arguments come back only from the intent.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.lorbedor.data.model.net.worksheet.WorkSheet;

@SuppressWarnings("all")
public class CreateEmptyWorksheetActivityBundler {
  public static final String TAG = "CreateEmptyWorksheetActivityBundler";

  /**
   * Shared by Builder.bundle and Parser; changing a key on one side breaks the round trip.
   */
  public interface Keys {
    String M_WORK_SHEET = "m_work_sheet";

    String M_PROJECT_ID = "m_project_id";

    String M_PROJECT_NAME = "m_project_name";
  }

  /**
   * Nothing is restored; the activity's values come only from the intent.
   */
  public static void restoreState(CreateEmptyWorksheetActivity instance, Bundle savedState) {
  }

  public static Bundle saveState(CreateEmptyWorksheetActivity instance, Bundle outState) {
    // Returns the given bundle unchanged, or a new empty one when it is null.
    if (outState == null) {
      outState = new Bundle();
    }
    return outState;
  }

  public static Builder build() {
    return new Builder();
  }

  @SuppressWarnings("WeakerAccess")
  public static class Builder {
    private int flags;

    /**
     * -1 means no transition animation is requested.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private WorkSheet mWorkSheet;

    private String mProjectId;

    private String mProjectName;

    private Bundle options;

    private Builder() {
    }

    @SuppressWarnings("UnusedReturnValue")
    public Builder addFlag(int flag) {
      // Flags are OR-ed, so addFlag(0x1) then addFlag(0x4) leaves 0x5.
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

    public Builder mWorkSheet(WorkSheet mWorkSheet) {
      this.mWorkSheet = mWorkSheet;
      return this;
    }

    public Builder mProjectId(String mProjectId) {
      this.mProjectId = mProjectId;
      return this;
    }

    public Builder mProjectName(String mProjectName) {
      this.mProjectName = mProjectName;
      return this;
    }

    @SuppressWarnings("WeakerAccess")
    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, CreateEmptyWorksheetActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces any flags already on the intent with the combined value.
      intent.setFlags(flags);
      return intent;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // Null values are left out, so Parser's has* checks return false and into() leaves those
      // fields untouched.
      if (mWorkSheet != null) {
        bundle.putParcelable(Keys.M_WORK_SHEET, mWorkSheet);
      }
      if (mProjectId != null) {
        bundle.putString(Keys.M_PROJECT_ID, mProjectId);
      }
      if (mProjectName != null) {
        bundle.putString(Keys.M_PROJECT_NAME, mProjectName);
      }
      return bundle;
    }

    public void start(Context context) {
      // The options bundle is passed to startActivity only when one was set.
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      if (context instanceof Activity) {
        // Runs only when the context is an Activity and at least one animation was set; an unset
        // one is passed as 0, no animation.
        if (enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity) context).overridePendingTransition(enterAnimRes != -1 ? enterAnimRes : 0,
              exitAnimRes != -1 ? exitAnimRes : 0);
        }
      }
    }
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null intent yields a Parser with no bundle, whose getters all return null.
    if (intent == null) {
      return new Parser(null);
    }

    return parse(intent.getExtras());
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMWorkSheet() {
      return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET);
    }

    public WorkSheet mWorkSheet() {
      if (isNull()) {
        return null;
      }
      Parcelable parcelable = bundle.getParcelable(Keys.M_WORK_SHEET);

      return (WorkSheet) parcelable;
    }

    public boolean hasMProjectId() {
      return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
    }

    public String mProjectId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_PROJECT_ID);
    }

    public boolean hasMProjectName() {
      return !isNull() && bundle.containsKey(Keys.M_PROJECT_NAME);
    }

    public String mProjectName() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_PROJECT_NAME);
    }

    /**
     * Copies only the keys that are present, so a missing argument keeps the field's existing
     * value.
     */
    public void into(CreateEmptyWorksheetActivity instance) {
      if (hasMWorkSheet()) {
        instance.mWorkSheet = mWorkSheet();
      }
      if (hasMProjectId()) {
        instance.mProjectId = mProjectId();
      }
      if (hasMProjectName()) {
        instance.mProjectName = mProjectName();
      }
    }
  }
}
