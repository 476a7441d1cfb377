/*
 * Builds and reads the intent extras that feed SelectCardShowControlsActivity. Callers chain
 * Builder setters for the selected ids, event-bus id, card show type and worksheet view, then call
 * start or intent; bundle writes only the values that were set. On the receiving side, Parser
 * wraps the extras and into copies each present value into the activity's fields, leaving defaults
 * for absent keys. Keys holds the extra names both sides share.
 */
package com.lorbedor.presentation.ui.worksheet.viewsetting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

import java.util.ArrayList;

public class SelectCardShowControlsActivityBundler {
  public static final String TAG = "SelectCardShowControlsActivityBundler";

  /**
   * Stores nothing; the method only guarantees a non-null Bundle back, creating one when given
   * null.
   */
  public static Bundle saveState(SelectCardShowControlsActivity target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  /**
   * Empty, matching saveState, which stores nothing.
   */
  public static void restoreState(SelectCardShowControlsActivity target, Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle extras) {
    return new Parser(extras);
  }

  /**
   * A null intent yields a Parser over null, whose getters return null and whose has checks return
   * false.
   */
  public static Parser parse(Intent intent) {
    if (intent == null) {
      return new Parser(null);
    } else {
      Bundle extras = intent.getExtras();
      return parse(extras);
    }
  }

  public static class Builder {
    /**
     * -1 marks an animation as not chosen; start checks for it before overriding the transition.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    /**
     * OR-ed together by addFlag and applied with setFlags, which replaces any flags the intent
     * already had.
     */
    private int flags;

    private ArrayList<String> mSelectedIds;

    private String mEventBusId;

    private String mAppCardShowType;

    private WorkSheetView mWorkSheetView;

    private Bundle options;

    private Builder() {}

    /**
     * Options, when set, are passed with the start request; the transition override runs only for
     * an Activity context with at least one animation chosen, so a plain Context starts with the
     * default transition.
     */
    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      if (context instanceof Activity) {
        if (enterAnimRes != -1 || exitAnimRes != -1) {
          Activity activity = (Activity) context;
          activity.overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, SelectCardShowControlsActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    public Builder addFlag(int flag) {
      // Bitwise OR, so adding the same flag twice changes nothing.
      flags |= flag;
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

    public Builder mAppCardShowType(String mAppCardShowType) {
      this.mAppCardShowType = mAppCardShowType;
      return this;
    }

    public Builder mEventBusId(String mEventBusId) {
      this.mEventBusId = mEventBusId;
      return this;
    }

    public Builder mSelectedIds(ArrayList<String> mSelectedIds) {
      this.mSelectedIds = mSelectedIds;
      return this;
    }

    public Builder mWorkSheetView(WorkSheetView mWorkSheetView) {
      this.mWorkSheetView = mWorkSheetView;
      return this;
    }

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    /**
     * Null values are skipped, so the receiving has checks report them absent and the activity
     * keeps its field defaults, such as the empty mSelectedIds list.
     */
    public Bundle bundle() {
      Bundle serialized = new Bundle();
      if (mSelectedIds != null) serialized.putStringArrayList(Keys.M_SELECTED_IDS, mSelectedIds);
      if (mEventBusId != null) serialized.putString(Keys.M_EVENT_BUS_ID, mEventBusId);
      if (mAppCardShowType != null) serialized.putString(Keys.M_APP_CARD_SHOW_TYPE, mAppCardShowType);
      if (mWorkSheetView != null) serialized.putParcelable(Keys.M_WORK_SHEET_VIEW, mWorkSheetView);
      return serialized;
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean hasMSelectedIds() {
      return !isNull() && bundle.containsKey(Keys.M_SELECTED_IDS);
    }

    public ArrayList<String> mSelectedIds() {
      if (isNull()) return null;
      return bundle.getStringArrayList(Keys.M_SELECTED_IDS);
    }

    public boolean hasMEventBusId() {
      return !isNull() && bundle.containsKey(Keys.M_EVENT_BUS_ID);
    }

    public String mEventBusId() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_EVENT_BUS_ID);
    }

    public boolean hasMAppCardShowType() {
      return !isNull() && bundle.containsKey(Keys.M_APP_CARD_SHOW_TYPE);
    }

    public String mAppCardShowType() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_APP_CARD_SHOW_TYPE);
    }

    public boolean hasMWorkSheetView() {
      return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_VIEW);
    }

    public WorkSheetView mWorkSheetView() {
      if (isNull()) return null;
      return bundle.getParcelable(Keys.M_WORK_SHEET_VIEW);
    }

    /**
     * Each field is written only when its key exists, so a missing extra never overwrites a
     * default with null.
     */
    public void into(SelectCardShowControlsActivity target) {
      if (hasMSelectedIds()) {
        target.mSelectedIds = mSelectedIds();
      }
      if (hasMEventBusId()) {
        target.mEventBusId = mEventBusId();
      }
      if (hasMAppCardShowType()) {
        target.mAppCardShowType = mAppCardShowType();
      }
      if (hasMWorkSheetView()) {
        target.mWorkSheetView = mWorkSheetView();
      }
    }

    /**
     * True when no extras were given; every getter then returns null and every has check false.
     */
    public boolean isNull() {
      return bundle == null;
    }
  }

  /**
   * Builder writes and Parser reads under these same constants, which keeps each value paired with
   * its key.
   */
  public interface Keys {
    String M_SELECTED_IDS = "m_selected_ids";

    String M_EVENT_BUS_ID = "m_event_bus_id";

    String M_APP_CARD_SHOW_TYPE = "m_app_card_show_type";

    String M_WORK_SHEET_VIEW = "m_work_sheet_view";
  }
}
