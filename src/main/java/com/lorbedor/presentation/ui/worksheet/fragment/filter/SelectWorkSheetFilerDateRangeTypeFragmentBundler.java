/*
 * Moves the fragment's three arguments (selected type, back-button flag and date control) into and
 * out of a Bundle under fixed keys. Builder collects optional values, and create() attaches them
 * as a new fragment's arguments. Parser reads a Bundle back, and into() copies onto a fragment
 * only the keys that are present. saveState and restoreState carry no fields.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

public class SelectWorkSheetFilerDateRangeTypeFragmentBundler {
    public static final String TAG = "SelectWorkSheetFilerDateRangeTypeFragmentBundler";

    public static void restoreState(SelectWorkSheetFilerDateRangeTypeFragment target, Bundle savedState) {
    }

    /**
     * Returns the given bundle unchanged, or a fresh empty one when it is null; nothing is written
     * into it.
     */
    public static Bundle saveState(SelectWorkSheetFilerDateRangeTypeFragment target, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean hasMSelectType() {
            // False both for a null bundle and for a missing key.
            return !isNull() && bundle.containsKey(Keys.M_SELECT_TYPE);
        }

        /**
         * The default is returned when the bundle is null or the key is absent.
         */
        public int mSelectType(int defaultValue) {
            if (isNull()) return defaultValue;
            return bundle.getInt(Keys.M_SELECT_TYPE, defaultValue);
        }

        public boolean hasMShowBack() {
            return !isNull() && bundle.containsKey(Keys.M_SHOW_BACK);
        }

        public boolean mShowBack(boolean defaultValue) {
            if (isNull()) return defaultValue;
            return bundle.getBoolean(Keys.M_SHOW_BACK, defaultValue);
        }

        public boolean hasMControl() {
            return !isNull() && bundle.containsKey(Keys.M_CONTROL);
        }

        /**
         * Returns null for a null bundle or a missing key. The cast assumes whatever is stored
         * under the key is a WorksheetTemplateControl.
         */
        public WorksheetTemplateControl mControl() {
            if (isNull()) return null;
            return (WorksheetTemplateControl) bundle.getParcelable(Keys.M_CONTROL);
        }

        /**
         * Fields whose key is absent keep their current value. For example, a bundle holding only
         * m_show_back=true sets mShowBack and leaves mSelectType and mControl untouched.
         */
        public void into(SelectWorkSheetFilerDateRangeTypeFragment target) {
            if (hasMSelectType()) target.mSelectType = mSelectType(target.mSelectType);
            if (hasMShowBack()) target.mShowBack = mShowBack(target.mShowBack);
            if (hasMControl()) target.mControl = mControl();
        }

        public boolean isNull() {
            return bundle == null;
        }
    }

    public static class Builder {
        /**
         * Boxed types let the builder tell an unset value apart from 0 or false, so unset values
         * are left out of the bundle entirely.
         */
        private Integer mSelectType;

        private Boolean mShowBack;

        private WorksheetTemplateControl mControl;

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

        public Builder mControl(WorksheetTemplateControl mControl) {
            this.mControl = mControl;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mSelectType != null) {
                bundle.putInt(Keys.M_SELECT_TYPE, mSelectType);
            }
            if (mShowBack != null) {
                bundle.putBoolean(Keys.M_SHOW_BACK, mShowBack);
            }
            if (mControl != null) {
                bundle.putParcelable(Keys.M_CONTROL, mControl);
            }
            return bundle;
        }

        /**
         * The new fragment's arguments hold exactly the values set on this builder.
         */
        public SelectWorkSheetFilerDateRangeTypeFragment create() {
            SelectWorkSheetFilerDateRangeTypeFragment fragment = new SelectWorkSheetFilerDateRangeTypeFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    public interface Keys {
        String M_SELECT_TYPE = "m_select_type";

        String M_SHOW_BACK = "m_show_back";

        String M_CONTROL = "m_control";
    }
}
