/*
 * Builds and parses the launch extras for the template project screen. Builder collects the
 * template, app id and project id and writes only the non-null ones into a bundle, then starts the
 * screen with any flags, options and transition animations. Parser reads those keys back from an
 * intent or bundle and copies into the activity only the keys that are present. The Keys constants
 * are shared by both sides, so a value written by one is found by the other.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.task.ProjectTemplate;

public class CreateTemplateProjectActivityBundler {

    public static final String TAG = "CreateTemplateProjectActivityBundler";

    /**
     * Keeps no instance state: it only makes sure a bundle exists and returns it unchanged.
     */
    public static Bundle saveState(CreateTemplateProjectActivity obj, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    /**
     * Nothing is restored because saveState writes nothing.
     */
    public static void restoreState(CreateTemplateProjectActivity obj, Bundle savedInstanceState) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null intent yields a parser over a null bundle, so every has* check returns false and
     * every getter returns null.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean hasMProjectTemplate() {
            // Checks for the key, not the value, so into can tell "not sent" apart from a field
            // that should stay as it is.
            return !isNull() && bundle.containsKey(Keys.M_PROJECT_TEMPLATE);
        }
        public ProjectTemplate mProjectTemplate() {
            if (isNull()) {
                return null;
            }
            return (ProjectTemplate) bundle.getParcelable(Keys.M_PROJECT_TEMPLATE);
        }

        public boolean hasMAppId() {
            return !isNull() && bundle.containsKey(Keys.M_APP_ID);
        }
        public String mAppId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_APP_ID);
        }

        public boolean hasMProjectId() {
            return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
        }
        public String mProjectId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_PROJECT_ID);
        }

        /**
         * Only keys present in the bundle are assigned; absent ones leave the activity's fields
         * untouched, not reset to null.
         */
        public void into(CreateTemplateProjectActivity obj) {
            if (hasMProjectTemplate()) {
                obj.mProjectTemplate = mProjectTemplate();
            }
            if (hasMAppId()) {
                obj.mAppId = mAppId();
            }
            if (hasMProjectId()) {
                obj.mProjectId = mProjectId();
            }
        }

        public boolean isNull() {
            return bundle == null;
        }
    }

    public static class Builder {
        private ProjectTemplate mProjectTemplate;
        private String mAppId;
        private String mProjectId;

        /**
         * -1 means no animation was set; start overrides the transition only when at least one of
         * the two differs from it.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        private int flags;
        private Bundle options;

        private Builder() {
        }

        /**
         * Null values are left out, so the matching Parser has* check returns false for them.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mProjectTemplate != null) {
                bundle.putParcelable(Keys.M_PROJECT_TEMPLATE, mProjectTemplate);
            }
            if (mAppId != null) {
                bundle.putString(Keys.M_APP_ID, mAppId);
            }
            if (mProjectId != null) {
                bundle.putString(Keys.M_PROJECT_ID, mProjectId);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, CreateTemplateProjectActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces the intent's flags with everything gathered by addFlag.
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Uses the options overload only when options were given. The transition override applies
         * only when the context is an Activity, since a plain Context has no pending transition.
         */
        public void start(Context context) {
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

        /**
         * Flags accumulate by bitwise OR: adding A and then B leaves A|B, and adding the same flag
         * twice changes nothing.
         */
        public Builder addFlag(int flag) {
            flags = flags | flag;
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

        public Builder mProjectTemplate(ProjectTemplate mProjectTemplate) {
            this.mProjectTemplate = mProjectTemplate;
            return this;
        }
        public Builder mAppId(String mAppId) {
            this.mAppId = mAppId;
            return this;
        }
        public Builder mProjectId(String mProjectId) {
            this.mProjectId = mProjectId;
            return this;
        }
    }

    public interface Keys {
        String M_PROJECT_TEMPLATE = "m_project_template";
        String M_APP_ID = "m_app_id";
        String M_PROJECT_ID = "m_project_id";
    }
}
