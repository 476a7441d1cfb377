/*
 * Packs a company list fragment's arguments into a Bundle and reads them back. Builder holds the
 * source class, the source entity id and a list of companies, writes only the non-null ones, and
 * create returns a new CompanyListFragment with that Bundle as its arguments. Parser reads the
 * same Keys from a Bundle, and into copies each value whose key is present onto the fragment's
 * fields. There is no Intent path, because the fragment is created directly instead of launched.
 */
package com.lorbedor.presentation.ui.other;

import android.os.Bundle;

import com.lorbedor.data.model.local.Company;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class CompanyListFragmentBundler {

    public static interface Keys {
        String M_FROM_ENTITY_ID = "m_from_entity_id";

        String M_FROM_CLASS = "m_from_class";

        String COMPANIES = "companies";
    }

    public static final String TAG = "CompanyListFragmentBundler";

    /**
     * Returns the given state bundle, or a new one when it is null; no fields are saved into it.
     */
    public static Bundle saveState(CompanyListFragment target, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }

        return bundle;
    }

    public static void restoreState(CompanyListFragment target, Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static class Builder {
        private String mFromEntityId;
        private Class mFromClass;
        private ArrayList<Company> companies;

        private Builder() {
        }

        public Builder mFromEntityId(String mFromEntityId) {
            this.mFromEntityId = mFromEntityId;
            return this;
        }

        public Builder mFromClass(Class mFromClass) {
            this.mFromClass = mFromClass;
            return this;
        }

        public Builder companies(ArrayList<Company> companies) {
            this.companies = companies;
            return this;
        }

        /**
         * A value is written only when non-null, so an unset argument leaves no key and into later
         * skips that field.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();

            if (mFromClass != null) {
                bundle.putSerializable(Keys.M_FROM_CLASS, mFromClass);
            }
            if (mFromEntityId != null) {
                bundle.putString(Keys.M_FROM_ENTITY_ID, mFromEntityId);
            }
            if (companies != null) {
                // Stored with putParcelableArrayList, which requires Company to be Parcelable.
                bundle.putParcelableArrayList(Keys.COMPANIES, companies);
            }

            return bundle;
        }

        /**
         * Attaches the arguments to the new fragment before it is returned, ready for the caller
         * to add it.
         */
        public CompanyListFragment create() {
            CompanyListFragment fragment = new CompanyListFragment();
            fragment.setArguments(bundle());
            return fragment;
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

        public boolean hasMFromEntityId() {
            return !isNull() && bundle.containsKey(Keys.M_FROM_ENTITY_ID);
        }

        public String mFromEntityId() {
            return isNull() ? null : bundle.getString(Keys.M_FROM_ENTITY_ID);
        }

        public boolean hasMFromClass() {
            return !isNull() && bundle.containsKey(Keys.M_FROM_CLASS);
        }

        public Class mFromClass() {
            // Returns null when there is no bundle or no stored class; otherwise the value goes
            // through Utils.silentCast with java.lang.Class as expected type and TAG.
            return hasMFromClass() ? (Class) Utils.silentCast("mFromClass", bundle.getSerializable(Keys.M_FROM_CLASS), "java.lang.Class", null, TAG) : null;
        }

        public boolean hasCompanies() {
            return !isNull() && bundle.containsKey(Keys.COMPANIES);
        }

        public ArrayList<Company> companies() {
            // Returns null both when there is no bundle and when the companies key is absent.
            return isNull() ? null : bundle.getParcelableArrayList(Keys.COMPANIES);
        }

        /**
         * Fields whose keys are missing keep their current values on the fragment.
         */
        public void into(CompanyListFragment target) {
            if (hasMFromEntityId()) {
                target.mFromEntityId = mFromEntityId();
            }
            if (hasMFromClass()) {
                target.mFromClass = mFromClass();
            }
            if (hasCompanies()) {
                target.companies = companies();
            }
        }
    }
}
