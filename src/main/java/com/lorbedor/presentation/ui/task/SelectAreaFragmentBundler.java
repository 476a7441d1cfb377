/*
 * Packs the four optional arguments of a SelectAreaFragment into an Android Bundle and reads them
 * back onto the fragment. Builder collects the values, bundle() writes only the ones that were
 * set, under the keys listed in Keys, and create() attaches that Bundle as the new fragment's
 * arguments. Parser wraps a Bundle that may be null, and each has-method checks both that the
 * bundle exists and that the key is in it. into() copies only the present values onto the target's
 * fields, so a field whose key is absent keeps its current value. The key strings in bundle(),
 * Parser and Keys must stay identical for a value to round-trip.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

public class SelectAreaFragmentBundler {
    public static final String TAG = "SelectAreaFragmentBundler";

    /**
     * Always returns a non-null Bundle: a new one when state is null, otherwise the given one,
     * with nothing written into it.
     */
    public static Bundle saveState(SelectAreaFragment target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(SelectAreaFragment target, Bundle state) {
    }

    public static class Builder {
        private Class mClass;
        /**
         * The int values are kept boxed so that null means "never set". bundle() skips null
         * fields, which lets the Parser's has-methods tell an omitted value from a stored zero.
         */
        private Integer mCurrentType;
        private String mRowId;
        private Integer mSelectType;

        private Builder() {
        }

        public Builder mSelectType(int mSelectType) {
            this.mSelectType = Integer.valueOf(mSelectType);
            return this;
        }

        public Builder mCurrentType(int mCurrentType) {
            this.mCurrentType = Integer.valueOf(mCurrentType);
            return this;
        }

        public Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        public Builder mRowId(String mRowId) {
            this.mRowId = mRowId;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            Integer mSelectType = this.mSelectType;
            if (mSelectType != null) {
                bundle.putInt("m_select_type", mSelectType.intValue());
            }
            Integer mCurrentType = this.mCurrentType;
            if (mCurrentType != null) {
                bundle.putInt("m_current_type", mCurrentType.intValue());
            }
            Class mClass = this.mClass;
            if (mClass != null) {
                // A Class object is Serializable, so it is stored with putSerializable and read
                // back through getSerializable in Parser.mClass().
                bundle.putSerializable("m_class", mClass);
            }
            String mRowId = this.mRowId;
            if (mRowId != null) {
                bundle.putString("m_row_id", mRowId);
            }
            return bundle;
        }

        public SelectAreaFragment create() {
            SelectAreaFragment fragment = new SelectAreaFragment();
            // The Bundle is built when create() runs, so setter calls made afterwards on the same
            // Builder do not reach the returned fragment.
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

        public boolean hasMSelectType() {
            // Returns false both for a null bundle and for a missing key, which is what keeps
            // into() from overwriting a field with a default.
            return (isNull() || !this.bundle.containsKey("m_select_type")) ? false : true;
        }

        public int mSelectType(int defValue) {
            if (isNull()) {
                return defValue;
            }
            // defValue is returned when the key is absent. into() passes the target's current
            // field as the default, so with target.mSelectType at 3 and no key present the result
            // is still 3.
            return this.bundle.getInt("m_select_type", defValue);
        }

        public boolean hasMCurrentType() {
            return (isNull() || !this.bundle.containsKey("m_current_type")) ? false : true;
        }

        public int mCurrentType(int defValue) {
            if (isNull()) {
                return defValue;
            }
            return this.bundle.getInt("m_current_type", defValue);
        }

        public boolean hasMClass() {
            return (isNull() || !this.bundle.containsKey("m_class")) ? false : true;
        }

        public Class mClass() {
            if (!hasMClass()) {
                return null;
            }
            // The stored value is passed through Utils.silentCast with the field name, the
            // expected type name, a null argument and this class's TAG, and the result is cast to
            // Class.
            return (Class) Utils.silentCast("mClass", this.bundle.getSerializable("m_class"), "java.lang.Class", null, SelectAreaFragmentBundler.TAG);
        }

        public boolean hasMRowId() {
            return (isNull() || !this.bundle.containsKey("m_row_id")) ? false : true;
        }

        /**
         * Unlike mClass(), this checks only for a null bundle; when the key is missing,
         * Bundle.getString returns null.
         */
        public String mRowId() {
            if (isNull()) {
                return null;
            }
            return this.bundle.getString("m_row_id");
        }

        /**
         * Each field is assigned only when its has-check passes. A null bundle makes every check
         * false, so the target is left untouched.
         */
        public void into(SelectAreaFragment target) {
            if (hasMSelectType()) {
                target.mSelectType = mSelectType(target.mSelectType);
            }
            if (hasMCurrentType()) {
                target.mCurrentType = mCurrentType(target.mCurrentType);
            }
            if (hasMClass()) {
                target.mClass = mClass();
            }
            if (hasMRowId()) {
                target.mRowId = mRowId();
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
        public static final String M_CLASS = "m_class";
        public static final String M_CURRENT_TYPE = "m_current_type";
        public static final String M_ROW_ID = "m_row_id";
        public static final String M_SELECT_TYPE = "m_select_type";
    }
}
