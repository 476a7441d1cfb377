/*
 * Carries the launch arguments of SelectDepartmentActivity, a project id string and a parcelable
 * list of CompanyDepartment, inside an Intent. Callers chain Builder setters after build() and
 * then call start or intent, which write each non-null argument into the extras under the Keys
 * names. On the receiving side the extras are wrapped in a Parser, and into copies back only the
 * keys that are present. saveState and restoreState keep no fields: saveState only makes sure a
 * Bundle exists, and restoreState does nothing.
 */
package com.lorbedor.presentation.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.CompanyDepartment;

import java.util.ArrayList;

public class SelectDepartmentActivityBundler {

    public static final String TAG = "SelectDepartmentActivityBundler";

    /**
     * Returns the given Bundle unchanged, or a new empty one when it is null, so the caller always
     * gets a non-null Bundle back.
     */
    public static Bundle saveState(SelectDepartmentActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(SelectDepartmentActivity target, Bundle state) {
    }

    /**
     * A null Intent gives a Parser over null, and so does an Intent with no extras, because
     * getExtras returns null then; in both cases isNull is true and every getter returns null.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    public static Parser parse(Bundle state) {
        return new Parser(state);
    }

    public static Builder build() {
        return new Builder();
    }

    /**
     * Extra names shared by Builder.bundle and Parser; both sides must use the same strings, or
     * the arguments are silently not found.
     */
    public interface Keys {
        String M_PROJECT_ID = "m_project_id";
        String M_OUT_DATA_LIST = "m_out_data_list";
    }

    public static class Builder {
        private String mProjectId;
        private ArrayList<CompanyDepartment> mOutDataList;
        private Bundle options;
        /**
         * -1 marks an animation as not set; start overrides the transition only when at least one
         * of the two differs from -1.
         */
        private int mEnterAnimRes = -1;
        private int mExitAnimRes = -1;
        private int mFlags;

        private Builder() {
        }

        public Builder mProjectId(String mProjectId) {
            this.mProjectId = mProjectId;
            return this;
        }

        public Builder mOutDataList(ArrayList<CompanyDepartment> mOutDataList) {
            this.mOutDataList = mOutDataList;
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        public Builder enterAnimRes(int mEnterAnimRes) {
            this.mEnterAnimRes = mEnterAnimRes;
            return this;
        }

        public Builder exitAnimRes(int mExitAnimRes) {
            this.mExitAnimRes = mExitAnimRes;
            return this;
        }

        /**
         * Flags add up by bitwise OR instead of replacing each other, so addFlag(1) then
         * addFlag(4) leaves 5, which intent later sets on the Intent.
         */
        public Builder addFlag(int mFlags) {
            this.mFlags |= mFlags;
            return this;
        }

        /**
         * Null fields are left out entirely, so the receiving Parser's has-checks report them
         * absent and into keeps the activity's own default.
         */
        public Bundle bundle() {
            Bundle out = new Bundle();
            if (mProjectId != null) {
                out.putString(Keys.M_PROJECT_ID, mProjectId);
            }
            if (mOutDataList != null) {
                out.putParcelableArrayList(Keys.M_OUT_DATA_LIST, mOutDataList);
            }
            return out;
        }

        /**
         * An options Bundle, when given, goes to the two-argument startActivity; the transition
         * override runs only after the start and only for an Activity context, so a plain Context
         * always gets the default animation.
         */
        public void start(Context context) {
            Intent intent = intent(context);
            if (options == null) {
                context.startActivity(intent);
            } else {
                context.startActivity(intent, options);
            }
            if (context instanceof Activity) {
                if (mEnterAnimRes != -1 || mExitAnimRes!= -1) {
                    ((Activity) context).overridePendingTransition(mEnterAnimRes, mExitAnimRes);
                }
            }
        }

            public Intent intent(Context context) {
            Intent intent = new Intent(context, SelectDepartmentActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces any flags already on the Intent with the accumulated value.
            intent.setFlags(mFlags);
            return intent;
        }
    }

    public static class Parser {
        private Bundle mBundle;

        private Parser(Bundle bundle) {
            this.mBundle = bundle;
        }

        public String mProjectId() {
            return isNull() ? null : mBundle.getString(Keys.M_PROJECT_ID);
        }

        /**
         * Tests whether the key exists, not its value, so a key stored with a null value still
         * counts as present.
         */
        public boolean hasMProjectId() {
            return !isNull() && mBundle.containsKey(Keys.M_PROJECT_ID);
        }

        public ArrayList<CompanyDepartment> mOutDataList() {
            return isNull() ? null : mBundle.getParcelableArrayList(Keys.M_OUT_DATA_LIST);
        }

        public boolean hasMOutDataList() {
            return !isNull() && mBundle.containsKey(Keys.M_OUT_DATA_LIST);
        }

        public boolean isNull() {
            return mBundle == null;
        }

        /**
         * Copies only arguments whose keys are present, so a missing key never overwrites a value
         * the target already holds.
         */
        public void into(SelectDepartmentActivity target) {
            if (hasMProjectId()) target.mProjectId = mProjectId();
            if (hasMOutDataList()) target.mOutDataList = mOutDataList();
        }
    }
}
