/*
 * Carries three string extras, the worksheet id, app id and section id, between callers and
 * CopyWorkSheetActivity. Builder collects the values, writes the non-null ones into a Bundle under
 * the Keys names, and builds and starts the Intent. Parser reads the same keys back, and into()
 * copies the values that are present into the activity's fields. saveState and restoreState keep
 * nothing, so after recreation these fields come only from the intent.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class CopyWorkSheetActivityBundler {
    public static final String TAG = "CopyWorkSheetActivityBundler";

    /**
     * Builder writes and Parser reads these names, so changing a key must keep both sides in step.
     */
    public static interface Keys {
        public static final String M_WORK_SHEET_ID = "m_work_sheet_id";
        public static final String M_APP_ID = "m_app_id";
        public static final String M_SECTIOL_ID = "m_sectiol_id";
    }

    /**
     * Returns the given bundle, or a new empty one when it is null; no field is written to it.
     */
    public static Bundle saveState(final CopyWorkSheetActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(final CopyWorkSheetActivity target, final Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    /**
    * Used to receive arguments injected from {@link Builder}
    */
    public static class Parser {

        private Bundle bundle;

        private Parser(final Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * Each has-check returns false for a null bundle, so into() treats a missing bundle as
         * having no extras.
         */
        public boolean hasMWorkSheetId() {
            if (isNull()) return false;
            return bundle.containsKey(Keys.M_WORK_SHEET_ID);
        }

        public String mWorkSheetId(){
            if (isNull()) return null;
            return (String) bundle.getString(Keys.M_WORK_SHEET_ID);
        }

        public boolean hasMAppId() {
            if (isNull()) return false;
            return bundle.containsKey(Keys.M_APP_ID);
        }

        public String mAppId(){
            if (isNull()) return null;
            return (String) bundle.getString(Keys.M_APP_ID);
        }

        public boolean hasMSectiolId() {
            if (isNull()) return false;
            return bundle.containsKey(Keys.M_SECTIOL_ID);
        }

        public String mSectiolId(){
            if (isNull()) return null;
            return (String) bundle.getString(Keys.M_SECTIOL_ID);
        }

        /**
         * Overwrites only the fields whose key is present; an absent key leaves the field's
         * previous value, which is null on a fresh activity.
         */
        public void into(CopyWorkSheetActivity target) {
            if (hasMWorkSheetId()) target.mWorkSheetId = mWorkSheetId();
            if (hasMAppId()) target.mAppId = mAppId();
            if (hasMSectiolId()) target.mSectiolId = mSectiolId();
        }

        public boolean isNull() {
            return bundle == null;
        }
    }

    /**
    * Fluent API for creating {@link Intent} for {@link CopyWorkSheetActivity}
    */
    public static class Builder {
        private String mWorkSheetId;
        private String mAppId;
        private String mSectiolId;

        private Bundle options;

        private int flags;

        /**
         * The value -1 means that no animation was set. start overrides the transition only when
         * at least one animation is set and the context is an Activity.
         */
        private int enterAnimRes = -1;

        private int exitAnimRes = -1;

        private Builder() {
        }

        /**
         * Flags are ORed together, so repeated calls accumulate: 0x1 and then 0x2 give 0x3.
         */
        public Builder addFlag(final int flags) {
            this.flags |= flags;
            return this;
        }

        /**
         * Null values are left out, so the matching has-check in Parser returns false for them.
         */
        public Bundle bundle(){
            Bundle bundle = new Bundle();
            if (mWorkSheetId != null) {
                bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
            }

            if (mAppId != null) {
                bundle.putString(Keys.M_APP_ID, mAppId);
            }

            if (mSectiolId != null) {
                bundle.putString(Keys.M_SECTIOL_ID, mSectiolId);
            }

            return bundle;
        }

        public Intent intent(final Context context) {
            Intent intent = new Intent(context, CopyWorkSheetActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces any flags already on the intent with the accumulated value.
            intent.setFlags(flags);
            return intent;
        }

        public void start(final Context context) {
            // The options bundle is passed to startActivity only when one was set.
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
        public Builder enterAnimRes(final int animRes) {
            this.enterAnimRes = animRes;
            return this;
        }

        public Builder exitAnimRes(final int animRes) {
            this.exitAnimRes = animRes;
            return this;
        }

        public Builder mWorkSheetId(String mWorkSheetId) {
            this.mWorkSheetId = mWorkSheetId;
            return this;
        }

        public Builder mAppId(String mAppId) {
            this.mAppId = mAppId;
            return this;
        }

        public Builder mSectiolId(String mSectiolId) {
            this.mSectiolId = mSectiolId;
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null intent yields a Parser with a null bundle, so every getter returns null and every
     * has-check returns false.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) return new Parser(null);
        return parse(intent.getExtras());
    }
}
