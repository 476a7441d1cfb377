/*
 * Builds the intent that launches the checkbox-picker activity and reads its extras back. Builder
 * puts the event bus id and the selected control id under the keys in Keys, then applies flags,
 * launch options and an optional transition. Parser wraps the extras bundle, and into() copies
 * each value that is present onto the activity. The activity has no saved-state fields, so
 * saveState and restoreState move nothing.
 */
package com.lorbedor.presentation.ui.worksheet.viewsetting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class SelectCardCheckBoxControlActivityBundler {
    public static final String TAG = "SelectCardCheckBoxControlActivityBundler";

    public static Builder build() {
        return new Builder();
    }

    /**
     * Returns the given bundle, or a new empty one when it is null. No fields are written.
     */
    public static Bundle saveState(SelectCardCheckBoxControlActivity inject, Bundle bundle) {
        Bundle state = bundle;
        if (bundle == null) state = new Bundle();
        return state;
    }

    public static void restoreState(final SelectCardCheckBoxControlActivity inject, Bundle bundle) {

    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent gives a Parser whose getters all return null and whose has-checks all
        // return false.
        if(intent == null) return new Parser(null);
        return parse(intent.getExtras());
    }

    public static class Builder {
        private Bundle options;
        private int flags;
        /**
         * -1 means no animation was set. start() checks for this value.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        private String mSelectControlId;
        private String mEventBusId;

        private Builder() {
        }

        public Bundle bundle() {
            // Null values are left out, so the matching has-check is false and into() keeps the
            // activity's default.
            Bundle bundle = new Bundle();
            if (mEventBusId != null)
                bundle.putString("m_event_bus_id", mEventBusId);
            if (mSelectControlId != null)
                bundle.putString("m_select_control_id", mSelectControlId);
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, SelectCardCheckBoxControlActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces the intent's flags with everything gathered by addFlag.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null) context.startActivity(intent(context));
          else context.startActivity(intent(context), options);
            if(context instanceof Activity) {
              int enter = enterAnimRes;
              int exit = exitAnimRes;
              // Transitions are overridden when at least one of the two values was set. For
              // example, enterAnimRes alone passes that id with -1 for exit.
              if (!(enter == -1 && exit == -1)) {
                ((Activity) context).overridePendingTransition(enter, exit);
              }
            }
        }

        public Builder addFlag(int flag) {
            // Flags are OR-ed, so repeated calls add up. For example, 0x1 then 0x4 gives 0x5.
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

        public Builder mEventBusId(String mEventBusId) {
            this.mEventBusId = mEventBusId;
            return this;
        }

        public Builder mSelectControlId(String mSelectControlId) {
            this.mSelectControlId = mSelectControlId;
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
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

        public String mEventBusId() {
            if (isNull()) return null;

            return bundle.getString(Keys.M_EVENT_BUS_ID);
        }

        public boolean hasMSelectControlId() {
            return !isNull() && bundle.containsKey(Keys.M_SELECT_CONTROL_ID);
        }

        public String mSelectControlId() {
            if (isNull()) return null;

            return bundle.getString(Keys.M_SELECT_CONTROL_ID);
        }

        public void into(SelectCardCheckBoxControlActivity inject) {
            // Fields are written only when their key is present, so missing extras leave the
            // current values in place.
            if (hasMEventBusId())
                inject.mEventBusId = mEventBusId();
            if (hasMSelectControlId())
                inject.mSelectControlId = mSelectControlId();
        }

        public boolean isNull() {
            return bundle == null;
        }
    }

    /**
     * These must match the literal keys that Builder.bundle writes.
     */
    public interface Keys {
        String M_EVENT_BUS_ID = "m_event_bus_id";
        String M_SELECT_CONTROL_ID = "m_select_control_id";
    }
}
