/*
 * Carries the launch arguments of SelectAddApkFolderTemplatesActivity: a template list plus
 * project and app ids. A caller chains Builder setters and calls intent or start; the activity
 * side wraps the extras in a Parser and calls into to copy present values onto its fields. Keys
 * holds the names both sides use, so changing a key on one side changes where the other must read.
 */
package com.lorbedor.presentation.ui.apk;

import android.os.Bundle;

public class SelectAddApkFolderTemplatesActivityBundler {
    public static final String TAG = SelectAddApkFolderTemplatesActivityBundler.class.getSimpleName();

    public static class Builder {
        private int flags;

        private android.os.Bundle options;

        /**
         * Both animations default to -1, meaning unset; passing -1 to enterAnimRes or exitAnimRes
         * has the same effect as not calling it.
         */
        private int enterAnimRes = -1;

        private int exitAnimRes = -1;

        private java.util.ArrayList<com.lorbedor.data.model.net.task.ProjectTemplate> mTemplates;

        private java.lang.String mProjectId;

        private java.lang.String mAppId;

        private Builder() {
        }

        public android.os.Bundle bundle() {
            android.os.Bundle result = new android.os.Bundle();
            if (mTemplates != null) {
                // The list is stored as a Parcelable array list, so its ProjectTemplate elements
                // travel as Parcelables; a null list is left out, so the receiver sees no key.
                result.putParcelableArrayList(Keys.M_TEMPLATES, mTemplates);
            }
            if (mProjectId != null) {
                result.putString(Keys.M_PROJECT_ID, mProjectId);
            }
            if (mAppId != null) {
                result.putString(Keys.M_APP_ID, mAppId);
            }
            return result;
        }

        public android.content.Intent intent(android.content.Context context) {
            android.content.Intent intent = new android.content.Intent(context, com.lorbedor.presentation.ui.apk.SelectAddApkFolderTemplatesActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }


        public void start(android.content.Context context) {
            // When options are set they go to startActivity as the activity options Bundle; they
            // are not put into the Intent extras.
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            if ((context instanceof android.app.Activity)
                    && (enterAnimRes != -1 || exitAnimRes != -1)) {
                ((android.app.Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }

        public Builder addFlag(int flags) {
            // Flags are ORed in, so repeated addFlag calls combine; setFlags in intent then
            // replaces whatever flags the Intent already held.
            this.flags |= flags;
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

        public Builder mTemplates(java.util.ArrayList<com.lorbedor.data.model.net.task.ProjectTemplate> value) {
            this.mTemplates = value;
            return this;
        }

        public Builder mProjectId(java.lang.String value) {
            this.mProjectId = value;
            return this;
        }

        public Builder mAppId(java.lang.String value) {
            this.mAppId = value;
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

    }


    public static void restoreState(com.lorbedor.presentation.ui.apk.SelectAddApkFolderTemplatesActivity target,
                                    android.os.Bundle savedInstanceState) {

    }

    public static android.os.Bundle saveState(com.lorbedor.presentation.ui.apk.SelectAddApkFolderTemplatesActivity target, android.os.Bundle state) {
        // Only guarantees a non-null Bundle; nothing is written to it, so the launch values are
        // not saved here.
        if (state == null) {
            state = new android.os.Bundle();
        }
        return state;
    }

    public interface Keys {

        java.lang.String M_TEMPLATES = "m_templates";

        java.lang.String M_PROJECT_ID = "m_project_id";

        java.lang.String M_APP_ID = "m_app_id";

    }


    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(android.content.Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        // getExtras returns null for an Intent with no extras, which gives the same null-bundle
        // Parser as a null Intent.
        return parse(intent.getExtras());
    }

    public static Parser parse(android.os.Bundle bundle) {
        return new Parser(bundle);
    }

    public static class Parser {

        private android.os.Bundle bundle;

        private Parser(android.os.Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean hasMTemplates() {
            // Tests for the key, not the value, so a key mapped to null would still count as
            // present; bundle() never writes such a key.
            return !isNull() && bundle.containsKey(Keys.M_TEMPLATES);
        }

        public java.util.ArrayList<com.lorbedor.data.model.net.task.ProjectTemplate> mTemplates() {
            if (isNull()) {
                return null;
            }
            // getParcelableArrayList returns null when the key is absent or holds a value of
            // another type.
            return bundle.getParcelableArrayList(Keys.M_TEMPLATES);
        }

        public boolean hasMProjectId() {
            return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
        }

        public java.lang.String mProjectId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_PROJECT_ID);
        }

        public boolean hasMAppId() {
            return !isNull() && bundle.containsKey(Keys.M_APP_ID);
        }

        public java.lang.String mAppId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_APP_ID);
        }

        public void into(com.lorbedor.presentation.ui.apk.SelectAddApkFolderTemplatesActivity target) {
            // A field is overwritten only when its key exists; with a null bundle all three
            // has-checks are false and the target is left untouched.
            if (hasMTemplates()) {
                target.mTemplates = mTemplates();
            }
            if (hasMProjectId()) {
                target.mProjectId = mProjectId();
            }
            if (hasMAppId()) {
                target.mAppId = mAppId();
            }
        }

        public boolean isNull() {
            return bundle == null;
        }

    }

}
