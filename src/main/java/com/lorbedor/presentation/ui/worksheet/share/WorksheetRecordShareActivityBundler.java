/*
 * Carries the launch arguments of WorksheetRecordShareActivity in an Intent's extras, plus the
 * intent flags, start options and transition animations. Builder writes only the values that were
 * set under the Keys strings, builds an explicit intent and starts the activity. start applies the
 * animations afterwards when the context is an Activity. Parser reads a bundle that may be null,
 * and into copies only the present keys onto the activity's fields, so fields with no key keep
 * their initial values.
 */
package com.lorbedor.presentation.ui.worksheet.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

public class WorksheetRecordShareActivityBundler {

    public static final String TAG = "WorksheetRecordShareActivityBundler" ;

    /**
     * These strings must match between Builder.bundle and Parser; changing one value stops bundles
     * written with the old string from being read back.
     */
    public interface Keys {
        String M_CLASS = "m_class" ;
        String M_ID = "m_id" ;
        String M_ROW_ID = "m_row_id" ;
        String M_SHARE_STATUS = "m_share_status" ;
        String M_WORKSHEET_ID = "m_worksheet_id" ;
        String M_WORKSHEET_NAME = "m_worksheet_name" ;
    }

    /**
     * Returns the given bundle, or a new empty one, and stores no activity fields, so restoreState
     * has nothing to restore.
     */
    public static Bundle saveState(WorksheetRecordShareActivity target, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static Builder build() {
        return new Builder();
    }

    /**
     * A null intent gives a Parser whose has-methods all return false and whose getters return
     * null or the default.
     */
    public static Parser parse(Intent intent) {
        if(intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    public static Parser parse(Bundle extras) {
        return new Parser(extras);
    }

    public static void restoreState(WorksheetRecordShareActivity target, Bundle savedState) {
    }


    /**
     * Builder class for building bundles for WorksheetRecordShareActivity. Instead of using Intent#putExtra(s)
     * methods use builder methods to put extras into the Intent#getExtras() bundle.
     */
    public static class Builder {

        private Bundle options;

        /**
         * Starts at 0, so when addFlag is never called the intent gets no flags.
         */
        private int flags;

        /**
         * -1 means "not set"; start overrides the transition only when at least one of the two
         * animations is not -1.
         */
        private int enterAnimRes = -1;

        private int exitAnimRes = -1;

        private Class mClass;

        private String mId;

        private String mWorksheetId;

        private Boolean mShareStatus;

        private String mWorksheetName;

        private String mRowId;

        private Builder() {}

        public Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }
        public Builder mId(String mId) {
            this.mId = mId;
            return this;
        }
        public Builder mWorksheetId(String mWorksheetId) {
            this.mWorksheetId = mWorksheetId;
            return this;
        }
        public Builder mShareStatus(boolean mShareStatus) {
            this.mShareStatus = mShareStatus;
            return this;
        }
        public Builder mWorksheetName(String mWorksheetName) {
            this.mWorksheetName = mWorksheetName;
            return this;
        }
        public Builder mRowId(String mRowId) {
            this.mRowId = mRowId;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mClass != null) {
                // Class implements Serializable, which is why it is stored with putSerializable
                // rather than as a string.
                bundle.putSerializable(Keys.M_CLASS, mClass);
            }
            if (mId != null) {
                bundle.putString(Keys.M_ID, mId);
            }
            if (mWorksheetId != null) {
                bundle.putString(Keys.M_WORKSHEET_ID, mWorksheetId);
            }
            if (mShareStatus != null) {
                bundle.putBoolean(Keys.M_SHARE_STATUS, mShareStatus);
            }
            if (mWorksheetName != null) {
                bundle.putString(Keys.M_WORKSHEET_NAME, mWorksheetName);
            }
            if (mRowId != null) {
                bundle.putString(Keys.M_ROW_ID, mRowId);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, WorksheetRecordShareActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces the intent's flags with exactly the set built up by addFlag.
            intent.setFlags(flags);
            return intent;
        }

        /**
         * options, when set, is passed to startActivity as the second argument.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }

            // overridePendingTransition is called only when the context is an Activity and at
            // least one animation was set; with any other Context the animations are ignored.
            if (context instanceof Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }

        public Builder addFlag(int flag) {
            // Bitwise OR adds flags and never removes them. For example, addFlag(1) and then
            // addFlag(4) gives 5, and adding 4 again still gives 5.
            flags = flags | flag;
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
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

    }


    /**
     * Parser class for parsing bundles for WorksheetRecordShareActivity.
     */
    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean hasMClass() {
            return isNull() ? false : bundle.containsKey(Keys.M_CLASS);
        }

        public Class mClass() {
            // A missing key or a null bundle returns null. Otherwise the stored value goes through
            // Utils.silentCast with java.lang.Class as the expected type, and a null result from
            // it also gives null.
            if(hasMClass()) {
                Object object = Utils.silentCast("mClass", this.bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
                if(object != null) {
                    return (Class) object;
                }
            }
            return null;
        }

        public boolean hasMId() {
            return isNull() ? false : bundle.containsKey(Keys.M_ID);
        }

        public String mId() {
            return isNull() ? null : this.bundle.getString(Keys.M_ID);
        }

        public boolean hasMWorksheetId() {
            return isNull() ? false : bundle.containsKey(Keys.M_WORKSHEET_ID);
        }

        public String mWorksheetId() {
            return isNull() ? null : this.bundle.getString(Keys.M_WORKSHEET_ID);
        }

        public boolean hasMShareStatus() {
            return isNull() ? false : bundle.containsKey(Keys.M_SHARE_STATUS);
        }

        /**
         * Returns defVal when the bundle is null, the key is missing, or the stored value is not a
         * boolean.
         */
        public boolean mShareStatus(boolean defVal) {
            return isNull() ? defVal : this.bundle.getBoolean(Keys.M_SHARE_STATUS,  defVal);
        }
        public boolean hasMWorksheetName() {
            return isNull() ? false : bundle.containsKey(Keys.M_WORKSHEET_NAME);
        }

        public String mWorksheetName() {
            return isNull() ? null : this.bundle.getString(Keys.M_WORKSHEET_NAME);
        }

        public boolean hasMRowId() {
            return isNull() ? false : bundle.containsKey(Keys.M_ROW_ID);
        }

        public String mRowId() {
            return isNull() ? null : this.bundle.getString(Keys.M_ROW_ID);
        }

        /**
         * Only present keys are copied. mShareStatus passes the field's current value (true at
         * first) as the default. For example, a bundle holding only m_worksheet_id="w1" sets
         * mWorksheetId and leaves mShareStatus true and mRowId null.
         */
        public void into(WorksheetRecordShareActivity target) {
            if (hasMClass()) { target.mClass = mClass();}
            if (hasMId()) { target.mId = mId();}
            if (hasMWorksheetId()) { target.mWorksheetId = mWorksheetId();}
            if (hasMShareStatus()) { target.mShareStatus = mShareStatus(target.mShareStatus);}
            if (hasMWorksheetName()) { target.mWorksheetName = mWorksheetName();}
            if (hasMRowId()) { target.mRowId = mRowId();}
        }

        public boolean isNull() {
            return bundle == null;
        }

    }

}
