/*
 * Packs the arguments of KcSelectCompanyFragment into a Bundle and unpacks them onto its fields.
 * The Builder keeps each value as a nullable object and writes only the values that were set. The
 * Parser checks whether a key exists before reading it, and into copies only the keys that exist,
 * so the fragment keeps its own defaults for the rest. Both sides use the strings in Keys.
 * restoreState and saveState carry none of these fields.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.os.Bundle;

import com.lorbedor.data.model.local.Company;

import java.util.ArrayList;

public class KcSelectCompanyFragmentBundler {

    public static final String TAG = "KcSelectCompanyFragmentBundler";

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static void restoreState(KcSelectCompanyFragment target, Bundle savedInstanceState) {
        Parser parser = parse(savedInstanceState);
        // Returns on a null saved state; otherwise nothing is read, so no field is restored from
        // it.
        if (parser.isNull()) return;
    }

    /**
     * Returns the caller's bundle unchanged, or a new empty one when it is null; no field is
     * written.
     */
    public static Bundle saveState(KcSelectCompanyFragment target, Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static class Builder {

        /**
         * Boxed Boolean fields stay null until their setter runs, so bundle() can leave a key out
         * instead of writing false.
         */
        private ArrayList<Company> companies;

        private Boolean showRecently;

        private Boolean mShowChangeFileName;

        private Builder() {

        }

        public Builder companies(ArrayList<Company> companies) {
            this.companies = companies;
            return this;
        }

        public Builder showRecently(boolean showRecently) {
            this.showRecently = showRecently;
            return this;
        }

        public Builder mShowChangeFileName(boolean mShowChangeFileName) {
            this.mShowChangeFileName = mShowChangeFileName;
            return this;
        }

        /**
         * Only the values that were set become keys. For example,
         * build().showRecently(true).bundle() holds only show_recently=true, and into then leaves
         * companies and mShowChangeFileName as they are on the fragment.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (companies != null) {
                bundle.putParcelableArrayList(Keys.COMPANIES, companies);
            }
            if (showRecently != null) {
                bundle.putBoolean(Keys.SHOW_RECENTLY, showRecently);
            }
            if (mShowChangeFileName != null) {
                bundle.putBoolean(Keys.M_SHOW_CHANGE_FILE_NAME, mShowChangeFileName);
            }
            return bundle;
        }

        /**
         * The bundle is attached as the fragment's arguments; create sets no field directly.
         */
        public KcSelectCompanyFragment create() {
            KcSelectCompanyFragment target = new KcSelectCompanyFragment();
            target.setArguments(bundle());
            return target;
        }
    }

    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * Returns false for a null bundle instead of throwing, which lets into skip absent keys
         * safely.
         */
        public boolean hasCompanies() {
            return !isNull() && bundle.containsKey(Keys.COMPANIES);
        }

        /**
         * Returns null both for a null bundle and for a missing key, since getParcelableArrayList
         * returns null for an absent key.
         */
        public ArrayList<Company> companies() {
            if (isNull()) {
                return null;
            }
            return bundle.getParcelableArrayList(Keys.COMPANIES);
        }

        public boolean hasShowRecently() {
            return !isNull() && bundle.containsKey(Keys.SHOW_RECENTLY);
        }

        /**
         * defValue comes back when the bundle is null, when the key is absent, or when the stored
         * value is not a boolean.
         */
        public boolean showRecently(boolean defValue) {
            if (isNull()) {
                return defValue;
            }
            return bundle.getBoolean(Keys.SHOW_RECENTLY, defValue);
        }

        public boolean hasMShowChangeFileName() {
            return !isNull() && bundle.containsKey(Keys.M_SHOW_CHANGE_FILE_NAME);
        }

        public boolean mShowChangeFileName(boolean defValue) {
            if (isNull()) {
                return defValue;
            }
            return bundle.getBoolean(Keys.M_SHOW_CHANGE_FILE_NAME, defValue);
        }

        /**
         * Example: a bundle with only "companies" sets target.companies, and showRecently keeps
         * its default of false.
         */
        public void into(KcSelectCompanyFragment target) {
            if (isNull()) return;
            if (hasCompanies()) {
                target.companies = companies();
            }
            if (hasShowRecently()) {
                // The current field value is the fallback, so a key that holds a non-boolean
                // leaves the field unchanged.
                target.showRecently = showRecently(target.showRecently);
            }
            if (hasMShowChangeFileName()) {
                target.mShowChangeFileName = mShowChangeFileName(target.mShowChangeFileName);
            }
        }

        public boolean isNull() {
            return bundle == null;
        }
    }

    /**
     * These strings link the writer and the reader. Renaming one means bundles written under the
     * old key are no longer read.
     */
    public interface Keys {

        String COMPANIES = "companies";

        String SHOW_RECENTLY = "show_recently";

        String M_SHOW_CHANGE_FILE_NAME = "m_show_change_file_name";
    }

}
