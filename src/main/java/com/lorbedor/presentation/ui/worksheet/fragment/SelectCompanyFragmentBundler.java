/*
 * Builds and reads the argument bundle for the company-selection fragment, which holds one project
 * id. A caller uses build(), sets mProjectId, then calls create() to get a fragment carrying that
 * bundle as its arguments. parse(bundle).into(fragment) copies the id back into the fragment's
 * field. saveState and restoreState keep no fields; saveState only makes sure a Bundle exists.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SelectCompanyFragmentBundler {
    public static final String TAG = "SelectCompanyFragmentBundler";

    @Nullable
    public static Bundle saveState(@NonNull SelectCompanyFragment injectable,
            @Nullable Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(@NonNull SelectCompanyFragment injectable,
            @Nullable Bundle state) {
    }

    @NonNull
    public static Builder build() {
        return new Builder();
    }

    @NonNull
    public static Parser parse(@NonNull Bundle bundle) {
        return new Parser(bundle);
    }

    public interface Keys {
        String M_PROJECT_ID = "m_project_id";
    }

    public static class Builder {
        private String mProjectId;

        private Builder() {

        }

        @Nullable
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // A null id writes no key, so hasMProjectId later reports false and into leaves the
            // field as it was.
            if (mProjectId != null) {
                bundle.putString(Keys.M_PROJECT_ID, mProjectId);
            }
            return bundle;
        }

        @NonNull
        public SelectCompanyFragment create() {
            SelectCompanyFragment fragment =
                    new SelectCompanyFragment();
            // The arguments are attached before the fragment is returned, so they are present when
            // it later reads them.
            fragment.setArguments(bundle());
            return fragment;
        }

        @NonNull
        public Builder mProjectId(@Nullable String mProjectId) {
            this.mProjectId = mProjectId;
            return this;
        }
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * When the key is missing or the bundle is null, the field keeps its current value and is
         * not overwritten with null.
         */
        public void into(@NonNull SelectCompanyFragment injectable) {
            if (hasMProjectId()) {
                injectable.mProjectId = mProjectId();
            }
        }

        public boolean hasMProjectId() {
            // isNull is checked first, so a Parser built on a null bundle answers false instead of
            // throwing.
            return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
        }

        @Nullable
        public String mProjectId() {
            if (isNull()) {
                return null;
            }
            // getString gives null when the key is absent.
            return bundle.getString(Keys.M_PROJECT_ID);
        }

        public boolean isNull() {
            return bundle == null;
        }
    }
}
