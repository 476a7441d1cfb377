/*
 * Packs the arguments of a DepartmentContactFragment into a Bundle under fixed string keys, and
 * later reads them back onto the fragment's fields. Builder collects optional values, and create()
 * attaches the resulting bundle to a new fragment as its arguments. Parser wraps a Bundle that may
 * be null, and into() copies only the keys that are present, so absent keys leave the fragment's
 * defaults in place. The key literals in Builder, Parser and Keys must stay identical for a value
 * to round-trip. saveState and restoreState carry no fields.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.os.Bundle;

import com.lorbedor.data.model.local.SelectDepartment;

public class DepartmentContactFragmentBundler {

    public static final String TAG = "DepartmentContactFragmentBundler";

    public static Bundle saveState(DepartmentContactFragment injectable, Bundle inState) {
        // Nothing is written here, so the result is either the caller's bundle unchanged or a new
        // empty one.
        final Bundle outState = inState != null ? inState : new Bundle();
        return outState;
    }

    public static void restoreState(DepartmentContactFragment injectable, Bundle inState) {
    }

    /**
     * Create a builder for {@link DepartmentContactFragment}
     */
    public static Builder build() {
        return new Builder();
    }

    public static class Builder {

        private String mCompanyId;
        private SelectDepartment mDepartment;
        /**
         * These two are boxed Integers so that null can mean "never set"; bundle() then omits the
         * key instead of storing 0.
         */
        private Integer mSelectMode;
        private Integer mMaxSelectableCount;

        private Builder() {
        }

        public Builder mCompanyId(String mCompanyId) {
            this.mCompanyId = mCompanyId;
            return this;
        }

        public Builder mDepartment(SelectDepartment mDepartment) {
            this.mDepartment = mDepartment;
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

        public Bundle bundle() {
            final Bundle bundle = new Bundle();
            // Only non-null values become keys, so the parser's has-checks see exactly what was
            // given to the builder.
            if (mCompanyId != null) bundle.putString("m_company_id", mCompanyId);
            if (mDepartment != null) bundle.putParcelable("m_department", mDepartment);
            if (mSelectMode != null) bundle.putInt("m_select_mode", mSelectMode);
            if (mMaxSelectableCount != null) bundle.putInt("m_max_selectable_count", mMaxSelectableCount);
            return bundle;
        }

        public DepartmentContactFragment create() {
            final DepartmentContactFragment injectable = new DepartmentContactFragment();
            final Bundle bundle = bundle();
            // The values travel as fragment arguments, so they are read back with
            // parse(getArguments()).into(fragment).
            injectable.setArguments(bundle);
            return injectable;
        }
    }

    /**
     * Create a parser for {@link DepartmentContactFragment}
     */
    public static Parser parse(Bundle arg) {
        return new Parser(arg);
    }

    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean hasMCompanyId() {
            return !isNull() && bundle.containsKey("m_company_id");
        }
        public String mCompanyId() {
            if (isNull()) return null;
            return bundle.getString("m_company_id");
        }
        public boolean hasMDepartment() {
            return !isNull() && bundle.containsKey("m_department");
        }
        public SelectDepartment mDepartment() {
            if (isNull()) return null;
            return bundle.getParcelable("m_department");
        }
        public boolean hasMSelectMode() {
            return !isNull() && bundle.containsKey("m_select_mode");
        }
        /**
         * getInt returns the fallback when the key is absent, and the isNull guard returns it for
         * a null bundle instead of throwing.
         */
        public int mSelectMode(int fallback) {
            if (isNull()) return fallback;
            return bundle.getInt("m_select_mode", fallback);
        }
        public boolean hasMMaxSelectableCount() {
            return !isNull() && bundle.containsKey("m_max_selectable_count");
        }
        public int mMaxSelectableCount(int fallback) {
            if (isNull()) return fallback;
            return bundle.getInt("m_max_selectable_count", fallback);
        }

        /**
         * Inject into the target {@link DepartmentContactFragment}
         */
        public void into(DepartmentContactFragment injectable) {
            if (hasMCompanyId()) injectable.mCompanyId = mCompanyId();
            if (hasMDepartment()) injectable.mDepartment = mDepartment();
            // The field's current value is passed as the fallback, so a present key whose value is
            // not an int leaves the field unchanged.
            if (hasMSelectMode()) injectable.mSelectMode = mSelectMode(injectable.mSelectMode);
            if (hasMMaxSelectableCount()) injectable.mMaxSelectableCount = mMaxSelectableCount(injectable.mMaxSelectableCount);
        }

        public boolean isNull() {
            return bundle == null;
        }
    }

    /**
     * These constants repeat the literals used above but are not referenced by them, so a change
     * here alone breaks nothing and also fixes nothing.
     */
    public interface Keys {
        String M_COMPANY_ID = "m_company_id";
        String M_DEPARTMENT = "m_department";
        String M_SELECT_MODE = "m_select_mode";
        String M_MAX_SELECTABLE_COUNT = "m_max_selectable_count";
    }
}
