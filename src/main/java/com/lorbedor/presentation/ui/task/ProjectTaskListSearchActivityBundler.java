/*
 * Builds launch intents for the task search screen and reads their extras back into it. Builder
 * collects the project id, company id, intent flags, options bundle and transition animations,
 * then builds the intent or starts it. Parser wraps the extras bundle, and into copies each key
 * that is present onto the activity's fields. The Keys names tie the two sides together.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ProjectTaskListSearchActivityBundler {

    public static final String TAG = "ProjectTaskListSearchActivityBundler";

    public static class Builder {

        /**
         * Combined with bitwise OR by addFlag, then replaces the intent's flags in intent().
         */
        private int flags;

        /**
         * -1 means no animation was chosen. start overrides the transition only if at least one of
         * the two is set.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        private Bundle options;

        private String projectId;
        private String companyId;

        private Builder() {

        }

        public Bundle bundle() {
            Bundle bundler_bundle_ = new Bundle();
            {
                // Null ids are left out of the bundle, so Parser reports them as absent and into
                // leaves the activity's field unchanged.
                if (projectId != null) {
                    bundler_bundle_.putString(Keys.PROJECT_ID, projectId);
                }
                if (companyId != null) {
                    bundler_bundle_.putString(Keys.COMPANY_ID, companyId);
                }
            }
            return bundler_bundle_;
        }

        public Intent intent(Context context) {
            Intent intent_ = new Intent(context, ProjectTaskListSearchActivity.class);
            intent_.putExtras(bundle());
            // setFlags replaces any flags on the intent with the collected set. With no addFlag
            // call, the set is 0.
            intent_.setFlags(flags);
            return intent_;
        }

        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
            context.startActivity(intent(context), options);
        }
            // Transitions can only be overridden on an Activity. With another context the
            // animations are ignored. If only one animation is set, the other is passed as -1.
            if (context instanceof Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }

        public Builder addFlag(int flag) {
            // Flags add up: addFlag(A).addFlag(B) keeps both A and B.
            flags |= flag;
            return this;
        }

        public Builder projectId(String projectId) {
            this.projectId = projectId;
            return this;
        }

        public Builder companyId(String companyId) {
            this.companyId = companyId;
            return this;
        }

        /*
        Start activity with a bundle to transition to
        */
        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        /*
        Set enter and exit animation when launching for activities
        */
        public Builder enterAnimRes(int animRes) {
            this.enterAnimRes = animRes;
            return this;
        }

        public Builder exitAnimRes(int animRes) {
            this.exitAnimRes = animRes;
            return this;
        }
    }

    public static Builder build() {
        return new Builder();
    }

    public interface Keys {
        /*
        Keys to be used with the bundle
        */
        String PROJECT_ID = "project_id";
        String COMPANY_ID = "company_id";
    }

    // Save state method

    public static Bundle saveState(ProjectTaskListSearchActivity target, Bundle state) {
        // No fields are saved. The method only makes sure a non-null bundle is returned.
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    // Restore state method

    public static void restoreState(ProjectTaskListSearchActivity target, Bundle savedState) {
        if (savedState == null) {
            return;
        }
    }

    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean hasProjectId() {
            // Checks whether the key is present, not its value, so a key stored with a null value
            // still counts.
            return !isNull() && bundle.containsKey(Keys.PROJECT_ID);
        }

        public String projectId() {
            if (isNull()) return null;
            return bundle.getString(Keys.PROJECT_ID);
        }

        public boolean hasCompanyId() {
            return !isNull() && bundle.containsKey(Keys.COMPANY_ID);
        }

        public String companyId() {
            if (isNull()) return null;
            return bundle.getString(Keys.COMPANY_ID);
        }

        /**
         * Only keys that are present are copied. A missing key keeps the field's current value
         * instead of setting it to null.
         */
        public void into(ProjectTaskListSearchActivity target) {
            if (!isNull()) {
                if (hasProjectId()) {
                    target.projectId = projectId();
                }
                if (hasCompanyId()) {
                    target.companyId = companyId();
                }
            }
        }

        public boolean isNull() {
            return bundle == null;
        }

    }

    public static Parser parse(Intent target) {
        // A null intent gives a parser over no bundle. Its has methods then return false and its
        // getters return null.
        if (target == null) return new Parser(null);
        return parse(target.getExtras());
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

}
