/*
 * Carries the activity's four string arguments through an Intent. Builder collects the values
 * together with intent flags, start options and transition animations. It writes each non-null
 * value into a Bundle under the Keys names, and start launches the activity. Parser reads the
 * values back from a Bundle or an Intent, and its into method copies only the keys that are
 * present onto the activity's fields. saveState and restoreState keep no state of their own.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class OCRScanResultListActivityBundler {
    public static final String TAG = "OCRScanResultListActivityBundler";

    public static Bundle saveState(OCRScanResultListActivity inState, Bundle bundle) {
        // Allocates a bundle when none is given; no fields are written into it.
        if(bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static void restoreState(OCRScanResultListActivity outState, Bundle savedInstanceState) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent gives a Parser over a null bundle, whose getters all return null and whose
        // has-checks all return false.
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    /**
     * Extra names shared by Builder.bundle and Parser; both must use the same string for a value
     * to round-trip.
     */
    public interface Keys {
        String M_EVENT_BUS_ID = "m_event_bus_id";
        String M_APP_ID = "m_app_id";
        String M_ROW_ID = "m_row_id";
        String M_RELEVANCE_WORK_SHEET_ID = "m_relevance_work_sheet_id";
    }

    public static class Builder {
        private int flags;
        private Bundle options;

        /**
         * -1 means no animation was set.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;

        private String mEventBusId;
        private String mAppId;
        private String mRowId;
        private String mRelevanceWorkSheetId;

        private Builder() {
        }

        /**
         * Null values are skipped, so the Parser's has-checks report them as absent.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mEventBusId != null) {
                bundle.putString(Keys.M_EVENT_BUS_ID, mEventBusId);
            }
            if (mAppId != null) {
                bundle.putString(Keys.M_APP_ID, mAppId);
            }
            if (mRowId != null) {
                bundle.putString(Keys.M_ROW_ID, mRowId);
            }
            if (mRelevanceWorkSheetId != null) {
                bundle.putString(Keys.M_RELEVANCE_WORK_SHEET_ID, mRelevanceWorkSheetId);
            }

            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, OCRScanResultListActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces the intent's flags with the OR of every addFlag call, or 0 if
            // there were none.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // Transitions can be overridden only on an Activity context. If only enterAnimRes is
            // set, overridePendingTransition is still called, with -1 as the exit animation.
            if (context instanceof Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }

        public Builder addFlag(int flag) {
            // Flags accumulate by bitwise OR, so repeated calls add flags rather than replace
            // them.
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

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        public Builder mEventBusId(String m_event_bus_id) {
            this.mEventBusId = m_event_bus_id;
            return this;
        }

        public Builder mAppId(String m_app_id) {
            this.mAppId = m_app_id;
            return this;
        }

        public Builder mRowId(String m_row_id) {
            this.mRowId = m_row_id;
            return this;
        }

        public Builder mRelevanceWorkSheetId(String m_relevance_work_sheet_id) {
            this.mRelevanceWorkSheetId = m_relevance_work_sheet_id;
            return this;
        }
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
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

        public boolean hasMAppId() {
            return !isNull() && bundle.containsKey(Keys.M_APP_ID);
        }

        public String mAppId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_APP_ID);
        }

        public boolean hasMRowId() {
            return !isNull() && bundle.containsKey(Keys.M_ROW_ID);
        }

        public String mRowId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_ROW_ID);
        }

        public boolean hasMRelevanceWorkSheetId() {
            return !isNull() && bundle.containsKey(Keys.M_RELEVANCE_WORK_SHEET_ID);
        }


        public String mRelevanceWorkSheetId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_RELEVANCE_WORK_SHEET_ID);
        }

        /**
         * Fields whose key is missing keep their current value. A key that is present with a null
         * value still copies null.
         */
        public void into(OCRScanResultListActivity target) {
            if (hasMEventBusId()) {
                target.mEventBusId = mEventBusId();
            }
            if (hasMAppId()) {
                target.mAppId = mAppId();
            }
            if (hasMRowId()) {
                target.mRowId = mRowId();
            }
            if (hasMRelevanceWorkSheetId()) {
                target.mRelevanceWorkSheetId = mRelevanceWorkSheetId();
            }
        }
    }
}
