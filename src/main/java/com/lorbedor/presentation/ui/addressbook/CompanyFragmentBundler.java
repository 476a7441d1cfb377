package com.lorbedor.presentation.ui.addressbook;

import android.os.Bundle;

import com.lorbedor.data.model.local.Company;

/**
 * Builds CompanyFragment arguments from a select mode and a Parcelable Company, and copies them
 * back into the fragment.
 */
public class CompanyFragmentBundler {
    public static final String TAG = "CompanyFragmentBundler";

    /**
     * Write your instance variables to the given {@link Bundle}.
     */
    public static Bundle saveState(CompanyFragment fragment, Bundle bundle) {
        // Nothing is saved; a null bundle is replaced by an empty one so callers always get a
        // bundle back.
        return bundle == null ? new Bundle() : bundle;
    }

    /**
     * Create a {@link CompanyFragmentBundler.Builder} for creating {@link CompanyFragment}.
     */
    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static void restoreState(CompanyFragment fragment, Bundle bundle) {
    }

    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean hasMSelectMode() {
            return !isNull() && bundle.containsKey(Keys.M_SELECT_MODE);
        }

        /**
         * @param def value returned when there is no value stored with key `m_select_mode`.
         */
        public int mSelectMode(int def) {
            if(isNull()) {
                return def;
            } else {
                return bundle.getInt(Keys.M_SELECT_MODE, def);
            }
        }

        public boolean hasMCompany() {
            return !isNull() && bundle.containsKey(Keys.M_COMPANY);
        }

        /**
         * Returns the value stored in bundle with key `m_company`.
         */
        public Company mCompany() {
            if(isNull()) {
                return null;
            } else {
                // The cast assumes the value stored under m_company is a Company; anything else
                // throws ClassCastException.
                return (Company) bundle.getParcelable(Keys.M_COMPANY);
            }
        }

        /**
         * Copies every value present in the bundle into the fragment.
         */
        public void into(CompanyFragment caller) {
            if (hasMSelectMode()) {
                caller.mSelectMode = mSelectMode(caller.mSelectMode);
            }
            // mCompany is assigned only when the key exists, so it keeps its prior value, often
            // null, when the key is missing.
            if (hasMCompany()) {
                caller.mCompany = mCompany();
            }
        }

        /**
         * Returns {@code true} if there is no bundle to read from.
         */
        public boolean isNull() {
            return null == bundle;
        }
    }

    public static class Builder {

        /**
         * Null means the mode was never set, so no select-mode key is written, and the reader
         * keeps the fragment's default.
         */
        private Integer mSelectMode;

        private Company mCompany;

        private Builder() {
        }

        public Bundle bundle() {
            final Bundle bundle = new Bundle();
            if (mSelectMode != null) {
                bundle.putInt(Keys.M_SELECT_MODE, mSelectMode);
            }
            if (mCompany != null) {
                // The Company is stored as a Parcelable, so the fragment reads back a value
                // restored from the bundle, not the builder's field.
                bundle.putParcelable(Keys.M_COMPANY, mCompany);
            }
            return bundle;
        }

        /**
         * Creates a new CompanyFragment instance. Equals to new CompanyFragment() + setArguments(bundle())
         */
        public CompanyFragment create() {
            CompanyFragment object = new CompanyFragment();
            object.setArguments(bundle());
            return object;
        }

        public Builder mSelectMode(int mSelectMode) {
            this.mSelectMode = mSelectMode;
            return this;
        }

        public Builder mCompany(Company mCompany) {
            this.mCompany = mCompany;
            return this;
        }
    }

    public interface Keys {

        String M_SELECT_MODE = "m_select_mode";

        String M_COMPANY = "m_company";
    }
}
