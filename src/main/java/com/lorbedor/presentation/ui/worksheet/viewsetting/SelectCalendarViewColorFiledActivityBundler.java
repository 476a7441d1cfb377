/*
 * Carries the color activity's four string arguments in a Bundle under fixed keys. Builder
 * collects them and starts the activity with optional flags, options and transition animations;
 * Parser reads them back and writes the ones that are present into the activity's fields. The Keys
 * constants hold the same strings as the literals in bundle() and Parser, so a changed key must be
 * changed in all three places. saveState returns the given bundle, or a new one when that is null.
 */
package com.lorbedor.presentation.ui.worksheet.viewsetting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class SelectCalendarViewColorFiledActivityBundler {
  public static final String TAG = "SelectCalendarViewColorFiledActivityBundler";


  public static void restoreState(final SelectCalendarViewColorFiledActivity target, final Bundle savedState) {
  }

  public static Bundle saveState(final SelectCalendarViewColorFiledActivity target,
      Bundle bundle) {
    if (bundle == null) { bundle = new Bundle(); }
    return bundle;
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(final Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * A null intent yields a Parser over a null bundle, whose getters return null and whose into
   * assigns nothing.
   */
  public static Parser parse(final Intent intent) {
    if (intent == null) return new Parser(null);
    return parse(intent.getExtras());
  }

  public static class Builder {
    /**
     * -1 means no animation was set; start calls overridePendingTransition only when either value
     * differs from -1, and only when ctx is an Activity.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private String mEventBusId;

    private String mProjectId;

    private String mSelectColorId;

    private String mWorkSheetId;

    private Bundle options;

    private int flags;

    private Builder() {
    }

    /**
     * Null arguments are left out rather than stored, so Parser's has checks report them absent
     * and into leaves that field unchanged.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mEventBusId != null) {
        bundle.putString("m_event_bus_id", mEventBusId);
      }
      if (mSelectColorId != null) {
        bundle.putString("m_select_color_id", mSelectColorId);
      }
      if (mWorkSheetId != null) {
        bundle.putString("m_work_sheet_id", mWorkSheetId);
      }
      if (mProjectId != null) {
        bundle.putString("m_project_id", mProjectId);
      }
      return bundle;
    }

    public Intent intent(final Context ctx) {
      Intent intent = new Intent(ctx, SelectCalendarViewColorFiledActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces the intent's flags with everything combined by addFlag; if addFlag was
      // never called, the flags are 0.
      intent.setFlags(flags);
      return intent;
    }

    public void start(final Context ctx) {
      if (options == null) {
        ctx.startActivity(intent(ctx));
      } else {
        ctx.startActivity(intent(ctx), options);
      }
      // Only an Activity can override the transition; with any other context start still launches
      // the screen but skips the animations.
      if (ctx instanceof Activity) {
        if (enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity)ctx).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }

    /**
     * Flags accumulate by bitwise OR, so adding the same flag twice has no extra effect.
     */
    public Builder addFlag(int flag) {
      flags |= flag;
      return this;
    }

    public Builder enterAnimRes(int enterAnim) {
      this.enterAnimRes = enterAnim;
      return this;
    }

    public Builder exitAnimRes(int exitAnim) {
      this.exitAnimRes = exitAnim;
      return this;
    }

    public  Builder mEventBusId(String eventBusId) {
      this.mEventBusId = eventBusId;
      return this;
    }

    public  Builder mProjectId(String projectId) {
      this.mProjectId = projectId;
      return this;
    }

    public  Builder mSelectColorId(String selectColorId) {
      this.mSelectColorId = selectColorId;
      return this;
    }

    public  Builder mWorkSheetId(String workSheetId) {
      this.mWorkSheetId = workSheetId;
      return this;
    }

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }
  }

  public static interface Keys {
    public static final String M_EVENT_BUS_ID = "m_event_bus_id";

    public static final String M_PROJECT_ID = "m_project_id";

    public static final String M_SELECT_COLOR_ID = "m_select_color_id";

    public static final String M_WORK_SHEET_ID = "m_work_sheet_id";
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(final Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * Only keys present in the bundle are assigned, so absent ones keep the activity's current
     * values; a null bundle changes nothing.
     */
    public void into(SelectCalendarViewColorFiledActivity target) {
      if (hasMEventBusId()) {
        target.mEventBusId = mEventBusId();
      }
      if (hasMSelectColorId()) {
        target.mSelectColorId = mSelectColorId();
      }
      if (hasMWorkSheetId()) {
        target.mWorkSheetId = mWorkSheetId();
      }
      if (hasMProjectId()) {
        target.mProjectId = mProjectId();
      }
    }

    public boolean isNull() {
      return this.bundle == null;
    }

    public boolean hasMEventBusId() {
      return !isNull() && this.bundle.containsKey("m_event_bus_id");
    }

    /**
     * Returns null both for a null bundle and for a missing key; hasMEventBusId tells the two
     * apart.
     */
    public  String mEventBusId() {
      if (isNull()) return null;
      return this.bundle.getString("m_event_bus_id");
    }

    public boolean hasMSelectColorId() {
      return !isNull() && this.bundle.containsKey("m_select_color_id");
    }

    public  String mSelectColorId() {
      if (isNull()) return null;
      return this.bundle.getString("m_select_color_id");
    }

    public boolean hasMWorkSheetId() {
      return !isNull() && this.bundle.containsKey("m_work_sheet_id");
    }

    public  String mWorkSheetId() {
      if (isNull()) return null;
      return this.bundle.getString("m_work_sheet_id");
    }

    public boolean hasMProjectId() {
      return !isNull() && this.bundle.containsKey("m_project_id");
    }

    public  String mProjectId() {
      if (isNull()) return null;
      return this.bundle.getString("m_project_id");
    }
  }
}
