/*
 * Moves ProjectOpennessActivity's three fields (a ProjectDetail, a list of selected group strings
 * and a select-all flag) in and out of Bundles in two separate ways. saveState and restoreState
 * copy them to and from saved-instance state under camelCase keys. Builder packs them as intent
 * extras under the snake_case names in Keys, and Parser reads those extras back, with into copying
 * present values onto the activity. Both paths skip absent values, so a field with no stored value
 * keeps what the activity already holds. Builder.start also applies optional start options, intent
 * flags and a transition animation.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.task.ProjectDetail;

import java.util.ArrayList;

public class ProjectOpennessActivityBundler {

    public static final String TAG = "ProjectOpennessActivityBundler";

    /**
     * Only non-null references are written, so a null field is simply absent on restore; the flag
     * is always written. A null bundle is replaced by a new one, and the filled bundle is
     * returned.
     */
    public static Bundle saveState(ProjectOpennessActivity activity, Bundle bundle) {
        if (bundle == null)
            bundle = new Bundle();
        if (activity.projectDetail != null) {
            bundle.putParcelable("projectDetail", activity.projectDetail);
        }
        if (activity.selectedGroup != null) {
            bundle.putStringArrayList("selectedGroup", activity.selectedGroup);
        }
        bundle.putBoolean("isSelectAll", activity.isSelectAll);
        return bundle;
    }

    /**
     * Reads the keys written by saveState, not the Keys names. A missing key leaves its field
     * untouched, and the flag falls back to its current value, so restoring from an empty Bundle
     * changes nothing.
     */
    public static void restoreState(ProjectOpennessActivity activity, Bundle savedState) {
        if (savedState == null)
            return;
        if (savedState.containsKey("projectDetail")) {
            activity.projectDetail = savedState.getParcelable("projectDetail");
        }
        if (savedState.containsKey("selectedGroup")) {
            activity.selectedGroup = savedState.getStringArrayList("selectedGroup");
        }
        activity.isSelectAll = savedState.getBoolean("isSelectAll", activity.isSelectAll);
    }

    /**
     * Intent-extra names used by Builder and Parser. They differ from the saveState keys, so a
     * Bundle written by one pair is not understood by the other.
     */
    public interface Keys {

        String PROJECT_DETAIL = "project_detail";

        String SELECTED_GROUP = "selected_group";

        String IS_SELECT_ALL = "is_select_all";
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null intent, or one whose getExtras returns null, yields a Parser over no Bundle, whose
     * getters return null or the given default.
     */
    public static Parser parse(Intent intent) {
        if (intent == null)
            return new Parser(null);
        else
            return parse(intent.getExtras());
    }

    /**
     * Read-only view over launch extras; each getter checks isNull first, so a missing Bundle does
     * not throw.
     */
    public static class Parser {
        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        private Bundle bundle;

        public boolean hasProjectDetail() {
            return !isNull() && bundle.containsKey(Keys.PROJECT_DETAIL);
        }

        public ProjectDetail projectDetail() {
            if (isNull())
                return null;

            return (ProjectDetail) bundle.getParcelable(Keys.PROJECT_DETAIL);
        }


        public boolean hasSelectedGroup() {
            return !isNull() && bundle.containsKey(Keys.SELECTED_GROUP);
        }

        public ArrayList<String> selectedGroup() {
            if (isNull())
                return null;

            return bundle.getStringArrayList(Keys.SELECTED_GROUP);
        }


        public boolean hasIsSelectAll() {
            return !isNull() && bundle.containsKey(Keys.IS_SELECT_ALL);
        }

        /**
         * The caller's default is returned both when there is no Bundle and when the key is
         * absent; into passes the activity's current flag as that default.
         */
        public boolean isSelectAll(boolean defaultValue) {
            if (isNull())
                return defaultValue;

            return bundle.getBoolean(Keys.IS_SELECT_ALL, defaultValue);
        }


        /**
         * Copies only keys that are present. For example, launching with just projectDetail set
         * leaves selectedGroup and isSelectAll at the activity's own values.
         */
        public void into(ProjectOpennessActivity activity) {
            if (hasProjectDetail()) {
                activity.projectDetail = projectDetail();
            }
            if (hasSelectedGroup()) {
                activity.selectedGroup = selectedGroup();
            }
            if (hasIsSelectAll()) {
                activity.isSelectAll = isSelectAll(activity.isSelectAll);
            }
        }

        public boolean isNull() {
            return bundle == null;
        }
    }


    /**
     * Collects launch arguments; nothing is sent until bundle, intent or start is called, and
     * unset values are left out of the extras.
     */
    public static class Builder {
        private Bundle options;
        private ProjectDetail projectDetail;
        private ArrayList<String> selectedGroup;
        /**
         * Boxed so that never-set (null) can be told apart from false; only a set value is written
         * to the extras.
         */
        private Boolean isSelectAll;
        /**
         * -1 marks no custom transition; start skips overridePendingTransition when both stay -1.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        /**
         * Built up by addFlag with bitwise OR, then applied with setFlags, so the new intent
         * carries exactly this set.
         */
        private int flags;

        private Builder() {

        }

        public Builder projectDetail(ProjectDetail projectDetail) {
            this.projectDetail = projectDetail;
            return this;
        }

        public Builder selectedGroup(ArrayList<String> selectedGroup) {
            this.selectedGroup = selectedGroup;
            return this;
        }

        public Builder isSelectAll(boolean isSelectAll) {
            this.isSelectAll = isSelectAll;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();

            if (projectDetail != null) {
                bundle.putParcelable(Keys.PROJECT_DETAIL, projectDetail);
            }

            if (selectedGroup != null) {
                bundle.putStringArrayList(Keys.SELECTED_GROUP, selectedGroup);
            }

            if (isSelectAll != null) {
                bundle.putBoolean(Keys.IS_SELECT_ALL, isSelectAll);
            }

            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, ProjectOpennessActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Options, when given, go to the two-argument startActivity. The transition override is
         * applied only when context is an Activity, since that method exists only there, and it
         * runs after startActivity so it affects this launch.
         */
        public void start(Context context) {
            if (options == null)
                context.startActivity(intent(context));
            else
                context.startActivity(intent(context), options);

            if (context instanceof Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1)
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }

        public Builder addFlag(int flag) {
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

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }
    }

}
