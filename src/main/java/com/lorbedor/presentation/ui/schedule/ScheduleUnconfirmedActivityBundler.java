/*
 * Carries the three launch values of ScheduleUnconfirmedActivity, a Class and two strings, through
 * an Intent's extras. Builder collects them with chained setters, bundle() writes each non-null
 * one under its Keys entry, and intent() or start() wraps that bundle in an explicit Intent for
 * the activity. On the receiving side, parse() wraps the extras in a Parser whose getters read the
 * same keys, and into() copies the present values onto the activity's fields. saveState and
 * restoreState keep no values, so nothing extra survives a state save.
 */
package com.lorbedor.presentation.ui.schedule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

public class ScheduleUnconfirmedActivityBundler {

    public static final String TAG = "ScheduleUnconfirmedActivityBundler";

    /**
     * Shared by Builder.bundle() and Parser, so renaming a key here changes the writing and the
     * reading side together.
     */
    public interface Keys {
        String CLAZZ = "clazz";
        String ID = "id";
        String M_SCHEDULE_ID = "m_schedule_id";
    }

    /**
     * Holds no fields to save: it only guarantees a non-null bundle, creating one when given null.
     */
    public static Bundle saveState(ScheduleUnconfirmedActivity target, Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static void restoreState(ScheduleUnconfirmedActivity target, Bundle bundle) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent yields a Parser over a null bundle, on which every has method returns
        // false and every getter returns null.
        if (intent == null)
            return new Parser(null);
        return parse(intent.getExtras());
    }

    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean hasClazz() {
            return !isNull() && bundle.containsKey(Keys.CLAZZ);
        }

        /**
         * Returns null both when the key is absent and when the bundle is null; otherwise the
         * serialized value goes through Utils.silentCast with the expected type name
         * "java.lang.Class".
         */
        public Class clazz() {
            if (hasClazz()) {
                return Utils.silentCast(Keys.CLAZZ, bundle.getSerializable(Keys.CLAZZ), "java.lang.Class", null, TAG);
            }
            return null;
        }

        public boolean hasId() {
            return !isNull() && bundle.containsKey(Keys.ID);
        }

        /**
         * Unlike clazz(), this reads without a has check; Bundle.getString returns null for a
         * missing key, so the result is the same.
         */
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
         * Writes only the fields whose key is present, so a value missing from the bundle leaves
         * the target field as it was instead of setting it to null.
         */
        public void into(ScheduleUnconfirmedActivity injectionTarget) {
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

        private Bundle options;
        private int flags;
        /**
         * -1 marks an animation as unset; start() overrides the transition only when at least one
         * of these differs from -1.
         */
        private int enterAnimRes = -1, exitAnimRes = -1;

        private Builder() {

        }

        /**
         * Null values are skipped, so an unset field leaves its key out and the matching Parser
         * has method returns false for it.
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

        public Intent intent(Context context) {
            Intent intent = new Intent(context, ScheduleUnconfirmedActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces the intent's flags with everything gathered by addFlag, which is
            // zero when no flag was added.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            // With options set, the two-argument startActivity passes them along; otherwise the
            // plain overload is used.
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // Runs after startActivity and only for an Activity context, because
            // overridePendingTransition is defined on Activity, not on Context.
            if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }

        /**
         * Add Intent flags to the {@link Intent} used to start ScheduleUnconfirmedActivity.
         *
         * @param flag to add
         */
        public Builder addFlag(int flag) {
            // Flags accumulate by bitwise OR: addFlag(0x1) followed by addFlag(0x4) gives 0x5, and
            // adding the same flag twice changes nothing.
            this.flags |= flag;
            return this;
        }

        /**
         * Set Class value to be put into intent arguments.
         * 
         * @param clazz Class
         */
        public Builder clazz(Class clazz) {
            this.clazz = clazz;
            return this;
        }

        /**
         * A resource to use as the entering animation.
         *
         * @param enterAnimRes the entering animation
         */
        public Builder enterAnimRes(int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        /**
         * A resource to use as the exiting animation.
         *
         * @param exitAnimRes the exiting animation
         */
        public Builder exitAnimRes(int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return this;
        }

        /**
         * Set id value to be put into intent extras.
         * 
         * @param id String
         */
        public Builder id(String id) {
            this.id = id;
            return this;
        }

        /**
         * Set mScheduleId value to be put into intent extras.
         * 
         * @param mScheduleId String
         */
        public Builder mScheduleId(String mScheduleId) {
            this.mScheduleId = mScheduleId;
            return this;
        }

        /**
         * Set the desired Activity Options for the Activity.
         *
         * @param options the activity options
         */
        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }
    }
}
