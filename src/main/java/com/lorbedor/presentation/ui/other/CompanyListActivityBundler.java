/*
 * Packs the company list screen's launch arguments into an Intent and unpacks them again. Builder
 * collects the source class, source entity id, title, own company name and show-own-company flag,
 * writes only those that were set into a Bundle, and start launches CompanyListActivity with that
 * Bundle, the accumulated flags, optional options and optional transition animations. Parser reads
 * the same keys from a Bundle or an Intent's extras, and into copies only the keys that are
 * present onto the activity's fields, so the activity's own defaults survive for the rest. Both
 * sides use the Keys constants, so a key changed on one side alone is silently not found.
 */
package com.lorbedor.presentation.ui.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

public class CompanyListActivityBundler {

    public static interface Keys {
        String M_FROM_ENTITY_ID = "m_from_entity_id";
        String M_FROM_CLASS = "m_from_class";
        String M_TITLE = "m_title";
        String M_MY_COMPANY_NAME = "m_my_company_name";
        String M_SHOW_MY_COMPANY = "m_show_my_company";
    }

    /**
     * Passed to Utils.silentCast together with the field name and expected type when reading the
     * source class.
     */
    public static final String TAG = "CompanyListActivityBundler";

    /**
     * Returns the given state bundle, or a new one when it is null; no fields are saved into it.
     */
    public static Bundle saveState(CompanyListActivity target, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }

        return bundle;
    }

    public static void restoreState(CompanyListActivity target, Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    public static class Builder {
        private int enterAnimRes = -1;
        private Bundle options;
        private int exitAnimRes = -1;
        private int flags;
        private String mFromEntityId;
        private Class mFromClass;
        private String mTitle;
        private String mMyCompanyName;
        /**
         * Boxed so null can mean never set; in that case no key is written and the activity keeps
         * its default of true.
         */
        private Boolean mShowMyCompany;

        private Builder() {
        }

        /**
         * A value is written only when non-null, so an unset argument leaves no key; the Parser's
         * has methods then return false for it and into skips that field.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();

            if (mFromClass != null) {
                // A Class is Serializable, so it is stored with putSerializable.
                bundle.putSerializable(Keys.M_FROM_CLASS, mFromClass);
            }
            if (mFromEntityId != null) {
                bundle.putString(Keys.M_FROM_ENTITY_ID, mFromEntityId);
            }
            if (mTitle != null) {
                bundle.putString(Keys.M_TITLE, mTitle);
            }
            if (mMyCompanyName != null) {
                bundle.putString(Keys.M_MY_COMPANY_NAME, mMyCompanyName);
            }
            if (mShowMyCompany != null) {
                bundle.putBoolean(Keys.M_SHOW_MY_COMPANY, mShowMyCompany);
            }

            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, CompanyListActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces any flags on the intent with the value built up by addFlag, zero
            // if it was never called.
            intent.setFlags(flags);
            return intent;
        }

        public void start(final Context context) {
            // The options bundle is passed to startActivity only when options was called with a
            // non-null value.
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }

            // overridePendingTransition exists only on Activity, so launching from another context
            // type skips the custom animation; -1 on both sides also skips it.
            if (context instanceof Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }

        public Builder addFlag(int flag) {
            // Flags combine by bitwise OR: calling with 0x1 and then 0x4 leaves 0x5.
            flags |= flag;
            return this;
        }

        public Builder enterAnimRes(int resId) {
            enterAnimRes = resId;
            return this;
        }

        public Builder exitAnimRes(int resId) {
            exitAnimRes = resId;
            return this;
        }

        public Builder mFromEntityId(String mFromEntityId) {
            this.mFromEntityId = mFromEntityId;
            return this;
        }

        public Builder mFromClass(Class mFromClass) {
            this.mFromClass = mFromClass;
            return this;
        }

        public Builder mTitle(String mTitle) {
            this.mTitle = mTitle;
            return this;
        }

        public Builder mMyCompanyName(String value) {
            this.mMyCompanyName = value;
            return this;
        }

        /**
         * Stores the primitive as a Boolean, so even false counts as set and is written to the
         * bundle.
         */
        public Builder mShowMyCompany(boolean mShowMyCompany) {
            this.mShowMyCompany = mShowMyCompany;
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

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMFromEntityId() {
            return !isNull() && bundle.containsKey(Keys.M_FROM_ENTITY_ID);
        }

        public String mFromEntityId() {
            // Returns null both when there is no bundle and when the key is absent;
            // hasMFromEntityId tells the two apart.
            return isNull() ? null : bundle.getString(Keys.M_FROM_ENTITY_ID);
        }

        public boolean hasMFromClass() {
            return !isNull() && bundle.containsKey(Keys.M_FROM_CLASS);
        }

        public Class mFromClass() {
            // Checks presence first and returns null if the class is missing; otherwise the stored
            // value goes through Utils.silentCast with the field name, java.lang.Class as expected
            // type and TAG.
            return hasMFromClass() ? (Class) Utils.silentCast("mFromClass", bundle.getSerializable(Keys.M_FROM_CLASS), "java.lang.Class", null, TAG) : null;
        }

        public boolean hasMTitle() {
            return !isNull() && bundle.containsKey(Keys.M_TITLE);
        }

        public String mTitle() {
            return isNull() ? null : bundle.getString(Keys.M_TITLE);
        }

        public boolean hasMMyCompanyName() {
            return !isNull() && bundle.containsKey(Keys.M_MY_COMPANY_NAME);
        }

        public String mMyCompanyName() {
            return isNull() ? null : bundle.getString(Keys.M_MY_COMPANY_NAME);
        }

        public boolean hasMShowMyCompany() {
            return !isNull() && bundle.containsKey(Keys.M_SHOW_MY_COMPANY);
        }

        public boolean mShowMyCompany(boolean defaultValue) {
            // The default is returned both when there is no bundle and when the key is missing.
            return isNull() ? defaultValue : bundle.getBoolean(Keys.M_SHOW_MY_COMPANY, defaultValue);
        }

        public void into(CompanyListActivity target) {
            if (hasMFromEntityId()) {
                target.mFromEntityId = mFromEntityId();
            }
            if (hasMFromClass()) {
                target.mFromClass = mFromClass();
            }
            if (hasMTitle()) {
                target.mTitle = mTitle();
            }
            if (hasMMyCompanyName()) {
                target.mMyCompanyName = mMyCompanyName();
            }
            if (hasMShowMyCompany()) {
                // Passes the field's current value as the default, but into reaches this line only
                // when the key is present, so the stored boolean is what gets assigned.
                target.mShowMyCompany = mShowMyCompany(target.mShowMyCompany);
            }
        }
    }
}
