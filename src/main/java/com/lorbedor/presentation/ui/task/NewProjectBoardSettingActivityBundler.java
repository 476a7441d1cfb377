/*
 * Passes the activity's launch arguments and saved state through Bundles. Builder collects the
 * project detail, project id and stage config, plus intent flags, options and transition
 * animations, and then builds the Intent or starts the activity. Parser reads the same Keys back
 * from a Bundle or Intent, and its into method copies each present entry onto the activity's
 * fields. restoreState and saveState keep projectId and mProjectDetail across recreation under
 * keys named after the fields.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.task.ProjectDetail;

public class NewProjectBoardSettingActivityBundler {
    public static final String TAG = "NewProjectBoardSettingActivityBundler";

    /**
     * Extra keys shared by Builder.bundle and Parser, so both sides must use these constants to
     * stay in step.
     */
    public interface Keys {
        String PROJECT_ID = "project_id";

        String M_PROJECT_DETAIL = "m_project_detail";

        String M_STAGE_CONFIG = "m_stage_config";
    }

    /**
     * A null Bundle leaves the target unchanged, and each field is overwritten only when its key
     * is present.
     */
    public static void restoreState(NewProjectBoardSettingActivity target, Bundle saverdState) {
        if (saverdState == null) {
            return;
        }

        // saved state uses the field names as keys
        if (saverdState.containsKey("projectId")) target.projectId = saverdState.getString("projectId");
        if (saverdState.containsKey("mProjectDetail")) target.mProjectDetail = (ProjectDetail) saverdState.getParcelable("mProjectDetail");

    }

    /**
     * Creates a Bundle when given null and skips null fields, so restoreState later leaves those
     * fields as they were.
     */
    public static Bundle saveState(NewProjectBoardSettingActivity target, Bundle outState) {
        if (outState == null) outState = new Bundle();
        if (target.projectId != null) outState.putString("projectId", target.projectId);
        if (target.mProjectDetail != null) outState.putParcelable("mProjectDetail", target.mProjectDetail);

        return outState;
    }

    public static NewProjectBoardSettingActivityBundler.Builder build() {
        return new NewProjectBoardSettingActivityBundler.Builder();
    }

    public static NewProjectBoardSettingActivityBundler.Parser parse(Bundle bundle) {
        return new NewProjectBoardSettingActivityBundler.Parser(bundle);
    }

    /**
     * A null intent gives a Parser whose getters return null, false or the supplied default.
     */
    public static NewProjectBoardSettingActivityBundler.Parser parse(Intent intent) {
        if (intent == null) {
            return parse((Bundle) null);
        } else {
            return parse(intent.getExtras());
        }
    }

    public static class Builder {
        private ProjectDetail mProjectDetail;
        private String  projectId;
        /**
         * Boxed so an unset value is left out of the bundle instead of being sent as 0.
         */
        private Integer mStageConfig;

        private Bundle options;
        /**
         * -1 marks an animation as unset; start overrides the transition only when at least one is
         * set and the context is an Activity.
         */
        private int enterAnimRes = -1, exitAnimRes = -1;
        /**
         * Starts at 0; addFlag ORs flags in, and intent replaces the Intent's flags with the
         * combined value.
         */
        private int flags;

        private Builder() {
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (projectId != null) bundle.putString(Keys.PROJECT_ID, projectId);
            if (mProjectDetail != null) bundle.putParcelable(Keys.M_PROJECT_DETAIL, mProjectDetail);
            if (mStageConfig != null) bundle.putInt(Keys.M_STAGE_CONFIG, mStageConfig);

            return bundle;
        }

        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                // When options were given, they are passed to startActivity as activity options.
                context.startActivity(intent(context), options);
            }

            if (context instanceof Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1)((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, NewProjectBoardSettingActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);

            return intent;
        }

        /**
         * @see {@link NewProjectBoardSettingActivity#mProjectDetail}
         **/
        public NewProjectBoardSettingActivityBundler.Builder mProjectDetail(ProjectDetail mProjectDetail) {
            this.mProjectDetail = mProjectDetail;
            return this;
        }

        /**
         * @see {@link NewProjectBoardSettingActivity#projectId}
         **/
        public NewProjectBoardSettingActivityBundler.Builder projectId(String projectId) {
            this.projectId = projectId;
            return this;
        }

        /**
         * @see {@link NewProjectBoardSettingActivity#mStageConfig}
         **/
        public NewProjectBoardSettingActivityBundler.Builder mStageConfig(int mStageConfig) {
            this.mStageConfig = mStageConfig;
            return this;
        }

        public NewProjectBoardSettingActivityBundler.Builder enterAnimRes(int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        public NewProjectBoardSettingActivityBundler.Builder exitAnimRes(int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return this;
        }

        public NewProjectBoardSettingActivityBundler.Builder addFlag(int flag) {
            flags |= flag;
            return this;
        }

        public NewProjectBoardSettingActivityBundler.Builder options(Bundle options) {
            this.options = options;
            return this;
        }
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * @return true if the bundle has the given entry
         * @see {@link NewProjectBoardSettingActivity#projectId}
         **/
        public boolean hasProjectId() {
            if (isNull()) return false;
            return bundle.containsKey(Keys.PROJECT_ID);
        }

        /**
         * @return the given entry or null
         * @see {@link NewProjectBoardSettingActivity#projectId}
         **/
        public String projectId() {
            if (isNull()) return null;
            return bundle.getString(Keys.PROJECT_ID);
        }

        /**
         * @return true if the bundle has the given entry
         * @see {@link NewProjectBoardSettingActivity#mProjectDetail}
         **/
        public boolean hasMProjectDetail() {
            if (isNull()) return false;
            return bundle.containsKey(Keys.M_PROJECT_DETAIL);
        }

        /**
         * @return the given entry or null
         * @see {@link NewProjectBoardSettingActivity#mProjectDetail}
         **/
        public ProjectDetail mProjectDetail() {
            if (isNull()) return null;
            return (ProjectDetail) bundle.getParcelable(Keys.M_PROJECT_DETAIL);
        }

        /**
         * @return true if the bundle has the given entry
         * @see {@link NewProjectBoardSettingActivity#mStageConfig}
         **/
        public boolean hasMStageConfig() {
            if (isNull()) return false;
            return bundle.containsKey(Keys.M_STAGE_CONFIG);
        }

        /**
         * @return the given entry or the default value
         * @see {@link NewProjectBoardSettingActivity#mStageConfig}
         **/
        public int mStageConfig(int defaultValue) {
            if (isNull()) return defaultValue;
            return bundle.getInt(Keys.M_STAGE_CONFIG, defaultValue);
        }

        /**
         * Copies only the entries the Bundle holds, so absent extras keep the target's current
         * values; mStageConfig also falls back to its current value.
         */
        public void into(NewProjectBoardSettingActivity target) {
            if (hasProjectId()) {
                target.projectId = projectId();
            }
            if (hasMProjectDetail()) {
                target.mProjectDetail = mProjectDetail();
            }
            if (hasMStageConfig()) {
                target.mStageConfig = mStageConfig(target.mStageConfig);
            }
        }

        /**
         * A Parser built from a null Bundle, or from an Intent without extras, reports true here.
         */
        public boolean isNull() {
            return bundle == null;
        }
    }

}
