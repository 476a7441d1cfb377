/*
 * Builds launch intents for the address search screen and reads their extras back into its fields.
 * Builder keeps every optional value as null until it is set, so bundle() writes only the keys
 * that were given, and start() launches with optional options and transition animations. Parser
 * wraps a possibly null Bundle and, through into(), copies only the keys that are present, leaving
 * the other fields of the activity untouched. Keys holds the extra names that both sides share.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

public class SearAddressActivityBundler {
    public static final String TAG = "SearAddressActivityBundler";

    public static Builder build() {
        return new Builder();
    }

    /**
     * Nothing is restored, and saveState stores nothing, so the screen keeps no extras across
     * state recreation.
     */
    public static void restoreState(SearAddressActivity target, Bundle savedInstanceState) {
    }

    public static Bundle saveState(SearAddressActivity target, Bundle outState) {
        // A null outState is replaced with a new, empty Bundle, so callers always get a non-null
        // result.
        if (outState == null) {
            outState = new Bundle();
        }
        return outState;
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent gives a Parser over a null bundle, whose getters return null or the
        // fallback.
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    public static class Builder {
        private String uniqueId;
        private String mKeyWords;
        private Class mClass;
        private String mId;
        /**
         * The limit is boxed so that "not set" can be told apart from 0, which the activity reads
         * as no distance limit.
         */
        private Integer mLocationLimit;
        /**
         * A value of -1 in both fields means no custom transition is requested.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;

        private Bundle options;
        private int flags;

        private Builder() {
        }

        public Builder mLocationLimit(int mLocationLimit) {
            this.mLocationLimit = mLocationLimit;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (uniqueId != null) {
                bundle.putString(Keys.UNIQUE_ID, uniqueId);
            }
            if (mKeyWords != null) {
                bundle.putString(Keys.M_KEY_WORDS, mKeyWords);
            }
            if (mClass != null) {
                bundle.putSerializable(Keys.M_CLASS, mClass);
            }
            if (mId != null) {
                bundle.putString(Keys.M_ID, mId);
            }
            if (mLocationLimit != null) {
                bundle.putInt(Keys.M_LOCATION_LIMIT, mLocationLimit);
            }
            return bundle;
        }

        public Builder uniqueId(String uniqueId) {
            this.uniqueId = uniqueId;
            return this;
        }

        public Builder mKeyWords(String mKeyWords) {
            this.mKeyWords = mKeyWords;
            return this;
        }

        public Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        public Builder mId(String mId) {
            this.mId = mId;
            return this;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, SearAddressActivity.class);
            intent.putExtras(bundle());
            // This replaces any flags already on the intent with those gathered through addFlag.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }

            // The transition can only be overridden through an Activity context, and only when at
            // least one animation resource was set; an unset one is passed as -1.
            if (context instanceof Activity) {
                if (!(enterAnimRes == -1 && exitAnimRes == -1)) {
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }

        public Builder addFlag(int addFlag) {
            // Flags are combined with OR, so repeated calls add up rather than replace one
            // another.
            this.flags |= addFlag;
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

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean hasUniqueId() {
            return !isNull() && bundle.containsKey(Keys.UNIQUE_ID);
        }

        public String uniqueId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.UNIQUE_ID);
        }

        public boolean hasMKeyWords() {
            return !isNull() && bundle.containsKey(Keys.M_KEY_WORDS);
        }

        public String mKeyWords() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_KEY_WORDS);
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        public Class mClass() {
            if (hasMClass()) {
                // The serialized value goes through silentCast to a Class; a wrong type yields the
                // null fallback rather than a ClassCastException.
                return Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
            }
            return null;
        }

        public boolean hasMId() {
            return !isNull() && bundle.containsKey(Keys.M_ID);
        }

        public String mId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_ID);
        }

        public boolean hasMLocationLimit() {
            return !isNull() && bundle.containsKey(Keys.M_LOCATION_LIMIT);
        }

        /**
         * The fallback is returned when the bundle is null or has no such key. For example,
         * mLocationLimit(0) on an empty bundle returns 0.
         */
        public int mLocationLimit(int fallback) {
            if (isNull()) {
                return fallback;
            }
            return bundle.getInt(Keys.M_LOCATION_LIMIT, fallback);
        }

        /**
         * Each field is written only when its key is present, so missing extras keep whatever
         * value the activity already held.
         */
        public void into(SearAddressActivity target) {
            if (hasUniqueId()) {
                target.uniqueId = uniqueId();
            }
            if (hasMKeyWords()) {
                target.mKeyWords = mKeyWords();
            }
            if (hasMClass()) {
                target.mClass = mClass();
            }
            if (hasMId()) {
                target.mId = mId();
            }
            if (hasMLocationLimit()) {
                // The current field value serves as the fallback, although the key is already
                // known to exist here.
                target.mLocationLimit = mLocationLimit(target.mLocationLimit);
            }
        }

        public boolean isNull() {
            return bundle == null;
        }
    }

    public interface Keys {
        String UNIQUE_ID = "unique_id";
        String M_KEY_WORDS = "m_key_words";
        String M_CLASS = "m_class";
        String M_ID = "m_id";
        String M_LOCATION_LIMIT = "m_location_limit";
    }
}
