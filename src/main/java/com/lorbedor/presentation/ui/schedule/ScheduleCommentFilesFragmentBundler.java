/*
 * Packs the arguments of a ScheduleCommentFilesFragment into a Bundle and reads them back out.
 * Builder collects a schedule id, a recur time and a ScheduleDetailVM. Its bundle() writes only
 * the non-null values, and create() attaches that Bundle to a new fragment as its arguments.
 * Parser wraps a Bundle that may be null, and into() copies each value whose key is present onto
 * the matching fragment field. saveState and restoreState copy no fragment fields.
 */
package com.lorbedor.presentation.ui.schedule;

import android.os.Bundle;

import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;

public class ScheduleCommentFilesFragmentBundler {

    public static final String TAG = "ScheduleCommentFilesFragmentBundler";

    /**
     * These constants must match the literal keys written in Builder.bundle() and read in Parser.
     * Those methods repeat the strings instead of referring to Keys, so a renamed key has to be
     * changed in all three places.
     */
    public interface Keys {
        String M_SCHEDULE_ID = "m_schedule_id";
        String M_RECUR_TIME = "m_recur_time";
        String M_SCHEDULE_DETAIL_VM = "m_schedule_detail_vm";
    }

    /**
     * Returns state unchanged, or a new empty Bundle when state is null. No field of target is
     * written into it.
     */
    public static Bundle saveState(ScheduleCommentFilesFragment target, Bundle state) {
        Bundle savedState;
        if (state == null) {
            savedState = new Bundle();
        } else {
            savedState = state;
        }
        return savedState;
    }

    /**
     * Reads nothing from state and leaves target as it is.
     */
    public static void restoreState(ScheduleCommentFilesFragment target, Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle source) {
        return new Parser(source);
    }

    public static class Builder {
        private String mScheduleId;

        private String mRecurTime;

        private ScheduleDetailVM mScheduleDetailVM;

        private Builder() {
        }

        /**
         * Null values are left out rather than stored, so a Parser over the result reports
         * has...() as false for them. For example, setting only mScheduleId("7") gives a Bundle
         * whose single key is m_schedule_id.
         */
        public Bundle bundle() {
            Bundle args = new Bundle();
            if (mScheduleId != null) {
                args.putString("m_schedule_id", mScheduleId);
            }
            if (mRecurTime != null) {
                args.putString("m_recur_time", mRecurTime);
            }
            if (mScheduleDetailVM != null) {
                args.putParcelable("m_schedule_detail_vm", mScheduleDetailVM);
            }
            return args;
        }

        /**
         * The fragment gets the Bundle from bundle() as its arguments, so values never set are
         * simply absent there.
         */
        public ScheduleCommentFilesFragment create() {
            ScheduleCommentFilesFragment fragment = new ScheduleCommentFilesFragment();
            fragment.setArguments(bundle());
            return fragment;
        }

        public Builder mScheduleId(String scheduleId) {
            this.mScheduleId = scheduleId;
            return this;
        }

        public Builder mRecurTime(String recurTime) {
            this.mRecurTime = recurTime;
            return this;
        }

        public Builder mScheduleDetailVM(ScheduleDetailVM scheduleDetailVM) {
            this.mScheduleDetailVM = scheduleDetailVM;
            return this;
        }

    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * False both for a null bundle and for a missing key.
         */
        public boolean hasMScheduleId() {
            return !isNull() && bundle.containsKey("m_schedule_id");
        }

        /**
         * Returns null when the bundle is null or the key is absent.
         */
        public String mScheduleId() {
            return isNull() ? null : bundle.getString("m_schedule_id");
        }

        public boolean hasMRecurTime() {
            return !isNull() && bundle.containsKey("m_recur_time");
        }

        public String mRecurTime() {
            return isNull() ? null : bundle.getString("m_recur_time");
        }

        public boolean hasMScheduleDetailVM() {
            return !isNull() && bundle.containsKey("m_schedule_detail_vm");
        }

        public ScheduleDetailVM mScheduleDetailVM() {
            return isNull() ? null : (ScheduleDetailVM) bundle.getParcelable("m_schedule_detail_vm");
        }

        /**
         * Copies only values whose key exists. A field whose key is absent keeps whatever target
         * already held rather than being set to null.
         */
        public void into(ScheduleCommentFilesFragment target) {
            if (hasMScheduleId()) {
                target.mScheduleId = mScheduleId();
            }
            if (hasMRecurTime()) {
                target.mRecurTime = mRecurTime();
            }
            if (hasMScheduleDetailVM()) {
                target.mScheduleDetailVM = mScheduleDetailVM();
            }
        }

        public boolean isNull() {
            return bundle == null;
        }
    }
}
