/*
 * Carries the three arguments of SelectCardCoverActivity in an Intent's extras. Builder writes
 * them under the names in Keys and starts the activity, and Parser reads them back and assigns
 * them to an activity instance. Each argument is written only when it is non-null and assigned
 * only when its key is present, so an absent argument leaves the activity field at its initial
 * value. saveState and restoreState keep no state.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

import java.util.ArrayList;

public class SelectCardCoverActivityBundler {
  public static final String TAG = "SelectCardCoverActivityBundler";

  /**
   * Returns the given bundle, or a new empty one when it is null, without adding anything to it.
   */
  public static Bundle saveState(SelectCardCoverActivity injectable, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(SelectCardCoverActivity injectable, Bundle state) {

  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    if (intent == null) {
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }

  public static class Builder {
    private String mEventBusId;

    private WorkSheetView mWorkSheetView;

    private ArrayList<String> mHideControlIds;

    /**
     * -1 means no animation was given, and start overrides the transition only when at least one
     * of the two animations is set.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    /**
     * Starts at 0, so the intent carries no flags unless addFlag is called, and each addFlag call
     * ORs another flag in.
     */
    private int flags;

    private Bundle options;
    private Builder() {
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
     * Null fields are skipped instead of being written, which lets Parser.into tell an absent
     * argument from a present one.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mEventBusId != null) {
        bundle.putString(Keys.M_EVENT_BUS_ID, mEventBusId);
      }
      if (mWorkSheetView != null) {
        bundle.putParcelable(Keys.M_WORK_SHEET_VIEW, mWorkSheetView);
      }
      if (mHideControlIds != null) {
        bundle.putStringArrayList(Keys.M_HIDE_CONTROL_IDS, mHideControlIds);
      }
      return bundle;
    }

    /**
     * Builds a new bundle on each call, so builder changes made after one intent appear in the
     * next.
     */
    public Intent intent(Context context) {
      Intent intent = new Intent(context, SelectCardCoverActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    /**
     * The transition is overridden only when the context is an Activity. If only one animation is
     * set, the other is passed as -1.
     */
    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      if (context instanceof Activity) {
        if (enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }

    public Builder addFlag(int flag) {
      flags |= flag;
      return this;
    }

    public Builder options(Bundle options) {
      this.options = options;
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

  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean hasMEventBusId() {
      return !isNull() && bundle.containsKey(Keys.M_EVENT_BUS_ID);
    }

    /**
     * Returns null both when the bundle is null and when the key is missing.
     */
    public String mEventBusId() {
      if (isNull()) { 
        return null; 
      }
      return bundle.getString(Keys.M_EVENT_BUS_ID);    }

    public boolean hasMWorkSheetView() {
      return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_VIEW);
    }

    public WorkSheetView mWorkSheetView() {
      if (isNull()) { 
        return null; 
      }
      // The stored parcelable is cast to WorkSheetView, so a value of another class under this key
      // fails here.
      return (WorkSheetView) bundle.getParcelable(Keys.M_WORK_SHEET_VIEW);    }

    public boolean hasMHideControlIds() {
      return !isNull() && bundle.containsKey(Keys.M_HIDE_CONTROL_IDS);
    }

    public ArrayList<String> mHideControlIds() {
      if (isNull()) { 
        return null; 
      }
      return bundle.getStringArrayList(Keys.M_HIDE_CONTROL_IDS);    }

    /**
     * Each field is assigned only when its key exists. For example, an intent without
     * m_event_bus_id leaves the activity with its random UUID.
     */
    public void into(SelectCardCoverActivity injectable) {
      if (hasMEventBusId()) {
        injectable.mEventBusId = mEventBusId(); 
      }
      if (hasMWorkSheetView()) {
        injectable.mWorkSheetView = mWorkSheetView(); 
      }
      if (hasMHideControlIds()) {
        injectable.mHideControlIds = mHideControlIds(); 
      }
    }

    public boolean isNull() {
      return bundle == null;
    }


  }

  /**
   * Extra names used by both Builder and Parser, so an intent built elsewhere must use these exact
   * strings.
   */
  public interface Keys {
    String M_EVENT_BUS_ID = "m_event_bus_id";

    String M_WORK_SHEET_VIEW = "m_work_sheet_view";

    String M_HIDE_CONTROL_IDS = "m_hide_control_ids";

  }
}
