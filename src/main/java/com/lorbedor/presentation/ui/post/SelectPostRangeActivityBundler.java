/*
 * Carries SelectPostRangeActivity's launch options through an Intent. Builder collects the
 * preselection values, the launch flags, the options and the transition animations, then writes
 * the values under the Keys names. Parser reads the same keys back, and its into method copies
 * only the keys that are present onto the activity's fields. Builder and Parser must use the same
 * key strings for a value to survive the trip. No instance state is saved or restored.
 */
package com.lorbedor.presentation.ui.post;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

public class SelectPostRangeActivityBundler {
    public static final String TAG = SelectPostRangeActivityBundler.class.getSimpleName();

    /**
     * These strings are the extra names written by Builder.bundle and read by Parser; they must
     * match on both sides.
     */
    public interface Keys {
        String M_SELECT_GROUP_ID_LIST = "m_select_group_id_list";
        String M_DEFAULT_SHAR_GROUP_ID = "m_default_shar_group_id";
        String M_IS_SELECT_MY_SELF = "m_is_select_my_self";
        String M_SELECT_PROJECT_ID_LIST = "m_select_project_id_list";
    }

    public static Builder build() {
        return new Builder();
    }

    /**
     * Restoring state does nothing, and saveState returns the given bundle, or a new empty one,
     * unchanged.
     */
    public static void restoreState(SelectPostRangeActivity target, Bundle savedInstanceState) {
    }

    public static Bundle saveState(SelectPostRangeActivity target, Bundle oldState) {
        final Bundle state;
        if (oldState != null) {
            state = oldState;
        } else {
            state = new Bundle();
        }
        return state;
    }

    public static SelectPostRangeActivityBundler.Parser parse(Bundle bundle) {
        return new SelectPostRangeActivityBundler.Parser(bundle);
    }

    /**
     * A null intent gives a Parser with no bundle, whose getters return null or the supplied
     * default.
     */
    public static SelectPostRangeActivityBundler.Parser parse(Intent intent) {
        if (intent == null) {
            return new SelectPostRangeActivityBundler.Parser(null);
        }
        return parse(intent.getExtras());
    }

    public static class Builder {
        private ArrayList<String> mSelectGroupIdList;
        private String mDefaultSharGroupId;
        /**
         * A Boolean rather than a boolean, so that an unset value stays out of the bundle instead
         * of being written as false.
         */
        private Boolean mIsSelectMySelf;
        private ArrayList<String> mSelectProjectIdList;

        private Bundle options;
        private int flags;
        /**
         * -1 means no animation was requested.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;

        private Builder() {
        }

        public Builder mIsSelectMySelf(boolean mIsSelectMySelf) {
            this.mIsSelectMySelf = mIsSelectMySelf;
            return this;
        }


        /**
         * Only non-null values are written, so the Parser's has checks are false for anything
         * never set.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mDefaultSharGroupId != null) {
                bundle.putString(Keys.M_DEFAULT_SHAR_GROUP_ID, mDefaultSharGroupId);
            }
            if (mSelectGroupIdList != null) {
                bundle.putStringArrayList(Keys.M_SELECT_GROUP_ID_LIST, mSelectGroupIdList);
            }
            if (mSelectProjectIdList != null) {
                bundle.putStringArrayList(Keys.M_SELECT_PROJECT_ID_LIST, mSelectProjectIdList);
            }
            if (mIsSelectMySelf != null) {
                bundle.putBoolean(Keys.M_IS_SELECT_MY_SELF, mIsSelectMySelf);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, SelectPostRangeActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Options are passed only when given. The transition is overridden only when the context
         * is an Activity and at least one animation was set.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            if (context instanceof Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }

        public Builder addFlag(int flag) {
            // Flags accumulate with OR, so repeated calls combine and are applied together in
            // intent.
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

        public Builder mDefaultSharGroupId(String mDefaultSharGroupId) {
            this.mDefaultSharGroupId = mDefaultSharGroupId;
            return this;
        }

        public Builder mSelectGroupIdList(ArrayList<String> mSelectGroupIdList) {
            this.mSelectGroupIdList = mSelectGroupIdList;
            return this;
        }

        public Builder mSelectProjectIdList(ArrayList<String> mSelectProjectIdList) {
            this.mSelectProjectIdList = mSelectProjectIdList;
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean hasMDefaultSharGroupId() {
            return !isNull() && bundle.containsKey(Keys.M_DEFAULT_SHAR_GROUP_ID);
        }

        public String mDefaultSharGroupId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_DEFAULT_SHAR_GROUP_ID);
        }

        public boolean hasMSelectGroupIdList() {
            return !isNull() && bundle.containsKey(Keys.M_SELECT_GROUP_ID_LIST);
        }

        public ArrayList<String> mSelectGroupIdList() {
            if (isNull()) {
                return null;
            }
            return bundle.getStringArrayList(Keys.M_SELECT_GROUP_ID_LIST);
        }

        public boolean hasMSelectProjectIdList() {
            return !isNull() && bundle.containsKey(Keys.M_SELECT_PROJECT_ID_LIST);
        }

        public ArrayList<String> mSelectProjectIdList() {
            if (isNull()) {
                return null;
            }
            return bundle.getStringArrayList(Keys.M_SELECT_PROJECT_ID_LIST);
        }

        public boolean hasMIsSelectMySelf() {
            return !isNull() && bundle.containsKey(Keys.M_IS_SELECT_MY_SELF);
        }

        /**
         * A missing key or bundle yields defaultValue.
         */
        public boolean mIsSelectMySelf(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            return bundle.getBoolean(Keys.M_IS_SELECT_MY_SELF, defaultValue);
        }

        /**
         * Each field is written only when its key is present, so otherwise the activity's own
         * initial value stays. The boolean uses the field's current value as its default.
         */
        public void into(SelectPostRangeActivity target) {
            if (hasMDefaultSharGroupId()) target.mDefaultSharGroupId = mDefaultSharGroupId();
            if (hasMSelectGroupIdList()) target.mSelectGroupIdList = mSelectGroupIdList();
            if (hasMSelectProjectIdList()) target.mSelectProjectIdList = mSelectProjectIdList();
            if (hasMIsSelectMySelf()) target.mIsSelectMySelf = mIsSelectMySelf(target.mIsSelectMySelf);
        }

        /**
         * True when the Parser was built without a bundle, in which case every has check returns
         * false.
         */
        public boolean isNull() {
            return bundle == null;
        }
    }
}
