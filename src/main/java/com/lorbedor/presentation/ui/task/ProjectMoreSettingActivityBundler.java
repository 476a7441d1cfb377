/*
 * Builds and parses launch intents for ProjectMoreSettingActivity and saves its fields across
 * recreation. Builder collects projectId, companyId and a ProjectDetail, bundle() stores each
 * non-null one under the Keys names, and start launches with optional options and transition.
 * Parser reads the same keys, and into() copies the ones present onto the activity. saveState and
 * restoreState use a separate set of keys spelled like the field names, so instance state and
 * intent extras never share a key.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.task.ProjectDetail;

public class ProjectMoreSettingActivityBundler {

    public static final String TAG = "ProjectMoreSettingActivityBundler";

    public interface Keys {
        String PROJECT_ID = "project_id";
        String COMPANY_ID = "company_id";
        String M_PROJECT_DETAIL = "m_project_detail";
    }

    /**
     * A null bundle leaves the fields as they are. Each field is restored only when its key
     * exists, so a field that was null when saved keeps its current value.
     */
    public static void restoreState(ProjectMoreSettingActivity that, Bundle bundle) {
        if (bundle == null) {
            return;
        }

        if (bundle.containsKey("projectId")) {
            that.projectId = bundle.getString("projectId");
        }
        if (bundle.containsKey("companyId")) {
            that.companyId = bundle.getString("companyId");
        }
        if (bundle.containsKey("mProjectDetail")) {
            //noinspection ConstantConditions
            that.mProjectDetail = bundle.getParcelable("mProjectDetail");
        }
    }

    public static Bundle saveState(ProjectMoreSettingActivity that, Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }

        // Null fields are skipped, so restoreState later finds no key for them.
        if (that.projectId != null) bundle.putString("projectId", that.projectId);
        if (that.companyId != null) bundle.putString("companyId", that.companyId);
        if (that.mProjectDetail != null) bundle.putParcelable("mProjectDetail", that.mProjectDetail);

        return bundle;
    }

    public static ProjectMoreSettingActivityBundler.Builder build() {
        return new Builder();
    }

    public static ProjectMoreSettingActivityBundler.Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static ProjectMoreSettingActivityBundler.Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }

        return parse(intent.getExtras());
    }

    public static class Builder {
        private String projectId;
        private String companyId;
        /**
         * Optional; when null, no M_PROJECT_DETAIL key is written and Parser.hasMProjectDetail
         * returns false.
         */
        private ProjectDetail mProjectDetail;
        /**
         * -1 marks an unset animation; start calls overridePendingTransition only when the context
         * is an Activity and either value differs from -1.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        private Bundle options;
        private int flags;

        private Builder() {
        }

        public ProjectMoreSettingActivityBundler.Builder projectId(String projectId) {
            this.projectId = projectId;
            return this;
        }

        public ProjectMoreSettingActivityBundler.Builder companyId(String companyId) {
            this.companyId = companyId;
            return this;
        }

        public ProjectMoreSettingActivityBundler.Builder mProjectDetail(ProjectDetail mProjectDetail) {
            this.mProjectDetail = mProjectDetail;
            return this;
        }

        public ProjectMoreSettingActivityBundler.Builder enterAnimRes(int animRes) {
            this.enterAnimRes = animRes;
            return this;
        }

        public ProjectMoreSettingActivityBundler.Builder exitAnimRes(int animRes) {
            this.exitAnimRes = animRes;
            return this;
        }

        public ProjectMoreSettingActivityBundler.Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        /**
         * Flags build up by OR, so adding FLAG_A and then FLAG_B yields FLAG_A | FLAG_B; intent()
         * then sets exactly that value, replacing any flags already on the intent.
         */
        public ProjectMoreSettingActivityBundler.Builder addFlag(int flag) {
            flags |= flag;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();

            if (projectId != null) bundle.putString(Keys.PROJECT_ID, projectId);
            if (companyId != null) bundle.putString(Keys.COMPANY_ID, companyId);
            if (mProjectDetail != null) bundle.putParcelable(Keys.M_PROJECT_DETAIL, mProjectDetail);

            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, ProjectMoreSettingActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            // When options are given, they are passed to startActivity along with the intent.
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

        public boolean hasCompanyId() {
            return !isNull() && bundle.containsKey(Keys.COMPANY_ID);
        }

        public String companyId() {
            return isNull() ? null : bundle.getString(Keys.COMPANY_ID);
        }

        public boolean hasMProjectDetail() {
            return !isNull() && bundle.containsKey(Keys.M_PROJECT_DETAIL);
        }

        public ProjectDetail mProjectDetail() {
            // The cast assumes the stored value is a ProjectDetail; a missing key yields null.
            return isNull() ? null : (ProjectDetail) bundle.getParcelable(Keys.M_PROJECT_DETAIL);
        }

        /**
         * Each field is copied only when its key is present, so a missing extra leaves the
         * activity's existing value.
         */
        public void into(ProjectMoreSettingActivity that) {
            if (hasProjectId()) that.projectId = projectId();
            if (hasCompanyId()) that.companyId = companyId();
            if (hasMProjectDetail()) that.mProjectDetail = mProjectDetail();
        }
    }
}
