/*
 * Carries the same three values as the activity bundler, a Class and two strings, into a
 * ScheduleUnconfirmedFragment as its arguments. Builder collects them and create() attaches
 * bundle() to a new fragment, while parse() and Parser.into() read them back onto the fragment's
 * fields under the same keys.
 */
package com.lorbedor.presentation.ui.schedule;

import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

public class ScheduleUnconfirmedFragmentBundler {

    public static final String TAG = "ScheduleUnconfirmedFragmentBundler";

    /**
     * These key strings equal those of ScheduleUnconfirmedActivityBundler.Keys, so extras bundled
     * for the activity parse unchanged here.
     */
    public interface Keys {
        String CLAZZ = "clazz";
        String ID = "id";
        String M_SCHEDULE_ID = "m_schedule_id";
    }

    /**
     * Saves nothing: it returns the given bundle, or a new empty one when given null.
     */
    public static Bundle saveState(ScheduleUnconfirmedFragment target, Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static void restoreState(ScheduleUnconfirmedFragment target, Bundle bundle) {
    }

    public static Builder build() {
        return new Builder();
    }

    /**
     * A null bundle is allowed: every has method then returns false and every getter returns null.
     */
    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean hasClazz() {
            return !isNull() && bundle.containsKey(Keys.CLAZZ);
        }

        public Class clazz() {
            if (hasClazz()) {
                return Utils.silentCast(Keys.CLAZZ, bundle.getSerializable(Keys.CLAZZ), "java.lang.Class", null, TAG);
            }
            return null;
        }

        public boolean hasId() {
            return !isNull() && bundle.containsKey(Keys.ID);
        }

        public String id() {
            if (isNull())
                return null;
            return bundle.getString(Keys.ID);
        }

        public boolean hasMScheduleId() {
            return !isNull() && bundle.containsKey(Keys.M_SCHEDULE_ID);
        }

        public String mScheduleId() {
            if (isNull())
                return null;
            return bundle.getString(Keys.M_SCHEDULE_ID);
        }

        /**
         * Only keys present in the bundle overwrite fields; absent keys leave the fragment's
         * current values in place.
         */
        public void into(ScheduleUnconfirmedFragment injectionTarget) {
            if (hasClazz()) {
                injectionTarget.clazz = clazz();
            }
            if (hasId()) {
                injectionTarget.id = id();
            }
            if (hasMScheduleId()) {
                injectionTarget.mScheduleId = mScheduleId();
            }
        }

        public boolean isNull() {
            return bundle == null;
        }
    }


    public static class Builder {

        private Class clazz;
        private String id;
        private String mScheduleId;

        private Builder() {

        }

        /**
         * Null values are left out of the bundle, so the fragment sees them as absent rather than
         * as null.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (clazz != null) {
                bundle.putSerializable(Keys.CLAZZ, clazz);
            }
            if (id != null) {
                bundle.putString(Keys.ID, id);
            }
            if (mScheduleId != null) {
                bundle.putString(Keys.M_SCHEDULE_ID, mScheduleId);
            }
            return bundle;
        }

        /**
         * The arguments are set before the fragment is returned, so they are in place before it is
         * ever attached.
         */
        public ScheduleUnconfirmedFragment create() {
            ScheduleUnconfirmedFragment target = new ScheduleUnconfirmedFragment();
            target.setArguments(bundle());
            return target;
        }

        /**
         * Set Class value to be put into fragment arguments.
         *
         * @param clazz Class
         */
        public Builder clazz(Class clazz) {
            this.clazz = clazz;
            return this;
        }

        /**
         * Set id value to be put into fragment arguments.
         *
         * @param id String
         */
        public Builder id(String id) {
            this.id = id;
            return this;
        }

        /**
         * Set mScheduleId value to be put into fragment arguments.
         *
         * @param mScheduleId String
         */
        public Builder mScheduleId(String mScheduleId) {
            this.mScheduleId = mScheduleId;
            return this;
        }
    }
}
