/*
 * Moves ProjectTaskListActivity's three string fields (projectId, companyId and mFolderName) in
 * and out of Bundles in two separate ways. saveState and restoreState use the field names as keys
 * for saved-instance state. Builder writes intent extras under the snake_case names in Keys, and
 * Parser reads them back, with into copying present values onto the activity. Null values are
 * never written, and missing keys leave the activity's fields untouched.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ProjectTaskListActivityBundler {

    public static final String TAG = "ProjectTaskListActivityBundler";

    /**
     * A null bundle is replaced by a new one, and the filled bundle is returned; a null field just
     * omits its key.
     */
    public static Bundle saveState(ProjectTaskListActivity activity, Bundle bundle) {
        if (bundle == null)
            bundle = new Bundle();
        if (activity.projectId != null) {
            bundle.putString("projectId", activity.projectId);
        }
        if (activity.companyId != null) {
            bundle.putString("companyId", activity.companyId);
        }
        if (activity.mFolderName != null) {
            bundle.putString("mFolderName", activity.mFolderName);
        }
        return bundle;
    }

    /**
     * Reads the field-name keys written by saveState. With a null or empty Bundle, every field
     * keeps its current value.
     */
    public static void restoreState(ProjectTaskListActivity activity, Bundle savedState) {
        if (savedState == null)
            return;
        if (savedState.containsKey("projectId")) {
            activity.projectId = savedState.getString("projectId");
        }
        if (savedState.containsKey("companyId")) {
            activity.companyId = savedState.getString("companyId");
        }
        if (savedState.containsKey("mFolderName")) {
            activity.mFolderName = savedState.getString("mFolderName");
        }
    }

    /**
     * Intent-extra names for Builder and Parser. They are distinct from the saveState keys, so the
     * two formats cannot be read interchangeably.
     */
    public interface Keys {

        String PROJECT_ID = "project_id";

        String COMPANY_ID = "company_id";

        String M_FOLDER_NAME = "m_folder_name";
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null intent, or one without extras, gives a Parser with no Bundle, whose getters all
     * return null.
     */
    public static Parser parse(Intent intent) {
        if (intent == null)
            return new Parser(null);
        else
            return parse(intent.getExtras());
    }

    public static class Parser {
        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        private Bundle bundle;

        public boolean hasProjectId() {
            return !isNull() && bundle.containsKey(Keys.PROJECT_ID);
        }

        /**
         * Returns null both when there is no Bundle and when the key is absent; hasProjectId tells
         * those cases apart.
         */
        public String projectId() {
            if (isNull())
                return null;

            return bundle.getString(Keys.PROJECT_ID);
        }


        public boolean hasCompanyId() {
            return !isNull() && bundle.containsKey(Keys.COMPANY_ID);
        }

        public String companyId() {
            if (isNull())
                return null;

            return bundle.getString(Keys.COMPANY_ID);
        }


        public boolean hasMFolderName() {
            return !isNull() && bundle.containsKey(Keys.M_FOLDER_NAME);
        }

        public String mFolderName() {
            if (isNull())
                return null;

            return bundle.getString(Keys.M_FOLDER_NAME);
        }


        /**
         * Only present keys are copied. For example, launching with just projectId leaves
         * companyId and mFolderName as the activity already had them.
         */
        public void into(ProjectTaskListActivity activity) {
            if (hasProjectId()) {
                activity.projectId = projectId();
            }
            if (hasCompanyId()) {
                activity.companyId = companyId();
            }
            if (hasMFolderName()) {
                activity.mFolderName = mFolderName();
            }
        }

        public boolean isNull() {
            return bundle == null;
        }
    }


    /**
     * Collects launch arguments; a null value set here is simply left out of the extras.
     */
    public static class Builder {
        private Bundle options;
        private String projectId;
        private String companyId;
        private String mFolderName;
        /**
         * -1 is the not-set marker checked in start; overridePendingTransition runs only if either
         * value differs from it.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        /**
         * Combined by addFlag with bitwise OR, then applied with setFlags on the new intent.
         */
        private int flags;

        private Builder() {

        }

        public Builder projectId(String projectId) {
            this.projectId = projectId;
            return this;
        }

        public Builder companyId(String companyId) {
            this.companyId = companyId;
            return this;
        }

        public Builder mFolderName(String mFolderName) {
            this.mFolderName = mFolderName;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();

            if (projectId != null) {
                bundle.putString(Keys.PROJECT_ID, projectId);
            }

            if (companyId != null) {
                bundle.putString(Keys.COMPANY_ID, companyId);
            }

            if (mFolderName != null) {
                bundle.putString(Keys.M_FOLDER_NAME, mFolderName);
            }

            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, ProjectTaskListActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Uses the two-argument startActivity only when options were given. The animation override
         * needs an Activity context and follows startActivity so it applies to this launch.
         */
        public void start(Context context) {
            if (options == null)
                context.startActivity(intent(context));
            else
                context.startActivity(intent(context), options);

            if (context instanceof Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1)
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }

        public Builder addFlag(int flag) {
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

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }
    }

}
