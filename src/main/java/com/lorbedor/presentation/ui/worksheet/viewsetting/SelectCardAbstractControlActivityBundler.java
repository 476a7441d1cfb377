/*
 * Packs the two launch arguments of SelectCardAbstractControlActivity into Intent extras and reads
 * them back: the selected abstract control id and an event bus id. Builder setters feed bundle();
 * intent() wraps it in an explicit Intent, and start() launches it. parse() turns received extras
 * into a Parser whose into() sets the activity's fields. Keys holds the strings both sides use,
 * and saveState and restoreState carry nothing.
 */
package com.lorbedor.presentation.ui.worksheet.viewsetting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Bundle wrapper for SelectCardAbstractControlActivity
 */
public class SelectCardAbstractControlActivityBundler {

  public static final String TAG = "SelectCardAbstractControlActivityBundler";

  @NonNull
  public static Builder build() {
    return new Builder();
  }

  @NonNull
  public static Parser parse(@NonNull Intent intent) {
    // A null Intent, or one without extras, yields a Parser with no Bundle, whose getters return
    // null.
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
  public static Bundle saveState(@NonNull SelectCardAbstractControlActivity injectionTarget,
      @Nullable Bundle state) {
    // Only ensures a non-null Bundle; nothing from injectionTarget is written.
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  /**
   * Empty: no field is restored from state.
   */
  public static void restoreState(@NonNull SelectCardAbstractControlActivity injectionTarget,
      @Nullable Bundle state) {
  }

  /**
   * Bundle Keys
   */
  public interface Keys {
    /**
     * Written by bundle() and read by the Parser; both must use the same string for a value to
     * round-trip.
     */
    String M_SELECT_ABSTRACT_ID = "m_select_abstract_id";
    String M_EVENT_BUS_ID = "m_event_bus_id";
  }

  /**
   * Builder for SelectCardAbstractControlActivity
   */
  public static class Builder {

    private String mSelectAbstractId;

    private String mEventBusId;

    private Bundle options;

    private int flags;

    /**
     * -1 means not set; the override in start() runs when either value is not -1.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Builder() {
    }

    public Builder addFlag(int flag) {
      // Flags combine by OR, so calls add bits and never remove them; intent() applies the result.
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

    public Builder mSelectAbstractId(String mSelectAbstractId) {
      this.mSelectAbstractId = mSelectAbstractId;
      return this;
    }

    public Builder mEventBusId(String mEventBusId) {
      this.mEventBusId = mEventBusId;
      return this;
    }

    public Builder options(@Nullable Bundle options) {
      this.options = options;
      return this;
    }

    public Intent intent(@NonNull Context context) {
      Intent intent = new Intent(context, SelectCardAbstractControlActivity.class);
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
      // Skipped for any Context that is not an Activity, since only an Activity can override a
      // pending transition.
      if (context instanceof Activity
              && (this.enterAnimRes != -1 || this.exitAnimRes != -1)) {
        ((Activity) context).overridePendingTransition(this.enterAnimRes, this.exitAnimRes);
      }
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // A null field writes no key; an empty string id is still written, and the Parser reports it
      // present.
      if (mSelectAbstractId != null) {
        bundle.putString(SelectCardAbstractControlActivityBundler.Keys.M_SELECT_ABSTRACT_ID, mSelectAbstractId);
      }
      if (mEventBusId != null) {
        bundle.putString(SelectCardAbstractControlActivityBundler.Keys.M_EVENT_BUS_ID, mEventBusId);
      }
      return bundle;
    }
  }

  /**
   * Parser for SelectCardAbstractControlActivity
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
     * Checks that the key is present, not that its value is non-null.
     */
    public boolean hasMSelectAbstractId() {
      return !isNull()
              && bundle.containsKey(SelectCardAbstractControlActivityBundler.Keys.M_SELECT_ABSTRACT_ID);
    }

    public String mSelectAbstractId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(SelectCardAbstractControlActivityBundler.Keys.M_SELECT_ABSTRACT_ID);
    }

    public boolean hasMEventBusId() {
      return !isNull()
              && bundle.containsKey(SelectCardAbstractControlActivityBundler.Keys.M_EVENT_BUS_ID);
    }

    public String mEventBusId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(SelectCardAbstractControlActivityBundler.Keys.M_EVENT_BUS_ID);
    }

    /**
     * Assigns only present keys, so a launch without an abstract id leaves mSelectAbstractId null,
     * which the activity treats as no selection.
     */
    public void into(@NonNull SelectCardAbstractControlActivity injectionTarget) {
      if (hasMSelectAbstractId()) {
        injectionTarget.mSelectAbstractId = this.mSelectAbstractId();
      }
      if (hasMEventBusId()) {
        injectionTarget.mEventBusId = this.mEventBusId();
      }
    }
  }
}
