/*
 * Carries the draft activity's launch arguments through an Intent. Builder collects six optional
 * values and writes only the non-null ones under the Keys names, then builds the intent with its
 * flags and starts it, applying options and transition animations when set. Parser reads the same
 * keys back from a bundle or intent, and into copies each present key onto the activity's fields;
 * this is how the activity gets mAppId, mWorksheetId and the other arguments. saveState and
 * restoreState keep no state of their own.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

import java.io.Serializable;

public class WorkSheetDraftActivityBundler {

    /**
     * The same strings are used for writing in bundle() and reading in Parser, so a key has to
     * match in both places.
     */
    public interface Keys {
        String M_ID = "m_id";
        String M_CLASS = "m_class";
        String M_FROM_CLASS = "m_from_class";
        String M_APP_ID = "m_app_id";
        String M_WORKSHEET_ID = "m_worksheet_id";
        String WORKSHEET_VIEWID = "worksheet_viewid";
    }

    public static final String TAG = "WorkSheetDraftActivityBundler";

    public static Builder build() {
        return new Builder();
    }

    public static Bundle saveState(WorkSheetDraftActivity target, Bundle bundle) {
        // A null bundle is replaced with a new one. Nothing is added, so the result is either a
        // new empty bundle or the caller's bundle unchanged.
        if (bundle == null) {
            bundle = new Bundle();
        }

        return bundle;
    }

    public static void restoreState(WorkSheetDraftActivity target, Bundle state) {

    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent gives a Parser over a null bundle, for which every has method returns
        // false and every getter returns null.
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    public static class Builder {
        private String mId;
        private Class mClass;
        private Class mFromClass;
        private String mAppId;
        private String mWorksheetId;
        private String worksheetViewid;

        /**
         * -1 marks an animation as not set; start overrides the transition only when at least one
         * of the two is set.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        private Bundle options;

        /**
         * Intent flags, combined with OR by addFlag: adding two flags keeps both bits, and zero
         * means no flags.
         */
        private int flags;

        private Builder() {
        }

        public Builder mId(String mId) {
            this.mId = mId;
            return this;
        }

        public Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        public Builder mFromClass(Class mFromClass) {
            this.mFromClass = mFromClass;
            return this;
        }

        public Builder mAppId(String appId) {
            this.mAppId = appId;
            return this;
        }

        public Builder mWorksheetId(String worksheetId) {
            this.mWorksheetId = worksheetId;
            return this;
        }

        public Builder worksheetViewid(String worksheetViewid) {
            this.worksheetViewid = worksheetViewid;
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

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // Null values are left out of the bundle entirely, so Parser's has checks report them
            // as absent rather than present with null.
            if (mId != null) {
                bundle.putString(Keys.M_ID, mId);
            }

            if (mClass != null) {
                // Class values travel as Serializable and are read back through mClass and
                // mFromClass.
                bundle.putSerializable(Keys.M_CLASS, mClass);
            }

            if (mFromClass != null) {
                bundle.putSerializable(Keys.M_FROM_CLASS, mFromClass);
            }

            if (mAppId != null) {
                bundle.putString(Keys.M_APP_ID, mAppId);
            }

            if (mWorksheetId != null) {
                bundle.putString(Keys.M_WORKSHEET_ID, mWorksheetId);
            }

            if (worksheetViewid != null) {
                bundle.putString(Keys.WORKSHEET_VIEWID, worksheetViewid);
            }

            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, WorkSheetDraftActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            Intent intent = intent(context);
            // Options are passed to startActivity only when set.
            if (options == null) {
                context.startActivity(intent);
            } else {
                context.startActivity(intent, options);
            }

            // The transition can be overridden only on an Activity; with any other Context the
            // animation values are ignored.
            if (context instanceof Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity)context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }

        public Builder addFlag(int flag) {
            flags = flags | flag;
            return this;
        }
    }

    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean hasMId() {
            if (isNull()) {
                return false;
            }

            return bundle.containsKey(Keys.M_ID);
        }

        public String mId() {
            if (isNull()) {
                return null;
            }

            return bundle.getString(Keys.M_ID);
        }

        public boolean hasMClass() {
            if (isNull()) {
                return false;
            }

            return bundle.containsKey(Keys.M_CLASS);
        }

        public Class mClass() {
            // The Class getters check for the key first and then go through Utils.silentCast with
            // a null fallback and TAG instead of a plain cast.
            if (hasMClass()) {
                Serializable serializable = bundle.getSerializable(Keys.M_CLASS);
                return Utils.silentCast("mClass", serializable, "java.lang.Class", null, TAG);
            }
            return null;
        }

        public boolean hasMFromClass() {
            if (isNull()) {
                return false;
            }

            return bundle.containsKey(Keys.M_FROM_CLASS);
        }

        public Class mFromClass() {
            if (hasMFromClass()) {
                Serializable serializable = bundle.getSerializable(Keys.M_FROM_CLASS);
                return Utils.silentCast("mFromClass", serializable, "java.lang.Class", null, TAG);
            }
            return null;
        }

        public boolean hasMAppId() {
            if (isNull()) {
                return false;
            }

            return bundle.containsKey(Keys.M_APP_ID);
        }

        public String mAppId() {
            if (isNull()) {
                return null;
            }

            return bundle.getString(Keys.M_APP_ID);
        }

        public boolean hasMWorksheetId() {
            if (isNull()) {
                return false;
            }

            return bundle.containsKey(Keys.M_WORKSHEET_ID);
        }

        public String mWorksheetId() {
            if (isNull()) {
                return null;
            }

            return bundle.getString(Keys.M_WORKSHEET_ID);
        }

        public boolean hasWorksheetViewid() {
            if (isNull()) {
                return false;
            }

            return bundle.containsKey(Keys.WORKSHEET_VIEWID);
        }

        public String worksheetViewid() {
            if (isNull()) {
                return null;
            }

            return bundle.getString(Keys.WORKSHEET_VIEWID);
        }

        /**
         * Only keys present in the bundle are copied, so a missing extra leaves the activity's
         * field at its current value instead of overwriting it with null.
         */
        public void into(WorkSheetDraftActivity target) {
            if (hasMId()) {
                target.mId = mId();
            }

            if (hasMClass()) {
                target.mClass = mClass();
            }

            if (hasMFromClass()) {
                target.mFromClass = mFromClass();
            }

            if (hasMAppId()) {
                target.mAppId = mAppId();
            }

            if (hasMWorksheetId()) {
                target.mWorksheetId = mWorksheetId();
            }

            if (hasWorksheetViewid()) {
                target.worksheetViewid = worksheetViewid();
            }
        }

        public boolean isNull() {
            return bundle == null;
        }
    }
}
