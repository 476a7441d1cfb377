/*
 * Carries the arguments of a SafetyCertifyDialogFragment through an Android Bundle: a page type, a
 * hide-one-hour-validate flag and a project id. Builder collects optional values, writes only the
 * non-null ones under the Keys names, and create() attaches that bundle as the new fragment's
 * arguments. Parser reads the same keys back, and into() copies only the keys that are present
 * onto the fragment's fields. Instance state is not kept, because saveState and restoreState add
 * nothing.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.safety;

import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

public class SafetyCertifyDialogFragmentBundler {
    public static final String TAG = "SafetyCertifyDialogFragmentBundler";

    /**
     * Returns the given state unchanged, or a new empty Bundle when it is null, so callers always
     * get a non-null Bundle.
     */
    public static Bundle saveState(SafetyCertifyDialogFragment inst, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static void restoreState(SafetyCertifyDialogFragment inst, Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public interface Keys {
        String M_HIDE_ONE_HOUR_VALIDATE = "m_hide_one_hour_validate";
        String M_PAGE_TYPE = "m_page_type";
        String M_PROJECT_ID = "m_project_id";
    }

    public static class Builder {
        /**
         * Boxed types let null mean "not set", and bundle() uses that to leave the key out.
         */
        private Boolean mHideOneHourValidate;
        private Integer mPageType;
        private String mProjectId;

        private Builder() {
        }

        public Builder mPageType(int mPageType) {
            this.mPageType = mPageType;
            return this;
        }

        public Builder mHideOneHourValidate(Boolean mHideOneHourValidate) {
            this.mHideOneHourValidate = mHideOneHourValidate;
            return this;
        }

        public Builder mProjectId(String mProjectId) {
            this.mProjectId = mProjectId;
            return this;
        }

        /**
         * Example: build().mPageType(2).mProjectId("p").bundle() gives m_page_type=2 and
         * m_project_id="p" with no hide key, so a later Parser reports hasMHideOneHourValidate()
         * as false.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (this.mPageType != null) {
                bundle.putInt(Keys.M_PAGE_TYPE, this.mPageType);
            }
            if (this.mHideOneHourValidate != null) {
                // The flag is stored as a Serializable Boolean rather than with putBoolean, so it
                // must be read back with getSerializable.
                bundle.putSerializable(Keys.M_HIDE_ONE_HOUR_VALIDATE, this.mHideOneHourValidate);
            }
            if (this.mProjectId != null) {
                bundle.putString(Keys.M_PROJECT_ID, this.mProjectId);
            }
            return bundle;
        }

        public SafetyCertifyDialogFragment create() {
            SafetyCertifyDialogFragment fragment = new SafetyCertifyDialogFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean hasMPageType() {
            return !isNull() && this.bundle.containsKey(Keys.M_PAGE_TYPE);
        }

        /**
         * Yields orDefault when the bundle is null and also when Bundle.getInt finds no such key.
         */
        public int mPageType(int orDefault) {
            return isNull() ? orDefault : this.bundle.getInt(Keys.M_PAGE_TYPE, orDefault);
        }

        public boolean hasMHideOneHourValidate() {
            return !isNull() && this.bundle.containsKey(Keys.M_HIDE_ONE_HOUR_VALIDATE);
        }

        public Boolean mHideOneHourValidate() {
            if (hasMHideOneHourValidate()) {
                // Hands the raw serializable to Utils.silentCast together with the expected
                // Boolean class name, null and TAG.
                return Utils.silentCast("mHideOneHourValidate", this.bundle.getSerializable(Keys.M_HIDE_ONE_HOUR_VALIDATE), Boolean.class.getName(), null, TAG);
            }
            return null;
        }

        public boolean hasMProjectId() {
            return !isNull() && this.bundle.containsKey(Keys.M_PROJECT_ID);
        }

        public String mProjectId() {
            return isNull() ? null : this.bundle.getString(Keys.M_PROJECT_ID);
        }

        /**
         * Fields whose keys are absent keep their current values, and a null bundle changes
         * nothing. Passing inst.mPageType as the default keeps the field as it was if the read
         * falls back.
         */
        public void into(SafetyCertifyDialogFragment inst) {
            if (hasMPageType()) {
                inst.mPageType = mPageType(inst.mPageType);
            }
            if (hasMHideOneHourValidate()) {
                inst.mHideOneHourValidate = mHideOneHourValidate();
            }
            if (hasMProjectId()) {
                inst.mProjectId = mProjectId();
            }
        }

        public boolean isNull() {
            return this.bundle == null;
        }
    }
}
