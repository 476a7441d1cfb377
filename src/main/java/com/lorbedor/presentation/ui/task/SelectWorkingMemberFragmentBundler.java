/*
 * Carries a Company and a caller class into a SelectWorkingMemberFragment through its arguments
 * Bundle, and back out again. Builder stores both values; bundle() writes the Company as a
 * Parcelable and the class as a Serializable, each only when non-null, and create() attaches the
 * result to a new fragment. Parser reads the same keys, and into() assigns each field only when
 * its key is present, leaving the other field as it was.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;

import com.lorbedor.data.model.local.Company;

import in.workarounds.bundler.annotations.Utils;

public class SelectWorkingMemberFragmentBundler {
    public static final String TAG = "SelectWorkingMemberFragmentBundler";

    public static Bundle saveState(SelectWorkingMemberFragment target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(SelectWorkingMemberFragment target, Bundle state) {
    }

    public static class Builder {
        private Company mCompany;
        private Class mFromClass;

        private Builder() {
        }

        public Builder mCompany(Company mCompany) {
            this.mCompany = mCompany;
            return this;
        }

        public Builder mFromClass(Class mFromClass) {
            this.mFromClass = mFromClass;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            Company mCompany = this.mCompany;
            if (mCompany != null) {
                // Skipped when null. Parser.hasMCompany() is then false, and into() leaves
                // mCompany unchanged.
                bundle.putParcelable("m_company", mCompany);
            }
            Class mFromClass = this.mFromClass;
            if (mFromClass != null) {
                bundle.putSerializable("m_from_class", mFromClass);
            }
            return bundle;
        }

        public SelectWorkingMemberFragment create() {
            SelectWorkingMemberFragment fragment = new SelectWorkingMemberFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    public static Builder build() {
        return new Builder();
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean hasMCompany() {
            return (isNull() || !this.bundle.containsKey("m_company")) ? false : true;
        }

        /**
         * Checks only for a null bundle; when the key is missing, getParcelable returns null.
         */
        public Company mCompany() {
            if (isNull()) {
                return null;
            }
            return (Company) this.bundle.getParcelable("m_company");
        }

        public boolean hasMFromClass() {
            return (isNull() || !this.bundle.containsKey("m_from_class")) ? false : true;
        }

        public Class mFromClass() {
            if (!hasMFromClass()) {
                return null;
            }
            // The stored value goes through Utils.silentCast with the field name, the expected
            // type name, a null argument and this class's TAG before the cast to Class.
            return (Class) Utils.silentCast("mFromClass", this.bundle.getSerializable("m_from_class"), "java.lang.Class", null, SelectWorkingMemberFragmentBundler.TAG);
        }

        /**
         * The fragment reads mCompany.companyId in initData, so arguments without "m_company"
         * leave that field null when initData reads it.
         */
        public void into(SelectWorkingMemberFragment target) {
            if (hasMCompany()) {
                target.mCompany = mCompany();
            }
            if (hasMFromClass()) {
                target.mFromClass = mFromClass();
            }
        }

        public boolean isNull() {
            return this.bundle == null;
        }
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public interface Keys {
        public static final String M_COMPANY = "m_company";
        public static final String M_FROM_CLASS = "m_from_class";
    }
}
