/*
 * Carries CompanyColleagueFragment arguments through an Android Bundle. Builder collects optional
 * values and writes only the ones that were set. Parser reads them back, and into() copies them
 * onto the fragment's fields. Keys holds the string keys that both sides must agree on. A fragment
 * is made with build() and then create(), which sets the bundle as its arguments; on the receiving
 * side, parse(arguments).into(fragment) fills the fields. saveState and restoreState keep no
 * fragment values: saveState only replaces a null bundle with a new empty one.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.os.Bundle;

public class CompanyColleagueFragmentBundler {
    public static final String TAG = "CompanyColleagueFragmentBundler";

    /**
     * Write your instance variables to the given {@link Bundle}.
     */
    public static Bundle saveState(CompanyColleagueFragment fragment, Bundle bundle) {
        return bundle == null ? new Bundle() : bundle;
    }

    /**
     * Create a {@link CompanyColleagueFragmentBundler.Builder} for creating {@link CompanyColleagueFragment}.
     */
    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static void restoreState(CompanyColleagueFragment fragment, Bundle bundle) {
    }

    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * Returns false both when there is no bundle and when the key is absent, so callers can
         * tell a missing value from a stored default.
         */
        public boolean hasMCompanyId() {
            return !isNull() && bundle.containsKey(Keys.M_COMPANY_ID);
        }

        /**
         * Returns the value stored in bundle with key `m_company_id`.
         */
        public String mCompanyId() {
            // A null bundle yields null, which is also what Bundle.getString returns for an absent
            // key, so a null result alone does not say which case occurred.
            if(isNull()) {
                return null;
            } else {
                return bundle.getString(Keys.M_COMPANY_ID);
            }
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
                // getInt returns def when the key is missing; for example, mSelectMode(0) on an
                // empty bundle gives 0.
                return bundle.getInt(Keys.M_SELECT_MODE, def);
            }
        }

        public boolean hasMMaxSelectableCount() {
            return !isNull() && bundle.containsKey(Keys.M_MAX_SELECTABLE_COUNT);
        }

        /**
         * @param def value returned when there is no value stored with key `m_max_selectable_count`.
         */
        public int mMaxSelectableCount(int def) {
            if(isNull()) {
                return def;
            } else {
                return bundle.getInt(Keys.M_MAX_SELECTABLE_COUNT, def);
            }
        }

        /**
         * Copies every value present in the bundle into the fragment.
         */
        public void into(CompanyColleagueFragment caller) {
            // Each field is assigned only when its key exists, so fields absent from the bundle
            // keep their current values; the int reads pass the field itself as the default, so a
            // fallback leaves it as it was.
            if (hasMCompanyId()) {
                caller.mCompanyId = mCompanyId();
            }
            if (hasMSelectMode()) {
                caller.mSelectMode = mSelectMode(caller.mSelectMode);
            }
            if (hasMMaxSelectableCount()) {
                caller.mMaxSelectableCount = mMaxSelectableCount(caller.mMaxSelectableCount);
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

        private String mCompanyId;

        /**
         * Boxed Integer so that null can mean "never set"; bundle() then omits the key rather than
         * writing 0.
         */
        private Integer mSelectMode;

        private Integer mMaxSelectableCount;

        private Builder() {
        }

        public Bundle bundle() {
            final Bundle bundle = new Bundle();
            // Only non-null values are written, so a Parser built on this bundle reports has...()
            // as false for every value that was never set.
            if (mCompanyId != null) {
                bundle.putString(Keys.M_COMPANY_ID, mCompanyId);
            }
            if (mSelectMode != null) {
                bundle.putInt(Keys.M_SELECT_MODE, mSelectMode);
            }
            if (mMaxSelectableCount != null) {
                bundle.putInt(Keys.M_MAX_SELECTABLE_COUNT, mMaxSelectableCount);
            }
            return bundle;
        }

        /**
         * Creates a new CompanyColleagueFragment instance. Equals to new CompanyColleagueFragment() + setArguments(bundle())
         */
        public CompanyColleagueFragment create() {
            CompanyColleagueFragment object = new CompanyColleagueFragment();
            // The values travel as the fragment's arguments rather than as fields set on the new
            // instance.
            object.setArguments(bundle());
            return object;
        }

        public Builder mCompanyId(String mCompanyId) {
            this.mCompanyId = mCompanyId;
            return this;
        }

        public Builder mSelectMode(int mSelectMode) {
            this.mSelectMode = mSelectMode;
            return this;
        }

        public Builder mMaxSelectableCount(int mMaxSelectableCount) {
            this.mMaxSelectableCount = mMaxSelectableCount;
            return this;
        }
    }

    /**
     * Builder writes and Parser reads with these same strings; if a key is renamed, a bundle
     * written under the old key will no longer yield its value.
     */
    public interface Keys {

        String M_COMPANY_ID = "m_company_id";

        String M_SELECT_MODE = "m_select_mode";

        String M_MAX_SELECTABLE_COUNT = "m_max_selectable_count";
    }
}
