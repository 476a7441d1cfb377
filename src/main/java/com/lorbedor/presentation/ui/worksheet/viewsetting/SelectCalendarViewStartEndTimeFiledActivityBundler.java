/*
 * Packs the launch arguments of SelectCalendarViewStartEndTimeFiledActivity into Intent extras and
 * reads them back: a current id, a list of ids, an event bus id and an int select type. A caller
 * chains Builder setters, and then intent() or start() turns bundle() into the extras of an
 * explicit Intent. On the receiving side, parse() wraps those extras in a Parser, whose into()
 * copies each present key onto the activity's fields. Writer and reader agree only through the
 * strings in Keys, and saveState and restoreState carry no fields.
 */
package com.lorbedor.presentation.ui.worksheet.viewsetting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

/**
 * Bundle wrapper for SelectCalendarViewStartEndTimeFiledActivity
 */
public class SelectCalendarViewStartEndTimeFiledActivityBundler {

  public static final String TAG = "SelectCalendarViewStartEndTimeFiledActivityBundler";

  @NonNull
  public static Builder build() {
    return new Builder();
  }

  @NonNull
  public static Parser parse(@NonNull Intent intent) {
    // A null Intent still yields a Parser. Its isNull() is true, so every getter returns null or
    // the caller's default, and into() changes nothing.
    if (intent == null) {
      return new Parser(null);
    }
    // getExtras() returns null for an Intent with no extras, which gives the same empty Parser.
    return parse(intent.getExtras());
  }

  @NonNull
  public static Parser parse(@NonNull Bundle bundle) {
    return new Parser(bundle);
  }

  @NonNull
  public static Bundle saveState(@NonNull SelectCalendarViewStartEndTimeFiledActivity injectionTarget,
      @Nullable Bundle state) {
    // Writes nothing from injectionTarget; it only guarantees that a non-null Bundle is returned.
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(@NonNull SelectCalendarViewStartEndTimeFiledActivity injectionTarget,
      @Nullable Bundle state) {
  }

  /**
   * Bundle Keys
   */
  public interface Keys {
    /**
     * Each key is written by Builder.bundle() and read by the Parser getters, so a string must be
     * identical in both places or the value is treated as absent.
     */
    String M_CURRENT_ID = "m_current_id";
    String M_NEED_REMOVE_IDS = "m_need_remove_ids";
    String M_EVENT_BUS_ID = "m_event_bus_id";
    String M_SELECT_TYPE = "m_select_type";
  }

  /**
   * Builder for SelectCalendarViewStartEndTimeFiledActivity
   */
  public static class Builder {

    private String mCurrentId;

    private ArrayList<String> mNeedRemoveIds;

    private String mEventBusId;

    /**
     * Boxed so that null means never set; bundle() then omits the key, and into() leaves the
     * activity's field untouched.
     */
    private Integer mSelectType;

    private Bundle options;

    private int flags;

    /**
     * -1 means no override. start() calls overridePendingTransition when either value differs from
     * -1, passing the other one as it stands.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Builder() {
    }

    public Builder addFlag(int flag) {
      // Flags accumulate by OR: addFlag(0x10000000) then addFlag(0x04000000) leaves 0x14000000,
      // which intent() installs with setFlags.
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

    public Builder mCurrentId(String mCurrentId) {
      this.mCurrentId = mCurrentId;
      return this;
    }

    public Builder mNeedRemoveIds(ArrayList<String> mNeedRemoveIds) {
      this.mNeedRemoveIds = mNeedRemoveIds;
      return this;
    }

    public Builder mEventBusId(String mEventBusId) {
      this.mEventBusId = mEventBusId;
      return this;
    }

    public Builder mSelectType(int mSelectType) {
      this.mSelectType = mSelectType;
      return this;
    }

    public Builder options(@Nullable Bundle options) {
      this.options = options;
      return this;
    }

    public Intent intent(@NonNull Context context) {
      Intent intent = new Intent(context, SelectCalendarViewStartEndTimeFiledActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(this.flags);
      return intent;
    }

    public void start(@NonNull Context context) {
      Intent intent = intent(context);
      // The options Bundle goes through the two-argument startActivity only when it was set.
      if (options == null) {
        context.startActivity(intent);
      } else {
        context.startActivity(intent, options);
      }
      // Only an Activity can override its transition; for any other Context the animation values
      // are ignored.
      if (context instanceof Activity
              && (this.enterAnimRes != -1 || this.exitAnimRes != -1)) {
        ((Activity) context).overridePendingTransition(this.enterAnimRes, this.exitAnimRes);
      }
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // Only non-null fields are written, so an unset value produces no key and the Parser's has
      // checks report it missing.
      if (mCurrentId != null) {
        bundle.putString(SelectCalendarViewStartEndTimeFiledActivityBundler.Keys.M_CURRENT_ID, mCurrentId);
      }
      if (mNeedRemoveIds != null) {
        bundle.putStringArrayList(SelectCalendarViewStartEndTimeFiledActivityBundler.Keys.M_NEED_REMOVE_IDS, mNeedRemoveIds);
      }
      if (mEventBusId != null) {
        bundle.putString(SelectCalendarViewStartEndTimeFiledActivityBundler.Keys.M_EVENT_BUS_ID, mEventBusId);
      }
      if (mSelectType != null) {
        bundle.putInt(SelectCalendarViewStartEndTimeFiledActivityBundler.Keys.M_SELECT_TYPE, mSelectType);
      }
      return bundle;
    }
  }

  /**
   * Parser for SelectCalendarViewStartEndTimeFiledActivity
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
     * The has methods test key presence only, so a key stored with a null value still counts as
     * present.
     */
    public boolean hasMCurrentId() {
      return !isNull()
              && bundle.containsKey(SelectCalendarViewStartEndTimeFiledActivityBundler.Keys.M_CURRENT_ID);
    }

    public String mCurrentId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(SelectCalendarViewStartEndTimeFiledActivityBundler.Keys.M_CURRENT_ID);
    }

    public boolean hasMNeedRemoveIds() {
      return !isNull()
              && bundle.containsKey(SelectCalendarViewStartEndTimeFiledActivityBundler.Keys.M_NEED_REMOVE_IDS);
    }

    public ArrayList<String> mNeedRemoveIds() {
      if (isNull()) {
        return null;
      }
      return bundle.getStringArrayList(SelectCalendarViewStartEndTimeFiledActivityBundler.Keys.M_NEED_REMOVE_IDS);
    }

    public boolean hasMEventBusId() {
      return !isNull()
              && bundle.containsKey(SelectCalendarViewStartEndTimeFiledActivityBundler.Keys.M_EVENT_BUS_ID);
    }

    public String mEventBusId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(SelectCalendarViewStartEndTimeFiledActivityBundler.Keys.M_EVENT_BUS_ID);
    }

    public boolean hasMSelectType() {
      return !isNull()
              && bundle.containsKey(SelectCalendarViewStartEndTimeFiledActivityBundler.Keys.M_SELECT_TYPE);
    }

    /**
     * Returns orDefault when there is no Bundle or no such key; with no key and orDefault 2, the
     * result is 2.
     */
    public int mSelectType(int orDefault) {
      if (isNull()) {
        return orDefault;
      }
      return bundle.getInt(SelectCalendarViewStartEndTimeFiledActivityBundler.Keys.M_SELECT_TYPE, orDefault);
    }

    /**
     * Assigns only keys that are present, so other fields keep their prior values. The select type
     * passes the field's current value as the default, so that field stays unchanged if the stored
     * value cannot be read as an int.
     */
    public void into(@NonNull SelectCalendarViewStartEndTimeFiledActivity injectionTarget) {
      if (hasMCurrentId()) {
        injectionTarget.mCurrentId = this.mCurrentId();
      }
      if (hasMNeedRemoveIds()) {
        injectionTarget.mNeedRemoveIds = this.mNeedRemoveIds();
      }
      if (hasMEventBusId()) {
        injectionTarget.mEventBusId = this.mEventBusId();
      }
      if (hasMSelectType()) {
        injectionTarget.mSelectType = this.mSelectType(injectionTarget.mSelectType);
      }
    }
  }
}
