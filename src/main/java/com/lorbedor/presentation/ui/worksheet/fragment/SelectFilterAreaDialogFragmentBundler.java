/*
 * Builds and reads the argument Bundle for SelectFilterAreaDialogFragment, using four keys.
 * Builder keeps nullable fields, and bundle() writes only the ones that were set. Parser tolerates
 * a null Bundle, and into() copies to the fragment only the keys that are present.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

public class SelectFilterAreaDialogFragmentBundler {

    public static void restoreState(SelectFilterAreaDialogFragment f, Bundle savedInstanceState) {
    }

    public static final String TAG = "SelectFilterAreaDialogFragmentBundler";

    public static Bundle saveState(SelectFilterAreaDialogFragment f, Bundle outState) {
        return outState != null ? outState : new Bundle();
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public interface Keys {
        String M_SELECT_TYPE = "m_select_type";
        String M_CLASS = "m_class";
        String M_ROW_ID = "m_row_id";
        String M_SHOW_BACK = "m_show_back";
    }

    public static class Builder {
        private String mRowId;
        /**
         * Declared as Integer so that "unset" can be told apart from 0; an unset value writes no
         * key at all.
         */
        private Integer mSelectType;
        private Boolean mShowBack;
        private Class mClass;

        private Builder() {
        }

        public Builder mSelectType(int mSelectType) {
            this.mSelectType = mSelectType;
            return this;
        }

        public Builder mShowBack(boolean mShowBack) {
            this.mShowBack = mShowBack;
            return this;
        }

        /**
         * For example, a Builder given mSelectType(23) and mRowId("x") yields two keys. With no
         * m_show_back key, into() leaves mShowBack at false.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mSelectType != null) {
                bundle.putInt(Keys.M_SELECT_TYPE, mSelectType);
            }
            if (mRowId != null) {
                bundle.putString(Keys.M_ROW_ID, mRowId);
            }
            if (mClass != null) {
                bundle.putSerializable(Keys.M_CLASS, mClass);
            }
            if (mShowBack != null) {
                bundle.putBoolean(Keys.M_SHOW_BACK, mShowBack);
            }
            return bundle;
        }

        public SelectFilterAreaDialogFragment create() {
            SelectFilterAreaDialogFragment f = new SelectFilterAreaDialogFragment();
            f.setArguments(bundle());
            return f;
        }

        public Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        public Builder mRowId(String mRowId) {
            this.mRowId = mRowId;
            return this;
        }
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * Returns defaultValue when the Bundle is null or has no such key.
         */
        public int mSelectType(int defaultValue) {
            return isNull() ? defaultValue : bundle.getInt(Keys.M_SELECT_TYPE, defaultValue);
        }

        public boolean hasMSelectType() {
            return !isNull() && bundle.containsKey(Keys.M_SELECT_TYPE);
        }

        public String mRowId() {
            return isNull() ? null : bundle.getString(Keys.M_ROW_ID);
        }

        public boolean hasMRowId() {
            return !isNull() && bundle.containsKey(Keys.M_ROW_ID);
        }

        public Class mClass() {
            // Reads the value only when the key exists and passes it through Utils.silentCast with
            // the Class type name; otherwise returns null.
            return hasMClass() ? Utils.<Class>silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG) : null;
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        public boolean mShowBack(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.M_SHOW_BACK, defaultValue);
        }

        public boolean hasMShowBack() {
            return !isNull() && bundle.containsKey(Keys.M_SHOW_BACK);
        }

        public void into(SelectFilterAreaDialogFragment f) {
            if (hasMSelectType()) {
                // The fragment's current value serves as the default for both primitive fields,
                // here and for mShowBack below.
                f.mSelectType = mSelectType(f.mSelectType);
            }
            if (hasMRowId()) {
                f.mRowId = mRowId();
            }
            if (hasMClass()) {
                f.mClass = mClass();
            }
            if (hasMShowBack()) {
                f.mShowBack = mShowBack(f.mShowBack);
            }
        }

        public boolean isNull() {
            return bundle == null;
        }
    }
}
