/*
 * Packs the three launch arguments of WorkingWithListFragment into a Bundle and reads them back: a
 * Company, a TeamWorkMemberCollection and a Class. A caller chains Builder setters and then calls
 * create() or bundle(). The fragment wraps its arguments in a Parser and calls into() to copy back
 * only the keys that are present. The Keys strings are the contract shared by both directions.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.task.TeamWorkMemberCollection;

import in.workarounds.bundler.annotations.Utils;

public class WorkingWithListFragmentBundler {

    public static final String TAG = "WorkingWithListFragmentBundler";

    /**
     * Bundle keys written by Builder.bundle() and read by Parser; both sides must use the same
     * strings.
     */
    public interface Keys {
        String M_COMPANY = "m_company";
        String M_TASK_WORKING_MEMBERS = "m_task_working_members";
        String M_FROM_CLASS = "m_from_class";
    }

    /**
     * Restores nothing, so the target's fields are filled only through Parser.into().
     */
    public static void restoreState(@NonNull WorkingWithListFragment target, @Nullable Bundle state) {

    }

    /**
     * Returns the given state unchanged, or a new empty Bundle when it is null, so the caller
     * always gets a non-null Bundle.
     */
    @NonNull
    public static Bundle saveState(@NonNull WorkingWithListFragment target, @Nullable Bundle state) {
        return state != null ? state : new Bundle();
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static class Builder {
        private Company mCompany;
        private TeamWorkMemberCollection mTaskWorkingMembers;
        private Class mFromClass;

        private Builder() {
        }

        public Builder mCompany(Company m_company) {
            this.mCompany = m_company;
            return this;
        }

        public Builder mTaskWorkingMembers(TeamWorkMemberCollection m_task_working_members) {
            this.mTaskWorkingMembers = m_task_working_members;
            return this;
        }

        public Builder mFromClass(Class m_from_class) {
            this.mFromClass = m_from_class;
            return this;
        }

        /**
         * Writes only non-null values, so an unset field leaves its key absent and the matching
         * Parser hasX() returns false. Company and TeamWorkMemberCollection are stored as
         * Parcelables and the Class as a Serializable.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();

            if (mCompany != null) {
                bundle.putParcelable(Keys.M_COMPANY, mCompany);
            }
            if (mTaskWorkingMembers != null) {
                bundle.putParcelable(Keys.M_TASK_WORKING_MEMBERS, mTaskWorkingMembers);
            }
            if (mFromClass != null) {
                bundle.putSerializable(Keys.M_FROM_CLASS, mFromClass);
            }

            return bundle;
        }

        public WorkingWithListFragment create() {
            WorkingWithListFragment fragment = new WorkingWithListFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * A null bundle, such as a fragment built without arguments, makes every getter return
         * null and every hasX() return false.
         */
        public boolean isNull() {
            return bundle == null;
        }

        public Company mCompany() {
            return isNull() ? null : (Company) bundle.getParcelable(Keys.M_COMPANY);
        }

        public boolean hasMCompany() {
            return !isNull() && bundle.containsKey(Keys.M_COMPANY);
        }

        public TeamWorkMemberCollection mTaskWorkingMembers() {
            return isNull() ? null : (TeamWorkMemberCollection) bundle.getParcelable(Keys.M_TASK_WORKING_MEMBERS);
        }

        public boolean hasMTaskWorkingMembers() {
            return !isNull() && bundle.containsKey(Keys.M_TASK_WORKING_MEMBERS);
        }

        /**
         * Checks for the key first, then passes the Serializable through Utils.silentCast with the
         * expected type name, a null fallback and TAG.
         */
        public Class mFromClass() {
            return hasMFromClass() ? Utils.<Class>silentCast("mFromClass", (java.io.Serializable) bundle.getSerializable(Keys.M_FROM_CLASS), "java.lang.Class", null, TAG) : null;
        }

        public boolean hasMFromClass() {
            return !isNull() && bundle.containsKey(Keys.M_FROM_CLASS);
        }

        /**
         * Copies each field only when its key exists, so a missing key leaves the fragment's
         * current value in place rather than setting it to null.
         */
        public void into(@NonNull WorkingWithListFragment target) {
            if (hasMCompany()) target.mCompany = mCompany();
            if (hasMTaskWorkingMembers()) target.mTaskWorkingMembers = mTaskWorkingMembers();
            if (hasMFromClass()) target.mFromClass = mFromClass();
        }

    }
}
