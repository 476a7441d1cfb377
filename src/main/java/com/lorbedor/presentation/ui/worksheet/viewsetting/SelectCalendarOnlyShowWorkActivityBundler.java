/*
 * Builds the launch Intent for SelectCalendarOnlyShowWorkActivity and reads its arguments back.
 * Builder holds two optional strings, the event bus id and the work-day selection, along with
 * flags, start options and transition animations. bundle() puts only the non-null strings under
 * the Keys names. Parser, created from an Intent or a possibly null Bundle, copies whichever of
 * the two are present into the activity through into().
 */
package com.lorbedor.presentation.ui.worksheet.viewsetting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class SelectCalendarOnlyShowWorkActivityBundler {
    public static final String TAG = SelectCalendarOnlyShowWorkActivityBundler.class.getSimpleName();
    public SelectCalendarOnlyShowWorkActivityBundler() {    }

    public static SelectCalendarOnlyShowWorkActivityBundler.Builder build() {
        return new SelectCalendarOnlyShowWorkActivityBundler.Builder();
    }
    /**
     * With no intent, the Parser wraps null and reports every argument as absent.
     */
    public static SelectCalendarOnlyShowWorkActivityBundler.Parser parse(Intent intent) {
        if (intent == null) {
            return new SelectCalendarOnlyShowWorkActivityBundler.Parser(null);
        }

        return parse(intent.getExtras());
    }

    public static SelectCalendarOnlyShowWorkActivityBundler.Parser parse(Bundle bundle) {
        return new SelectCalendarOnlyShowWorkActivityBundler.Parser(bundle);
    }

    /**
     * Restores nothing; saveState likewise only ensures a non-null Bundle comes back.
     */
    public static void restoreState(SelectCalendarOnlyShowWorkActivity injectionTarget, Bundle savedInstanceState) {
    }

    public static Bundle saveState(SelectCalendarOnlyShowWorkActivity injectionTarget, Bundle outState) {
        if (outState == null) {
            outState = new Bundle();
        }
        return outState;
    }

    public static class Builder {
        private Bundle options;
        /**
         * Both default to -1, and no transition override happens unless one of them is changed.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        private int flags;

        private String mEventBusId;
        private String mWorkDataStr;

        private Builder() {
        }

        /**
         * An empty selection string is still written, since only null is skipped, so the activity
         * can tell "" from "not given".
         */
        public Bundle bundle() {
            Bundle bundler = new Bundle();
            if (mEventBusId != null) {
                bundler.putString(Keys.M_EVENT_BUS_ID, mEventBusId);
            }
            if (mWorkDataStr != null) {
                bundler.putString(Keys.M_WORK_DATA_STR, mWorkDataStr);
            }
            return bundler;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, SelectCalendarOnlyShowWorkActivity.class);
            intent.putExtras(bundle());
            // Replaces the intent's flags with the OR of every addFlag call, 0 if there were none.
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Options are used only when non-null; the animation override is applied only when the
         * context is an Activity and an animation was set.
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

        /**
         * OR-combines flags, so adding the same flag twice has no further effect.
         */
        public SelectCalendarOnlyShowWorkActivityBundler.Builder addFlag(int flag) {
            flags = flags | flag;
            return this;
        }

        public SelectCalendarOnlyShowWorkActivityBundler.Builder enterAnimRes(int animRes) {
            this.enterAnimRes = animRes;
            return this;
        }

        public SelectCalendarOnlyShowWorkActivityBundler.Builder exitAnimRes(int animRes) {
            this.exitAnimRes = animRes;
            return this;
        }

        public SelectCalendarOnlyShowWorkActivityBundler.Builder options(Bundle options) {
            this.options = options;
            return this;
        }
        public SelectCalendarOnlyShowWorkActivityBundler.Builder mEventBusId(String mEventBusId) {
            this.mEventBusId = mEventBusId;
            return this;
        }

        public SelectCalendarOnlyShowWorkActivityBundler.Builder mWorkDataStr(String mWorkDataStr) {
            this.mWorkDataStr = mWorkDataStr;
            return this;
        }
    }

    /**
     * Each accessor first checks for a null bundle, returning false or null instead of throwing.
     */
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean hasMEventBusId() {
            return !isNull() && bundle.containsKey(Keys.M_EVENT_BUS_ID);
        }

        public String mEventBusId() {
            return isNull() ? null : bundle.getString(Keys.M_EVENT_BUS_ID);
        }

        public boolean hasMWorkDataStr() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_DATA_STR);
        }

        public String mWorkDataStr() {
            return isNull() ? null : bundle.getString(Keys.M_WORK_DATA_STR);
        }

        /**
         * Leaves a target field untouched when its key is absent, so the activity keeps its own
         * default for an argument that was not passed.
         */
        public void into(SelectCalendarOnlyShowWorkActivity injectionTarget) {
            if (hasMEventBusId()) {
                injectionTarget.mEventBusId = mEventBusId();
            }
            if (hasMWorkDataStr()) {
                injectionTarget.mWorkDataStr = mWorkDataStr();
            }
        }

        public boolean isNull() {
            return bundle == null;
        }
    }

    /**
     * Shared by Builder and Parser; both must use the same names for arguments to round-trip.
     */
    public interface Keys {
        String M_EVENT_BUS_ID = "m_event_bus_id";
        String M_WORK_DATA_STR = "m_work_data_str";
    }
}
