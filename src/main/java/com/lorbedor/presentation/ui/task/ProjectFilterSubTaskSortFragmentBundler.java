/*
 * Passes the subtask sort code to ProjectFilterSubTaskSortFragment through its argument Bundle
 * under the key "m_sub_task_sort". Builder collects the optional value, and create() builds the
 * fragment with those arguments. Parser reads a Bundle back, and into() writes the value onto the
 * fragment only when the key is present. saveState and restoreState keep no fields: saveState
 * returns the given Bundle or a new empty one, and restoreState does nothing.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;

@SuppressWarnings({ "ConstantConditions", "WeakerAccess", "SameParameterValue" })
public class ProjectFilterSubTaskSortFragmentBundler {
    public static final String TAG = "ProjectFilterSubTaskSortFragmentBundler";

    public static Builder build() {
        return new Builder();
    }

    public static Bundle saveState(ProjectFilterSubTaskSortFragment src, Bundle opt_dest) {
        Bundle dest = opt_dest == null ? (new Bundle()): opt_dest;
        return dest;
    }

    public static void restoreState(ProjectFilterSubTaskSortFragment dest, Bundle opt_src) {
    }

    public static Parser parse(Bundle src) {
        return new Parser(src);
    }

    public static class Builder {
        /**
         * Boxed so that "never set" differs from 0; bundle() leaves the key out when this is null.
         */
        private Integer mSubTaskSort;

        private Builder() {
            super();
        }

        public Builder mSubTaskSort(int mSubTaskSort) {
            this.mSubTaskSort = mSubTaskSort;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mSubTaskSort != null) {
                bundle.putInt("m_sub_task_sort", mSubTaskSort);
            }
            return bundle;
        }

        public ProjectFilterSubTaskSortFragment create() {
            ProjectFilterSubTaskSortFragment fragment = new ProjectFilterSubTaskSortFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean hasMSubTaskSort() {
            // A null bundle counts as having no key, so into() then leaves the fragment untouched.
            return isNull() ? false : bundle.containsKey("m_sub_task_sort");
        }

        public int mSubTaskSort(int defVal) {
            return isNull() ? defVal : bundle.getInt("m_sub_task_sort", defVal);
        }

        public void into(ProjectFilterSubTaskSortFragment filterSortFragment) {
            if (hasMSubTaskSort()) {
                // The field's current value is the default, so a key that holds a non-int value
                // leaves mSubTaskSort as it was rather than resetting it.
                filterSortFragment.mSubTaskSort = mSubTaskSort(filterSortFragment.mSubTaskSort);
            }
        }

        public boolean isNull() {
            return bundle == null;
        }
    }

    public interface Keys {
        /**
         * Must match the literal key used in bundle(), hasMSubTaskSort and mSubTaskSort, or
         * written and read values will miss each other.
         */
        String M_SUB_TASK_SORT = "m_sub_task_sort";
    }
}
