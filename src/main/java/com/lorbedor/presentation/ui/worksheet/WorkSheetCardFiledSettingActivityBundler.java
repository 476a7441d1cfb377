/*
 * Generated helper for the activity's launch extras. Builder stores the event bus id, the
 * parcelable WorkSheetView and the hidden ids in an Intent under Keys, and start launches it.
 * Parser reads the extras back, and into copies them onto the activity fields. saveState and
 * restoreState keep nothing, so after recreation the fields come from the intent alone.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

import java.util.ArrayList;

@SuppressWarnings({"unused", "WeakerAccess"})
public class WorkSheetCardFiledSettingActivityBundler {
  public static final String TAG = "WorkSheetCardFiledSettingActivityBundler";

  // Nothing is saved. The method returns the given bundle, or a new empty one if it was null.
  public static Bundle saveState(WorkSheetCardFiledSettingActivity target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(WorkSheetCardFiledSettingActivity target, Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null intent gives a Parser whose has methods return false and whose getters return null.
    return intent == null ? new Parser(null) : parse(intent.getExtras());
  }

  public interface Keys {
    String M_EVENT_BUS_ID = "m_event_bus_id";
    String M_WORK_SHEET_VIEW = "m_work_sheet_view";
    String M_HIDE_CONTROL_IDS = "m_hide_control_ids";
  }

  public static class Builder {
    private Bundle options;
    /**
     * -1 marks an animation as unset. The transition is overridden only if at least one is set,
     * and the other is passed as -1 unchanged.
     */
    private int enterAnimRes = -1;
    private int exitAnimRes = -1;
    private String mEventBusId;
    private WorkSheetView mWorkSheetView;
    private ArrayList<String> mHideControlIds;
    private int flags;

    private Builder() {
    }

    public Builder addFlag(int flag) {
      // Flags are ORed together, so repeated calls accumulate. intent() then sets them on the new
      // Intent.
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

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    public Builder mEventBusId(String mEventBusId) {
      this.mEventBusId = mEventBusId;
      return this;
    }

    public Builder mWorkSheetView(WorkSheetView mWorkSheetView) {
      this.mWorkSheetView = mWorkSheetView;
      return this;
    }

    public Builder mHideControlIds(ArrayList<String> mHideControlIds) {
      this.mHideControlIds = mHideControlIds;
      return this;
    }

    /**
     * Null values are left out rather than stored, so the Parser reports those keys as absent.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mEventBusId != null) {
        bundle.putString(Keys.M_EVENT_BUS_ID, mEventBusId);
      }
      if (mWorkSheetView != null) {
        // The view travels as a Parcelable, so the activity works on its own instance. Its edits
        // return through the event bus, not through the caller's object.
        bundle.putParcelable(Keys.M_WORK_SHEET_VIEW, mWorkSheetView);
      }
      if (mHideControlIds != null) {
        bundle.putStringArrayList(Keys.M_HIDE_CONTROL_IDS, mHideControlIds);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, WorkSheetCardFiledSettingActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }

      // Transition animations can be overridden only when the context is an Activity.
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

    public boolean hasMEventBusId() {
      return !isNull() && bundle.containsKey(Keys.M_EVENT_BUS_ID);
    }

    public String mEventBusId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_EVENT_BUS_ID);
    }

    public boolean hasMWorkSheetView() {
      return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_VIEW);
    }

    public WorkSheetView mWorkSheetView() {
      if (isNull()) {
        return null;
      }
      return (WorkSheetView) bundle.getParcelable(Keys.M_WORK_SHEET_VIEW);
    }

    public boolean hasMHideControlIds() {
      return !isNull() && bundle.containsKey(Keys.M_HIDE_CONTROL_IDS);
    }

    public ArrayList<String> mHideControlIds() {
      if (isNull()) {
        return null;
      }
      return bundle.getStringArrayList(Keys.M_HIDE_CONTROL_IDS);
    }

    public boolean isNull() {
      return bundle == null;
    }

    /**
     * A field is changed only when its key is present. Absent keys keep the activity's defaults,
     * for example the empty new WorkSheetView().
     */
    public void into(WorkSheetCardFiledSettingActivity target) {
      if (hasMEventBusId()) {
        target.mEventBusId = mEventBusId();
      }
      if (hasMWorkSheetView()) {
        target.mWorkSheetView = mWorkSheetView();
      }
      if (hasMHideControlIds()) {
        target.mHideControlIds = mHideControlIds();
      }
    }
  }
}
