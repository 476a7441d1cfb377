/*
 * Packs and unpacks the one string extra, the project id, that CompanyCheckPendingListActivity
 * reads. Builder gathers the id plus intent flags, transition animations and launch options, turns
 * them into an Intent and starts it. Parser reads the same key back, and into copies it onto the
 * activity's mProjectId. saveState and restoreState keep no state.
 */
package com.lorbedor.presentation.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class CompanyCheckPendingListActivityBundler {

    public interface Keys {
        public static final String M_PROJECT_ID = "m_project_id";
    }

    public static final String TAG = "CompanyCheckPendingListActivityBundler";

    public static void restoreState(CompanyCheckPendingListActivity companyCheckPendingListActivity, Bundle savedInstanceState) {
    }

    public static android.os.Bundle saveState(CompanyCheckPendingListActivity companyCheckPendingListActivity, android.os.Bundle inState) {
        final android.os.Bundle outState = inState != null ? inState : new android.os.Bundle();
        return outState;
    }

    public static Builder build() {
        return new Builder();
    }

    public static class Builder {

        private String mProjectId;

        public Bundle bundle() {
            final Bundle bundle = new Bundle();
            // A null id is left out of the bundle, so hasMProjectId then reports false and into
            // leaves the field unchanged.
            if (this.mProjectId != null) {
                bundle.putString(Keys.M_PROJECT_ID, mProjectId);
            }
            return bundle;
        }

        public Intent intent(final Context packageContext) {
            final Intent intent = new Intent(packageContext, CompanyCheckPendingListActivity.class);
            intent.putExtras(bundle());
            // flags starts at 0 and addFlag ORs into it, so calls accumulate: adding 1 and then 4
            // gives 5.
            intent.setFlags(flags);
            return intent;
        }

        public void start(final Context context) {
            final Intent intent = intent(context);
            // The options bundle is passed to startActivity only when one was set.
            if (options == null) context.startActivity(intent);
            else context.startActivity(intent, options);
            // The transition is overridden only for an Activity context and only when at least one
            // animation was chosen. An unset one is passed as -1.
            if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }

        private Builder() {
        }


        private int flags;
        public Builder addFlag(int flag) {
            this.flags |= flag;
            return this;
        }
        /**
         * -1 marks that no animation was chosen. start checks for it.
         */
        private int enterAnimRes = -1;
        public Builder enterAnimRes(int anim) {
            this.enterAnimRes = anim;
            return this;
        }
        private int exitAnimRes = -1;
        public Builder exitAnimRes(int anim) {
            this.exitAnimRes = anim;
            return this;
        }
        private Bundle options;
        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }


        public Builder mProjectId(final String mProjectId) {
            this.mProjectId = mProjectId;
            return this;
        }

    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent yields a parser whose isNull is true, so hasMProjectId returns false and
        // mProjectId returns null.
        if (intent == null) return new Parser(null);
        return parse(intent.getExtras());
    }

    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null ;
        }

        public void into(CompanyCheckPendingListActivity companyCheckPendingListActivity) {
            // Writes the field only when the key is present, so any value already on the activity
            // is kept otherwise.
            if (hasMProjectId()) {
                companyCheckPendingListActivity.mProjectId = mProjectId();
            }
        }

        public boolean hasMProjectId() {
            return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
        }

        public String mProjectId() {
            // A null bundle gives null here, and so does a bundle without the key, through
            // getString.
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_PROJECT_ID);
        }

    }
}
