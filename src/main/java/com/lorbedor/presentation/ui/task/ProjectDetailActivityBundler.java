/*
 * Carries ProjectDetailActivity's launch arguments. Builder writes name, project id, company id
 * and current page into a Bundle under Keys and starts the activity, and Parser reads the same
 * keys back into the activity's fields. saveState and restoreState copy only the three String
 * fields, under the field names rather than Keys, so currentPage is not kept in saved state. Each
 * value is optional: a null value is not written, and a missing key leaves the target field
 * unchanged.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ProjectDetailActivityBundler {
    public static final String TAG = "ProjectDetailActivityBundler";

    /**
     * Builder writes and Parser reads these keys; changing one on only one side makes the extra
     * unreadable.
     */
    public interface Keys {
        String NAME = "name";
        String PROJECT_ID = "project_id";
        String COMPANY_ID = "company_id";
        String CURRENT_PAGE = "current_page";
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null intent, like an intent with no extras, gives a Parser over no bundle, whose getters
     * return null or the default.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    /**
     * Only keys present in state overwrite fields, so a field that was null when saved keeps its
     * injected value.
     */
    public static void restoreState(ProjectDetailActivity target, Bundle state) {
        if (state == null) {
            return;
        }
        if (state.containsKey("name")) {
            target.name = state.getString("name");
        }
        if (state.containsKey("projectId")) {
            target.projectId = state.getString("projectId");
        }
        if (state.containsKey("companyId")) {
            target.companyId = state.getString("companyId");
        }
    }

    /**
     * A null state is replaced by a new Bundle, so the returned bundle is never null; null fields
     * are skipped.
     */
    public static Bundle saveState(ProjectDetailActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        if (target.name != null) {
            state.putString("name", target.name);
        }
        if (target.projectId != null) {
            state.putString("projectId", target.projectId);
        }
        if (target.companyId != null) {
            state.putString("companyId", target.companyId);
        }
        return state;
    }

    public static class Builder {
        /**
         * Boxed so that "not set" differs from page 0; unset, it is left out of the bundle.
         */
        private Integer currentPage;
        private String name;
        private String companyId;
        private String projectId;
        private Bundle options;

        private Builder() {
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // Only values that were set are written; for example, build().projectId("p1").bundle()
            // holds just "project_id".
            if (name != null) bundle.putString(Keys.NAME, name);
            if (projectId != null) bundle.putString(Keys.PROJECT_ID, projectId);
            if (companyId != null) bundle.putString(Keys.COMPANY_ID, companyId);
            if (currentPage != null) bundle.putInt(Keys.CURRENT_PAGE, currentPage);
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, ProjectDetailActivity.class);
            intent.putExtras(bundle());
            // Replaces the new intent's flags with everything collected by addFlag, which is 0 if
            // none were added.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            // The options bundle is passed only when one was set.
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }

            // A transition is overridden only when the context is an Activity and at least one
            // animation was changed from -1.
            if (context instanceof Activity
                    && (enterAnimRes != -1 || exitAnimRes != -1)) {
                ((Activity) context).overridePendingTransition(enterAnimRes,
                        exitAnimRes);
            }
        }

        /**
         * @see Activity#overridePendingTransition(int, int)
         */
        private int enterAnimRes = -1;

        /**
         * @see Activity#overridePendingTransition(int, int)
         */
        private int exitAnimRes = -1;

        private int flags;

        /**
         * Add flags to {@link Intent}
         */
        public Builder addFlag(int flag) {
          // Flags accumulate by OR: addFlag(0x1) then addFlag(0x4) leaves 0x5.
          flags |= flag;
          return this;
        }

        /**
         * @see Activity#overridePendingTransition(int, int)
         */
        public Builder enterAnimRes(int enterAnimRes) {
          this.enterAnimRes = enterAnimRes;
          return this;
        }

        /**
         * @see Activity#overridePendingTransition(int, int)
         */
        public Builder exitAnimRes(int exitAnimRes) {
          this.exitAnimRes = exitAnimRes;
          return this;
        }

        public Builder currentPage(int currentPage) {
            this.currentPage = currentPage;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder companyId(String companyId) {
            this.companyId = companyId;
            return this;
        }

        public Builder projectId(String projectId) {
            this.projectId = projectId;
            return this;
        }

        /**
         * @see Context#startActivity(Intent, Bundle)
         */
        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }


    }

    @SuppressWarnings("ConstantConditions")
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * True when the Parser was built from a null bundle or an intent without extras; every
         * getter then returns null or the default.
         */
        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasName() {
            return !isNull() && bundle.containsKey(Keys.NAME);
        }

        public String name() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.NAME);
        }

        public boolean hasProjectId() {
            return !isNull() && bundle.containsKey(Keys.PROJECT_ID);
        }

        public String projectId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.PROJECT_ID);
        }

        public boolean hasCompanyId() {
            return !isNull() && bundle.containsKey(Keys.COMPANY_ID);
        }

        public String companyId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.COMPANY_ID);
        }

        public boolean hasCurrentPage() {
            return !isNull() && bundle.containsKey(Keys.CURRENT_PAGE);
        }

        /**
         * Returns defaultValue when there is no bundle or no "current_page" key.
         */
        public int currentPage(int defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            return bundle.getInt(Keys.CURRENT_PAGE, defaultValue);
        }

        public void into(ProjectDetailActivity target) {
            if (hasName()) target.name = name();
            if (hasProjectId()) target.projectId = projectId();
            if (hasCompanyId()) target.companyId = companyId();
            // Passing the field's own value as the default means a value that cannot be read as an
            // int leaves currentPage unchanged.
            if (hasCurrentPage()) target.currentPage = currentPage(target.currentPage);
        }
    }
}
