/*
 * Carries the launch arguments of SelectJobsActivity, a project id string and a parcelable list of
 * CompanyJob, through an Intent. A caller chains Builder setters after build(), then start
 * launches the screen or intent only builds the Intent, each writing the non-null arguments as
 * extras. The activity reads them back with a Parser over its extras, whose into method copies
 * each present key onto the matching field. Both directions rely on the Keys strings, and
 * saveState and restoreState keep no fields.
 */
package com.lorbedor.presentation.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.CompanyJob;

import java.util.ArrayList;

public class SelectJobsActivityBundler {

    public static final String TAG = "SelectJobsActivityBundler";

    /**
     * Only makes sure a Bundle exists: a null state becomes a new empty Bundle, and a given one
     * comes back as it was.
     */
    public static Bundle saveState(SelectJobsActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(SelectJobsActivity target, Bundle state) {
    }

    /**
     * An Intent that is null or has no extras gives a Parser whose isNull is true, so every getter
     * returns null and every has-check returns false.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    public static Parser parse(Bundle state) {
        return new Parser(state);
    }

    public static Builder build() {
        return new Builder();
    }

    /**
     * Extra names written by Builder.bundle and read by Parser; both sides must use the same
     * strings.
     */
    public interface Keys {
        String M_PROJECT_ID = "m_project_id";
        String M_JOBS = "m_jobs";
    }

    public static class Builder {
        private String mProjectId;
        private ArrayList<CompanyJob> mJobs;
        private Bundle options;
        /**
         * -1 means no animation was chosen; start skips overridePendingTransition unless at least
         * one value was set.
         */
        private int mEnterAnimRes = -1;
        private int mExitAnimRes = -1;
        private int mFlags;

        private Builder() {
        }

        public Builder mProjectId(String mProjectId) {
            this.mProjectId = mProjectId;
            return this;
        }

        public Builder mJobs(ArrayList<CompanyJob> mJobs) {
            this.mJobs = mJobs;
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        public Builder enterAnimRes(int mEnterAnimRes) {
            this.mEnterAnimRes = mEnterAnimRes;
            return this;
        }

        public Builder exitAnimRes(int mExitAnimRes) {
            this.mExitAnimRes = mExitAnimRes;
            return this;
        }

        /**
         * Each call ORs its bits into the total instead of replacing it, so addFlag(2) then
         * addFlag(8) leaves 10.
         */
        public Builder addFlag(int mFlags) {
            this.mFlags |= mFlags;
            return this;
        }

        /**
         * Arguments left null are not written, so the receiving side sees the key as absent rather
         * than mapped to null.
         */
        public Bundle bundle() {
            Bundle out = new Bundle();
            if (mProjectId != null) {
                out.putString(Keys.M_PROJECT_ID, mProjectId);
            }
            if (mJobs != null) {
                out.putParcelableArrayList(Keys.M_JOBS, mJobs);
            }
            return out;
        }

        /**
         * The transition override applies only when the Context is an Activity and runs right
         * after startActivity.
         */
        public void start(Context context) {
            Intent intent = intent(context);
            if (options == null) {
                context.startActivity(intent);
            } else {
                context.startActivity(intent, options);
            }
            if (context instanceof Activity) {
                if (mEnterAnimRes != -1 || mExitAnimRes!= -1) {
                    ((Activity) context).overridePendingTransition(mEnterAnimRes, mExitAnimRes);
                }
            }
        }

            public Intent intent(Context context) {
            Intent intent = new Intent(context, SelectJobsActivity.class);
            intent.putExtras(bundle());
            // Sets exactly the OR of all addFlag calls, replacing whatever flags the Intent held.
            intent.setFlags(mFlags);
            return intent;
        }
    }

    public static class Parser {
        private Bundle mBundle;

        private Parser(Bundle bundle) {
            this.mBundle = bundle;
        }

        public String mProjectId() {
            return isNull() ? null : mBundle.getString(Keys.M_PROJECT_ID);
        }

        /**
         * Reports whether the key exists, which is what into uses to decide whether to touch the
         * field.
         */
        public boolean hasMProjectId() {
            return !isNull() && mBundle.containsKey(Keys.M_PROJECT_ID);
        }

        public ArrayList<CompanyJob> mJobs() {
            return isNull() ? null : mBundle.getParcelableArrayList(Keys.M_JOBS);
        }

        public boolean hasMJobs() {
            return !isNull() && mBundle.containsKey(Keys.M_JOBS);
        }

        public boolean isNull() {
            return mBundle == null;
        }

        /**
         * A key that is not present leaves the target field at whatever value it already had.
         */
        public void into(SelectJobsActivity target) {
            if (hasMProjectId()) target.mProjectId = mProjectId();
            if (hasMJobs()) target.mJobs = mJobs();
        }
    }
}
