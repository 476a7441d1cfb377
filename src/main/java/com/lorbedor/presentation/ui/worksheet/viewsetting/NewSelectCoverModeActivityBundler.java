/*
 * Carries the launch arguments of NewSelectCoverModeActivity: an event bus id, an int cover type
 * and a WorkSheetView. Callers fill a Builder, which packs only the values that were set into a
 * Bundle or an Intent and can start the activity. The receiving side wraps the intent extras in a
 * Parser and calls into() to copy the present values onto the activity's fields. The Keys strings
 * are the only link between the two sides, so both must use the same constants.
 */
package com.lorbedor.presentation.ui.worksheet.viewsetting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

public class NewSelectCoverModeActivityBundler {
  public static final String TAG = "NewSelectCoverModeActivityBundler";

  /**
   * Returns the given bundle, or a new empty one when it is null; no activity field is written
   * into it.
   */
  public static Bundle saveState(NewSelectCoverModeActivity injectionTarget, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  /**
   * Returns at once on a null bundle; otherwise it reads nothing back either.
   */
  public static void restoreState(NewSelectCoverModeActivity injectionTarget, Bundle state) {
    if (state == null) {
      return;
    }
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle arg) {
    return new Parser(arg);
  }

  /**
   * A null intent and an intent with no extras both yield a Parser whose isNull() is true, so
   * every getter then returns null or the given fallback.
   */
  public static Parser parse(Intent arg) {
    if (arg == null) {
      return new Parser(null);
    }
    return parse(arg.getExtras());
  }

  public static interface Keys {
    /**
     * Java Type: String
     */
    String M_EVENT_BUS_ID = "m_event_bus_id";

    /**
     * Java Type: int
     */
    String M_CONVER_TYPE = "m_conver_type";

    /**
     * Java Type: com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView
     */
    String M_WORK_SHEET_VIEW = "m_work_sheet_view";
  }

  public static class Builder {
    private int flags;

    private String mEventBusId;

    /**
     * Boxed so that an unset value (null) can be told apart from an explicit 0; only set values
     * reach the bundle.
     */
    private Integer mConverType;

    private WorkSheetView mWorkSheetView;

    private Bundle options;

    /**
     * -1 marks an animation as not set, for both this field and exitAnimRes.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Builder() {
      // hide Constructor
    }

    public Builder mEventBusId(String mEventBusId) {
      this.mEventBusId = mEventBusId;
      return this;
    }

    public Builder mConverType(int mConverType) {
      this.mConverType = mConverType;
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
     * Unset values are left out of the bundle rather than stored, which keeps the Parser's has*
     * checks false for them.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mEventBusId != null) {
        bundle.putString(Keys.M_EVENT_BUS_ID, mEventBusId);
      }
      if (mConverType != null) {
        bundle.putInt(Keys.M_CONVER_TYPE, mConverType);
      }
      if (mWorkSheetView != null) {
        bundle.putParcelable(Keys.M_WORK_SHEET_VIEW, mWorkSheetView);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, NewSelectCoverModeActivity.class);
      intent.putExtras(bundle());
      // Replaces any flags on the intent with those gathered by addFlag, which start at 0.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // The transition is overridden only when starting from an Activity and at least one
      // animation was set; for example, setting only enterAnimRes passes -1 as the exit value.
      if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }

    public Builder addFlag(int flag) {
      flags |= flag;
      return this;
    }

    public Builder enterAnimRes(int res) {
      this.enterAnimRes = res;
      return this;
    }

    public Builder exitAnimRes(int res) {
      this.exitAnimRes = res;
      return this;
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean hasMEventBusId() {
      return !isNull() && (bundle.containsKey(Keys.M_EVENT_BUS_ID));
    }

    public String mEventBusId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_EVENT_BUS_ID);
    }

    public boolean hasMConverType() {
      return !isNull() && (bundle.containsKey(Keys.M_CONVER_TYPE));
    }

    /**
     * Returns the fallback when there is no bundle or the key is absent.
     */
    public int mConverType(int fallback) {
      if (isNull()) {
        return fallback;
      }
      return bundle.getInt(Keys.M_CONVER_TYPE, fallback);
    }

    public boolean hasMWorkSheetView() {
      return !isNull() && (bundle.containsKey(Keys.M_WORK_SHEET_VIEW));
    }

    public WorkSheetView mWorkSheetView() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelable(Keys.M_WORK_SHEET_VIEW);
    }

    /**
     * Only fields whose keys are present are overwritten, so fields without a key keep their
     * initial values; the cover type passes the activity's current value as its fallback.
     */
    public void into(NewSelectCoverModeActivity injectionTarget) {
      if (hasMEventBusId()) {
        injectionTarget.mEventBusId = mEventBusId();
      }
      if (hasMConverType()) {
        injectionTarget.mConverType = mConverType(injectionTarget.mConverType);
      }
      if (hasMWorkSheetView()) {
        injectionTarget.mWorkSheetView = mWorkSheetView();
      }
    }

    public boolean isNull() {
      return bundle == null;
    }
  }
}
