/*
 * Builds the Intent that opens DepartmentContactListActivity, and parses the same extras back onto
 * the activity's fields. Builder carries the department and the project id, plus launch flags,
 * options and transition animations. start() builds the intent, launches it and applies the
 * animations. Parser accepts a null intent or bundle, and into() copies only the keys that are
 * present. The key literals must match across Builder, Parser and Keys.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.SelectDepartment;

public class DepartmentContactListActivityBundler {

    public static final String TAG = "DepartmentContactListActivityBundler";

    public static Bundle saveState(DepartmentContactListActivity injectable, Bundle inState) {
        // No fields are saved: the given bundle is returned as is, or a new empty one.
        final Bundle outState = inState != null ? inState : new Bundle();
        return outState;
    }

    public static void restoreState(DepartmentContactListActivity injectable, Bundle inState) {
    }

    /**
     * Create a builder for compiling bundle with {@link DepartmentContactListActivity}
     */
    public static Builder build() {
        return new Builder();
    }

    public static class Builder {
        private int flags;
        private Bundle options;
        /**
         * -1 means no animation was chosen. start() overrides the transition when either value is
         * set, and passes the other one through as -1.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;

        private SelectDepartment mDepartment;
        private String mProjectId;

        private Builder() {
        }

        public Builder mDepartment(SelectDepartment mDepartment) {
            this.mDepartment = mDepartment;
            return this;
        }

        public Builder mProjectId(String mProjectId) {
            this.mProjectId = mProjectId;
            return this;
        }

        public Bundle bundle() {
            final Bundle bundle = new Bundle();
            // Null values are skipped, so an unset department writes no key and into() leaves
            // mDepartment untouched.
            if (mDepartment != null) bundle.putParcelable("m_department", mDepartment);
            if (mProjectId != null) bundle.putString("m_project_id", mProjectId);
            return bundle;
        }

        public Intent intent(Context context) {
            final Intent intent = new Intent(context, DepartmentContactListActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces the intent's flags with the OR of every addFlag call, which is 0
            // when none were added.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            // options selects the startActivity overload: a non-null bundle goes through the
            // two-argument call.
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // Only an Activity can override its pending transition, so for any other Context the
            // animation settings are ignored.
            if (context instanceof Activity)
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        public Builder addFlag(int flag) {
            // Flags accumulate with bitwise OR, so adding two different flags keeps both, and
            // adding one twice changes nothing.
            this.flags |= flag;
            return this;
        }

        public Builder enterAnimRes(int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        public Builder exitAnimRes(int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return this;
        }

    }

    /**
     * Create a parser for {@link DepartmentContactListActivity}
     */
    public static Parser parse(Bundle arg) {
        return new Parser(arg);
    }

    /**
     * Create a parser for {@link DepartmentContactListActivity}
     */
    public static Parser parse(Intent intent) {
        // A null intent gives a Parser over null, whose getters return null and whose has-checks
        // return false.
        if (intent == null) return new Parser(null);
        return parse(intent.getExtras());
    }

    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean hasMDepartment() {
            return !isNull() && bundle.containsKey("m_department");
        }
        public SelectDepartment mDepartment() {
            if (isNull()) return null;
            return bundle.getParcelable("m_department");
        }
        public boolean hasMProjectId() {
            return !isNull() && bundle.containsKey("m_project_id");
        }
        public String mProjectId() {
            if (isNull()) return null;
            return bundle.getString("m_project_id");
        }

        /**
         * Inject into the target {@link DepartmentContactListActivity}
         */
        public void into(DepartmentContactListActivity injectable) {
            // Absent keys leave the fields at their current values instead of overwriting them
            // with null.
            if (hasMDepartment()) injectable.mDepartment = mDepartment();
            if (hasMProjectId()) injectable.mProjectId = mProjectId();
        }

        public boolean isNull() {
            return bundle == null;
        }
    }

    public interface Keys {
        String M_DEPARTMENT = "m_department";
        String M_PROJECT_ID = "m_project_id";
    }
}
