/*
 * Builds the launch intent for the cover picker and reads its extras back. Builder stores the
 * selected cover id and the event bus id under the Keys strings, then applies flags, options and
 * an optional transition when it starts. Parser wraps the extras, and into() copies only the keys
 * that are present onto the activity. The activity has no state to save, so saveState and
 * restoreState carry nothing.
 */
package com.lorbedor.presentation.ui.worksheet.viewsetting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class SelectCardCoverControlsActivityBundler {
    public static final String TAG = "SelectCardCoverControlsActivityBundler";

    public static Builder build() {
        return new Builder();
    }

    /**
     * Gives back the caller's bundle, or a new empty one if it is null. Nothing is added.
     */
    public static Bundle saveState(SelectCardCoverControlsActivity inject, Bundle bundle) {
        Bundle state = bundle;
        if (bundle == null) state = new Bundle();
        return state;
    }

    public static void restoreState(final SelectCardCoverControlsActivity inject, Bundle bundle) {

    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A Parser over a null bundle answers false to every has-check and null to every getter.
        if(intent == null) return new Parser(null);
        return parse(intent.getExtras());
    }

    public static class Builder {
        private Bundle options;
        private int flags;
        /**
         * The -1 default marks the animation as unset for start().
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        private String mSelectCoverId;
        private String mEventBusId;

        private Builder() {
        }

        public Bundle bundle() {
            // Null ids are left out, so the activity keeps its field default for them.
            Bundle bundle = new Bundle();
            if (mSelectCoverId != null)
                bundle.putString("m_select_cover_id", mSelectCoverId);
            if (mEventBusId != null)
                bundle.putString("m_event_bus_id", mEventBusId);
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, SelectCardCoverControlsActivity.class);
            intent.putExtras(bundle());
            // Replaces any flags on the intent with the value gathered by addFlag.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null) context.startActivity(intent(context));
          else context.startActivity(intent(context), options);
            if(context instanceof Activity) {
              int enter = enterAnimRes;
              int exit = exitAnimRes;
              // The transition is applied only when at least one animation was set. For example,
              // exitAnimRes alone gives enter -1 and that exit id.
              if (!(enter == -1 && exit == -1)) {
                ((Activity) context).overridePendingTransition(enter, exit);
              }
            }
        }

        public Builder addFlag(int flag) {
            // Bitwise OR, so each call adds flags. For example, 0x2 then 0x8 gives 0xA.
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

        public Builder mSelectCoverId(String mSelectCoverId) {
            this.mSelectCoverId = mSelectCoverId;
            return this;
        }

        public Builder mEventBusId(String mEventBusId) {
            this.mEventBusId = mEventBusId;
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

        public boolean hasMSelectCoverId() {
            return !isNull() && bundle.containsKey(Keys.M_SELECT_COVER_ID);
        }

        public String mSelectCoverId() {
            if (isNull()) return null;

            return bundle.getString(Keys.M_SELECT_COVER_ID);
        }

        public boolean hasMEventBusId() {
            return !isNull() && bundle.containsKey(Keys.M_EVENT_BUS_ID);
        }

        public String mEventBusId() {
            if (isNull()) return null;

            return bundle.getString(Keys.M_EVENT_BUS_ID);
        }

        public void into(SelectCardCoverControlsActivity inject) {
            // Each field is overwritten only when its key exists, so absent extras keep the
            // current values.
            if (hasMSelectCoverId())
                inject.mSelectCoverId = mSelectCoverId();
            if (hasMEventBusId())
                inject.mEventBusId = mEventBusId();
        }

        public boolean isNull() {
            return bundle == null;
        }
    }

    /**
     * These must equal the literal keys written in Builder.bundle.
     */
    public interface Keys {
        String M_SELECT_COVER_ID = "m_select_cover_id";
        String M_EVENT_BUS_ID = "m_event_bus_id";
    }
}
