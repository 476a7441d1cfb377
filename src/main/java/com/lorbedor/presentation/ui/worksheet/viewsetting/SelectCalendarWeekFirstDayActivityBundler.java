/*
 * Packs the two launch arguments of SelectCalendarWeekFirstDayActivity into Intent extras and
 * reads them back: an event bus id and the selected week string. Builder setters feed bundle(),
 * which intent() and start() attach to an explicit Intent. parse() wraps the received extras in a
 * Parser, whose into() copies present keys onto the activity's fields. The key strings in Keys are
 * the only link between writer and reader, and saveState and restoreState carry nothing.
 */
package com.lorbedor.presentation.ui.worksheet.viewsetting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Bundle wrapper for SelectCalendarWeekFirstDayActivity
 */
public class SelectCalendarWeekFirstDayActivityBundler {

  public static final String TAG = "SelectCalendarWeekFirstDayActivityBundler";

  @NonNull
  public static Builder build() {
    return new Builder();
  }

  @NonNull
  public static Parser parse(@NonNull Intent intent) {
    // A null Intent, like one whose getExtras() is null, gives a Parser whose getters return null
    // and whose into() assigns nothing.
    if (intent == null) {
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }

  @NonNull
  public static Parser parse(@NonNull Bundle bundle) {
    return new Parser(bundle);
  }

  @NonNull
  public static Bundle saveState(@NonNull SelectCalendarWeekFirstDayActivity injectionTarget,
      @Nullable Bundle state) {
    // Returns the given state, or a new Bundle when it is null; no field is saved.
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(@NonNull SelectCalendarWeekFirstDayActivity injectionTarget,
      @Nullable Bundle state) {
  }

  /**
   * Bundle Keys
   */
  public interface Keys {
    /**
     * Shared by bundle() and the Parser; a mismatch makes the value read as absent.
     */
    String M_EVENT_BUS_ID = "m_event_bus_id";
    String M_SELECTED_WEEK = "m_selected_week";
  }

  /**
   * Builder for SelectCalendarWeekFirstDayActivity
   */
  public static class Builder {

    private String mEventBusId;

    private String mSelectedWeek;

    private Bundle options;

    private int flags;

    /**
     * -1 marks an unset animation; start() overrides the transition if at least one of the pair is
     * set.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Builder() {
    }

    public Builder addFlag(int flag) {
      // Flags accumulate by OR: 0x10000000 then 0x00008000 gives 0x10008000, and intent() applies
      // the total with setFlags.
      this.flags |= flag;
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

    public Builder mEventBusId(String mEventBusId) {
      this.mEventBusId = mEventBusId;
      return this;
    }

    public Builder mSelectedWeek(String mSelectedWeek) {
      this.mSelectedWeek = mSelectedWeek;
      return this;
    }

    public Builder options(@Nullable Bundle options) {
      this.options = options;
      return this;
    }

    public Intent intent(@NonNull Context context) {
      Intent intent = new Intent(context, SelectCalendarWeekFirstDayActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(this.flags);
      return intent;
    }

    public void start(@NonNull Context context) {
      Intent intent = intent(context);
      if (options == null) {
        context.startActivity(intent);
      } else {
        context.startActivity(intent, options);
      }
      // Only an Activity can override its pending transition, so any other Context skips the
      // animation values.
      if (context instanceof Activity
              && (this.enterAnimRes != -1 || this.exitAnimRes != -1)) {
        ((Activity) context).overridePendingTransition(this.enterAnimRes, this.exitAnimRes);
      }
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // Null fields are omitted, which leaves the key absent for the Parser's has checks.
      if (mEventBusId != null) {
        bundle.putString(SelectCalendarWeekFirstDayActivityBundler.Keys.M_EVENT_BUS_ID, mEventBusId);
      }
      if (mSelectedWeek != null) {
        bundle.putString(SelectCalendarWeekFirstDayActivityBundler.Keys.M_SELECTED_WEEK, mSelectedWeek);
      }
      return bundle;
    }
  }

  /**
   * Parser for SelectCalendarWeekFirstDayActivity
   */
  public static class Parser {

    private Bundle bundle;

    private Parser(@Nullable Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    /**
     * Tests key presence only; a key holding null still counts.
     */
    public boolean hasMEventBusId() {
      return !isNull()
              && bundle.containsKey(SelectCalendarWeekFirstDayActivityBundler.Keys.M_EVENT_BUS_ID);
    }

    public String mEventBusId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(SelectCalendarWeekFirstDayActivityBundler.Keys.M_EVENT_BUS_ID);
    }

    public boolean hasMSelectedWeek() {
      return !isNull()
              && bundle.containsKey(SelectCalendarWeekFirstDayActivityBundler.Keys.M_SELECTED_WEEK);
    }

    public String mSelectedWeek() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(SelectCalendarWeekFirstDayActivityBundler.Keys.M_SELECTED_WEEK);
    }

    /**
     * Only present keys are assigned, so absent ones leave the activity's fields as they were.
     */
    public void into(@NonNull SelectCalendarWeekFirstDayActivity injectionTarget) {
      if (hasMEventBusId()) {
        injectionTarget.mEventBusId = this.mEventBusId();
      }
      if (hasMSelectedWeek()) {
        injectionTarget.mSelectedWeek = this.mSelectedWeek();
      }
    }
  }
}
