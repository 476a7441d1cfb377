/*
 * Builds launch intents for ProjectMemberActivity and reads them back. Builder gathers projectId,
 * animations, options and flags, bundle() writes projectId under Keys.PROJECT_ID, and start
 * launches the activity. Parser reads the same key from an intent's extras, and into() copies it
 * onto the activity.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ProjectMemberActivityBundler {

    public static final String TAG = "ProjectMemberActivityBundler";

    public interface Keys {
        String PROJECT_ID = "project_id";
    }

    /**
     * No fields are kept across recreation here: restoreState does nothing, and saveState returns
     * the bundle unchanged, creating one when null. projectId comes back from the intent instead.
     */
    public static void restoreState(ProjectMemberActivity that, Bundle bundle) {
    }

    public static Bundle saveState(ProjectMemberActivity that, Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }

        return bundle;
    }

    public static ProjectMemberActivityBundler.Builder build() {
        return new Builder();
    }

    public static ProjectMemberActivityBundler.Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null intent yields a Parser over null, whose getters return null and whose into() changes
     * nothing.
     */
    public static ProjectMemberActivityBundler.Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }

        return parse(intent.getExtras());
    }

    public static class Builder {
        private String projectId;
        /**
         * -1 means no animation; overridePendingTransition runs only when the context is an
         * Activity and at least one value was set.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        private Bundle options;
        private int flags;

        private Builder() {
        }

        public ProjectMemberActivityBundler.Builder projectId(String projectId) {
            this.projectId = projectId;
            return this;
        }

        public ProjectMemberActivityBundler.Builder enterAnimRes(int animRes) {
            this.enterAnimRes = animRes;
            return this;
        }

        public ProjectMemberActivityBundler.Builder exitAnimRes(int animRes) {
            this.exitAnimRes = animRes;
            return this;
        }

        public ProjectMemberActivityBundler.Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        public ProjectMemberActivityBundler.Builder addFlag(int flag) {
            flags |= flag;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();

            // A null projectId leaves the key out, so Parser.hasProjectId then returns false.
            if (projectId != null) bundle.putString(Keys.PROJECT_ID, projectId);

            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, ProjectMemberActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces any flags on the intent with the value built up by addFlag, which
            // is zero when none were added.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            if (context instanceof Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity) context).overridePendingTransition(
                            enterAnimRes == -1 ? 0 : enterAnimRes,
                            exitAnimRes == -1 ? 0 : exitAnimRes);
                }
            }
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

        public boolean hasProjectId() {
            return !isNull() && bundle.containsKey(Keys.PROJECT_ID);
        }

        public String projectId() {
            return isNull() ? null : bundle.getString(Keys.PROJECT_ID);
        }

        public void into(ProjectMemberActivity that) {
            // Copies only when the key exists, so an absent key keeps the field's current value.
            if (hasProjectId()) that.projectId = projectId();
        }
    }
}
