/*
 * Carries the launch arguments of GroupCreateActivity through an Intent bundle. Builder collects
 * the optional arguments plus intent flags, start options and transition animations, writes only
 * the arguments that were set, and starts the activity. Parser reads a bundle back, and into
 * copies the present keys onto the activity's fields. Keys holds the bundle key names that both
 * sides must agree on.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Group;

public class GroupCreateActivityBundler {
    public static final String TAG = "GroupCreateActivityBundler";

    public interface Keys {
        String IS_PERSONAL_GROUP = "is_personal_group";
        String IS_EDIT_MODE = "is_edit_mode";
        String M_GROUP = "m_group";
        String M_DEFAULT_COMPANY = "m_default_company";
        String M_FOCUS_INTRODUCE = "m_focus_introduce";
    }

    /**
     * No instance state is kept: restoring does nothing, and saving only guarantees a non-null
     * Bundle without adding entries.
     */
    public static void restoreState(GroupCreateActivity target, Bundle state) {}
    public static Bundle saveState(GroupCreateActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    static public class Builder {
        private int flags;
        /**
         * -1 marks an animation as unset; start overrides the transition only when at least one of
         * the two is set.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        private Bundle options;

        /**
         * These are boxed so that an argument never set stays null and bundle leaves its key out.
         * The reader then falls back to its default instead of seeing a written false.
         */
        private Boolean isPersonalGroup;
        private Boolean isEditMode;
        private Group mGroup;
        private Company mDefaultCompany;
        private Boolean mFocusIntroduce;

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (isPersonalGroup != null) {
                bundle.putBoolean(Keys.IS_PERSONAL_GROUP, isPersonalGroup);
            }
            if (isEditMode != null) {
                bundle.putBoolean(Keys.IS_EDIT_MODE, isEditMode);
            }
            if (mGroup != null) {
                bundle.putParcelable(Keys.M_GROUP, mGroup);
            }
            if (mDefaultCompany != null) {
                bundle.putParcelable(Keys.M_DEFAULT_COMPANY, mDefaultCompany);
            }
            if (mFocusIntroduce != null) {
                bundle.putBoolean(Keys.M_FOCUS_INTRODUCE, mFocusIntroduce);
            }
            return bundle;
        }
        public Builder isPersonalGroup(boolean isPersonalGroup) {
            this.isPersonalGroup = isPersonalGroup;
            return this;
        }
        public Builder isEditMode(boolean isEditMode) {
            this.isEditMode = isEditMode;
            return this;
        }
        public Builder mDefaultCompany(Company mDefaultCompany) {
            this.mDefaultCompany = mDefaultCompany;
            return this;
        }
        public Builder mGroup(Group mGroup) {
            this.mGroup = mGroup;
            return this;
        }
        /**
         * Builds an explicit intent for GroupCreateActivity that carries bundle() as its extras.
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, GroupCreateActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces the intent's flags with the value collected by addFlag, which
            // starts at zero.
            intent.setFlags(flags);
            return intent;
        }
        public void start(Context context) {
            if (this.options == null) {
                context.startActivity(intent(context));
            }
            else {
                context.startActivity(intent(context), this.options);
            }
            // The transition override needs an Activity, so other contexts start the screen with
            // the default animation.
            if (context instanceof Activity) {
                if (this.enterAnimRes != -1 || this.exitAnimRes != -1) {
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }
        public Builder addFlag(int flag) {
            // Flags are ORed, so repeated calls accumulate; for example, adding 0x4 and then 0x8
            // leaves 0xC.
            flags |= flag;
            return this;
        }
        public Builder options(Bundle options) {
            this.options = options;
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
        /**
         * Private, so builders come only from GroupCreateActivityBundler.build().
         */
        private Builder() {}
        public Builder mFocusIntroduce(boolean mFocusIntroduce) {
            this.mFocusIntroduce = mFocusIntroduce;
            return this;
        }
    }

    public static class Parser {
        private Bundle bundle;

        /**
         * A null bundle is allowed: every reader then returns its default or null, and every
         * has-check is false.
         */
        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }
        public boolean hasIsPersonalGroup() {
            return !isNull()
                    && bundle.containsKey(Keys.IS_PERSONAL_GROUP);
        }
        public boolean isPersonalGroup(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            // getBoolean's own default also covers a bundle that lacks the key.
            return bundle.getBoolean(Keys.IS_PERSONAL_GROUP, defaultValue);
        }
        public boolean hasIsEditMode() {
            return !isNull()
                    && bundle.containsKey(Keys.IS_EDIT_MODE);
        }
        public boolean isEditMode(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            return bundle.getBoolean(Keys.IS_EDIT_MODE, defaultValue);
        }
        public boolean hasMGroup() {
            return !isNull()
                    && bundle.containsKey(Keys.M_GROUP);
        }
        public Group mGroup() {
            if (isNull()) {
                return null;
            }
            // The cast is needed because getParcelable returns a Parcelable; a missing key gives
            // null.
            return (Group) bundle.getParcelable(Keys.M_GROUP);
        }
        public boolean hasMDefaultCompany() {
            return !isNull()
                    && bundle.containsKey(Keys.M_DEFAULT_COMPANY);
        }
        public Company mDefaultCompany() {
            if (isNull()) {
                return null;
            }
            return (Company) bundle.getParcelable(Keys.M_DEFAULT_COMPANY);
        }

        public boolean hasMFocusIntroduce() {
            return !isNull()
                    && bundle.containsKey(Keys.M_FOCUS_INTRODUCE);
        }
        public boolean mFocusIntroduce(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            return bundle.getBoolean(Keys.M_FOCUS_INTRODUCE, defaultValue);
        }

        /**
         * Only keys present in the bundle overwrite the target, so an absent argument leaves its
         * field's current value, and the boolean readers get that current value as their default.
         * An intent carrying only is_edit_mode set to true changes isEditMode and leaves the other
         * four fields untouched.
         */
        public void into(GroupCreateActivity target) {
            if (hasIsPersonalGroup()) {
                target.isPersonalGroup = isPersonalGroup(target.isPersonalGroup);
            }
            if (hasIsEditMode()) {
                target.isEditMode = isEditMode(target.isEditMode);
            }
            if (hasMGroup()) {
                target.mGroup = mGroup();
            }
            if (hasMDefaultCompany()) {
                target.mDefaultCompany = mDefaultCompany();
            }
            if (hasMFocusIntroduce()) {
                target.mFocusIntroduce = mFocusIntroduce(target.mFocusIntroduce);
            }
        }
        public boolean isNull() {
            return bundle == null;
        }
    }

    public static Builder build() {
        return new Builder();
    }
    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null intent yields a Parser over nothing rather than null, so callers can chain has and
     * read calls without a check.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }
}
