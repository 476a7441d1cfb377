/*
 * Carries launch arguments for H5FilePreviewActivity in an Intent's extras and reads them back.
 * Builder collects optional values and writes only the ones that were set into a Bundle under the
 * Keys names. It then wraps that Bundle in an explicit Intent with the accumulated flags and
 * starts the activity, with optional options and transition animations. Parser wraps a Bundle that
 * may be null and copies each value that is present into an activity instance's fields. saveState
 * and restoreState keep only mFrom across recreation, under the key "mFrom", which is not the
 * launch key in Keys.
 */
package com.lorbedor.presentation.ui.preview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class H5FilePreviewActivityBundler {
    public static final String TAG = "H5FilePreviewActivityBundler";

    /**
     * Extra names shared by Builder.bundle and the Parser getters; both sides must use the same
     * string, or a value that was written is never found when read.
     */
    public interface Keys {
        String M_FROM = "m_from";
        String M_EVENT_BUS_ID = "m_event_bus_id";
        String M_DELETE_POSITION = "m_delete_position";
        String M_HAS_DELETE_WORK_SHEET_PERMISSION = "m_has_delete_work_sheet_permission";

    }

    public static Builder build() {
        return new Builder();
    }

    public static class Builder {
        /**
         * Boxed types let null mean "not set": bundle() skips null fields, so Parser finds no key
         * and into leaves the activity's own default untouched.
         */
        private Integer mFrom;
        private String mEventBusId;
        private Integer mDeletePosition;
        private Boolean mHasDeleteWorkSheetPermission;

        /**
         * -1 marks an animation as unset; start overrides the transition only when at least one of
         * the two differs from -1.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        /**
         * Built up by addFlag with bitwise OR, so adding 0x1 and then 0x4 gives 0x5; intent()
         * replaces the Intent's flags with this value.
         */
        private int flags;
        private Bundle options;

        private Builder() {
        }

        public Builder addFlag(final int flag) {
            flags |= flag;
            return this;
        }

        public Builder exitAnimRes(final int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return this;
        }

        public Builder enterAnimRes(final int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        public Builder mFrom(int value) {
            mFrom = value;
            return this;
        }

        public Builder mEventBusId(String value) {
            mEventBusId = value;
            return this;
        }

        public Builder mDeletePosition(int value) {
            mDeletePosition = value;
            return this;
        }

        public Builder mHasDeleteWorkSheetPermission(boolean value) {
            mHasDeleteWorkSheetPermission = value;
            return this;
        }

        /**
         * Builds a new Bundle on each call and adds a key only for a setter that was called; an
         * untouched Builder yields an empty Bundle.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mFrom != null) {
                bundle.putInt(Keys.M_FROM, mFrom);
            }
            if (mEventBusId != null) {
                bundle.putString(Keys.M_EVENT_BUS_ID, mEventBusId);
            }
            if (mDeletePosition != null) {
                bundle.putInt(Keys.M_DELETE_POSITION, mDeletePosition);
            }
            if (mHasDeleteWorkSheetPermission != null) {
                bundle.putBoolean(Keys.M_HAS_DELETE_WORK_SHEET_PERMISSION, mHasDeleteWorkSheetPermission);
            }
            return bundle;
        }

        /**
         * An explicit Intent aimed at H5FilePreviewActivity; setFlags overwrites the Intent's
         * flags rather than adding to them.
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, H5FilePreviewActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * The transition is overridden after startActivity because overridePendingTransition
         * applies to the start that was just requested, and only an Activity context offers it. If
         * only one animation was set, the other is passed as -1.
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

        /**
         * When non-null, start passes this Bundle to startActivity as the activity options;
         * otherwise the single-argument call is used.
         */
        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null intent gives a Parser over a null bundle, so every has method returns false and every
     * getter returns its default or null.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * Each has method is false both for a null bundle and for a missing key; into relies on
         * this to decide which fields to touch.
         */
        public boolean hasMFrom() {
            return !isNull() && bundle.containsKey(Keys.M_FROM);
        }

        /**
         * Returns defaultValue when the bundle is null or lacks the key; otherwise it returns the
         * stored int.
         */
        public int mFrom(int defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            return bundle.getInt(Keys.M_FROM, defaultValue);
        }

        public boolean hasMEventBusId() {
            return !isNull() && bundle.containsKey(Keys.M_EVENT_BUS_ID);
        }

        /**
         * Returns null for a null bundle, for a missing key, and for a key that was stored with a
         * null value.
         */
        public String mEventBusId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_EVENT_BUS_ID);
        }

        public boolean hasMDeletePosition() {
            return !isNull() && bundle.containsKey(Keys.M_DELETE_POSITION);
        }

        public int mDeletePosition(int defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            return bundle.getInt(Keys.M_DELETE_POSITION, defaultValue);
        }

        public boolean hasMHasDeleteWorkSheetPermission() {
            return !isNull() && bundle.containsKey(Keys.M_HAS_DELETE_WORK_SHEET_PERMISSION);
        }

        public boolean mHasDeleteWorkSheetPermission(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            return bundle.getBoolean(Keys.M_HAS_DELETE_WORK_SHEET_PERMISSION, defaultValue);
        }

        /**
         * Copies only keys that are present. The primitive getters receive the field's current
         * value as the fallback, so a field that has no entry keeps its value. mEventBusId is
         * overwritten whenever its key exists.
         */
        public void into(H5FilePreviewActivity instance) {
            if (hasMFrom()) {
                instance.mFrom = mFrom(instance.mFrom);
            }
            if (hasMEventBusId()) {
                instance.mEventBusId = mEventBusId();
            }
            if (hasMDeletePosition()) {
                instance.mDeletePosition = mDeletePosition(instance.mDeletePosition);
            }
            if (hasMHasDeleteWorkSheetPermission()) {
                instance.mHasDeleteWorkSheetPermission = mHasDeleteWorkSheetPermission(instance.mHasDeleteWorkSheetPermission);
            }
        }

        public boolean isNull() {
            return bundle == null;
        }
    }

    /**
     * A null bundle, as on a first creation, leaves the instance unchanged; otherwise mFrom is
     * read from "mFrom" and falls back to its current value.
     */
    public static void restoreState(H5FilePreviewActivity instance, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        instance.mFrom = bundle.getInt("mFrom", instance.mFrom);
    }

    /**
     * Creates a Bundle when given null and returns the Bundle it wrote to, so in that case a
     * caller must use the return value.
     */
    public static Bundle saveState(H5FilePreviewActivity instance, Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putInt("mFrom", instance.mFrom);
        return bundle;
    }
}
